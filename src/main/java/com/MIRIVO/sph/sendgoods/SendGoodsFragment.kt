/*
 * Shows a dialog where the seller enters a waybill number, by typing or by scanning, and picks an
 * express company, then submits the shipment. The company is set either from the picker or from a
 * lookup that runs after each edit of the number field, and both paths write the shared
 * expressCode. initView must run first: it loads the parallel code and name lists from AppPrefs,
 * wires the listeners and fills in the address. A confirmed submit posts the delivery and, on
 * success, tells the host activity through SendGoodsDealListener. Pending requests are kept in
 * disposables, which are disposed when the view is destroyed.
 */
package com.MIRIVO.sph.sendgoods

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.MIRIVO.sph.base.BaseDialog
import com.MIRIVO.sph.business.common.GetParam
import com.MIRIVO.sph.business.seller.express.ExpressService
import com.MIRIVO.sph.widget.dialog.ExpressChooseDialog
import com.elravia.base.ext.getStringById
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.util.AppPrefs
import com.elravia.sp.R
import com.xsbusiness.sendgoods.entity.ExpreeEntity
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity
import com.garrolia.basekit.utils.ToastUtils
import com.zbar.lib.CaptureActivity
import io.reactivex.disposables.CompositeDisposable
import com.MIRIVO.sph.databinding.FragmentToSendGoodsBinding
import io.reactivex.rxkotlin.addTo

class SendGoodsFragment : BaseDialog() {


    /**
     * 快递公司选择框
     */
    private var companyPicker: ExpressChooseDialog? = null

    /**
     * 扫码的请求码
     */
    private val scanRequestCode = 1011

    /**
     * 物流信息数组
     */
    private var expressCodes: Array<String>? = null
    /**
     * Display names that run parallel to expressCodes, so one index selects both a name and a
     * code.
     */
    private var expressNames: List<String>? = null

    /**
     * The code of the chosen company, set by the picker or by a successful lookup; submit refuses
     * to proceed while it is empty.
     */
    private var expressCode: String? = null

    /**
     * Holds the lookup and submit subscriptions so onDestroyView can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * 获取当前服务接口
     */
    private val sendGoodsService: ExpressService by lazy { ExpressService() }


    // Bound on first use in initView, to the fragment's own view (the layout's root).
    private val views by lazy { FragmentToSendGoodsBinding.bind(requireView()) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_to_send_goods
    }


    /**
     * 获取地址信息
     */
    private val addressInfo: SendDeliveryStateEntity.SendDeliveryStateBean.CorporationAddressInfoBean?
        get() {
            val activity = this.activity
            // Only a host implementing SendGoodsDealListener supplies an address; any other host
            // yields null.
            return if (activity is SendGoodsDealListener)
                activity.corporationAddressInfo
            else
                null
        }


    /**
     * 输入的快递单号（去除首尾空白）
     */
    private val waybillNumber: String
        get() = views.etFragmentToSendGoodsNumber.text.toString().trim()

    /**
     * 获取订单id
     */
    private val orderId3: String?
        get() {
            val activity = this.activity
            return if (activity is SendGoodsDealListener)
                activity.bookingData.orderId
            else
                null
        }

    /**
     * 发货类型，1 为售后
     */
    private val sendType: Int?
        get() {
            val activity = this.activity
            // Null when the host is not a listener; in that case the prompt row is hidden and the
            // submit call adds neither an order key nor a bizType.
            return if (activity is SendGoodsDealListener) activity.type else null
        }


    override fun initData() {

    }


    /**
     * 展示地址信息
     *
     * @param address 地址对象
     */
    private fun showAddress(address: SendDeliveryStateEntity.SendDeliveryStateBean.CorporationAddressInfoBean?) {
        val sendType = sendType
        // For type 1, a fixed department name and the company phone and address from AppPrefs are
        // shown, and the address argument is ignored; for other types, a null address leaves the
        // fields as they are.
        if (sendType != null && sendType == 1) {//售后
            views.tvFragmentToSendGoodsAddressName
                .text = "示例售后部"
            views.tvFragmentToSendGoodsAddressPhone
                .text = AppPrefs.instance.companyPhone
            views.tvFragmentToSendGoodsAddressPrompt
                .text = AppPrefs.instance.companyAddress

        } else if (address != null) {
            views.tvFragmentToSendGoodsAddressName
                .text = address.recName
            views.tvFragmentToSendGoodsAddressPhone
                .text = address.phone
            views.tvFragmentToSendGoodsAddressPrompt
                .text = address.address
        }
    }

    /**
     * 弹出快递公司列表
     */
    private fun showCompanyPicker() {
        // The picker is built and filled once, and later calls only show it again, so its items
        // are those of expressNames at first use.
        if (companyPicker == null) {
            companyPicker = ExpressChooseDialog(safeActivity)

            companyPicker?.setOkListener {
                // The same index selects both arrays, so choosing the third row (index 2) sets
                // expressNames[2] as the label and expressCodes[2] as the code; with no selection
                // the index falls back to 0.
                val index = companyPicker?.wheelView?.seletedIndex ?: 0
                views.tvFragmentToSendGoodsCompany
                    .text = expressNames!![index]
                expressCode = expressCodes!![index]
                companyPicker?.dismiss()
            }

            companyPicker?.apply {
                setItems(expressNames)
                showDialog()
            }
        } else {
            companyPicker?.show()
        }
    }

