/*
 * Shows a price-entry popup on a custom soft keyboard and returns an edited copy of a
 * ComputePriceBean through ResultCallback. show() copies the bean, inflates the layout and fills
 * the to-hand and market price fields from it. It then wires notice dialogs on the titles and text
 * watchers that write typed values back into the copy. When the keyboard's confirm key is pressed,
 * the to-hand price is checked against min, max and reduce limits before confirm() hands the copy
 * over and closes the popup. show() must succeed before confirm() is called, because confirm()
 * reads the lateinit copy.
 */
package com.MIRIVO.sph.business.seller.widget

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ship.keyboard.SoftKeyboard
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputePriceBean
import com.MIRIVO.sph.business.seller.release.publish.bean.PriceNoticeBean
import com.MIRIVO.sph.databinding.ToHandPriceInputViewBinding
import com.elravia.base.ext.getStringById
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.sp.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the popup, its inflated binding and the working copy of the price bean for a single
 * showing; each successful show() replaces the binding and the copy.
 */
class PriceInputDialog(private val activity: AppCompatActivity) {
    private val popupWindow = SoftKeyboard(activity)
    private val disposables = CompositeDisposable()
    lateinit var mBinding: ToHandPriceInputViewBinding
    private lateinit var mComputePriceBean: ComputePriceBean

    /**
     * Opens a rich-text notice with a single acknowledge button whose action is empty.
     */
    private fun showNoticeDialog(title: String, description: String? = null, icon: String? = null, iconRatio: Double? = null) {
        val fragmentManager = activity.supportFragmentManager
        OrderConfirmDialog.newInstance().apply {
            setTitle(title)
            setDescription(description)
            setDescriptionRich(true)
            // The bottom image is shown only when both the icon and its ratio are present; if
            // either is null, no image is set.
            setBottomImage(if (icon == null || iconRatio == null) null else OrderConfirmDialog.ImageInfo(icon, iconRatio))
            setLeftButton(getStringById(R.string.txt_i_know), {})
        }.show(fragmentManager, "dialog_order_confirm")
    }

    /**
     * Returns true only when salePriceNotice is non-null and non-empty. The text watcher uses this
     * result to decide whether to check the minimum price live.
     */
    fun hasSalePriceNotice(priceNoticeBean: PriceNoticeBean?): Boolean {
        return !(priceNoticeBean?.salePriceNotice.isNullOrEmpty()
                && priceNoticeBean?.salePriceNotice.isNullOrEmpty())
    }

    /**
     * Passes the working copy to the callback before dismissing, so the caller receives the values
     * as they stand at confirm time.
     */
    fun confirm(priceNoticeBean: PriceNoticeBean?,resultCallback: ResultCallback?) {
        resultCallback?.onResult(mComputePriceBean)
        dismissPopup()
    }

    /**
     * Only acts while the popup is visible, so a repeated call after dismissal does nothing.
     */
    fun dismissPopup() {
        if (isPopupShowing()) {
            popupWindow.dismiss()
            if (disposables.size() > 0) {
                disposables.clear()
            }
        }
    }

