/*
 * Withdrawal page, built only after the parent's permission check passes. loadData shows the bound
 * payout account, the available balance from the intent and the per-withdrawal limit. The code
 * button runs a captcha, then posts a verification-code request (action 292) and starts a
 * 60-second countdown on timerHandler. The withdraw button validates the inputs and posts the cash
 * request (action 291). Each response goes to onResult, which stores success or the error message;
 * onLoadingChanged then acts on it by action and clears it.
 */
package com.MIRIVO.sph.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.MIRIVO.sph.util.CaptchaCallback;
import com.MIRIVO.sph.util.CaptchaVerifier;
import com.elravia.base.ext.ContextExtKt;
import com.elravia.base.ui.widget.OrderConfirmDialogLauncher;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;
import app.cache.store.CacheHolder;

public class WithDrawActivity extends SlidingMenuActivity implements OnClickListener, ResultCallback {

    private ImageButton backBtn, rightBtn, editAlipayBtn, cleanBtn;
    private TextView titleTv, accountTv, hintTv, warmingTv;
    private Button withdrawBtn, codeButton;
    private EditText moneyEdit, codeEdit;
    /**
     * Created once in initView, used by both posts with this activity as the callback, and
     * released in onDestroy.
     */
    private ApiClient request;

    private String alipayAccount;
    private String canUseMoney;
    private String money;
    /**
     * withdrawSuccess and errorMsg carry each response from onResult to onLoadingChanged, which
     * reads and then clears them. This depends on onResult running first for the same request.
     */
    private boolean withdrawSuccess;
    private String errorMsg;

