/*
 * Runs a price-edit panel shown above a custom soft keyboard. show inflates the panel and prefills
 * the current sale price, and each text change asks the server for the to-hand price while that
 * row is visible. The keyboard's confirm key checks the input and sends the update only after the
 * latest to-hand computation succeeded, then tells the listener. The passed-in bean is shared
 * state: it holds the order id and the isComputeSuccess flag, which computeToHandPrice clears and
 * its response sets. show must run before computeToHandPrice, since both read lateinit fields that
 * show assigns.
 */
package com.MIRIVO.sph.business.seller.widget

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ship.keyboard.SoftKeyboard
import com.MIRIVO.sph.business.seller.goods.GoodsReleaseService
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputeToHandPriceBean
import com.MIRIVO.sph.databinding.ModifyPriceViewBinding
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.garrolia.basekit.utils.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 重新定价
 */
class ModifyPriceController(activity: AppCompatActivity) {
    private val keyboardHelper: SoftKeyboard?
    private val mActivity = activity
    /**
     * Holds every request subscription so dismiss can cancel them together; clear disposes them
     * and leaves the container usable for the next show.
     */
    private val compositeDisposable = CompositeDisposable()
    lateinit var mListener: PriceModifyListener
    lateinit var mBinding: ModifyPriceViewBinding
    lateinit var mComputeToHandPriceBean: ComputeToHandPriceBean
    interface PriceModifyListener {
        fun onConfirm()
    }

    init {
        keyboardHelper = SoftKeyboard(activity)
    }

    /**
     * The to-hand price request still in flight, kept on its own so a newer computation can cancel
     * an older one.
     */
    private var disposable: Disposable? = null


    /**
     * Acts only while the keyboard is showing: it hides the keyboard and cancels pending requests,
     * so a late response no longer writes into the closed panel.
     */
    fun dismiss() {
        if (isKeyboardShowing()) {
            keyboardHelper?.let {
                it.dismiss()
            }
            if (compositeDisposable.size() > 0) {
                compositeDisposable.clear()
            }
        }

    }

