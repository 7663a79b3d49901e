/*
 * Holds the home index response as Gson maps it, with one nullable field per section, so any
 * section can be missing.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AppIndexBean(
    @SerializedName("centralNav")
    val centralNav: List<CentralNav>?,
    @SerializedName("indexBannerList")
    val indexBannerList: List<IndexBanner>?,
    @SerializedName("indexOperationList")
    val indexOperationList: IndexOperationList?,
    @SerializedName("indexValueList")
    val indexValueList: IndexValueList?,
    @SerializedName("customizeModule")
    val customizeModule: CustomizeModule?,
    @SerializedName("liveInfo")
    val liveInfo: LiveInfo?,
    @SerializedName("liveFloating")
    val liveFloating: LiveFloating?
) {
    /**
     * True only if the nav, banner, operation and value sections are all null. The customize, live
     * and floating sections are not checked, so a payload holding only those still counts as
     * empty.
     */
    fun isEmpty():Boolean{
        return centralNav==null&&indexBannerList==null&&indexOperationList==null&&indexValueList==null
    }
}
