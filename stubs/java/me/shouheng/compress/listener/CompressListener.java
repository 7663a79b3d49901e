// Stand-in for EasyCompressor (com.github.Shouheng88:compressor, not served by the registry here):
// what a compression reports.
package me.shouheng.compress.listener;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File result);

    void onError(Throwable throwable);
}
