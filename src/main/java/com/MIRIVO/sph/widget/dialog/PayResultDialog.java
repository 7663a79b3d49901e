/*
 * Shows a payment outcome in a dialog that cannot be cancelled, tied to the activity passed in.
 * The constructor inflates and binds every view, so setMessage and setActionCode can be chained
 * before either show method. showWithRetry hands the button to the caller's listener.
 * showLimitExceeded keeps the button in this class's onClick, which either returns a result to the
 * pay screen or dismisses the dialog and trims the activity stack.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallListActivity;
import com.MIRIVO.sph.ui.PayWayAct;
import com.elravia.sp.R;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.StringUtils2;

public class PayResultDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private int messageResId;

    private String message;

    private int actionCode;

    private TextView messageTv;

    private Button okBtn;

    private TextView warmingTv;

    private TextView titleTv;

    private ImageView titleIv;

    public PayResultDialog(Activity context) {
        super(context, R.style.dialog);
        this.activity = context;
        setContentView(R.layout.dialog_pay_result);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        messageTv = (TextView) findViewById(R.id.dialog_pay_result_msg);
        okBtn = (Button) findViewById(R.id.dialog_pay_result_okBtn);
        warmingTv = (TextView) findViewById(R.id.dialog_pay_result_warmingTv);
        titleTv = (TextView) findViewById(R.id.dialog_pay_result_titleTv);
        titleIv = (ImageView) findViewById(R.id.dialog_pay_result_titleIv);
    }

    public PayResultDialog setActionCode(int actionCode) {
        this.actionCode = actionCode;
        return this;
    }

    public PayResultDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * A non-empty message takes precedence over messageResId. A null or empty title hides the text
     * title and shows the icon instead, and onClick later checks that visibility to choose its
     * path.
     */
    public void showWithRetry(View.OnClickListener l, String title) {
        if (!StringUtils2.isEmpty(message)) {
            messageTv.setText(message);
        } else {
            if (messageResId != 0) messageTv.setText(messageResId);
        }
        if (StringUtils2.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
            titleIv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleIv.setVisibility(View.GONE);
            titleTv.setText(title);
        }
        warmingTv.setVisibility(View.GONE);
        findViewById(R.id.dialog_pay_result_bottomRow).setVisibility(View.GONE);
        // The caller's listener replaces any earlier one, so this class's onClick does not run
        // after this path.
        okBtn.setOnClickListener(l);
        okBtn.setText("重试");
        super.show();
    }

    public void showLimitExceeded(String title) {
        if (!StringUtils2.isEmpty(message)) {
            messageTv.setText(message);
        } else {
            if (messageResId != 0) messageTv.setText(messageResId);
        }
        if (StringUtils2.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
            titleIv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleIv.setVisibility(View.GONE);
            titleTv.setText(title);
        }
        // The warning is parsed as HTML so that its font span renders in red.
        warmingTv.setText(Html.fromHtml("如遇上支付超限额，建议先将钱<font color='#FF0000'>充值到</font>支付宝或者微信余额，即可轻松支付。"));
        okBtn.setOnClickListener(this);
        super.show();
    }

    /**
     * hide is turned into a full dismiss, so a hidden dialog is removed rather than kept for a
     * later show.
     */
    @Override
    public void hide() {
        super.hide();
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_pay_result_okBtn) {
            // When the owner is PayWayAct started with key_flag 1, the dialog is not dismissed
            // directly. Instead the activity returns result 1 and finishes with no transition
            // animation.
            if (activity instanceof PayWayAct && activity.getIntent().getIntExtra("key_flag", 0) == 1) {
                activity.setResult(1);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            } else {
                dismiss();
                if (titleTv.getVisibility() == View.GONE) { // icon shown instead of a title: close every page but the main one
                    ExitAppUtils.getInstance().destroyWithOutActivity(MainActivity.class);
                    // Action code 160 also opens GoodsRecallListActivity with 1, after the stack
                    // has been cleared down to MainActivity.
                    if (actionCode == 160) {
                        GoodsRecallListActivity.start(activity, 1);
                    }
                }
            }
        }
    }

}
