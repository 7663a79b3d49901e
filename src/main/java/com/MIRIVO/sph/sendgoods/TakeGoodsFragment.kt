/*
 * Runs the booking step where a user arranges a courier pickup for a consignment order. The user
 * picks a pickup address in a separate chooser activity and a date and two-hour slot in a wheel
 * dialog, then both are sent through ExpressService. The order id, order type and self-delivery
 * flag come from the host activity, and only when it implements SendGoodsDealListener. Callbacks
 * fill addressId and selectedTime, and checkInputs must accept both before the confirm dialog
 * appears. On success the host is handed the displayed time text, and subscriptions live in a
 * CompositeDisposable that onDestroyView disposes.
 */
package com.MIRIVO.sph.sendgoods

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.MIRIVO.sph.R
import com.MIRIVO.sph.base.BaseDialog
import com.MIRIVO.sph.business.common.GetParam
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.seller.express.ExpressService
import com.MIRIVO.sph.widget.dialog.TimeChooseDialog
import com.elravia.base.annotation.PageName
import com.elravia.base.ext.getStringById
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.util.MiteVia
import io.reactivex.rxkotlin.addTo
import com.mitevia.xsutil.json.GsonUtils as GsonJsonBuilder
import com.MIRIVO.sph.bean.AddressInfoBean as AddressInfoEntity
import com.garrolia.basekit.listener.ItemClickListener
import com.garrolia.basekit.router.NavigationBuilder
import com.garrolia.basekit.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@PageName("寄卖预约自行寄出页")
class TakeGoodsFragment : BaseDialog() {

    /**
     * Matches the address chooser's result in onActivityResult, where a parameter of the same name
     * forces the this.requestCode form.
     */
    private val requestCode = 1003
    /**
     * Parallel lists: index i holds the date for today plus i days, with id "i+1". They are filled
     * by appending, without clearing.
     */
    private val dates = java.util.ArrayList<String>()
    private val dateIds= java.util.ArrayList<String>()
    /**
     * Parallel with timeSlotIds: five consecutive two-hour slots from 9:00 to 19:00, with ids "1"
     * to "5".
     */
    private val timeSlots = java.util.ArrayList<String>()
    private val timeSlotIds = java.util.ArrayList<String>()
    private var addressId: String?= null // 取件地址ID
    /**
     * Holds a two-character code, day id followed by slot id, which is sent as expreeTime.
     */
    private var selectedTime: String? = null // 取件时间
    /**
     * Created on first open and reused afterwards, so the wheel positions persist between
     * openings.
     */
    private var timePicker: TimeChooseDialog? = null  // 上门时间选择器



    /**
     * Returns null when the host is not a SendGoodsDealListener or has no booking data, and
     * checkInputs then blocks submission.
     */
    private fun getOrderId2(): String?{
        val listener = activity
        if (listener is SendGoodsDealListener) {
            val orderInfoEntity = listener.getBookingData()
            return orderInfoEntity?.orderId
        }
        return null
    }

    /**
     * Values 0 and 1 select the parameter sets in the submit handler and the bizType of the
     * self-send button.
     */
    private fun getOrderType(): Int?
    {
        val listener = activity
        if (listener is SendGoodsDealListener){
            return listener.getType()
        }
        return null
    }


    //生成自取时间可选项（装入选择器）
    private fun buildDateAndTimeOptions() {
        //获取当前日期
        val curDate = Date()
        //日历类实例
        val calendar = GregorianCalendar()
        // One calendar is advanced cumulatively, so each later index is one more day after the
        // previous one.
        calendar.time = curDate

        //循环3次，格式化3天时间
        for (i in 0..2) {
            var curDate1 : String? = null
            when (i) {
                0 -> {
                    curDate1 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
                }
                1 -> {
                    // Calendar.add rolls over month and year ends, so after the 31st the next
                    // entry is the 1st of the following month.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    curDate1 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
                }
                2 -> {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    curDate1 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
                }
            }
            // The when covers every value of 0..2, so curDate1 is always set here.
            dates.add(curDate1!!)
            dateIds.add("${(i+1)}")
        }

        //循环5次，添加时间
        for (i in 0..4) {
            var timePart:String? = null
            when (i) {
                0 -> {
                    timePart = "9:00-11:00"
                }
                1 -> {
                    timePart = "11:00-13:00"
                }
                2 -> {
                    timePart = "13:00-15:00"
                }
                3 -> {
                    timePart = "15:00-17:00"
                }
                4 -> {
                    timePart = "17:00-19:00"
                }
            }
            // Each value of 0..4 is covered by the when, so timePart is never null at this point.
            timeSlots.add(timePart!!)
            timeSlotIds.add("${(i+1)}")
        }
    }

