/*
 * A QuickItemBinder for GoodsDetailBean. The library inflates the layout named by getLayoutId, and
 * convert copies the three strings into it by view id, unformatted.
 */
package com.MIRIVO.sph.adapter

import com.MIRIVO.sph.bean.GoodsDetailBean
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elravia.sp.R

/** An earnings detail row (goods_detail_item): title, amount and time. */
class GoodsDetailBinder : QuickItemBinder<GoodsDetailBean>() {

    override fun getLayoutId(): Int = R.layout.goods_detail_item

    override fun convert(holder: BaseViewHolder, data: GoodsDetailBean) {
        holder.setText(R.id.goods_detail_item_type, data.title)
        holder.setText(R.id.goods_detail_item_money, data.money)
        holder.setText(R.id.goods_detail_item_time, data.createTime)
    }
}
