/*
 * Backs a consignment listing form: it loads categories, consignment text and, for an existing
 * item, its details from ConsignService, keeping the chosen values in releaseBean and posting
 * display text through LiveEvent fields. Picker screens return through onActivityResult, which
 * writes the result into releaseBean, may clear dependent fields or refetch picture slots, and
 * always ends by recomputing the submit flag. Picture slots come from GoodsReleaseService, and
 * chosen images are uploaded on a background coroutine before the list is swapped in on the main
 * thread. checkGoodsConform runs the same rules as refreshSubmitEnabled, asks the server to
 * confirm, then opens the submit screen with the joined image URLs.
 */
package com.MIRIVO.sph.business.seller.release.consign.release

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import app.event.LiveEvent
import app.upload.ImageUploader
import com.MIRIVO.sph.business.seller.consign.ConsignService
import com.MIRIVO.sph.business.seller.goods.GoodsReleaseService
import com.MIRIVO.sph.bean.ChooseCateBean
import com.MIRIVO.sph.bean.FilterCellBean
import com.MIRIVO.sph.bean.SubBrandBean
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator
import com.MIRIVO.sph.business.seller.bean.CheckGoodsConformBean
import com.MIRIVO.sph.business.seller.bean.GoodsParamsBean
import com.MIRIVO.sph.business.seller.recall.bean.ConsignDescBean
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignReleaseBean
import com.MIRIVO.sph.ui.ChooseGoodsSizeActV330
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.viewmodel.BaseViewModel2
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.mitevia.xsutil.json.util.JsonUtil
import com.xsbusiness.ship.entity.FurtherInfoBean
import com.xsbusiness.ship.entity.GoodsDetailJEntity
import com.xsbusiness.ship.entity.ShipPicEntity
import com.garrolia.basekit.net.bean.BaseParamBean
import com.garrolia.basekit.reporterror.ExitAppUtils
import com.garrolia.basekit.utils.FileUtils
import com.garrolia.basekit.utils.StringUtils2
import com.garrolia.basekit.utils.ToastUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every network call here adds its observer to disposables, and most pass showLoading so a loading
 * indicator follows the request.
 */
class ConsignReleaseAddViewModel : BaseViewModel2() {
    private val consignApi by lazy { ConsignService() }
    private val pictureApi by lazy { GoodsReleaseService() }
    /**
     * The picture requirement for both validateSubmit and refreshSubmitEnabled; this class only
     * reads it, so it has to be set from outside.
     */
    var hasPictures: Boolean = false
    val chooseCateLiveData = LiveEvent<ChooseCateBean>()
    val brandNameLiveData = LiveEvent<String>()
    val subCateNameLiveData = LiveEvent<String>()
    val usageStateLiveData = LiveEvent<String>()
    val sizeNameLiveData = LiveEvent<String?>()
    val remarkLiveData = LiveEvent<String>()
    val consignDescLiveData = LiveEvent<ConsignDescBean>()
    val submitEnableLiveData = LiveEvent<Boolean>()
    val picsUpdatedEvent = LiveEvent<Unit>()
    val clearSelectionEvent = LiveEvent<Unit>()
    val goodsParamsLiveData = LiveEvent<GoodsParamsBean>()
    val sizeRequiredEvent = LiveEvent<Unit>()
    /**
     * Set when a loaded goods detail carried both a size name and a size id.
     */
    var sizeAutoFilled = false
    val seriesNameLiveData = LiveEvent<String?>()
    val goodsYearLiveData = LiveEvent<String?>()
    val furtherInfoLiveData = LiveEvent<String?>()
    /**
     * When 1, further-info content becomes required for validation and for the submit flag;
     * clearGoodsFields resets it to null.
     */
    var furtherInfoType: Int? = null
    val errorLiveData = LiveEvent<String?>()
    /**
     * The single mutable form state that the detail loader and every picker result write into, and
     * that checkGoodsConform hands to the submit screen.
     */
    val releaseBean = ConsignReleaseBean()
    /**
     * Picture slots shown by the screen; fetchPictures and uploadPictures replace it, and each
     * follows with picsUpdatedEvent.
     */
    var pictures: List<ShipPicEntity.PicturesBean.PictureBean> = ArrayList()
    /**
     * Main picture URL from a loaded goods detail, held until the next fetchPictures success puts
     * it into the first slot and empties it.
     */
    var pictureUrl: String? = ""

