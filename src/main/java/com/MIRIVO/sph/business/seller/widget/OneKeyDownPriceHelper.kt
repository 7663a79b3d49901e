/*
 * Shows a quick price-cut panel on top of a custom soft keyboard, where a seller enters a new
 * to-hand price for one item and submits it. show() fills the panel from a GoodsDiscountBean and
 * wires preset discount buttons, a text watcher and the keyboard's confirm callback. Each valid
 * edit calls computePrice(), which asks the server for the matching sale price and records success
 * in the bean's isComputeSuccess flag. Confirm checks that flag and the price bounds, may ask for
 * confirmation, then calls submitPrice(). hideAndClear() closes the keyboard and cancels pending
 * requests.
 */
package com.MIRIVO.sph.business.seller.widget

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import app.ship.keyboard.SoftKeyboard
import com.MIRIVO.sph.business.seller.goods.GoodsReleaseService
import com.MIRIVO.sph.bean.GoodsDiscountBean
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputePriceBean
import com.MIRIVO.sph.databinding.OneKeyDownPriceViewBinding
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.ext.asLong
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.sp.R
import com.garrolia.basekit.utils.ToastUtils
import com.garrolia.basekit.utils.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

class OneKeyDownPriceHelper(activity: AppCompatActivity) {
    /**
     * Holds every compute and submit request so hideAndClear() can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The keyboard both hosts the panel, through setTopContent, and decides whether the panel
     * counts as visible.
     */
    private var keyboardHelper: SoftKeyboard? = SoftKeyboard(activity)
    private var activity: AppCompatActivity? = activity
    /**
     * Only the latest compute request, so a newer edit can cancel an older one still in flight.
     */
    private var disposable: Disposable? = null
    lateinit var goodsDiscountBean: GoodsDiscountBean
    lateinit var binding: OneKeyDownPriceViewBinding
    lateinit var listener: OnRefreshListener

