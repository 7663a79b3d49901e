/*
 * A LinearLayout that shows a countdown as hours:minutes:seconds text, updated once a second on
 * the main thread. init inflates the bound layout and applies optional text colour and size from
 * XML attributes. startCountDown shows the full time at once, disposes any running timer, and
 * subscribes an RxJava interval whose ticks rewrite the text. On completion it notifies the finish
 * listener, then hides the view and clears the subscriptions. cancelCountDown and detaching from
 * the window also stop the timer.
 */
package com.MIRIVO.sph.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.MIRIVO.sph.R
import com.MIRIVO.sph.databinding.CustomCountDownViewBinding
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textSizeSp
import com.garrolia.basekit.utils.StringUtils2
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import com.elravia.base.log.logDebug
import java.util.concurrent.TimeUnit

/**
 * 描述:将耗时较长的倒计时放在自定义CountDownView中实现
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * The latest timer subscription, also held in disposables. It is disposed before a new timer
     * starts, so only one timer writes the text.
     */
    var timerDispose: Disposable? = null
    val disposables = CompositeDisposable()
    var countDownTime :Long ? =0
    lateinit var mBinding: CustomCountDownViewBinding //编译会自动生成绑定实体类
    private var countDownFinishListener: CountDownFinishListener? = null

    init {
        initView()
    }

    interface CountDownFinishListener {
        // 倒计时结束的时候回调
        fun onCountDownFinish()
    }

    fun setCountDownFinishListener(listener: CountDownFinishListener) {
        countDownFinishListener = listener
    }

    private fun setCountDownText(countDownStr:String){
        mBinding.countDownTv.text =countDownStr
    }
    /**
     * 在这个方法中完成initView的相关操作
     */
    fun initView() {
        // 这个类中的 根布局其实就是当前CustomCountDownView中的  this, 所以 绑定的第三个参数传 当前类 this, attachToParent = true
        mBinding = CustomCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        attributeSet?.let {
            // The attributes are read by index 0 and 1 of the CountDownView styleable, with
            // defaults of white and 13 passed to textSizeSp.
            val typeArray = context.obtainStyledAttributes(it, R.styleable.CountDownView)
            val countDownTextColor = typeArray.getColor(0, Color.WHITE)
            val countDownTextSize = typeArray.getInt(1, 13)
            mBinding.countDownTv.textColor(countDownTextColor)
            mBinding.countDownTv.textSizeSp(countDownTextSize)
            typeArray.recycle()
        }

    }

    /**
     * 设置底部时间字体样式为加粗
     */
    fun setBoldTypeface() {
        mBinding.countDownTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * 取消倒计时
     */

    fun cancelCountDown() {
        // Hides the view both on a manual cancel and when the timer completes.
        gone()
        if (null != timerDispose && !timerDispose!!.isDisposed) {
            timerDispose!!.dispose() //使用rxjava一定不要忘记dispose
        }
        // clear disposes every member but keeps the composite usable for a later startCountDown.
        if (disposables.size()>0){
            disposables.clear()
        }
    }

    /**
     * 开始倒计时
     */
    fun startCountDown(countdownSeconds :Long) {
        // Zero or negative seconds only hide the view; no text is set and the finish listener is
        // not called.
        if (countdownSeconds <=0){
            cancelCountDown()
        }else{
            // toHourMinuteSecond takes milliseconds; its elements 0 to 2 fill the three fields.
            val hms = StringUtils2.toHourMinuteSecond(countdownSeconds * 1000)
            val hourMinuteSecond = java.lang.String.format("%s:%s:%s", hms[0], hms[1], hms[2])
            setCountDownText(hourMinuteSecond)
            if (null != timerDispose && !timerDispose!!.isDisposed) {
                timerDispose!!.dispose() //使用rxjava一定不要忘记dispose
            }
            // intervalRange emits 0..n, the first at once, then one per second. For 3 seconds it
            // emits 0, 1, 2, 3, showing 3, 2, 1, 0 remaining, then completes. observeOn moves each
            // tick to the main thread before the text is set.
            val timer = Flowable.intervalRange(0, countdownSeconds +1, 0, 1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { aLong ->
                    val hms = StringUtils2.toHourMinuteSecond((countdownSeconds - aLong!!) * 1000)
                    val hourMinuteSecond = java.lang.String.format("%s:%s:%s", hms[0], hms[1], hms[2])
                    setCountDownText(hourMinuteSecond)
                }
                .doOnComplete {
                    // The listener runs before the view is hidden and the subscriptions are
                    // cleared.
                    countDownFinishListener?.onCountDownFinish()
                    cancelCountDown()
                }
                .doOnError{ e: Throwable ->
                    cancelCountDown()
                    logDebug(e.message.toString())
                }.subscribe()
            // Added to the composite so that onDetachedFromWindow can stop it.
            timer.addTo(disposables)
            timerDispose = timer
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the timer without hiding the view or calling the finish listener.
        if (disposables.size()>0){
            disposables.clear()
        }
    }
}