    /**
     * Replaces the slot list for a category pair; a response with null pictures keeps the old list
     * and posts nothing, and errors are ignored.
     */
    private fun fetchPictures(cateId: String?, subCateId: String?) {
        val observer = object : BaseObserver<ShipPicEntity.PicturesBean>() {
            override fun onSuccess(result: ShipPicEntity.PicturesBean) {
                result.pictures?.let {
                    pictures = it
                    // The pending detail picture fills both the stored and the shown URL of slot
                    // 0, then is emptied so a later refetch does not apply it again.
                    if (!pictureUrl.isNullOrEmpty()) {
                        pictures[0].picUrl = pictureUrl
                        pictures[0].showImgUrl = pictureUrl
                        pictureUrl = ""
                    }
                    picsUpdatedEvent.post(Unit)
                }
            }

            override fun onXsError(e: XsException) {}
        }
        pictureApi.getPictures(cateId, subCateId, "10")
                .compose(ResponseTransformers.unwrap())
                .compose(ResponseTransformers.showLoading(showLoading))
                .subscribeWith(observer)
        observer.addTo(disposables)
    }

    private fun fetchGoodsParams(cateId: String, subCateId: String?, brandId: String?) {
        val observer = object : BaseObserver<GoodsParamsBean>() {
            override fun onSuccess(result: GoodsParamsBean) {
                goodsParamsLiveData.post(result)
            }

            override fun onXsError(e: XsException) {
                showToastIfNotEmpty(e.msg)
            }
        }
        consignApi.getGoodsParams(cateId, subCateId, brandId, "10")
                .compose(ResponseTransformers.unwrap())
                .compose(ResponseTransformers.showLoading(showLoading))
                .subscribeWith(observer)
        observer.addTo(disposables)
    }

    /**
     * Only cateId "83" fetches goods parameters; cateId "85" instead posts sizeRequiredEvent; any
     * other category does nothing.
     */
    private fun loadGoodsParams(brandId: String) {
        if (releaseBean.cateId == "83") {
            fetchGoodsParams(releaseBean.cateId!!, releaseBean.subCateId, brandId)
        } else if (isSizeRequiredCate(releaseBean.cateId)) {
            sizeRequiredEvent.post(Unit)
        }
    }