    fun isPopupShowing(): Boolean {
        return popupWindow.isShowing()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    fun show(computePriceBean: ComputePriceBean?,
             priceNoticeBean: PriceNoticeBean?,
             sellChannel: Int,
             resultCallback: ResultCallback?) {
        // Guards against stacking a second popup; a null bean also returns early, before anything
        // is inflated or shown.
        if (isPopupShowing()) {
            return
        }
        computePriceBean ?: return
        // All later edits go to the object returned by copy(), and that object is what the
        // callback receives.
        this@PriceInputDialog.mComputePriceBean = computePriceBean.copy()
        mBinding = ToHandPriceInputViewBinding.inflate(activity.layoutInflater)
        popupWindow.setTopContent(mBinding.root)

        mBinding.closeBt.setOnClickListener {
            dismissPopup()
        }
        //渠道2、3：标题为新的价格，隐藏市场价
        if (sellChannel == 2
            || sellChannel == 3) {
            mBinding.titleTv.text = "新的价格"
            mBinding.purchasePriceLayout.visibility = View.GONE
            // For channels 2 and 3, attaches the extra to-hand price notice to the to-hand layout
            // and field.
            PriceNoticeDialog(activity).setup(
                mBinding.toHandPriceLayout, "请确认您的新的到手价",
                sellChannel, popupWindow, mBinding.toHandPriceEt
            )
        } else {
            mBinding.titleTv.text = "价格"
        }
        mBinding.salePriceContentLayout.visibility = View.GONE

        //计算金额返回的到手价
        mComputePriceBean.toHandPrice?.let {
            mBinding.toHandPriceEt.hint = ""
            mBinding.toHandPriceEt.setText(mComputePriceBean.toHandPrice?.toString())
            // Places the cursor after the prefilled digits, for example at index 3 for 150.
            mBinding.toHandPriceEt.setSelection(mComputePriceBean.toHandPrice?.toString()?.length ?: 0)
            if (mComputePriceBean.salePrice.isNotEmpty()) {
                mBinding.salePriceTv.text = mComputePriceBean.salePrice
            }
        }

        //计算金额返回的市场价
        mComputePriceBean.purchasePrice?.let {
            mBinding.purchasePriceEt.hint = ""
            mBinding.purchasePriceEt.setText(mComputePriceBean.purchasePrice.toString())
        }

        //点击各标题弹出对应的说明
        priceNoticeBean?.let {
            mBinding.toHandPriceTitleTv.setOnClickListener {
                showNoticeDialog(mBinding.toHandPriceTitleTv.text.toString(), priceNoticeBean.toHandPriceNotice)
            }

            mBinding.purchasePriceTitleTv.setOnClickListener {
                showNoticeDialog(mBinding.purchasePriceTitleTv.text.toString(), priceNoticeBean.marketPriceNotice,
                    priceNoticeBean.marketPriceIcon, priceNoticeBean.marketPriceIconRatio)
            }

            mBinding.serviceRateTitleTv.setOnClickListener {
                showNoticeDialog(mBinding.serviceRateTitleTv.text.toString(), priceNoticeBean.serviceRateNotice)
            }

            mBinding.salePriceTitleTv.setOnClickListener {
                showNoticeDialog(mBinding.salePriceTitleTv.text.toString(), priceNoticeBean.salePriceNotice)
            }
        }
        // These texts are captured after prefilling, so they hold the computed sale price and
        // service rate that the watcher restores once input is valid again.
        val salePriceText = mBinding.salePriceTv.text.toString()
        val serviceRateText = mBinding.serviceRateTv.text.toString()
        mBinding.toHandPriceEt.setOnFocusChangeListener { view, b ->
            if (b) {
                // Points the keyboard at whichever field gains focus.
                popupWindow.setEditText(mBinding.toHandPriceEt)
            }
        }
        mBinding.toHandPriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0?.toString() == "") {
                    mBinding.toHandPriceEt.hint = "请输入"
                } else {
                    mBinding.toHandPriceEt.hint = ""
                    // Without a sale price notice, typed values are not checked live or written to
                    // the copy here; onConfirm writes them later.
                    if (!hasSalePriceNotice(priceNoticeBean)) {
                        return
                    }
                    val toHandPrice = mBinding.toHandPriceEt.text.toString().toLong()
                    mComputePriceBean.minToHandPrice?.let {
                        // With minToHandPrice 100, typing 99 shows "--" in both rows and leaves
                        // toHandPrice unchanged, while typing 150 stores 150 and restores the
                        // captured texts. If there is no minimum, nothing here changes.
                        if (toHandPrice >= it) {
                            mComputePriceBean.toHandPrice = toHandPrice
                            mBinding.salePriceTv.text = salePriceText
                            mBinding.serviceRateTv.text = serviceRateText
                        } else {
                            mBinding.salePriceTv.text = "--"
                            mBinding.serviceRateTv.text = "--"
                        }
                    }
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        mBinding.purchasePriceEt.setOnFocusChangeListener { view, b ->
            if (b) {
                popupWindow.setEditText(mBinding.purchasePriceEt)
            }
        }
        mBinding.purchasePriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0?.toString() == "") {
                    mBinding.purchasePriceEt.hint = "请输入"
                    // An emptied field clears the stored market price.
                    mComputePriceBean.purchasePrice = null
                } else {
                    mComputePriceBean.purchasePrice = mBinding.purchasePriceEt.text.toString().toLong()
                    // A typed 0 is treated like an empty field and stored as null.
                    if (mComputePriceBean.purchasePrice == 0L) {
                        mComputePriceBean.purchasePrice = null
                    }
                    mBinding.purchasePriceEt.hint = ""
                }
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // Both fields are registered with the keyboard before the listener is set and the popup is
        // shown.
        popupWindow.addEditText(mBinding.toHandPriceEt)
        popupWindow.addEditText(mBinding.purchasePriceEt)
        popupWindow.setListener(object : SoftKeyboard.KeyboardListener {
            override fun onKeyPressed() {

            }

            // Runs only when a callback exists. Validation happens in order: empty input, then
            // minimum, then maximum, then the reduce-price prompt. Each failure shows a message
            // and keeps the popup open.
            override fun onConfirm(s: String) {
                resultCallback?.let {
                    val toHandPriceTextStr = mBinding.toHandPriceEt.text.toString()
                    // The sale price is written with "¥" removed before validation, so the copy
                    // keeps this value even when a later check returns early.
                    mComputePriceBean.salePrice = mBinding.salePriceTv.text.toString().replace("¥", "")
                    if (toHandPriceTextStr.isEmpty()) {
                        showToastIfNotEmpty("请输入到手价")
                        return@onConfirm
                    }
                    val toHandPrice = toHandPriceTextStr.toLong()
                    // The typed value is stored before the range checks, so a rejected value stays
                    // in the copy.
                    mComputePriceBean.toHandPrice = toHandPrice
                    mComputePriceBean.minToHandPrice?.let {
                        if (toHandPrice < it) {
                            showToastIfNotEmpty("到手价最低¥${mComputePriceBean.minToHandPrice}")
                            return@onConfirm
                        }
                    }
                    mComputePriceBean.maxToHandPrice?.let {
                        if (toHandPrice > it) {
                            // Channels 2 and 3 show the server-provided notice, and nothing if it
                            // is null. Other channels get a generated message; for example, with a
                            // max of 500 and input 600, the message is "到手价最高¥500".
                            if (sellChannel == 3 || sellChannel == 2) {
                                mComputePriceBean.maxToHandPriceNotice?.let { it1 -> showToastIfNotEmpty(it1) }
                            } else {
                                showToastIfNotEmpty("到手价最高¥${mComputePriceBean.maxToHandPrice}")
                            }
                            return@onConfirm
                        }
                    }
                    val reducePrice = mComputePriceBean.reducePrice
                    if ((sellChannel == 3 || sellChannel == 2) && reducePrice != null && mComputePriceBean.toHandPrice != null) {
                        // With reducePrice 200 and input 150 on channel 2, a cancel/OK dialog asks
                        // for confirmation, and only OK calls confirm(). If reducePriceNotice is
                        // null, the code falls through and confirms directly.
                        if (toHandPrice < reducePrice) {
                            mComputePriceBean.reducePriceNotice?.let { message ->
                                val fragmentManager = activity.supportFragmentManager
                                OrderConfirmDialog.newInstance().apply {
                                    setTitle(message)
                                    setLeftButton(getStringById(R.string.cancel), {})
                                    setRightButton(getStringById(R.string.ok), {
                                        confirm(priceNoticeBean, resultCallback)
                                    })
                                }.show(fragmentManager, "dialog_order_confirm")
                                return@onConfirm
                            }
                        }
                    }
                    confirm(priceNoticeBean, resultCallback)
                }
            }
        })
        popupWindow.show()
    }

    /**
     * Receives the edited working copy once validation passes or the reduce-price prompt is
     * accepted.
     */
    interface ResultCallback {
        fun onResult(computePriceBean: ComputePriceBean)
    }
}