    @SuppressLint("SetTextI18n", "InflateParams")
    fun show(computeToHandPriceBean: ComputeToHandPriceBean, listener: PriceModifyListener) {
        // A second call while the panel is already up returns here, so the panel is not inflated
        // twice.
        if (isKeyboardShowing()) return
        mListener = listener
        mComputeToHandPriceBean = computeToHandPriceBean
        // The listener and bean are already stored at this point, but nothing is shown without an
        // order id and a sale price.
        if (computeToHandPriceBean.orderId.isNullOrEmpty() || computeToHandPriceBean.salePrice == null) return
        if (mActivity != null) {
            mBinding = ModifyPriceViewBinding.inflate(mActivity!!.layoutInflater)
        }
        keyboardHelper?.let {
            it.setTopContent(mBinding.root)
        }
        mBinding.closeBt.setOnClickListener {
            dismiss()
        }
        if (mActivity != null) {
            // Highlights the sale price row with a one-time notice of type 6 once that row has
            // been laid out.
            PriceNoticeDialog(mActivity).setup(
                mBinding.salePriceLayout,
                "请填写商品的销售金额\n系统会自动计算您的到手价",
                6,
                keyboardHelper,
                mBinding.salePriceEt
            )
        }
        mBinding.currentSalePriceTv.text = "¥${computeToHandPriceBean.salePrice}"
        mBinding.salePriceEt.setText("${computeToHandPriceBean.salePrice}")
        // Puts the cursor after the prefilled text; for example, salePrice 99.5 gives the text
        // "99.5" and selection 4.
        mBinding.salePriceEt.setSelection(computeToHandPriceBean.salePrice.toString().length)
        computeToHandPrice()
        // The request started on the line above still runs; hiding the row only stops
        // recomputation on later edits and skips the success check on confirm.
        if (computeToHandPriceBean.toHandPrice == null) {
            mBinding.toHandPriceLayout.visibility = View.GONE
        }
        mBinding.salePriceEt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                keyboardHelper?.let {
                    it.setEditText(mBinding.salePriceEt)
                }
            }
        }
        mBinding.salePriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // An empty field shows the placeholder and "--" instead of requesting a price for
                // no input.
                if (editable?.toString() == "") {
                    mBinding.salePriceEt.hint = "请输入"
                    mBinding.salePriceEt.setSelection(0)
                    mBinding.toHandPriceTv.text = "--"
                } else {
                    mBinding.salePriceEt.hint = ""
                    if (mBinding.toHandPriceLayout.visibility == View.VISIBLE) {
                        computeToHandPrice()
                    }
                }
            }

        })
        keyboardHelper?.let {
            it.addEditText(mBinding.salePriceEt)
        }
        keyboardHelper?.let {
            it.setListener(object : SoftKeyboard.KeyboardListener {
                override fun onKeyPressed() {
                }

                override fun onConfirm(s: String) {
                    val submitBean = ComputeToHandPriceBean()
                    submitBean.salePrice = mBinding.salePriceEt.text.toString()
                    submitBean.orderId = mComputeToHandPriceBean.orderId
                    // Takes the displayed to-hand price without its currency sign, so "¥88.00"
                    // becomes "88.00".
                    submitBean.toHandPrice = mBinding.toHandPriceTv.text.toString().replace("¥", "")
                    if (submitBean.salePrice.isNullOrEmpty()) {
                        showToastIfNotEmpty("请输入修改金额")
                        return
                    }
                    // Blocks submitting while the last computation failed or has not yet answered,
                    // because the shown to-hand price may belong to an older sale price; it
                    // retries the computation instead.
                    if (mBinding.toHandPriceLayout.visibility == View.VISIBLE && !mComputeToHandPriceBean.isComputeSuccess) {
                        showToastIfNotEmpty("网络不给力，请重新提交")
                        computeToHandPrice()
                        return
                    }
                    submitPrice(submitBean)
                }
            })

        }
        keyboardHelper?.let {
            it.show()
        }

    }

    /**
     * 提交修改的价格
     */
    private fun submitPrice(bean: ComputeToHandPriceBean) {
        ViewUtils.showLoadingIfAlive(mActivity, true)
        GoodsReleaseService().updateGoodsPrice(bean).compose(ResponseTransformers.unwrap())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onXsError(e: XsException) {
                    showToastIfNotEmpty(e.msg)
                }

                override fun onFinish() {
                    ViewUtils.dismissLoading(mActivity)
                }

                // On success the panel closes before the listener is called.
                override fun onSuccess(result: Any) {
                    dismiss()
                    mListener.onConfirm()
                }
            }).addTo(compositeDisposable)

    }

    fun computeToHandPrice() {
        // Cancels the previous request so that a slow reply for older input cannot overwrite the
        // price for the current text.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        val submitBean = ComputeToHandPriceBean()
        submitBean.orderId = mComputeToHandPriceBean.orderId
        submitBean.salePrice = mBinding.salePriceEt.text.toString()
        // Cleared before the request so that confirm is refused until this reply arrives; only
        // onSuccess sets it back to true.
        mComputeToHandPriceBean.isComputeSuccess = false
        disposable = GoodsReleaseService().computeToHandPrice(submitBean).compose(ResponseTransformers.unwrap())
            .subscribeWith(object : BaseObserver<ComputeToHandPriceBean>() {
                override fun onXsError(e: XsException) {
                    showToastIfNotEmpty(e.msg)
                    mComputeToHandPriceBean.isComputeSuccess = false

                }

                override fun onSuccess(result: ComputeToHandPriceBean) {
                    mBinding.toHandPriceTv.text = "¥${result.toHandPrice}"
                    mComputeToHandPriceBean.isComputeSuccess = true
                }
            }).addTo(compositeDisposable)
    }

    /**
     * Returns false when no keyboard helper exists.
     */
    fun isKeyboardShowing(): Boolean {
        return keyboardHelper?.isShowing() ?: false
    }

}