    /**
     * Prefills the form from an existing goods detail and posts each value the screen shows.
     */
    private fun applyGoodsDetail(bean: GoodsDetailJEntity.GoodsDetailJBean, orderId: String?) {
        releaseBean.orderId = orderId
        bean.category?.let { category ->
            releaseBean.cateId = category.pid.toString()
            releaseBean.subCateId = category.cateId.toString()
            releaseBean.subCateName = category.name
            val subCateId = releaseBean.subCateId
            val subCateName = releaseBean.subCateName
            if (!subCateId.isNullOrEmpty() && !subCateName.isNullOrEmpty()) {
                subCateNameLiveData.post(subCateName)
            }
        }
        bean.brand?.let { brand ->
            releaseBean.brandId = brand.brandId.toString()
            // The display name joins the two name fields with no separator, e.g. chName "A" and
            // name "B" give "AB".
            releaseBean.brandName = brand.chName + brand.name
            val brandId = releaseBean.brandId
            val brandName = releaseBean.brandName
            if (!brandId.isNullOrEmpty() && !brandName.isNullOrEmpty()) {
                brandNameLiveData.post(brandName)
                loadGoodsParams(brandId)
            }
        }
        bean.mainPic?.let { mainPic ->
            var picUrl = mainPic.picUrl.orEmpty()
            // A trailing "-r" is cut off and written back to the bean, so "x.jpg-r" becomes
            // "x.jpg".
            if (picUrl.endsWith("-r")) {
                picUrl = picUrl.substring(0, picUrl.length - 2)
                mainPic.picUrl = picUrl
            }
            // Stored rather than applied, because the slot list is only replaced by the
            // fetchPictures call at the end of this method.
            pictureUrl = mainPic.picUrl
        }
        releaseBean.remark = bean.describe
        releaseBean.remark?.let { remarkLiveData.post(it) }
        // A size is taken only when both its name and its id are present.
        if (!bean.size.isNullOrEmpty() && !bean.sizeId.isNullOrEmpty()) {
            sizeNameLiveData.post(bean.size)
            releaseBean.goodsSizeName = bean.size
            releaseBean.goodsSizeId = bean.sizeId
            sizeAutoFilled = true
        }
        releaseBean.seriesId = bean.seriesId
        // Series name and year are posted even when null.
        seriesNameLiveData.post(bean.seriesName)
        releaseBean.goodsYear = bean.goodsYear
        goodsYearLiveData.post(bean.goodsYear)
        bean.furtherInfo?.let {
            releaseBean.furtherInfo = it
            furtherInfoLiveData.post(it.title)
        }
        // Runs last so pictureUrl is already set when the slots arrive; the submit flag is
        // refreshed at once, before the slots return.
        fetchPictures(releaseBean.cateId, releaseBean.subCateId)
        refreshSubmitEnabled()
    }

    /**
     * Editing entry point: on success the detail prefills releaseBean with the caller's orderId;
     * on error only a toast shows.
     */
    fun loadGoodsDetail(goodsId: String, orderId: String) {
        val observer = object : BaseObserver<GoodsDetailJEntity.GoodsDetailJBean>() {
            override fun onSuccess(result: GoodsDetailJEntity.GoodsDetailJBean) {
                applyGoodsDetail(result, orderId)
            }

            override fun onXsError(e: XsException) {
                showToastIfNotEmpty(e.msg)
            }
        }
        consignApi.getGoodsDetail(goodsId, 1)
                .compose(ResponseTransformers.unwrap())
                .compose(ResponseTransformers.showLoading(showLoading))
                .subscribeWith(observer)
        observer.addTo(disposables)
    }

    /**
     * Carries category, subcategory and the current size id and flag to the size chooser in edit
     * mode, and returns the same intent.
     */
    fun putSelectionExtras(intent: Intent): Intent? {
        intent.putExtra("key_cate_id", releaseBean.cateId)
        intent.putExtra("key_subcate_id", releaseBean.subCateId)
        intent.putExtra("key_size_position", releaseBean.goodsSizeId)
        intent.putExtra("key_flag", releaseBean.goodsSizeFlag)
        return intent.putExtra("key_edit_mode", true)
    }

    /**
     * Local validation runs first and stops with a toast at the first missing field; only then is
     * the server asked.
     */
    fun checkGoodsConform() {
        if (!validateSubmit(releaseBean.brandId, releaseBean.subCateId, releaseBean.usageStateId, releaseBean.openWatchLicense)) return
        val observer = object : BaseObserver<CheckGoodsConformBean>() {
            override fun onSuccess(bean: CheckGoodsConformBean) {
                // Only code 0 goes on to the submit screen; any other code posts its message to
                // errorLiveData.
                if (bean.code == 0) {
                    val picUrlBuilder = StringBuilder()
                    for (i in pictures.indices) {
                        val pictureBean = pictures[i]
                        if (!pictureBean.picUrl.isNullOrEmpty()) {
                            picUrlBuilder.append(pictureBean.picUrl + ",")
                        }
                    }
                    // Drops the trailing comma: URLs "a" and "b" build "a,b," and become "a,b";
                    // slots with an empty picUrl are left out.
                    releaseBean.imageUrlList = picUrlBuilder.substring(0, picUrlBuilder.length - 1)
                    SellerNavigator.openConsignSubmit(releaseBean)
                } else {
                    errorLiveData.post(bean.msg)
                }
            }

            override fun onXsError(e: XsException) {
                showToastIfNotEmpty(e.msg)
            }
        }
        // brandId is non-blank here because validateSubmit checked it.
        consignApi.getGoodsConformCheck(releaseBean.cateId!!, releaseBean.subCateId, releaseBean.brandId!!, releaseBean.usageStateId, "10")
                .compose(ResponseTransformers.unwrap())
                .compose(ResponseTransformers.showLoading(showLoading))
                .subscribeWith(observer)
        observer.addTo(disposables)
    }

