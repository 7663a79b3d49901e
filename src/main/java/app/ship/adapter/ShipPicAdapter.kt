/*
 * Binds picture slots, where each row shows a name, a square thumbnail, a required or optional
 * badge and a choose overlay. The inflater, resources and rounded-corner options are captured from
 * the first parent when the first holder is created. Taps on a row or on its overlay both go to
 * itemClickListener. isRequiredFillFull and setItems work on the same mutable list that the
 * constructor received.
 */
package app.ship.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.MIRIVO.sph.R
import com.bumptech.glide.request.RequestOptions
import com.mitevia.xsutil.DensityUtils
import com.mitevia.xsutil.adapter.base.BaseRecyclerAdapter
import com.mitevia.xsutil.adapter.base.BaseViewHolder
import com.mitevia.xsview.RoundCornerImageView
import com.xsbusiness.ship.entity.ShipPicEntity.PicturesBean.PictureBean
import com.garrolia.basekit.utils.image.DpRoundedCornersTransform
import com.garrolia.basekit.utils.image.ImageLoader

class ShipPicAdapter(val items: MutableList<PictureBean>) : BaseRecyclerAdapter<PictureBean>(items) {

    private var inflater: LayoutInflater? = null
    var resources: Resources? = null
        private set
    private var options: RequestOptions? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PictureBean> {
        // These are resolved once from the first parent's context and reused, so resources stays
        // null until the first holder is created.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
            resources = parent.context.resources
            options = RequestOptions.bitmapTransform(DpRoundedCornersTransform(parent.context, 6))
        }
        val holder =
            PictureViewHolder(inflater!!.inflate(com.elravia.sp.R.layout.ship_item_cate_pic, parent, false))
        // A row click reports the adapter position and the item at that index in items.
        bindItemClick(holder) { p, _ -> itemClickListener?.onItemClick(p, items[p]) }
        return holder
    }

    inner class PictureViewHolder(private val view: View) : BaseViewHolder<PictureBean>(view) {

        override fun bind(item: PictureBean) {
            view.findViewById<TextView>(R.id.tv_ship_item_cate_pic_name).text = item.position
            // Width and height both come from the same expression, so the thumbnail is square: a
            // third of the screen width minus 20dp. For example, on a 1080px screen where
            // dp2px(20F) is 60, the side is 360 - 60 = 300px.
            view.findViewById<RoundCornerImageView>(R.id.iv_ship_item_cate_pic).layoutParams.width =
                DensityUtils.getScreenWidth() / 3 - DensityUtils.dp2px(20F)
            view.findViewById<RoundCornerImageView>(R.id.iv_ship_item_cate_pic).layoutParams.height =
                DensityUtils.getScreenWidth() / 3 - DensityUtils.dp2px(20F)
            var picUrl = item.picUrl
            // An empty or null picUrl counts as unfilled, as in isRequiredFillFull, so the choose
            // overlay is shown and minUrl is loaded instead.
            if (TextUtils.isEmpty(picUrl)) {
                view.findViewById<RelativeLayout>(R.id.rl_ship_item_cate_pic_choose).visibility =
                    View.VISIBLE
                ImageLoader.loadImage(
                    item.minUrl,
                    view.findViewById<RoundCornerImageView>(R.id.iv_ship_item_cate_pic)
                )
            } else {
                // Only the local copy gets the "-s" suffix, so "x.jpg" loads as "x.jpg-s" while
                // item.picUrl stays unchanged.
                picUrl += "-s"
                view.findViewById<RelativeLayout>(R.id.rl_ship_item_cate_pic_choose).visibility =
                    View.GONE
                ImageLoader.loadImage(
                    picUrl,
                    view.findViewById<RoundCornerImageView>(R.id.iv_ship_item_cate_pic)
                )
            }
            // Any required value other than 1 gets the optional text and background. If resources
            // is null the text falls back to an empty string.
            if (item.required != 1) {
                view.findViewById<TextView>(R.id.tv_ship_item_cate_pic_necessary).text =
                    resources?.getString(com.elravia.sp.R.string.ship_sell_help_pic_no_necessary) ?: ""
                view.findViewById<TextView>(R.id.tv_ship_item_cate_pic_necessary)
                    .setBackgroundResource(com.elravia.sp.R.drawable.shape_ship_pic_unnecessary)
            } else {
                view.findViewById<TextView>(R.id.tv_ship_item_cate_pic_necessary).text =
                    resources?.getString(com.elravia.sp.R.string.ship_sell_help_pic_necessary) ?: ""
                view.findViewById<TextView>(R.id.tv_ship_item_cate_pic_necessary)
                    .setBackgroundResource(com.elravia.sp.R.drawable.shape_ship_pic_necessary)
            }
            // The overlay click reads position when the click happens, not when the row is bound.
            view.findViewById<RelativeLayout>(R.id.rl_ship_item_cate_pic_choose)
                .setOnClickListener {
                    itemClickListener?.onItemClick(position, item)
                }
        }
    }

    /**
     * 是否填写了所有必填的图片
     */
    fun isRequiredFillFull(): Boolean{
        // Returns false at the first item that has required == 1 and an empty or null picUrl, and
        // returns true for an empty list.
        for (pictureBean in items){
            if (pictureBean.required == 1 && TextUtils.isEmpty(pictureBean.picUrl)){
                return false
            }
        }
        return true
    }

    /** Replaces the pictures with [list] and redraws the grid. */
    fun setItems(list: List<PictureBean>) {
        // Refills the constructor's list in place, so the caller's list changes too and the
        // row-click lambda indexes the new contents.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
