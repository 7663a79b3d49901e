/*
 * Uploads one picture. uploadImage calls onStart, then compressImage shrinks the file, and the
 * library's adapter passes the chosen file to CompressedUploader, which posts it and reports back
 * through UploadCallback. The object also holds the shared request tag, builds error results in
 * deliverResult and shows a server popup in showNetDialog.
 */
package app.upload

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.elravia.sp.R
import com.xsbusiness.ship.entity.ShipPicEntity
import com.garrolia.basekit.net.bean.BaseParamBean
import com.garrolia.basekit.reporterror.ExitAppUtils
import com.garrolia.basekit.utils.FileUtils
import com.garrolia.basekit.utils.Util
import java.io.File
import java.io.IOException

object ImageUploader {

    private const val requestTag = "a"

    interface UploadCallback {
        fun onStart()
        fun onResult(bean: BaseParamBean)
    }

    interface CompressCallback {
        fun onCompressed(file: File)
    }

    @Throws(IOException::class)
    fun uploadImage(path: String?, bean: ShipPicEntity.ImageInfoBean?, callback: UploadCallback?) {
        // An empty path or a missing callback returns silently, so neither onStart nor any result
        // is delivered.
        if (TextUtils.isEmpty(path) || callback == null) {
            return
        }
        callback.onStart()
        compressImage(File(path), CompressedUploader(callback, bean))
    }

    fun compressImage(sourceFile: File, listener: CompressCallback) {
        val compress = me.shouheng.compress.Compress.with(ExitAppUtils.topActivity(), sourceFile)
        // Quality 85, with output written to the app cache directory. The adapter falls back to
        // sourceFile when compression fails or writes no file.
        compress.setQuality(85)
        compress.setTargetDir(FileUtils.getAppCacheDir())
        compress.setCompressListener(CompressResultAdapter(listener, sourceFile))
        val compressor: me.shouheng.compress.strategy.compress.Compressor = me.shouheng.compress.strategy.Strategies.compressor()
        compress.strategy(compressor)
        // The strategy is configured after it is attached and before launch: RGB_565 decoding,
        // each side capped at 4000, and scale mode 0.
        compressor.apply {
            setConfig(Bitmap.Config.RGB_565)
            setMaxHeight(4000f)
            setMaxWidth(4000f)
            setScaleMode(0)
        }.launch()
    }

    fun getRequestTag() = requestTag

    internal fun showNetDialog(bean: BaseParamBean?) {
        if (bean == null || bean.popInfo == null) {
            return
        }
        val popInfo = bean.popInfo
        if (Util.isEmpty(popInfo.buttonTitle, popInfo.content, popInfo.title)) {
            return
        }
        // The dialog activity is started by action string, and the top activity then gets custom
        // enter and exit animations.
        val intent = Intent("com.MIRIVO.sph.SpNetDialogAct")
        intent.putExtra("key_net_dialog_bean", popInfo)
        ExitAppUtils.getInstance().topActivity.startActivity(intent)
        ExitAppUtils.getInstance().topActivity
                .overridePendingTransition(R.anim.activity_net_start_anim, R.anim.activity_net_exit_anim)
    }

    internal fun deliverResult(callback: UploadCallback, code: Int, msg: String) {
        val bean = BaseParamBean()
        bean.code = code
        bean.msg = msg
        callback.onResult(bean)
    }

}