    /**
     * The one category that requires a size for validation and for the submit flag, and that
     * raises sizeRequiredEvent in loadGoodsParams.
     */
    private fun isSizeRequiredCate(cateId: String?): Boolean {
        return "85" == cateId
    }

    fun areBothNotBlank(s1: String?, s2: String?): Boolean {
        return !s1.isNullOrBlank() && !s2.isNullOrBlank()
    }

    /**
     * Subcategories "26" and "27" need the open-watch license flag not to be "0".
     */
    fun isWatchLicenseRequired(): Boolean {
        return releaseBean.subCateId == "26" || releaseBean.subCateId == "27"
    }

    /**
     * Each branch needs RESULT_OK and non-null data; the refresh at the end runs on every call,
     * including cancelled or unmatched results.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 290 && resultCode == Activity.RESULT_OK && data != null -> {
                // A missing extra is parsed as an empty string; an empty or null list uploads
                // nothing.
                val json = data.getStringExtra("selectPicList")
                val list: Collection<ShipPicEntity.PicturesBean.PictureBean>? = JsonUtil.parseList(json
                        ?: "", ShipPicEntity.PicturesBean.PictureBean::class.java)
                if (!list.isNullOrEmpty()) {
                    uploadPictures(list as MutableList<ShipPicEntity.PicturesBean.PictureBean>)
                }
            }
            requestCode == 296 && data != null && resultCode == Activity.RESULT_OK -> {
                val subBrand = data.getSerializableExtra("brand") as SubBrandBean?
                subBrand?.let {
                    // Picking the same brand again changes nothing; a new brand clears series,
                    // goods, year, size id and further info before the brand is set and parameters
                    // reload.
                    if (releaseBean.brandId != it.brandId) {
                        clearGoodsFields()
                        clearSelectionEvent.post(Unit)
                        releaseBean.brandId = it.brandId
                        releaseBean.brandName = it.chName + it.name
                        brandNameLiveData.post(it.chName + it.name)
                        loadGoodsParams(it.brandId)
                    }
                }
            }
            requestCode == 297 && data != null && resultCode == Activity.RESULT_OK -> {
                val filterBean = data.getSerializableExtra("type") as FilterCellBean?
                filterBean?.let {
                    // Compared before releaseBean is overwritten below, so slots are refetched
                    // only when cateId or subCateId actually changes.
                    if (releaseBean.cateId != it.cateId || releaseBean.subCateId != it.value) {
                        fetchPictures(it.cateId, it.value)
                    }
                    // Any category pick clears the brand and the goods fields, even when the same
                    // category is picked again.
                    releaseBean.brandId = null
                    clearGoodsFields()
                    clearSelectionEvent.post(Unit)
                    releaseBean.subCateId = it.value
                    releaseBean.subCateName = it.label
                    releaseBean.cateId = it.cateId
                    subCateNameLiveData.post(it.label)
                }
            }
            requestCode == 304 && data != null && resultCode == Activity.RESULT_OK -> {
                data.extras?.let { bundle ->
                    releaseBean.goodsSizeName = bundle.getString("key_title")
                    releaseBean.goodsSizeId = bundle.getString("key_size_position")
                    releaseBean.goodsSizeFlag = bundle.getString("key_flag")
                    sizeNameLiveData.post(releaseBean.goodsSizeName)
                }
            }
            requestCode == 305 && resultCode == Activity.RESULT_OK && data != null -> {
                data.extras?.let { bundle ->
                    val conditionCode = bundle.getString("code")
                    val conditionName = bundle.getString("nameNew")
                    // The code is stored for submission; only the display name is posted.
                    releaseBean.usageStateId = conditionCode
                    usageStateLiveData.post(conditionName)
                }
            }
            requestCode == 307 && data != null && resultCode == Activity.RESULT_OK -> {
                data.extras?.let {
                    releaseBean.seriesId = it.getString("seriesId")
                    seriesNameLiveData.post(it.getString("title"))
                }
            }
            requestCode == 308 && data != null && resultCode == Activity.RESULT_OK -> {
                data.extras?.let {
                    // A new FurtherInfoBean with only its content set replaces any earlier one,
                    // including one loaded from a goods detail.
                    val info = FurtherInfoBean()
                    info.content = it.getString("furtherInfo")
                    releaseBean.furtherInfo = info
                    furtherInfoLiveData.post(it.getString("title"))
                }
            }
        }
        refreshSubmitEnabled()
    }

    /**
     * Reads a size from the query of a URI held in a string extra, e.g. "?sizeId=5&title=M" sets
     * id "5" and name "M"; both must be non-empty.
     */
    fun handleSizeUri(intent: Intent?) {
        if (intent != null) {
            val uri = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G") ?: "")
            // getQueryParameter throws UnsupportedOperationException for a non-hierarchical URI;
            // that case is only logged.
            try {
                val sizeId = uri.getQueryParameter("sizeId")
                val title = uri.getQueryParameter("title")
                if (!sizeId.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    releaseBean.goodsSizeId = sizeId
                    releaseBean.goodsSizeName = title
                    sizeNameLiveData.post(releaseBean.goodsSizeName)
                }
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
            }
        }
        refreshSubmitEnabled()
    }

