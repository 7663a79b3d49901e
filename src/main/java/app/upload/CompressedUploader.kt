/*
 * Takes the file picked after compression, checks it and the network, writes the image's height
 * and width into the optional bean, then posts the file as multipart field "file" to the upload
 * endpoint. A failed check, an unparseable reply and a transport failure each turn into a
 * BaseParamBean with a negative code through deliverResult. A parsed reply gets its data object
 * attached, may open a popup through showNetDialog, and is then passed to the callback.
 */
package app.upload

import com.MIRIVO.sph.util.PicUtils
import com.elravia.base.util.MiteVia
import com.elravia.sp.R
import com.mitevia.xsutil.NetworkUtils
import com.xsbusiness.ship.entity.ShipPicEntity
import com.garrolia.basekit.api.ApiClient
import com.garrolia.basekit.net.bean.BaseParamBean
import com.garrolia.basekit.net.okhttp.HttpClient
import com.garrolia.basekit.net.okhttp.StringCallback
import com.garrolia.basekit.utils.Util
import java.io.File
import org.json.JSONException
import org.json.JSONObject

internal class CompressedUploader(
        private val callback: ImageUploader.UploadCallback,
        private val bean: ShipPicEntity.ImageInfoBean?
) : ImageUploader.CompressCallback {

    override fun onCompressed(destFile: File) {
        if (!destFile.exists() || destFile.isDirectory || !NetworkUtils.isNetworkAvailable(MiteVia.instance.getContext())) {
            // -1002 marks a failed local check, which keeps it apart from -1001, used below for
            // unparseable replies and failed requests.
            ImageUploader.deliverResult(callback, -1002, Util.getString(R.string.param_err))
            return
        }
        bean?.let {
            val info = PicUtils.getImageInfo(destFile.path)
            it.height = info.height
            it.width = info.width
        }
        val raw = HttpClient.getInstance()
                .newRaw(ApiClient.getBaseUrl() + "shop/app/uploadFile")
                .addFile("file", destFile)
                .setTag(ImageUploader.getRequestTag())
        raw.enqueue(object : StringCallback() {
            override fun onSuccess(code: Int, response: String) {
                val result = Util.fromJson(response, BaseParamBean::class.java)
                if (result == null) {
                    ImageUploader.deliverResult(callback, -1001, Util.getString(R.string.no_wlan_text))
                    return
                }
                try {
                    // The data field is filled from the raw JSON. If it is missing or not an
                    // object, the exception is only printed and the result is still delivered.
                    result.data = JSONObject(response).getJSONObject("data")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ImageUploader.showNetDialog(result)
                callback.onResult(result)
            }

            override fun onFailure(code: Int, errorMsg: String) {
                ImageUploader.deliverResult(callback, -1001, Util.getString(R.string.no_wlan_text))
            }
        })
    }

}