    /**
     * 判断时间是否已过/接近（用于上门取货时间选择）
     */
    private fun isSlotPassed(dayIndex: Int, slotIndex: Int): Boolean {
        // Only today's slots can be rejected. Later days accept every slot.
        if (dayIndex > 0) {
            return false
        }

        // A slot counts as passed once the current hour reaches its start hour, using the device's
        // default time zone. For example, at 10:30 currentHour is 10, so slot 0 (9:00) is rejected
        // and slot 1 (11:00) is allowed.
        val now = Calendar.getInstance(Locale.CHINA)
        val currentHour = now.get(Calendar.HOUR_OF_DAY)

        return when (slotIndex) {
            0 -> currentHour >= 9
            1 -> currentHour >= 11
            2 -> currentHour >= 13
            3 -> currentHour >= 15
            4 -> currentHour >= 17
            else -> false
        }
    }


    override fun initData() {}


    override fun getLayoutId(): Int {
        return com.elravia.sp.R.layout.fragment_take_goods
    }

    /**
     * Options are built first because the time picker copies the lists when it is created.
     */
    override fun initView() {
        //生成自取时间可选项（装入选择器）
        buildDateAndTimeOptions()
        //选择地址
        val llAddress = requireView().findViewById<LinearLayout>(R.id.ll_fragment_take_goods_address_add)
        llAddress.setOnClickListener {
            openAddressChooser()

        }
        //上门时间选择
        val choose_time = requireView().findViewById<RelativeLayout>(R.id.rl_fragment_take_goods_choose_time)
        choose_time.setOnClickListener {
            // 取件时间选择
            showTimePicker()

        }

        val btn_submit = requireView().findViewById<Button>(R.id.btn_fragment_take_goods_submit)
        btn_submit.setOnClickListener {

            if (!checkInputs()) {
                return@setOnClickListener
            }
            // The request is only sent from the confirm dialog's right button. Cancelling sends
            // nothing.
            OrderConfirmDialog.newInstance().apply {
                setTitle("确认提交吗？")
                setLeftText(getStringById(com.elravia.sp.R.string.cancel))
                setRightButton(getStringById(com.elravia.sp.R.string.confirm)) {

                    val param = GetParam()
                    // The same addressId is sent under both address keys.
                    param.addParam("senderAddressId", addressId)
                    param.addParam("gloveBookAddressId", addressId)
                    // Type 0 sends orderId with bizType 5 and type 6, and type 1 sends bizId with
                    // bizType 10 and type 1. Any other value, or null, adds neither order key.
                    if (getOrderType() != null && getOrderType() == 0){
                        param.addParam("orderId", getOrderId2())
                        param.addParam("bizType", "5")
                        param.addParam("type", "6")
                    }else if (getOrderType() != null && getOrderType() ==1){
                        param.addParam("bizId", getOrderId2())
                        param.addParam("bizType", "10")
                        param.addParam("type", "1")
                    }

                    param.addParam("expreeTime", selectedTime)
                    param.build()


                    // On success the host is notified. A server error shows its message only when
                    // that message is not blank.
                    val observer = object : BaseObserver<Any>(){
                        override fun onSuccess(result: Any) {
                            notifyTimeSelected()
                        }

                        override fun onXsError(e: XsException) {
                            val msg = e.msg
                            if (!msg.isNullOrBlank()) {
                                showToastIfNotEmpty(msg)
                            }
                        }
                    }
                    repository.submitReceipt(param)
                        .compose(ResponseTransformers.unwrap())
                        .subscribeWith(observer)
                    // Registers the observer so onDestroyView can dispose the request if the view
                    // goes away.
                    observer.addTo(disposables)


                }
            }.show(childFragmentManager, "dialog_order_confirm")
        }
        requireView().findViewById<Button>(R.id.btn_fragment_take_goods_to_send).setOnClickListener{
            (activity as? SendGoodsDealListener)?.toggleFragment()
        }

        // Since && binds tighter than ||, the button shows when self-delivery mode is 1 or when
        // the order type is 1.
        if(getSendMode() != null && getSendMode() == 1 || getOrderType() != null && getOrderType() == 1){
            requireView().findViewById<Button>(R.id.btn_fragment_send_to_xs_self).visibility = View.VISIBLE

            requireView().findViewById<Button>(R.id.btn_fragment_send_to_xs_self).setOnClickListener {
                val params = hashMapOf<String,String>()
                // An empty string is sent when no order id is available.
                params["ids"] = getOrderId2() ?: ""

                // Uses the same bizType mapping as submission: 10 for type 1, otherwise 5.
                params["bizType"] = if (getOrderType() != null && getOrderType() == 1)  "10" else "5"

                RouterNavigator.instance.openRnPage("deliverySubmitPage",params)
            }

        }else{
            requireView().findViewById<Button>(R.id.btn_fragment_send_to_xs_self).visibility = View.GONE
        }


    }