    /**
     * Needs a category; a null subcategory, series, brand or further-info content goes as an empty
     * string, and the result returns as request 308.
     */
    fun openFurtherInfo(activity: Activity) {
        if (TextUtils.isEmpty(releaseBean.cateId)) {
            ToastUtils.show("请先选择品类")
            return
        }
        val params = HashMap<String, String>()
        params["cateId"] = releaseBean.cateId!!
        params["subCateId"] = releaseBean.subCateId ?: ""
        params["seriesId"] = releaseBean.seriesId ?: ""
        params["brandId"] = releaseBean.brandId ?: ""
        params["furtherInfo"] = releaseBean.furtherInfo?.content ?: ""
        params["bizType"] = "10"
        RouterNavigator.openRnPageForResult(activity, "furtherInformationPage", params, 308)
    }

    fun openSeriesSelect(activity: Activity) {
        if (TextUtils.isEmpty(releaseBean.cateId)) {
            showToast("请先选择品类")
            return
        }
        // Brand is checked only for null, while category is also checked for empty.
        if (releaseBean.brandId == null) {
            showToast("请先选择品牌")
            return
        }
        val params = HashMap<String, String>()
        params["cateId"] = releaseBean.cateId!!
        params["subCateId"] = releaseBean.subCateId ?: ""
        params["brandId"] = releaseBean.brandId!!
        params["seriesId"] = releaseBean.seriesId ?: ""
        RouterNavigator.openRnPageForResult(activity, "consignSeriesSelectPage", params, 307)
    }

    fun openSizeChooser(activity: Activity) {
        val intent = putSelectionExtras(Intent(activity, ChooseGoodsSizeActV330::class.java))
        if (intent != null) {
            activity.startActivityForResult(intent, 304)
        }
    }

