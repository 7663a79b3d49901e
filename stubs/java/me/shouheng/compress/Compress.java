// Stand-in for EasyCompressor (com.github.Shouheng88:compressor, not served by the registry here):
// one compression job: the source file, the output quality and folder, the listener and a strategy.
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.strategy.compress.Compressor;

public final class Compress {
    final File source;
    int quality = 100;
    String targetDir;
    CompressListener listener;

    private Compress(File source) {
        this.source = source;
    }

    public static Compress with(Context context, File source) {
        return new Compress(source);
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compress setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Compress setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public <T extends Compressor> T strategy(T strategy) {
        strategy.attach(this);
        return strategy;
    }

    public File getSource() {
        return source;
    }

    public int getQuality() {
        return quality;
    }

    public String getTargetDir() {
        return targetDir;
    }

    public CompressListener getListener() {
        return listener;
    }
}
