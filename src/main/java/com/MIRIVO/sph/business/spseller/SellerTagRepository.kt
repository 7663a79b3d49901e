/*
 * Builds the seller tag network calls on a lazily created SellerApiService. One call posts a
 * SellerTagRequestBean as a JSON body and returns the server's Description, and the other queries
 * brands for a category and subcategory.
 */
package com.MIRIVO.sph.business.spseller

import com.MIRIVO.sph.bean.ClassifyBrandInfoBean
import com.MIRIVO.sph.business.common.GetParam
import com.MIRIVO.sph.business.seller.release.publish.bean.Description
import com.MIRIVO.sph.business.spseller.bean.SellerTagRequestBean
import com.elravia.base.ext.toJsonString
import com.elravia.base.net.JsonRequestBody
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.repository.bean.BaseResponse
import io.reactivex.Observable

class SellerTagRepository {
    private val sellerApiService: SellerApiService by lazy {
        RetrofitClient2.getRetrofitService(SellerApiService::class.java)
    }

    fun getBrandList(
        cateId: String?,
        subCateId: String?,
        newType: String?,
        type: String?
    ): Observable<BaseResponse<ClassifyBrandInfoBean>> {
        // Null ids and newType are sent as empty strings, while "type" is added only when it is
        // non-blank.
        val param = GetParam().add("cateId", cateId ?: "")
            .add("subCateId", subCateId ?: "").add("newType", newType ?: "")
        if (!type.isNullOrBlank()) {
            param.addParam("type", type)
        }
        // build is called on param, and the same param object is then handed to the service.
        param.build()
        return sellerApiService.getBrandList(param)
    }

    fun addAdditionalDescription(sellerTagRequestBean: SellerTagRequestBean): Observable<BaseResponse<Description>> {
        val requestBody = JsonRequestBody.create(sellerTagRequestBean.toJsonString())
        return sellerApiService.addAdditionalDescription(requestBody)
    }
}