    /**
     * Seconds left on the code button; restored to 60 whenever the countdown ends or is reset.
     */
    private int countdown = 60;
    // 0表示秒数，1表示重置倒计时
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive when the views were never bound because the permission check
            // failed; without a button there is nothing to update.
            if (codeButton == null) return;
            switch (msg.what) {
                case 0:
                    // Each tick takes one second off and schedules the next. Example: starting
                    // from 60, the first tick shows "59s". The 60th tick brings the count to 0,
                    // restores 60, re-enables the button with the retry text and schedules nothing
                    // more.
                    countdown--;
                    if (countdown <= 0) {
                        countdown = 60;
                        codeButton.setText("重新获取");
                        codeButton.setEnabled(true);
                    } else {
                        codeButton.setText(countdown + "s");
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    countdown = 60;
                    codeButton.setText("重新获取");
                    codeButton.setEnabled(true);
                    // Dropping the queued tick stops a running countdown at once.
                    timerHandler.removeMessages(0);
                    break;
                default:
                    break;
            }
        }
    };

    private void resetCountdown() {
        // The reset is posted rather than run directly, so it passes through the handler after any
        // messages already queued.
        timerHandler.sendEmptyMessage(1);
    }

    private void requestVerifyCode(String ticket, String randstr) {
        // The countdown starts before the request is sent, which disables the button at once so
        // the code is not requested twice. A failed request resets it in onLoadingChanged under
        // action 292.
        startCountdown();
        String[] key = new String[]{"mobile", "type", "ticket", "randstr"};
        request.asArray(key);
        // Values match the keys position for position: the stored mobile number, type "2", and the
        // captcha ticket and random string.
        String[] value = new String[]{AppPrefs.Companion.getMobile(), "2", ticket, randstr};
        request.asArray(value);
        request.postForm(false, "shop/app/verifyCode", key, value,
                this, false, false, 292, null);
    }

    private void startCountdown() {
        // Withdrawing is enabled once a code has been requested; a failed code request disables it
        // again.
        withdrawBtn.setEnabled(true);
        codeButton.setEnabled(false);
        codeButton.setText(countdown + "s");
        timerHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void submitWithdraw() {
        try {
            // This loading indicator can be cancelled, and it is dismissed in onLoadingChanged
            // under action 291.
            ViewUtils.showLoadingCancelable(this, true);
            String[] key = new String[]{"money", "verifyCode"};
            request.asArray(key);
            String[] value = new String[]{money, codeEdit.getText().toString().trim()};
            request.asArray(value);
            request.postForm(true, "shop/app/finance/cash", key, value, this, false,
                    false, 291, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.with_draw);
        if (request == null) {
            request = new ApiClient();
        }
    }

    @Override
    protected void initData() {
        deferredInit = true;
        // extraTitle is the function code the parent's permission check sends; the page is built
        // only if that check returns 0.
        extraTitle = "sp.private.finance.cash";
        title = "提现";
    }

    @Override
    public void onLoadingChanged(boolean loading, int action) {
        switch (action) {
            case 291:
                ViewUtils.dismissLoadingFragment(this);
                // On success a confirmation dialog opens. Its button broadcasts
                // com.new.sph.action_draw_succ and then closes the page with the exit animation.
                if (withdrawSuccess) {
                    OrderConfirmDialogLauncher.show(getSupportFragmentManager(), dialog -> {
                        dialog.setTitle("申请提现成功");
                        dialog.setDescription("提现说明：\n" +
                                "• 逢周一至周四发起提现，24小时内完成提现操作；\n" +
                                "• 逢周五至周日发起提现，隔周周一完成提现操作；\n" +
                                "• 遇法定节假日，顺延至节后第一个工作日完成提现操作；\n " +
                                "（以上为正常情况下提现须知，如遇特殊情况，平台会另行通知）\n" +
                                "\n" +
                                "请留意查看支付宝余额变动");
                        dialog.setRightButton(ContextExtKt.getStringById(R.string.txt_i_know), () -> {
                            sendBroadcast(new Intent("com.new.sph.action_draw_succ"));
                            finish();
                            overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
                            return null;
                        });
                        return null;
                    });
                } else {
                    ToastUtils.show(errorMsg, this);
                }
                break;
            case 292:
                // A successful code request changes nothing, and the countdown keeps running. A
                // failure stops the countdown, disables withdrawing and shows the server message.
                if (!withdrawSuccess) {
                    resetCountdown();
                    withdrawBtn.setEnabled(false);
                    ToastUtils.show(errorMsg, this);
                }
                break;
            default:
                break;
        }

        // Cleared after every action so a stale result cannot decide the next one.
        withdrawSuccess = false;
        errorMsg = null;
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // The account comes from the cache. When it is empty, the page prompts the user to bind
        // one and onClick refuses to withdraw.
        alipayAccount = CacheHolder.readString("ali_pay_account");
        canUseMoney = intent.getStringExtra("canUseMoney");

        backBtn.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        editAlipayBtn.setOnClickListener(this);
        cleanBtn.setOnClickListener(this);
        codeButton.setOnClickListener(this);

        rightBtn.setVisibility(View.INVISIBLE);
        titleTv.setText("提现");
        accountTv.setText(TextUtils.isEmpty(alipayAccount) ? "请绑定支付宝" :
                ("提现至支付宝：" + alipayAccount));

        warmingTv.setText("可提现金额");
        // Example: canUseMoney "12.50" gives "¥12.50", and the span covers all six characters, so
        // the whole amount is highlighted.
        SpannableStringBuilder highlightSsb = new SpannableStringBuilder("¥" + canUseMoney);
        highlightSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#fc655e")),
                0, ("¥" + canUseMoney).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        warmingTv.append(highlightSsb);
        warmingTv.append("，每笔提现上限 ");
        // The limit shown here and the 1000000 checked in onClick are separate literals; change
        // both together.
        highlightSsb = new SpannableStringBuilder("1000000");
        highlightSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#fc655e")),
                0, "1000000".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        warmingTv.append(highlightSsb);
        warmingTv.append("元");

        hintTv.append("提现说明：\n" +
                "• 逢周一至周四发起提现，24小时内完成提现操作；\n" +
                "• 逢周五至周日发起提现，隔周周一完成提现操作；\n" +
                "• 遇法定节假日，顺延至节后第一个工作日完成提现操作；\n " +
                "（以上为正常情况下提现须知，如遇特殊情况，平台会另行通知）");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 293:
                // Only a non-empty account from the binding page replaces the current one; a
                // cancelled or empty result keeps it.
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getStringExtra("key_pay_account");
                    if (!StringUtils2.isEmpty(result)) {
                        alipayAccount = result;
                        accountTv.setText("提现至支付宝：" + alipayAccount);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_backBtn:
                exitPage();
                break;
            case R.id.with_draw_cleanBtn:
                moneyEdit.setText("");
                break;
            case R.id.with_draw_tixianBtn:
                // Checks run in order and stop at the first failure: account bound, amount
                // entered, code entered, amount parses, at most 1000000, at most the available
                // balance, above zero. Example: "abc" fails parsing and "2000000" hits the limit.
                // "0" passes both upper bounds and fails the last check.
                if (TextUtils.isEmpty(alipayAccount)) {
                    ToastUtils.show("请绑定支付宝", this);
                    break;
                }
                if (moneyEdit.getText() == null ||
                        "".equals(moneyEdit.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的提现金额", this);
                    break;
                }
                if(StringUtils2.isEmpty(codeEdit.getText().toString().trim())){
                    ToastUtils.show("请输入验证码", this);
                    break;
                }

                money = moneyEdit.getText().toString().trim();
                final Double drawMoney;
                try {
                    drawMoney = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入正确的提现金额", this);
                    break;
                }
                Double canUseMoneyTmp = Double.parseDouble(canUseMoney);
                final Double perMaxMoney = Double.parseDouble("1000000");
                if (drawMoney > perMaxMoney) {
                    ToastUtils.show("每笔最大提现额度为1000000元", this);
                    break;
                }
                if (drawMoney > canUseMoneyTmp) {
                    ToastUtils.show("输入的金额大于可提现金额，请重新输入", this);
                    break;
                }
                if (drawMoney <= 0) {
                    ToastUtils.show("请输入正确的提现金额", this);
                    break;
                }
                submitWithdraw();

                break;
            case R.id.with_draw_editAlipayBtn:
                // Passes key_from_withdraw as true; the chosen account comes back under request
                // code 293.
                startActivityForResult(new Intent(this, BindPayAccountAct.class)
                        .putExtra("key_from_withdraw", true), 293);
                break;
            case R.id.with_draw_codeBtn:
                // A code is requested only after the captcha succeeds, using the ticket and random
                // string it returns.
                CaptchaVerifier captchaVerifier = new CaptchaVerifier();
                captchaVerifier.show(this, new CaptchaCallback() {
                    @Override
                    public void onVerified(String ticket, String randStr) {
                        requestVerifyCode(ticket, randStr);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending ticks and resets are dropped before teardown, so the countdown stops running on
        // the handler.
        timerHandler.removeMessages(1);
        timerHandler.removeMessages(0);
        super.onDestroy();
        if (request != null) request.release();
        resetCountdown();
    }

    @Override
    public void onResult(BaseParamBean json, int action) {
        // Shared by both actions: code 0 is success. Any other code keeps the server message for
        // onLoadingChanged to show.
        if (json.getCode() == 0) {
            withdrawSuccess = true;
        } else {
            withdrawSuccess = false;
            errorMsg = json.getMsg();
        }
    }

    @Override
    protected void onNormalCreate() {
        // Runs only after the permission check returns 0, and before loadData, which uses these
        // views.
        backBtn = findViewById(R.id.top_bar_backBtn);
        rightBtn = findViewById(R.id.top_bar_rightBtn);
        titleTv = findViewById(R.id.top_bar_titleTv);
        accountTv = findViewById(R.id.with_draw_account);
        editAlipayBtn = findViewById(R.id.with_draw_editAlipayBtn);
        hintTv = findViewById(R.id.with_draw_hint);
        warmingTv = findViewById(R.id.with_draw_withdrawWarmingTv);
        moneyEdit = findViewById(R.id.with_draw_momeyE);
        cleanBtn = findViewById(R.id.with_draw_cleanBtn);
        withdrawBtn = findViewById(R.id.with_draw_tixianBtn);
        codeButton = findViewById(R.id.with_draw_codeBtn);
        codeEdit = findViewById(R.id.with_draw_codeE);
    }
}
