/*
 * Runs a consignment pickup booking flow. A companion helper first queries the booking state and,
 * by its state code, opens this activity, opens a delivery detail page, opens a route, or shows a
 * toast. Inside the activity, initView reads the intent extras into fields, and the hosted
 * fragments read them back through the SendGoodsDealListener getters. TakeGoodsFragment is added
 * first by initData; toggleFragment, back presses and key events then swap between it and
 * SendGoodsFragment through switchFragment, which also retitles the bar. After showFinishPage sets
 * finished, keys go to the finish view, and leaving hands a result to the caller before finishing.
 */
package com.MIRIVO.sph.sendgoods

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.MIRIVO.sph.base.BaseDialog
import com.MIRIVO.sph.business.common.GetParam
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator
import com.MIRIVO.sph.business.rn.base.BaseRnModule
import com.MIRIVO.sph.business.seller.express.ExpressService
import com.MIRIVO.sph.sendgoods.entity.BookingDataEntity
import com.MIRIVO.sph.ui.GoodsSaledControlAct
import com.MIRIVO.sph.util.WeakDrawableSpan
import com.elravia.base.annotation.PageName
import com.elravia.base.ext.SpanBuilder
import com.elravia.base.ext.showToast
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.ui.CommonTitleBar
import com.elravia.base.ui.drawable.DrawableFactory
import com.elravia.base.ui.drawable.sized as setSize
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.widget.action.MenuAction
import com.elravia.base.util.MiteVia.Analytics
import com.elravia.base.view.activity.BaseActivity
import com.elravia.sp.R
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity
import com.garrolia.basekit.utils.ToastUtils
import com.garrolia.basekit.utils.UriRouter
import android.view.ViewGroup
import com.MIRIVO.sph.databinding.ActivityFragmentSendGoodsBinding
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@PageName("寄卖预约上门取件页")
class SendGoodsActivity : BaseActivity(), SendGoodsDealListener {
    /**
     * Lets a caller of startWithCallback react when the state query returns 3 and the orders must
     * be reselected.
     */
    interface Callback {
        fun onReselect()
    }

    /**
     * Set only by showFinishPage; once true, onKeyDown consumes every key.
     */
    private var finished: Boolean = false
    //标志为从待绑定订单列表跳转过来
    private var fromBindOrderCode: Boolean = false
    //页面类型，由启动方传入
    private var type: Int? = 0

    /**
     * Filled in initView from a string extra; it becomes 0 when the extra is missing or empty.
     */
    private var canSelfDelivery: Int? = 0//是否可以自邮寄卖
    /**
     * Decoded from the JSON addressInfo extra; stays null when that extra is absent.
     */
    private var corporationAddressInfo: SendDeliveryStateEntity.SendDeliveryStateBean.CorporationAddressInfoBean? = null
    /**
     * Holds the fragment that switchFragment last recorded. onBackPressed, onKeyDown and
     * toggleFragment branch on its type, and onActivityResult forwards results only to it.
     */
    private var currentFragment: BaseDialog? = null
    override fun getLayoutResId(): Int = R.layout.activity_fragment_send_goods
    /**
     * Binds the first child of fl_container. It is lazy, so the lookup waits until the first
     * access, after the layout is set.
     */
    private val views by lazy { ActivityFragmentSendGoodsBinding.bind(findViewById<ViewGroup>(R.id.fl_container).getChildAt(0)) }
    //其实是之前的标题栏
    private var titleBar2: CommonTitleBar? =null
    /**
     * goodsId and bookingId reach the fragments only as a BookingDataEntity built by
     * getBookingData.
     */
    private var goodsId: String? = null
    private var bookingId: String? = null