    /**
     * Property initializers run at construction, so both exist before any click listener from
     * initView fires.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * ExpressService is only created on the first submit.
     */
    private val repository by lazy { ExpressService() }


    /**
     * 校验输入项是否完整
     */
    private fun checkInputs(): Boolean {
        // The checks run in order, and the first failure shows its toast and stops, so only one
        // message is ever shown.
        if (TextUtils.isEmpty(getOrderId2())) {
            ToastUtils.show("订单获取异常，请退出重新尝试！", MiteVia.Analytics.getAppContext())
            return false
        }


        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.show("请选择取件地址", MiteVia.Analytics.getAppContext())
            return false
        }

        if (TextUtils.isEmpty(selectedTime)) {
            ToastUtils.show("请选择上门时间", MiteVia.Analytics.getAppContext())
            return false
        }

        return true
    }


    /**
     * 打开地址选择器
     */
    private fun openAddressChooser() {
        // 打开地址选择器
        val navigationBuilder = NavigationBuilder("native://app/ui/ChooseAddressAct")
        val intent = Intent(activity, navigationBuilder.targetClass)
        // Passes the current selection to the chooser, which is null on the first open.
        intent.putExtra("addrInfoBean", addressId)
        startActivityForResult(intent, requestCode)
    }


    /**
     * 地址选择回调
     * @param addressInfo 选择的地址信息
     */
    @SuppressLint("SetTextI18n")
    private fun onAddressSelected(addressInfo: AddressInfoEntity?) {
        // A non-null result stores the id, swaps the add placeholder for the filled address card
        // and binds contact, phone and "city address". A null result clears the id and restores
        // the placeholder.
        addressInfo?.apply {
            // 更新地址信息
            this@TakeGoodsFragment.addressId = addressInfo.addressId

            // 更新UI显示
            requireView().findViewById<LinearLayout>(R.id.ll_fragment_take_goods_address_add).apply {
                visibility = View.GONE
            }

            requireView().findViewById<LinearLayout>(R.id.ll_fragment_take_goods_address).apply {
                visibility = View.VISIBLE
            }

            requireView().findViewById<TextView>(R.id.tv_fragment_take_goods_address_name).apply {
                text = contactName
            }

            requireView().findViewById<TextView>(R.id.tv_fragment_take_goods_address_phone).apply {
                text = phone
            }

            requireView().findViewById<TextView>(R.id.tv_fragment_take_goods_address_prompt).apply {
                text = "$city $address"
            }

            // 设置点击事件，允许修改地址
            requireView().findViewById<LinearLayout>(R.id.ll_fragment_take_goods_address).setOnClickListener {
                // Tapping the filled card reopens the chooser so the address can be changed.
                openAddressChooser()
            }
        } ?: run {
            // 如果地址为空，显示添加地址界面
            this@TakeGoodsFragment.addressId = null
            requireView().findViewById<LinearLayout>(R.id.ll_fragment_take_goods_address_add).apply {
                visibility = View.VISIBLE
            }

            requireView().findViewById<LinearLayout>(R.id.ll_fragment_take_goods_address).apply {
                visibility = View.GONE
            }
        }
    }


    private fun showTimePicker() {
        val timePickerLocal = timePicker
        if (timePickerLocal == null) {
            timePicker = TimeChooseDialog(safeActivity).apply {
                setMode(2)
                setLeftItems(dates.toTypedArray())
                setRightItems(timeSlots.toTypedArray())

                setSelectListener(object : ItemClickListener {
                    override fun onItemClick2(view: View?, item: String?, position: Int) {
                        // The indices come from the wheels' current items rather than the callback
                        // position, and fall back to 0 when the picker or a wheel is null.
                        val firstIndex =
                            timePicker?.leftWheel?.currentItem
                                ?: 0
                        val secondIndex =
                            timePicker?.rightWheel?.currentItem
                                ?: 0

                        // 校验所选时间是否已过或接近
                        if (isSlotPassed(firstIndex, secondIndex)) {
                            ToastUtils.showToast("所选快递上门时间已过或接近，请重新选择")
                            return
                        }

                        timePicker?.dismiss()
                        // Guards the list lookups in applyTimeSelection against indices beyond the
                        // generated options.
                        if (dateIds.size > firstIndex && timeSlotIds.size > secondIndex) {
                            applyTimeSelection(firstIndex, secondIndex)
                        }

                    }

                })
                buildAndShow()

            }
        } else {
            // Reshowing the existing dialog keeps the options built when it was first created.
            timePicker?.show()
        }
    }

    /**
     * 更新时间
     * @param firstIndex 日期索引
     * @param secondIndex 时间段索引
     */
    private fun applyTimeSelection(firstIndex: Int, secondIndex: Int) {
        val timeString = dates[firstIndex]
        val slotString = timeSlots[secondIndex]

        // The label text is what notifyTimeSelected later sends to the host.
        requireView().findViewById<TextView>(R.id.tv_fragment_take_goods_time).text = timeString + "  " + slotString
        // The leading "" makes + concatenate rather than add. For example, firstIndex 1 and
        // secondIndex 2 give "23": tomorrow, 13:00-15:00.
        selectedTime = "" + (firstIndex+1) + (secondIndex+1)

    }

    /**
     * 提交成功后将所选上门时间回传给页面
     */
    fun notifyTimeSelected() {
        (activity as? SendGoodsDealListener)
            ?.showFinishPage(
                0,
                requireView().findViewById<TextView>(R.id.tv_fragment_take_goods_time).text.toString()
            )


    }
    private fun getSendMode(): Int? {
        // Returns null when the host is not a SendGoodsDealListener, which hides the self-send
        // button unless the order type is 1.
        return (activity as? SendGoodsDealListener)?.getCanSelfDelivery()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chooser signals success with resultCode 1, not RESULT_OK. The extra goes through a
        // JSON round-trip to become an AddressInfoEntity.
        if (requestCode == this.requestCode && resultCode == 1) {
            val addressInfo = GsonJsonBuilder.fromJson(
                GsonJsonBuilder.toJson(data?.getSerializableExtra("key_addr_data")),
                AddressInfoEntity::class.java
            )
            onAddressSelected(addressInfo)
        }
    }





    override fun onDestroyView() {
        super.onDestroyView()
        // Dispose is skipped when nothing was ever subscribed.
        if (disposables.size() > 0) {
            disposables.dispose()
        }
    }
}