    /**
     * 主动查询快递信息
     */
    fun queryExpress(expreeId: String) {
        val param = GetParam()
        param.addParam("expressId", expreeId)
        param.build()
        val disposable = sendGoodsService.getExpressInfo(param)
            .compose(ResponseTransformers.unwrap())
            .subscribeWith(object : BaseObserver<ExpreeEntity>() {
                override fun onXsError(e: XsException) {
                    if (!e.msg.isNullOrBlank()) {
                        showToastIfNotEmpty(e.msg)
                    }
                }

                override fun onSuccess(result: ExpreeEntity) {
                    // A response is applied only if the number it was queried for still equals the
                    // current trimmed input, so answers for earlier keystrokes are dropped. The
                    // query gets the untrimmed text, so input with surrounding spaces never
                    // matches.
                    if (TextUtils.equals(expreeId, waybillNumber) && !TextUtils.isEmpty(result.expressName)) {
                        views.tvFragmentToSendGoodsCompany.text = result.expressName
                        expressCode = result.expressCode
                    }
                }
            })
        disposable.addTo(disposables)
    }

    /**
     * 提交成功后通知宿主页面
     */
    fun openAddressSelector() {
        // Runs after a successful submit and asks the host to show its finish page with the
        // arguments 1 and null.
        val activity = this.activity
        if (activity is SendGoodsDealListener) {
            activity.showFinishPage(1, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result that carries data is taken as a scan result, without checking requestCode.
        // Setting the text fires the TextWatcher, which starts a lookup for the scanned number.
        if (data != null && resultCode == Activity.RESULT_OK) {
            val number = data.getStringExtra("key_result")
            views.etFragmentToSendGoodsNumber.setText(number.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables.size() > 0) {
            disposables.dispose()
        }
    }

    override fun initView() {
        // Splits on a literal pipe and drops trailing empty entries, so "a|b|" gives [a, b]; the
        // names below are split the same way to stay index-aligned.
        expressCodes =
            AppPrefs.instance.sellerExpressFirst.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
        expressNames =
            AppPrefs.instance.sellerExpressSecond.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }.toMutableList()
        //点击扫描
        views.tvFragmentToSendGoodsScan.setOnClickListener {
            val intent = Intent(safeActivity, CaptureActivity::class.java)
            startActivityForResult(intent, scanRequestCode)
        }
        //点击选择快递公司
        views.rlFragmentToSendGoodsChooseCompany.setOnClickListener { showCompanyPicker() }
        //显示收信地址
        showAddress(addressInfo)
        //输入运单号后自动查询对应的物流公司
        views.etFragmentToSendGoodsNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            /**
             * 主动查询快递公司
             */
            override fun afterTextChanged(editable: Editable?) {
                queryExpress("$editable")
            }
        })
        //根据发货类型判断是否显示下单提示
        views.rlFragmentToSendGoodsPrompt.visibility =
            if (sendType == 0) View.VISIBLE else View.GONE
        //提交数据
        views.btnFragmentToSendGoodsSubmit.setOnClickListener {
            val waybillNumber = waybillNumber
            // The number is checked before the company, so an empty field reports only the missing
            // number.
            if (TextUtils.isEmpty(waybillNumber)) {
                ToastUtils.showToast("请输入快递单号")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(expressCode)) {
                ToastUtils.showToast("请选择快递公司")
                return@setOnClickListener
            }
            //点击提交
            val manager = this@SendGoodsFragment.childFragmentManager

            val confirmDialog = OrderConfirmDialog.newInstance()
            confirmDialog.setTitle("确认提交吗？")
            confirmDialog.setLeftText(getStringById(R.string.cancel))
            confirmDialog.setRightButton(getStringById(R.string.confirm)) {

                val param = GetParam()
                // Type 0 sends the id as orderId with bizType 5, and type 1 sends it as bookingId
                // with bizType 10. Any other value sends only the number and the company code.
                when (sendType) {
                    0 -> {
                        param.addParam("orderId", orderId3)
                        param.addParam("bizType", 5)
                    }
                    1 -> {
                        param.addParam("bookingId", orderId3)
                        param.addParam("bizType", 10)
                    }
                }
                param.addParam("expressNo", waybillNumber)
                param.addParam("expressType", expressCode)
                param.build()
                // Runs only after the user confirms; the waybillNumber and expressCode values in
                // effect at confirm time are what get sent.
                val disposable = sendGoodsService.submitDelivery(param)
                    .compose(ResponseTransformers.unwrap())
                    .subscribeWith(object : BaseObserver<Any>() {
                        override fun onXsError(e: XsException) {
                            if (!e.msg.isNullOrBlank()) {
                                showToastIfNotEmpty(e.msg)
                            }
                        }

                        override fun onSuccess(result: Any) {
                            this@SendGoodsFragment.openAddressSelector()
                        }
                    })
                disposable.addTo(disposables)
            }
            // The dialog is attached to the child fragment manager, so its lifetime follows this
            // fragment.
            confirmDialog.show(manager, "dialog_order_confirm")
        }
    }
}