    /**
     * When the page was opened from the bind-order list, brings GoodsSaledControlAct to the front
     * with CLEAR_TOP and SINGLE_TOP. Otherwise it emits the RN event and sets RESULT_OK, echoing
     * the caller's position extra (-1 when absent). It never finishes the activity itself; both
     * callers call finish afterwards.
     */
    private fun returnToCaller(){
        if (fromBindOrderCode) {
            val mainIntent = Intent(this@SendGoodsActivity, GoodsSaledControlAct::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mainIntent)
        } else {
            BaseRnModule.sendEvent("consignBookingListPage")
            val intent = Intent()
            intent.putExtra("position", getIntent().getIntExtra("position", -1))
            setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * 换界面
     */
    private fun switchFragment(fragment: BaseDialog) {
        // Coming back from SendGoodsFragment pops it off the back stack, which reveals the
        // TakeGoodsFragment added beneath it. The passed fragment is never added in this branch;
        // the TakeGoodsFragment already added is recorded as current.
        if (currentFragment is SendGoodsFragment) {
            supportFragmentManager.popBackStack()
            titleBar2?.title = resources.getString(R.string.send_goods_take_goods)
            titleBar2?.commit()
            // Falls back to the passed, unadded fragment only if the manager holds no
            // TakeGoodsFragment.
            currentFragment = supportFragmentManager.fragments.filterIsInstance<TakeGoodsFragment>().lastOrNull() ?: fragment
        } else {
            // Fragments are added on top rather than replaced, and each gets a back-stack entry so
            // the pop branch above can remove SendGoodsFragment again.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (fragment is TakeGoodsFragment) {
                titleBar2?.title = resources.getString(R.string.send_goods_take_goods)
                // The two branches differ only in the exit animation and the title.
                fragmentTransaction.setCustomAnimations(R.anim.enter_right_anim, R.anim.exit_left_anim)
                fragmentTransaction.add(R.id.fl_activity_fragment_root, fragment)
            } else {
                titleBar2?.title = resources.getString(R.string.send_goods_to_send_goods)
                fragmentTransaction.setCustomAnimations(R.anim.enter_right_anim, R.anim.exit_right_anim)
                fragmentTransaction.add(R.id.fl_activity_fragment_root, fragment)
            }
            titleBar2?.commit()
            currentFragment = fragment
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    /**
     * A backable bar gets a back action. Otherwise the nav action is hidden and every action is
     * cleared, which the finish page uses so only its button or the back key can leave.
     */
    private fun setupTitleBar(titleBar: CommonTitleBar?, backable: Boolean, title: String?) {
        titleBar?.setBackground(ContextCompat.getDrawable(this, R.color.white))
        titleBar?.title = title
        if (backable) {
            titleBar?.withBackAction()
        } else {
            titleBar?.withNavAction(MenuAction("title.back").apply { withHidden(true) })
            val allActions = titleBar?.allActions
            allActions?.clear()
        }
        titleBar?.titleAlignCenter = true
        titleBar?.bottomLine = true
        titleBar?.commit()
        titleBar2 = titleBar
    }

    /**
     * currentFragment is still null here, so switchFragment takes the add branch and places
     * TakeGoodsFragment at the bottom of the back stack.
     */
    override fun initData(bundle: Bundle?) {
        //跳转到取件界面
        switchFragment(TakeGoodsFragment())
    }

    /**
     * Builds a new entity on each call from the current fields; either value may be null.
     */
    override fun getBookingData(): BookingDataEntity {
        return BookingDataEntity(goodsId, bookingId)
    }

    override fun onTitleBarReady(mCommonTitleBar: CommonTitleBar) {
        val title = resources.getString(R.string.send_goods_take_goods)
        setupTitleBar(mCommonTitleBar, true, title)
    }
    @Suppress("DEPRECATION")
    override fun initView() {
        changeNavBarLight()
        goodsId = intent?.getStringExtra("key_goods_id")

        // An empty bookingId falls back to key_order_id; for example, "" becomes the order id
        // passed under that key.
        bookingId =intent?.getStringExtra("bookingId")
        if (bookingId.isNullOrEmpty()) {
            bookingId =intent?.getStringExtra("key_order_id")
        }
        //取类型
        type = intent?.getIntExtra("type", 0)
        // "1" gives 1; a missing or empty extra gives 0.
        canSelfDelivery = intent?.getStringExtra("canSelfDelivery").takeUnless { it.isNullOrEmpty() ?: true }?.toInt() ?: 0
        // Replaces the value read just above in every case, because fetchBookingState passes type
        // as a string. For example, "1" gives 1 and a missing extra gives 0.
        type = intent?.getStringExtra("type").takeUnless { it.isNullOrEmpty() ?: true }?.toInt() ?: 0
        intent?.let {
            it.getStringExtra("addressInfo").let {
                if (it != null)
                    // If the starter serialized a null address, the extra holds the JSON text
                    // null, and Gson decodes it back to null.
                    corporationAddressInfo = Analytics.getGson().fromJson(it, CorporationAddressTypeToken().type)
            }
        }

        // Only the exact string "1" sets the flag; any other value or a missing extra leaves it
        // false.
        fromBindOrderCode = intent?.getStringExtra("isFromBindOrderCode")=="1"

        // The tip stays hidden unless a topic extra is present.
        views.tvTopTip.gone()
        intent?.let {
            it.getStringExtra("topic").let {
                if (it != null) {
                    views.tvTopTip.visible()
                    // The text is a 13×13 red notice icon, a space, then the topic.
                    views.tvTopTip.text = SpanBuilder().apply {
                        val drawable = DrawableFactory.resolveDrawable(R.drawable.icon_red_notice)
                        drawable.setSize(13, 13)
                        appendImage("", WeakDrawableSpan(drawable))
                        appendText(" ")
                        appendText(it)
                    }
                }
            }
        }


        // The finish view stays hidden until showFinishPage reveals it.
        views.fvActivityFragmentFinish.visibility = View.GONE

        val title = resources.getString(R.string.send_goods_take_goods)
        setupTitleBar(titleBar2, true, title)
    }

    override fun getCanSelfDelivery(): Int? {
        return canSelfDelivery
    }

    /**
     * finishType 0 shows the pickup-booked text, with promptText placed between two string
     * resources. Any other value shows the mailing-success text and ignores promptText.
     */
    override fun showFinishPage(finishType: Int, promptText: String?) {
        finished = true
        when(finishType) {
            0-> {
                views.fvActivityFragmentFinish.setIcon(R.drawable.icon_success_finish)
                views.fvActivityFragmentFinish.setText(R.string.send_goods_take_goods_title)
                views.fvActivityFragmentFinish.setSubText(views.fvActivityFragmentFinish.resources.getString(R.string.send_goods_take_goods_title_prompt) +
                        promptText +
                        views.fvActivityFragmentFinish.resources.getString(R.string.send_goods_take_goods_title_prompt_end))
                views.fvActivityFragmentFinish.setButton1(R.string.send_goods_done)
                // Passing false removes back navigation, so this bar no longer offers a way out.
                setupTitleBar(titleBar2, false, "预约快递")
            }
            else-> {
                views.fvActivityFragmentFinish.setIcon(R.drawable.icon_success_finish)
                views.fvActivityFragmentFinish.setText(R.string.send_goods_to_send_goods_title)
                views.fvActivityFragmentFinish.setSubText(R.string.send_goods_to_send_goods_title_prompt)
                views.fvActivityFragmentFinish.setButton1(R.string.send_goods_done)
                setupTitleBar(titleBar2, false, "邮寄成功")
            }
        }
        // The button hands the result to the caller and then finishes, on the main dispatcher.
        views.fvActivityFragmentFinish.setOnClickCustomButtonListener {
            GlobalScope.launch(Dispatchers.Main) {
                returnToCaller()
                finish()
            }
        }
        views.fvActivityFragmentFinish.visibility = View.VISIBLE
    }

    override fun getCorporationAddressInfo(): SendDeliveryStateEntity.SendDeliveryStateBean.CorporationAddressInfoBean?{
        return corporationAddressInfo
    }

    /**
     * When currentFragment is null or a SendGoodsFragment, a TakeGoodsFragment is requested. In
     * the SendGoodsFragment case, switchFragment pops the back stack instead of adding the new
     * instance.
     */
    override fun toggleFragment() {
        if (currentFragment is TakeGoodsFragment) {
            switchFragment(SendGoodsFragment())
        } else {
            switchFragment(TakeGoodsFragment())
        }
    }

    override fun getType(): Int? {
        return type
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fragments lower in the back stack do not receive the result.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Leaving from TakeGoodsFragment finishes without setting a result; from any other fragment it
     * returns to TakeGoodsFragment.
     */
    override fun onBackPressed() {
        if (currentFragment is TakeGoodsFragment) {
            finish()
        } else {
            switchFragment(TakeGoodsFragment())
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Once the finish page is shown, every key is consumed; back hands the result to the
        // caller and finishes the activity.
        if (finished) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                returnToCaller()
                finish()
            }
            return true
        }
        // On TakeGoodsFragment, keys go to the default handling.
        if (currentFragment is TakeGoodsFragment) {
            return super.onKeyDown(keyCode, event)
        }
        // Anywhere else, back returns to TakeGoodsFragment, and other keys are not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switchFragment(TakeGoodsFragment())
        }
        return false
    }

    companion object {
        /**
         * 查询发货预约状态，并按状态跳转
         *
         * @param requestCode startActivityForResult 的请求码
         */
        @JvmStatic
        fun start(activity: Activity?, goodsId: String, bizId: String?, filterType: String?, isSelectAll: String?, excludeBizId: String?, type: Int, requestCode: Int) {
            // Same query with no reselect listener.
            fetchBookingState(activity, goodsId, bizId, filterType, isSelectAll, excludeBizId, type, requestCode,null)
        }

        /**
         * 查询发货预约状态，并按状态跳转；需要重新选择时回调 [callback]
         *
         * @param requestCode startActivityForResult 的请求码
         */
        @JvmStatic
        fun startWithCallback(activity: Activity?, goodsId: String, bizId: String?, filterType: String?, isSelectAll: String?, excludeBizId: String?, type: Int, requestCode: Int, callback: Callback?) {
            fetchBookingState(activity, goodsId, bizId, filterType, isSelectAll, excludeBizId, type, requestCode, callback)
        }

        /**
         * 查询发货预约状态，并按状态跳转
         *
         * @param requestCode startActivityForResult 的请求码
         */
        @SuppressLint("CheckResult")
        fun fetchBookingState(activity: Activity?, goodsId: String, bizId: String?, filterType: String?, isSelectAll: String?, excludeBizId: String?, type: Int = 0, requestCode: Int = 1002, listener: Callback? = null):Unit{
            // 请求参数
            val param = GetParam()
            // bizId and excludeBizId are sent only when non-blank. bizType is always "5", and
            // filterType and isSelectAll are always added, even when null.
            if(!bizId.isNullOrBlank()){
                param.addParam("bizId", bizId)
            }
            param.addParam("bizType", "5")
            param.addParam("filterType", filterType)
            param.addParam("isSelectAll", isSelectAll)
            if(!excludeBizId.isNullOrBlank()){
                param.addParam("excludeBizId", excludeBizId)
            }
            param.build()
            ExpressService().getDeliveryState(param)
                .compose(ResponseTransformers.unwrap())
                .subscribeWith(object : BaseObserver<SendDeliveryStateEntity.SendDeliveryStateBean>() {
                    override fun onSuccess(result: SendDeliveryStateEntity.SendDeliveryStateBean) {
                        // State 1 passes type and canSelfDelivery as strings, matching how
                        // initView parses them.
                        when(result.state) {
                            1-> if (activity != null) {
                                activity.startActivityForResult(Intent(activity, SendGoodsActivity::class.java)
                                    .putExtra("key_goods_id", goodsId)
                                    .putExtra("bookingId", bizId)
                                    .putExtra("type", type.toString())
                                    .putExtra("canSelfDelivery", result.canSelfDelivery.toString())
                                    .putExtra("addressInfo", Analytics.getGson().toJson(result.corporationAddressInfo))
                                    .putExtra("topic",result.topic),
                                    requestCode).apply {
                                    // Runs after startActivityForResult so that the custom
                                    // transition applies to this launch.
                                    activity.overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim)
                                }
                            }
                            // type 1 and type 0 open the detail page with different fixed
                            // arguments; any other type does nothing.
                            2-> if (activity != null) SellerNavigator.instance.run {
                                when (type) {
                                    1 -> openDeliveryDetailWithBean(activity, 0, result.bookingId,  1, result)
                                    0 -> openDeliveryDetailWithBean(activity, 0, result.bookingId,  6, result)
                                    else -> {}
                                }
                            }
                            // The toast shows even when activity is null, and then the listener,
                            // if any, is asked to reselect.
                            3-> {
                                ToastUtils.show("部分订单状态无法发货，请重新选择", activity)
                                listener?.onReselect()
                            }
                            // Only a non-blank jumpUrl is opened; otherwise state 4 does nothing.
                            4-> if (activity != null && !result.jumpUrl.isNullOrBlank()) UriRouter.openUrl(activity, result.jumpUrl)
                            else-> ToastUtils.show("订单状态已改变，请刷新后重试", activity)
                        }
                    }

                    // Errors with a blank message show no toast.
                    override fun onXsError(e: XsException) {
                        if(!e.msg.isNullOrBlank()) showToast(e.msg)
                    }
                }).addTo(io.reactivex.disposables.CompositeDisposable())
        }
    }
}