    /**
     * Sends the current condition code so the picker can preselect it; the result returns as
     * request 305.
     */
    fun openConditionSelect(activity: Activity) {
        val cateId = releaseBean.cateId
        if (cateId.isNullOrEmpty()) {
            showToast("请选择品类")
            return
        }
        val params = HashMap<String, String>()
        params["cateId"] = cateId
        params["subCateId"] = releaseBean.subCateId ?: ""
        params["condition"] = releaseBean.usageStateId ?: ""
        RouterNavigator.openRnPageForResult(activity, "consignConditionSelectPage", params, 305)
    }

    /**
     * Loads consignment description text without a loading indicator; errors are ignored.
     */
    fun loadConsignDesc() {
        val observer = object : BaseObserver<ConsignDescBean>() {
            override fun onSuccess(bean: ConsignDescBean) {
                consignDescLiveData.post(bean)
            }

            override fun onXsError(e: XsException) {}
        }
        consignApi.getConsignDesc()
                .compose(ResponseTransformers.unwrap())
                .subscribeWith(observer)
        observer.addTo(disposables)
    }

    val isCateEmpty: Boolean
        get() = releaseBean.cateId.isNullOrEmpty()

    fun loadCategories() {
        val observer = object : BaseObserver<ChooseCateBean>() {
            override fun onSuccess(bean: ChooseCateBean) {
                chooseCateLiveData.post(bean)
            }

            // On error calls showError instead of toasting the message as the other loaders do.
            override fun onXsError(e: XsException) {
                showError()
            }
        }
        consignApi.getChooseCates()
                .compose(ResponseTransformers.unwrap())
                .compose(ResponseTransformers.showLoading(showLoading))
                .subscribeWith(observer)
        observer.addTo(disposables)
    }

    /**
     * Checks in a fixed order and toasts only the first failure: subcategory, brand, condition,
     * pictures, size for cateId "85", further info when furtherInfoType is 1, then the license for
     * "26"/"27". The first three and the license flag come from the arguments; the rest are read
     * from this class.
     */
    fun validateSubmit(brandId: String?, subCateId: String?, usageStateId: String?, openWatchLicense: String?): Boolean {
        if (subCateId.isNullOrBlank()) {
            showToast("请选择品类")
            return false
        }
        if (brandId.isNullOrBlank()) {
            showToast("请选择品牌")
            return false
        }
        if (usageStateId.isNullOrBlank()) {
            showToast("请选择成色")
            return false
        }
        if (!hasPictures) {
            showToast("请拍摄商品图片")
            return false
        }
        if (isSizeRequiredCate(releaseBean.cateId)) {
            val sizeId = releaseBean.goodsSizeId
            if (sizeId.isNullOrEmpty()) {
                showToast("请选择尺码")
                return false
            }
        }
        val furtherInfoType = furtherInfoType
        if (furtherInfoType != null && furtherInfoType == 1) {
            val content = releaseBean.furtherInfo?.content
            if (content.isNullOrBlank()) {
                showToastIfNotEmpty("请选择补充信息")
                return false
            }
        }
        // A null license flag passes; only "0" blocks.
        if (isWatchLicenseRequired() && "0" == openWatchLicense) {
            showToast("请勾选开盖许可")
            return false
        }
        return true
    }

    /**
     * Null arguments leave the stored value untouched, so callers pass only what changed; true and
     * false are stored as "1" and "0".
     */
    fun saveFormFields(remark: String? = null,
                       openWatchLicense: Boolean? = null,
                       sellerGoodsCode: String? = null,
                       toHandPrice: String? = null) {
        remark?.let { releaseBean.remark = it }
        openWatchLicense?.let { releaseBean.openWatchLicense = if (it) "1" else "0" }
        toHandPrice?.let { releaseBean.toHandPrice = it }
        sellerGoodsCode?.let { releaseBean.sellerGoodsCode = it }
    }