    @SuppressLint("SetTextI18n", "InflateParams")
    fun show(s: GoodsDiscountBean?, onRefreshListener: OnRefreshListener) {
        // A second call while the keyboard is showing is ignored, so listeners and views are not
        // rebuilt under the open panel.
        if (isKeyboardVisible()) {
            return
        }
        if (s == null) {
            return
        }
        // The listener, the bean and a new view binding are all set here, so later callbacks read
        // whatever the latest show() call stored.
        activity?.apply {
            listener = onRefreshListener
            goodsDiscountBean = s
            binding = OneKeyDownPriceViewBinding.inflate(layoutInflater)
        }
        val result = goodsDiscountBean.result
        keyboardHelper?.setTopContent(binding.root)
        binding.closeBt.setOnClickListener {
            hideAndClear()
        }
        // An empty discount list hides the whole discount row, while a list with one or two
        // entries hides only the unused buttons.
        if (result.size > 0) {
            binding.discount0Btn.text = result[0].desc
            // The steps run in order: reset, set the text, then highlight. Setting the text fires
            // afterTextChanged, which resets every button again, so the highlight has to come
            // last. The discount acts as tenths. A to-hand price of 99 at discount 8.5 gives 99 ×
            // 8.5 / 10 = 84.15, which formatPrice rounds up to 85.
            binding.discount0Btn.setOnClickListener {
                resetDiscountButtons()
                setHandPriceText(formatPrice(goodsDiscountBean.toHandPrice.toLong() * result[0].discount / 10))
                binding.discount0Btn.setTextColor(
                    ResourcesCompat.getColor(activity?.resources!!, R.color.c_ea3325, null)
                )
                binding.discount0Btn.setBackgroundResource(R.drawable.discount_selected_bg)
            }
        } else {
            binding.discountLayout.visibility = View.GONE
        }

        if (result.size > 1) {
            binding.discount1Btn.text = result[1].desc
            binding.discount1Btn.setOnClickListener {
                resetDiscountButtons()
                setHandPriceText(formatPrice(goodsDiscountBean.toHandPrice.toLong() * result[1].discount / 10))
                binding.discount1Btn.setTextColor(
                    ResourcesCompat.getColor(activity?.resources!!, R.color.c_ea3325, null)
                )
                binding.discount1Btn.setBackgroundResource(R.drawable.discount_selected_bg)
            }
        } else {
            binding.discount1Btn.visibility = View.GONE
        }

        if (result.size > 2) {
            binding.discount2Btn.text = result[2].desc
            binding.discount2Btn.setOnClickListener {
                resetDiscountButtons()
                setHandPriceText(formatPrice(goodsDiscountBean.toHandPrice.toLong() * result[2].discount / 10))
                binding.discount2Btn.setTextColor(
                    ResourcesCompat.getColor(activity?.resources!!, R.color.c_ea3325, null)
                )
                binding.discount2Btn.setBackgroundResource(R.drawable.discount_selected_bg)
            }
        } else {
            binding.discount2Btn.visibility = View.GONE
        }
        // Shows the current to-hand price as a whole number, cut down by toLong().
        binding.currentToHandPriceTv.text = "¥" + goodsDiscountBean.toHandPrice.toLong().toString()
        if (goodsDiscountBean.salePrice?.isNotEmpty() == true) {
            binding.salePriceContentLayout.visibility = View.VISIBLE
        } else {
            binding.salePriceContentLayout.visibility = View.GONE
        }
        // Attaches a notice to the price field.
        activity?.let { activity ->
            PriceNoticeDialog(activity).setup(
                binding.toHandPriceLayout, "请按照到手价填写", 5, keyboardHelper, binding.toHandPriceEt
            )
        }
        binding.toHandPriceEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                keyboardHelper?.setEditText(binding.toHandPriceEt)
            }
        }
        binding.toHandPriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typing by hand drops any selected discount. Cleared text restores the hint, and
            // prices below minPrice show "--" without calling the server.
            override fun afterTextChanged(s: Editable?) {
                resetDiscountButtons()
                if (s?.toString() == "") {
                    binding.toHandPriceEt.hint = "请输入"
                } else {
                    binding.toHandPriceEt.hint = ""
                    if (binding.toHandPriceEt.text.toString().toLong() >= goodsDiscountBean.minPrice.toLong()) {
                        computePrice()
                    } else {
                        binding.salePriceTv.text = "--"
                    }
                }
            }
        })
        // The keyboard is registered for this field here and set as its target again whenever the
        // field gains focus.
        keyboardHelper?.addEditText(binding.toHandPriceEt)
        if (goodsDiscountBean.desc?.isNotBlank() == true) {
            binding.descTv.text = goodsDiscountBean.desc
            binding.descTv.visible()
        } else {
            binding.descTv.gone()
        }
        keyboardHelper?.setListener(object : SoftKeyboard.KeyboardListener {
            override fun onKeyPressed() {

            }

            // Checks run in a fixed order: empty input, below minPrice, above the current to-hand
            // price, no sale price computed yet, below tipPrice. The first one that matches stops
            // the submit.
            override fun onConfirm(s: String) {
                val bean = ComputePriceBean()
                bean.goodsId = goodsDiscountBean.goodsId
                if (binding.toHandPriceEt.text.isNullOrEmpty()) {
                    showToastIfNotEmpty("请输入到手价")
                    return
                }
                bean.toHandPrice = binding.toHandPriceEt.text.toString().toLong()
                goodsDiscountBean.minPrice?.apply {
                    // minPrice is read here with asLong(), while the text watcher above uses
                    // toLong().
                    if (bean.toHandPrice!! < this.asLong()) {
                        showToastIfNotEmpty("到手价不能低于¥$this")
                        return
                    }
                }
                goodsDiscountBean.toHandPrice?.apply {
                    if (bean.toHandPrice!! > this.toLong()) {
                        showToastIfNotEmpty(goodsDiscountBean.moreThanToHandPriceTip)
                        return
                    }
                }
                // If the last compute failed or is still pending, the user is told to retry and a
                // new compute starts, so the submit always carries a computed sale price.
                if (!goodsDiscountBean.isComputeSuccess) {
                    showToastIfNotEmpty("网络不给力，请重新提交")
                    computePrice()
                    return
                }
                // Prices under tipPrice but at or above minPrice go through a confirm dialog
                // before submit.
                if (bean.toHandPrice!! < goodsDiscountBean.tipPrice) {
                    showConfirmDialog(goodsDiscountBean.tip, bean)
                    return
                }
                submitPrice(bean)
            }
        })
        keyboardHelper?.show()
    }

    /**
     * Sends the typed price with the item's category, subcategory, business type and id, then
     * shows the returned sale price. The typed text is parsed as a Long and sent as the to-hand
     * price.
     */
    fun computePrice() {
        // Cancels a compute still in flight so an older reply cannot overwrite the sale price for
        // a newer value.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        val bean = ComputePriceBean()
        bean.toHandPrice = binding.toHandPriceEt.text.toString().toLong()
        bean.cateId = goodsDiscountBean.cateId
        bean.subCateId = goodsDiscountBean.subCateId
        bean.bizType = goodsDiscountBean.bizType
        bean.goodsId = goodsDiscountBean.goodsId
        // Cleared before the request so confirm is blocked until this reply succeeds.
        goodsDiscountBean.isComputeSuccess = false
        disposable = GoodsReleaseService().computePrice(bean)
            .compose(ResponseTransformers.unwrap())
            .subscribeWith(object : BaseObserver<ComputePriceBean>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(result: ComputePriceBean) {
                    // An empty sale price hides its row and clears the text. That blank text is
                    // what submitPrice later reads.
                    if (result.salePrice.isNotEmpty()) {
                        binding.salePriceContentLayout.visibility = View.VISIBLE
                        binding.salePriceTv.text = "¥" + result.salePrice
                    } else {
                        binding.salePriceContentLayout.visibility = View.GONE
                        binding.salePriceTv.text = ""
                    }
                    goodsDiscountBean.isComputeSuccess = true
                }

                override fun onXsError(e: XsException) {
                    showToastIfNotEmpty(e.msg)
                    goodsDiscountBean.isComputeSuccess = false
                }
            }).addTo(compositeDisposable)
    }

    /**
     * Right-button confirm submits the bean as it stands. The left button only dismisses the
     * dialog.
     */
    private fun showConfirmDialog(msg: String?, bean: ComputePriceBean) {
        activity?.apply {
            OrderConfirmDialog.newInstance().apply {
                setTitle(msg)
                setLeftButton("取消") {
                    this.dismiss()
                }
                setRightButton("确定") {
                    submitPrice(bean)
                }
            }.show(supportFragmentManager, "dialog_order_confirm")
        }
    }

    private fun submitPrice(bean: ComputePriceBean) {
        // The sale price is read back from the shown label with the "¥" removed, not from the
        // compute reply.
        bean.salePrice = binding.salePriceTv.text.toString().replace("¥", "")
        ViewUtils.showLoadingIfAlive(activity, true)
        // On success the owner is told to refresh and the panel closes. Loading is dismissed in
        // onFinish as well, so error paths clear it too.
        GoodsReleaseService().submitGoodsPrice(bean)
            .compose(ResponseTransformers.unwrap())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    listener.onRefresh()
                    ViewUtils.dismissLoading(activity)
                    ToastUtils.show("价格修改成功")
                    hideAndClear()
                }

                override fun onFinish() {
                    ViewUtils.dismissLoading(activity)
                }

                override fun onXsError(e: XsException) {
                    showToastIfNotEmpty(e.msg)
                }
            }).addTo(compositeDisposable)
    }

    /**
     * BigDecimal(double) keeps the exact binary value, and ROUND_UP rounds away from zero to a
     * whole number. So 84.15 becomes 85, and 85.0 stays 85.
     */
    private fun formatPrice(price: Double): String {
        return BigDecimal(price).setScale(0, BigDecimal.ROUND_UP).toString()
    }

    /**
     * Does nothing unless the keyboard is showing. clear() cancels the held requests but leaves
     * the container usable for the next show().
     */
    private fun hideAndClear() {
        if (isKeyboardVisible()) {
            keyboardHelper?.dismiss()
            if (compositeDisposable.size() > 0) {
                compositeDisposable.clear()
            }
        }
    }

    /**
     * Puts all three discount buttons back to the unselected background and text color, including
     * hidden ones.
     */
    private fun resetDiscountButtons() {
        binding.discount0Btn.setBackgroundResource(R.drawable.discount_un_select_bg)
        binding.discount0Btn.setTextColor(
            ResourcesCompat.getColor(
                activity?.resources!!,
                R.color.color_333333,
                null
            )
        )
        binding.discount1Btn.setBackgroundResource(R.drawable.discount_un_select_bg)
        binding.discount1Btn.setTextColor(
            ResourcesCompat.getColor(
                activity?.resources!!,
                R.color.color_333333,
                null
            )
        )
        binding.discount2Btn.setBackgroundResource(R.drawable.discount_un_select_bg)
        binding.discount2Btn.setTextColor(
            ResourcesCompat.getColor(
                activity?.resources!!,
                R.color.color_333333,
                null
            )
        )
    }

    /**
     * A missing keyboard helper counts as not visible.
     */
    fun isKeyboardVisible(): Boolean {
        return keyboardHelper?.isShowing() ?: false
    }

    private fun setHandPriceText(s: String) {
        binding.toHandPriceEt.setText(s)
        // Moves the cursor to the end of the new text so typing continues after it.
        binding.toHandPriceEt.setSelection(binding.toHandPriceEt.text.toString().length)
    }

    /**
     * Called only after a successful price submit, before the panel closes.
     */
    interface OnRefreshListener {
        fun onRefresh()
    }
}
