/*
 * Collects a six-digit code from a keypad sheet at the bottom of the screen and asks the caller to
 * send codes by SMS or voice behind a captcha. showVerifyDialog builds and shows the sheet and,
 * when a callback is set, starts an SMS send at once, so setCallback must come first. Every send
 * goes through sendCode, whose captcha success sets activeCodeType and starts a 60-second
 * countdown run by countdownHandler. While activeCodeType is positive, send taps only raise a
 * toast. Digit taps fill the cells through inputDigit, and the sixth digit hands the code to
 * onCodeEntered.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.util.CaptchaCallback;
import com.MIRIVO.sph.util.CaptchaVerifier;
import com.MIRIVO.sph.util.FastClickGuard;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;

public class VerifyCodeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private String maskedPhone;

    private TextView warmingTv;

    /**
     * These ids bind pwdCells index by index, and pwdCells is also created with six slots, so both
     * must stay at six entries.
     */
    private int[] pwdCellIds = new int[] { R.id.dialog_verify_code_pwd0, R.id.dialog_verify_code_pwd1,
            R.id.dialog_verify_code_pwd2, R.id.dialog_verify_code_pwd3, R.id.dialog_verify_code_pwd4, R.id.dialog_verify_code_pwd5 };

    private TextView[] pwdCells;

    private LinearLayout pwdLayout;

    private VerifyCodeCallback callback;

    /**
     * This counts the filled cells, from 0 to 6, and is also the index of the next cell to fill.
     */
    private int inputLength = 0;

    private TextView msgCodeBtn;

    private TextView voiceCodeBtn;

    private int activeCodeType = -1; //短信验证码， 语音验证码

    private int countdownSeconds = 60;

    /**
     * onSendRequested receives the channel string from sendCode ("0" from the SMS button, "1" from
     * the voice button), plus the captcha ticket and random string.
     */
    public interface VerifyCodeCallback {
        void onCodeEntered(String code);

        void onSendRequested(String type, String ticket, String randStr);
    }

    public VerifyCodeDialog(Activity context, String phone) {
        super(context, R.style.dialog);
        this.context = context;
        // A phone longer than seven characters keeps its first three characters and everything
        // from index 7 on. For example, 12345678901 becomes 123****8901. Null, empty or shorter
        // input becomes eleven asterisks.
        maskedPhone = StringUtils2.isEmpty(phone) || phone.length() <= 7 ? "***********"
                : phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }

    /**
     * This posts message 1, which restores both send buttons, clears activeCodeType and drops any
     * pending tick.
     */
    public void cancelCountdown() {
        countdownHandler.sendEmptyMessage(1);
    }

    /**
     * This must run after setContentView, because every lookup reads that inflated layout.
     */
    private void bindViews() {
        digit1Btn = (Button) findViewById(R.id.dialog_verify_code_1Btn);
        digit2Btn = (Button) findViewById(R.id.dialog_verify_code_2Btn);
        digit3Btn = (Button) findViewById(R.id.dialog_verify_code_3Btn);
        digit4Btn = (Button) findViewById(R.id.dialog_verify_code_4Btn);
        digit5Btn = (Button) findViewById(R.id.dialog_verify_code_5Btn);
        digit6Btn = (Button) findViewById(R.id.dialog_verify_code_6Btn);
        digit7Btn = (Button) findViewById(R.id.dialog_verify_code_7Btn);
        digit8Btn = (Button) findViewById(R.id.dialog_verify_code_8Btn);
        digit9Btn = (Button) findViewById(R.id.dialog_verify_code_9Btn);
        digit0Btn = (Button) findViewById(R.id.dialog_verify_code_0Btn);
        closeBtn = (ImageButton) findViewById(R.id.dialog_verify_code_closeBtn);
        delBtn = (ImageButton) findViewById(R.id.dialog_verify_code_delBtn);
        warmingTv = (TextView) findViewById(R.id.dialog_verify_code_warmingTv);
        warmingTv.setText(context.getResources().getString(R.string.dialog_verify_code_warming_txt_prefix) + maskedPhone
                + context.getResources().getString(R.string.dialog_verify_code_warming_txt_endfix));
        msgCodeBtn = (TextView) findViewById(R.id.dialog_verify_code_msgCodeBtn);
        voiceCodeBtn = (TextView) findViewById(R.id.dialog_verify_code_voiceCodeBtn);
        pwdLayout = (LinearLayout) findViewById(R.id.dialog_verify_code_pwdCodeLayout);
        LinearLayout.LayoutParams pwdLayoutParam = (LinearLayout.LayoutParams) pwdLayout.getLayoutParams();
        // The row height is one sixth of the screen width left after 24 dp margins on both sides.
        // For example, on a 1080 px screen where dp2px(24) is 72, the height is (1080 - 144) / 6 =
        // 156 px.
        pwdLayoutParam.height = (StringUtils2.getScreenWidth() - StringUtils2.dp2px(24) * 2) / 6;
        pwdLayout.setLayoutParams(pwdLayoutParam);
        pwdCells = new TextView[6];
        for (int i = 0; i < pwdCells.length; i++) {
            pwdCells[i] = (TextView) findViewById(pwdCellIds[i]);
            pwdCells[i].setText("");
        }
    }

    private Button digit0Btn;

    private Button digit1Btn;

    private Button digit2Btn;

    private Button digit3Btn;

    private Button digit4Btn;

    private Button digit5Btn;

    private Button digit6Btn;

    private Button digit7Btn;

    private Button digit8Btn;

    private Button digit9Btn;

    private ImageButton closeBtn;

    private ImageButton delBtn;

    private void bindListeners() {
        closeBtn.setOnClickListener(this);
        delBtn.setOnClickListener(this);
        digit1Btn.setOnClickListener(this);
        digit2Btn.setOnClickListener(this);
        digit3Btn.setOnClickListener(this);
        digit4Btn.setOnClickListener(this);
        digit5Btn.setOnClickListener(this);
        digit6Btn.setOnClickListener(this);
        digit7Btn.setOnClickListener(this);
        digit8Btn.setOnClickListener(this);
        digit9Btn.setOnClickListener(this);
        digit0Btn.setOnClickListener(this);
        msgCodeBtn.setOnClickListener(this);
        voiceCodeBtn.setOnClickListener(this);
        // If a countdown from an earlier send on this instance is still running, a toast reports
        // it as soon as the keypad is wired.
        if (callback != null && activeCodeType > 0) {
            ToastUtils.showToast(context.getResources().getString(R.string.login_toast_warming_txt), context);
        }
    }

    /**
     * A delete steps inputLength back and clears that cell, so on an empty row it stays 0 and
     * clears cell 0. A digit goes into the cell at inputLength. Once all six cells are filled and
     * a callback exists, the code is read left to right and every cell and the counter are reset.
     * The dialog is then dismissed before onCodeEntered is called. Without a callback the row
     * stays full, and further digits are ignored until a delete.
     */
    private void inputDigit(String digit, boolean isDelete) {
        if (isDelete) {
            if (inputLength > 0) {
                inputLength--;
            } else {
                inputLength = 0;
            }
            if (inputLength >= 0 && inputLength < pwdCells.length) {
                pwdCells[inputLength].setText("");
            }
        } else {
            if (inputLength >= 0 && inputLength < pwdCells.length) {
                pwdCells[inputLength].setText(digit);
                inputLength++;
            }

            if (inputLength >= pwdCells.length) {
                inputLength = pwdCells.length;
                if (callback != null) {
                    StringBuffer codeBuffer = new StringBuffer();
                    for (int i = 0; i < pwdCells.length; i++) {
                        codeBuffer.append(pwdCells[i].getText().toString());
                        pwdCells[i].setText("");
                    }
                    inputLength = 0;
                    dismiss();
                    callback.onCodeEntered(codeBuffer.toString());
                }
            }
        }
    }

    public void setCallback(VerifyCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_verify_code_1Btn:
                inputDigit("1", false);
                break;

            case R.id.dialog_verify_code_2Btn:
                inputDigit("2", false);
                break;

            case R.id.dialog_verify_code_3Btn:
                inputDigit("3", false);
                break;

            case R.id.dialog_verify_code_4Btn:
                inputDigit("4", false);
                break;

            case R.id.dialog_verify_code_5Btn:
                inputDigit("5", false);
                break;

            case R.id.dialog_verify_code_6Btn:
                inputDigit("6", false);
                break;

            case R.id.dialog_verify_code_7Btn:
                inputDigit("7", false);
                break;

            case R.id.dialog_verify_code_8Btn:
                inputDigit("8", false);
                break;

            case R.id.dialog_verify_code_9Btn:
                inputDigit("9", false);
                break;

            case R.id.dialog_verify_code_0Btn:
                inputDigit("0", false);
                break;

            case R.id.dialog_verify_code_closeBtn:
                dismiss();
                break;

            case R.id.dialog_verify_code_delBtn:
                inputDigit(null, true);
                break;

            case R.id.dialog_verify_code_msgCodeBtn:
                // FastClickGuard drops rapid repeat taps. A positive activeCodeType means a
                // countdown is running, so the tap only shows the toast.
                if (FastClickGuard.isFastClick())return;
                if (callback != null) {
                    if (activeCodeType > 0) {
                        ToastUtils.showToast(context.getResources().getString(R.string.login_toast_warming_txt), context);
                        return;
                    }
                    // Type 1 makes msgCodeBtn the counting label, and the callback receives
                    // channel "0".
                    sendCode(1, "0");
                }
                break;

            case R.id.dialog_verify_code_voiceCodeBtn:
                if (FastClickGuard.isFastClick())return;
                if (callback != null) {
                    if (activeCodeType > 0) {
                        ToastUtils.showToast(context.getResources().getString(R.string.login_toast_warming_txt), context);
                        return;
                    }
                    // Type 2 makes voiceCodeBtn the counting label and sends channel "1".
                    sendCode(2, "1");
                }
                break;
        }
    }

    public void showVerifyDialog() {
        setContentView(R.layout.dialog_verify_code);
        bindViews();
        bindListeners();
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        show();
        // Width -1 is MATCH_PARENT, so the sheet spans the screen width, and Gravity.BOTTOM
        // anchors it to the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = -1;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.anim_dialog);
        getWindow().setAttributes(lp);

        if (callback != null) {
            sendCode(1, "0");
        }
    }

    private void startCountdown() {
        // This does nothing until a captcha success has set activeCodeType. Both buttons are
        // grayed, only the active one shows the seconds, and the first tick is posted one second
        // later.
        if (activeCodeType <= 0) return;
        msgCodeBtn.setTextColor(context.getResources().getColor(R.color.d));
        voiceCodeBtn.setTextColor(context.getResources().getColor(R.color.d));
        if (activeCodeType == 1) {
            msgCodeBtn.setText("获取中" + countdownSeconds + "s");
        } else if (activeCodeType == 2) {
            voiceCodeBtn.setText("重发语音" + countdownSeconds + "s");
        }
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Message 0 is a one-second tick that reposts itself until countdownSeconds reaches 0.
     * Starting from 60, the first tick shows 59 and the sixtieth tick ends the countdown. Message
     * 1 ends it early.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                countdownSeconds--;
                // At zero the active button gets its resend label back and both colors are
                // restored. activeCodeType returns to -1, which allows sending again, and no
                // further tick is posted.
                if (countdownSeconds <= 0) {
                    countdownSeconds = 60;
                    if (activeCodeType == 1) {
                        msgCodeBtn.setText("重发短信");
                    } else if (activeCodeType == 2) {
                        voiceCodeBtn.setText("重发语音");
                    }
                    msgCodeBtn.setTextColor(context.getResources().getColor(R.color.l));
                    voiceCodeBtn.setTextColor(context.getResources().getColor(R.color.l));
                    activeCodeType = -1;
                } else {
                    if (activeCodeType == 1) {
                        msgCodeBtn.setText("获取中" + countdownSeconds + "s");
                    } else if (activeCodeType == 2) {
                        voiceCodeBtn.setText("重发语音" + countdownSeconds + "s");
                    }
                    msgCodeBtn.setTextColor(context.getResources().getColor(R.color.d));
                    voiceCodeBtn.setTextColor(context.getResources().getColor(R.color.d));
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
                break;

            case 1:
                countdownSeconds = 60;
                if (activeCodeType == 1) {
                    msgCodeBtn.setText("重发短信");
                } else if (activeCodeType == 2) {
                    voiceCodeBtn.setText("重发语音");
                }
                msgCodeBtn.setTextColor(context.getResources().getColor(R.color.l));
                voiceCodeBtn.setTextColor(context.getResources().getColor(R.color.l));
                activeCodeType = -1;
                // Removing queued ticks stops a pending message 0 from decrementing the freshly
                // reset counter and graying the buttons again.
                countdownHandler.removeMessages(0);
                break;
            }
        }
    };

    /**
     * The cast requires context to be an Activity. Nothing changes until the captcha succeeds.
     * activeCodeType is then set before startCountdown, which returns early unless it is positive,
     * and the callback is asked to send on the given channel.
     */
    private void sendCode(final int type, final String channel) {
        CaptchaVerifier captchaVerifier = new CaptchaVerifier();
        captchaVerifier.show((Activity) context, new CaptchaCallback() {
            @Override
            public void onVerified(String ticket, String randStr) {
                activeCodeType = type;
                startCountdown();
                callback.onSendRequested(channel, ticket, randStr);
            }
        });
    }
}