    /**
     * Same rules as validateSubmit without toasts. Example: pictures present, brand, subcategory
     * and condition set, cateId "85" with an empty goodsSizeId gives false until a size is chosen.
     */
    fun refreshSubmitEnabled() {
        val isEnable = hasPictures
                && !StringUtils2.isEmpty(releaseBean.brandId)
                && !StringUtils2.isEmpty(releaseBean.subCateId)
                && !StringUtils2.isEmpty(releaseBean.usageStateId)
                && (!isSizeRequiredCate(releaseBean.cateId) || !releaseBean.goodsSizeId.isNullOrEmpty())
                && (!isWatchLicenseRequired() || "0" != releaseBean.openWatchLicense)
                && (furtherInfoType == null || furtherInfoType != 1 || !releaseBean.furtherInfo?.content.isNullOrBlank())
        submitEnableLiveData.post(isEnable)
    }

    /**
     * Uploads local picture paths and, once every entry is settled, makes the same list the new
     * pictures.
     */
    private fun uploadPictures(list: List<ShipPicEntity.PicturesBean.PictureBean>) {
        showLoading("上传中")
        GlobalScope.launch(Dispatchers.IO) {
            // Counts down once per picture, after its upload has answered or when there is nothing to upload
            val latch = CountDownLatch(list.size)
            for (i in list.indices) {
                // A slot with no shown image loses its picUrl first, so if its upload returns no
                // data it ends empty and checkGoodsConform skips it.
                if (list[i].showImgUrl.isNullOrBlank()) {
                    list[i].picUrl = ""
                }
                if (!list[i].selectPath.isNullOrBlank()) {
                    var filePath = list[i].selectPath
                    // Values URLUtil accepts as URLs, such as content URIs, are turned into file
                    // paths through the top activity; plain paths pass through.
                    filePath = if (URLUtil.isValidUrl(filePath)) FileUtils.getFilePath(ExitAppUtils.topActivity(), Uri.parse(filePath)) else filePath
                    ImageUploader.uploadImage(filePath, null, object : ImageUploader.UploadCallback {
                        override fun onResult(bean: BaseParamBean) {
                            bean?.data?.let {
                                list[i].picUrl = it.getString("imgUrl")
                                list[i].showImgUrl = it.getString("imgUrl")
                            }
                            // Counted down on every answered upload, even one without data, so the
                            // wait below is still released.
                            latch.countDown()
                        }

                        override fun onStart() {}
                    })
                } else {
                    latch.countDown()
                }
            }
            try {
                latch.await()
            } catch (e: Exception) {
                e.stackTrace
            }
            // List, event and submit flag are updated on the main thread after all entries have
            // counted down.
            withContext(Dispatchers.Main) {
                dismissLoading()
                pictures = list
                picsUpdatedEvent.post(Unit)
                refreshSubmitEnabled()
            }
        }
    }

    /**
     * Resets fields that depend on brand or category; the names shown on screen are not touched
     * here.
     */
    private fun clearGoodsFields() {
        releaseBean.seriesId = ""
        releaseBean.goodsId = ""
        releaseBean.goodsYear = ""
        releaseBean.goodsSizeId = ""
        releaseBean.furtherInfo = null
        furtherInfoType = null
    }

    /**
     * Returns null with a toast when no category is chosen, so callers must check before starting
     * an activity.
     */
    fun putCateExtras(intent: Intent): Intent? {
        if (releaseBean.cateId.isNullOrEmpty()) {
            showToast("请选择品类")
            return null
        }
        return intent.putExtra("key_cate_id", releaseBean.cateId)
                .putExtra("key_subcate_id", releaseBean.subCateId)
    }

    fun putCateListExtra(intent: Intent): Intent? {
        // Passes goodsCates from the bean that chooseCateLiveData.get() returns, or null when it
        // returns null.
        return intent.putExtra("key_cate", chooseCateLiveData.get()?.goodsCates)
    }
}
