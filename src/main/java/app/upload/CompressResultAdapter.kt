/*
 * Adapts the compression library's listener to a CompressCallback that always gets a file: the
 * compressed result if it exists, otherwise the original source file, also on error.
 */
package app.upload

import java.io.File

class CompressResultAdapter(private val callback: ImageUploader.CompressCallback, private val sourceFile: File) : me.shouheng.compress.listener.CompressListener {

    override fun onSuccess(result: File) {
        // 上传压缩后的图
        if (result.exists()) {
            callback.onCompressed(result)
        } else {// 上传原图
            callback.onCompressed(sourceFile)
        }
    }

    override fun onError(throwable: Throwable) {
        // 上传原图
        callback.onCompressed(sourceFile)
    }

    override fun onStart() {
    }

}
