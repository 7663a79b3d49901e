// Stand-in for EasyCompressor (com.github.Shouheng88:compressor, not served by the registry here):
// the compression strategies the app uses.
package me.shouheng.compress.strategy;

import me.shouheng.compress.strategy.compress.Compressor;

public final class Strategies {
    private Strategies() {
    }

    public static Compressor compressor() {
        return new Compressor();
    }
}
