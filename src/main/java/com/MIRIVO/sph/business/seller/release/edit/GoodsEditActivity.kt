/*
 * Edits an already released goods listing. The launching intent supplies the goods id, list
 * position and biz type, and loadData asks the view model for the goods detail. Its releaseResult
 * event fills the pictures, price, notices, history prices, stock, seller text, address and detail
 * rows. The view model's submitBean collects edited values from across the screen: the price comes
 * from PriceInputDialog and the address from ChooseAddressAct. Submitting calls submitIfValid,
 * whose noticeMessage event opens a confirmation dialog that calls submitGoodsEdit, and
 * submitSuccess hands the new to-hand price and the position back to the caller before finishing.
 */
package com.MIRIVO.sph.business.seller.release.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.MIRIVO.sph.adapter.PicGridAdapter
import com.MIRIVO.sph.bean.AddressInfoBean
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsReleaseBean
import com.MIRIVO.sph.business.seller.release.edit.widget.GoodsDetailItemView
import com.MIRIVO.sph.business.seller.release.edit.widget.HistoryPriceItemView
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputePriceBean
import com.MIRIVO.sph.business.seller.widget.PriceInputDialog
import com.MIRIVO.sph.databinding.EditReleaseLayoutBinding
import com.MIRIVO.sph.ui.ChooseAddressAct
import com.MIRIVO.sph.ui.ScanNetPicAct
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R
import app.event.EventObserver

class GoodsEditActivity : BaseActivity<EditReleaseLayoutBinding, GoodsEditViewModel>() {

    /**
     * Rebuilt each time goods are bound, so that tapping a picture opens ScanNetPicAct at the
     * tapped index.
     */
    private var picAdapter: PicGridAdapter? = null
    /**
     * Created on the first price tap and reused for later taps.
     */
    private var priceDialog: PriceInputDialog? = null

    override fun onBundleReceived(bundle: Bundle) {
        // The goods id is also copied into submitBean here, so the edit request carries it without
        // another copy later.
        requireViewModel().goodsId = intent.getStringExtra("goodsId")
        requireViewModel().submitBean.goodsId = requireViewModel().goodsId
        // Defaults to -1 when absent and is passed back unchanged in the success result, so the
        // caller can match its row.
        requireViewModel().tempStatus = intent.getIntExtra("position", -1)
        // Defaults to 5 when the extra is absent; the branches below treat 5 and every other value
        // differently.
        requireViewModel().bizType = intent.getIntExtra("key_biz_type", 5)
    }

    override fun initView() {
        setTitle(getString(R.string.edit_release_title))

        // Any biz type other than 5 hides the stock count and seller text and shows the address
        // picker, but bindAddress fills the picker only for type 10.
        if (requireViewModel().bizType != 5) {
            binding.goodsCountLayout.visibility = View.GONE
            binding.sellerWordLayout.visibility = View.GONE
            binding.addressChooseLayout.visibility = View.VISIBLE
            binding.editToHandPriceTitleTv.text = "编辑寄卖到手价"
        } else {
            binding.addressChooseLayout.visibility = View.GONE
            binding.editToHandPriceTitleTv.text = "编辑到手价"
        }
        binding.toHandPriceEt.setOnClickListener {
            showPriceDialog()
        }
        // Stock count and seller text are read from the views only for biz type 5, because those
        // inputs are hidden otherwise; price and address are written into submitBean when they are
        // chosen.
        binding.submitBtn.setOnClickListener {
            if (requireViewModel().bizType == 5) {
                requireViewModel().submitBean.sellerBrief =
                    binding.sellerWordEt.text.toString()
                requireViewModel().submitBean.stockNum = binding.goodsCountView.getCount()
            }
            requireViewModel().submitIfValid()
        }
    }

    override fun loadData() {
        requireViewModel().loadGoodsDetail()
    }

    override fun observeData() {
        requireViewModel().releaseResult.observe(this, EventObserver(::bindGoods))
        requireViewModel().noticeMessage.observe(this, EventObserver {
            showSubmitConfirm(it)
        })
        requireViewModel().submitSuccess.observe(this, EventObserver {
            showToast("修改成功")
            val intent = Intent().apply {
                // The returned price is read from mComputePriceBean, which the price dialog
                // callback replaces with the user's last choice.
                putExtra("price", requireViewModel().mComputePriceBean.toHandPrice)
                putExtra("position", requireViewModel().tempStatus)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    override fun onEmptyRetry() {
        loadData()
    }

    @SuppressLint("SetTextI18n")
    private fun bindGoods(bean: GoodsReleaseBean) {
        picAdapter = PicGridAdapter(bean.gallerys)
        binding.picGirdView.apply {
            adapter = picAdapter
            setOnItemClickListener { _, _, pos, _ ->
                ScanNetPicAct.launch(this@GoodsEditActivity, pos, bean.gallerys)
            }
        }
        // The price field shows the loaded to-hand price with a yen sign in front; tapping it
        // opens the price dialog.
        binding.toHandPriceEt.setText("¥" + bean.toHandPrice)
        //底部提示信息
        val message =
            if (bean.goodsNotice?.firstPriceNotice.isNullOrBlank()) null else bean.goodsNotice!!.firstPriceNotice
        // Each non-empty later notice is appended after a newline; for example, a first-price
        // notice "A" and a minimum notice "B", with no re-shelf notice, give "A\nB".
        val msg1 = if (bean.goodsNotice?.minToHandPriceNotice.isNullOrEmpty()) {
            message
        } else {
            message + "\n" + bean.goodsNotice?.minToHandPriceNotice
        }
        val notice = if (bean.goodsNotice?.reShelfPriceNotice.isNullOrEmpty()) {
            msg1
        } else {
            msg1 + "\n" + bean.goodsNotice?.reShelfPriceNotice
        }

        // Submit stays disabled while reShelfPrice is nonzero; picking a price in the dialog
        // enables it again.
        binding.submitBtn.isEnabled = bean.reShelfPrice == null || bean.reShelfPrice == 0L

        if (!notice.isNullOrBlank()) {
            binding.priceNoticeTv.text = notice
            binding.priceNoticeTv.visible()
        } else {
            binding.priceNoticeTv.gone()
        }
        bindHistoryPrices(bean.historyPrice)
        //用途不为 1 或 6 时，数量最多为一
        if (requireViewModel().bizType == 5) {
            binding.goodsCountView.setText("${bean.stockNum}")
            if (!(TextUtils.equals(bean.usage, "1") || TextUtils.equals(bean.usage, "6"))) {
                binding.goodsCountView.setMaxCount(1)
                binding.goodsCountView.updateButtons()
            }
        }
        binding.sellerWordEt.setText(bean.sellerBrief)
        binding.sellerWordRedNoticeTv.text = bean.goodsNotice?.sellerBriefNotice

        bindAddress(bean.address, bean.upRightCorner)
        bindGoodsDetails(bean.goodsDetail)
    }

    @SuppressLint("SetTextI18n")
    private fun bindAddress(
        addr: AddressInfoBean?,
        rightCorner: GoodsReleaseBean.UpRightCornerBean?,
    ) {
        // Only biz type 10 binds an address, and both the address and the corner bean must be
        // present, otherwise the section is hidden. The address id goes into submitBean at once,
        // so an unchanged address is still submitted.
        if (requireViewModel().bizType == 10) {
            if (addr != null && rightCorner != null) {
                requireViewModel().submitBean.addressId = addr.addressId
                binding.addressNameTv.text = addr.contactName + " " + addr.phone
                binding.addressContentTv.text = addr.city + " " + addr.address
                binding.addressRedNoticeTv.apply {
                    // The red notice shows content and opens an explanation dialog on tap only
                    // when both explain and content are non-empty.
                    if (!rightCorner.explain.isNullOrEmpty()
                        && !rightCorner.content.isNullOrEmpty()
                    ) {
                        text = rightCorner.content
                        setOnClickListener {
                            val dialog = OrderConfirmDialog.newInstance()
                            dialog.setTitle("规则说明")
                            dialog.setDescription(rightCorner.explain)
                            dialog.setLeftButton("知道了") { dialog.dismiss() }
                            dialog.show(supportFragmentManager, "dialog_order_confirm")
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
                binding.addressLayout.setOnClickListener {
                    // Uses request code 0; onActivityResult checks only the result code.
                    startActivityForResult(
                        Intent(
                            this@GoodsEditActivity,
                            ChooseAddressAct::class.java
                        ),
                        0
                    )
                }
            } else {
                binding.addressChooseLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Appends one HistoryPriceItemView per entry; a null or empty list hides the section.
     */
    private fun bindHistoryPrices(priceList: List<GoodsReleaseBean.HistoryPriceBean>?) {
        if (!priceList.isNullOrEmpty()) {
            binding.historyPriceLayout.visibility = View.VISIBLE
            priceList.forEach {
                binding.historyPriceLayout.addView(
                    HistoryPriceItemView(this).apply {
                        bindPriceItem(it)
                    }
                )
            }
        } else {
            binding.historyPriceLayout.visibility = View.GONE
        }
    }

    /**
     * Appends one GoodsDetailItemView per entry; a null or empty list hides the container.
     */
    private fun bindGoodsDetails(goodsDetails: List<GoodsReleaseBean.GoodsDetailBean>?) {
        if (!goodsDetails.isNullOrEmpty()) {
            goodsDetails.forEach {
                binding.goodsDetailLayout.addView(
                    GoodsDetailItemView(this).apply {
                        bindGoodsDetail(it)
                    }
                )
            }
        } else {
            binding.goodsDetailLayout.visibility = View.GONE
        }
    }

    //显示二次确认弹窗
    private fun showSubmitConfirm(tips: String?) {
        // The title is the view model's notice text; confirming sends the edit through
        // submitGoodsEdit, and cancelling only dismisses the dialog.
        val dialog = OrderConfirmDialog.newInstance()
        dialog.setTitle(tips)
        dialog.setLeftButton("取消") { dialog.dismiss() }
        dialog.setRightButton("确定") {
            requireViewModel().submitGoodsEdit()
        }
        dialog.show(supportFragmentManager, "dialog_order_confirm")
    }

    private fun showPriceDialog() {
        if (priceDialog == null) priceDialog = PriceInputDialog(this)
        // Dialog type 2 is passed for biz type 5 and 3 for any other biz type.
        val type = if (requireViewModel().bizType == 5) {
            2
        } else {
            3
        }
        // Nothing is shown until the goods detail has filled both price beans.
        val (computeBean, noticeBean) = try {
            requireViewModel().let { it.mComputePriceBean to it.mPriceNoticeBean }
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        priceDialog?.show(
            computeBean,
            noticeBean,
            type,
            object : PriceInputDialog.ResultCallback {
                @SuppressLint("SetTextI18n")
                override fun onResult(priceBean: ComputePriceBean) {
                    // Stores the whole bean for the success result, copies the price into
                    // submitBean, updates the field and enables submit, which lifts the
                    // reShelfPrice lock set in bindGoods.
                    requireViewModel().apply {
                        mComputePriceBean = priceBean
                        submitBean.toHandPrice = priceBean.toHandPrice
                        binding.toHandPriceEt.setText("¥${priceBean.toHandPrice}")
                        binding.submitBtn.isEnabled = true
                    }
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 from the address picker is handled. The picked address is bound
        // together with the corner bean from the detail in releaseResult, so the notice and the
        // tap handler stay in place.
        if (resultCode == 1) {
            data?.let {
                val addr = it.getSerializableExtra("key_addr_data") as AddressInfoBean
                requireViewModel().submitBean.addressId = addr.addressId
                bindAddress(addr, requireViewModel().releaseResult.get()?.upRightCorner)
            }
        }
    }
}
