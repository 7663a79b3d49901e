/*
 * Bottom sheet for choosing a 3, 6 or 12 installment plan, showing the amount and fee per
 * installment for each. calculateFees must run before show, because show only formats the
 * precomputed strings into the three rows and marks the row that matches selectedPeriod. Tapping a
 * row records its period and dismisses; the close icon dismisses without changing it. Every
 * dismissal calls onInstallmentSelected on the owner activity when that activity is a PayWayAct,
 * which can then read getSelectedPeriod.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MIRIVO.sph.ui.PayWayAct;
import com.MIRIVO.sph.util.InstallmentUtil;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

public class PayPeriodDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener{
    private TextView tvTitle3, tvDesc3;
    private ImageView ivIcon3;
    private TextView tvTitle6, tvDesc6;
    private ImageView ivIcon6;
    private TextView tvTitle12, tvDesc12;
    private ImageView ivIcon12;

    /**
     * Holds "3", "6" or "12", with "3" as the default. Any other value from setSelectedPeriod
     * makes show mark the 12-period row.
     */
    private String selectedPeriod = "3";
    /**
     * Per-installment fee for each plan, which calculateFees must fill before show.
     */
    private String fee3Text;
    private String fee6Text;
    private String fee12Text;

    /**
     * Per-installment amount including the fee, also filled by calculateFees.
     */
    private String money3month;
    private String money6month;
    private String money12month;

    /**
     * Icon currently marked as selected, so show only needs to clear the previous mark instead of
     * all three.
     */
    private ImageView currentSelectedIcon;

    public PayPeriodDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // 去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hbfq_bottom, null, false);
        this.setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fixed sheet height of 268dp, converted to pixels.
            attributes.height = StringUtils2.dp2px(268);
            window.setAttributes(attributes);
        }

        findViewById(R.id.iv_close).setOnClickListener(this);
        this.tvTitle3 = findViewById(R.id.tv_title_01);
        this.tvDesc3 = findViewById(R.id.tv_desc_01);
        this.ivIcon3 = findViewById(R.id.iv_state_01);
        findViewById(R.id.fl_item_01).setOnClickListener(this);

        this.tvTitle6 = findViewById(R.id.tv_title_02);
        this.tvDesc6 = findViewById(R.id.tv_desc_02);
        this.ivIcon6 = findViewById(R.id.iv_state_02);
        findViewById(R.id.fl_item_02).setOnClickListener(this);

        this.tvTitle12 = findViewById(R.id.tv_title_03);
        this.tvDesc12 = findViewById(R.id.tv_desc_03);
        this.ivIcon12 = findViewById(R.id.iv_state_03);
        findViewById(R.id.fl_item_03).setOnClickListener(this);

        // The dialog is its own dismiss listener, so every way of closing it notifies the
        // activity.
        setOnDismissListener(this);
    }

    public String getSelectedPeriod() {
        return String.valueOf(selectedPeriod);
    }

    public void setSelectedPeriod(String period) {
        // Null is ignored and keeps the previous period, so selectedPeriod is never null.
        if (period != null) {
            this.selectedPeriod = period;
        }
    }

    /**
     * Decimal strings are handled through InstallmentUtil. For n installments, the total fee is
     * amount × rate and each installment is amount / n + fee / n. For "1000" over 3: the fee is
     * 23, and each installment is about 333.33 + 7.67 = 341.00, with rounding as InstallmentUtil
     * does it.
     */
    public void calculateFees(String orderMoney ) {
        // 比例
        String fee3 = "0.023";
        String fee6 = "0.045";
        String fee12 = "0.075";
        // 手续费总额
        fee3Text = InstallmentUtil.multiply(orderMoney, fee3);
        fee6Text = InstallmentUtil.multiply(orderMoney, fee6);
        fee12Text = InstallmentUtil.multiply(orderMoney, fee12);
        // 每期多少
         money3month = InstallmentUtil.divide(orderMoney, 3 + "");
         money6month = InstallmentUtil.divide(orderMoney, 6 + "");
         money12month = InstallmentUtil.divide(orderMoney, 12 + "");

        // 每期手续费
         fee3Text = InstallmentUtil.divide( fee3Text, 3+"");
         fee6Text = InstallmentUtil.divide( fee6Text, 6+"");
         fee12Text = InstallmentUtil.divide( fee12Text, 12+"");

        // 每期金额加上每期手续费
         money3month = InstallmentUtil.add(money3month, fee3Text);
         money6month = InstallmentUtil.add(money6month, fee6Text);
         money12month = InstallmentUtil.add(money12month, fee12Text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_item_01:
                // Only records the choice; the activity hears about it through onDismiss.
                this.selectedPeriod = "3";
                dismiss();
                break;
            case R.id.fl_item_02:
                this.selectedPeriod = "6";
                dismiss();
                break;
            case R.id.fl_item_03:
                this.selectedPeriod = "12";
                dismiss();
                break;
            case R.id.iv_close:
                // Keeps the previous selectedPeriod, but onDismiss still notifies the activity.
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Null when the dialog was not created from an Activity and no owner was set; then nobody
        // is notified.
        Activity activity = getOwnerActivity();
        if (activity == null) return;
        if (activity instanceof PayWayAct) {
            PayWayAct payWayAct = (PayWayAct) activity;
            payWayAct.onInstallmentSelected();
        }
    }

    @Override
    public void show() {
        // The rows are refilled on every show, so calling calculateFees again before the next show
        // updates them.
        super.show();


        int month3 = 3;
        int month6 = 6;
        int month12 = 12;

        // For example, "¥341.00*3期". In the lines below, %% prints a literal percent sign.
        this.tvTitle3.setText(String.format("¥%s*%d期", money3month, month3));
        this.tvDesc3.setText(String.format("手续费¥%s元/期，费率2.3%%", fee3Text));

        this.tvTitle6.setText(String.format("¥%s*%d期", money6month, month6));
        this.tvDesc6.setText(String.format("手续费¥%s元/期，费率4.5%%", fee6Text));

        this.tvTitle12.setText(String.format("¥%s*%d期", money12month, month12));
        this.tvDesc12.setText(String.format("手续费¥%s元/期，费率7.5%%", fee12Text));

        // 初始化Icon
        ImageView selectedIcon;
        // Any value other than "3" or "6" falls through to the 12-period row.
        if ("3".equals(selectedPeriod)) {
            selectedIcon = ivIcon3;
        } else if ("6".equals(selectedPeriod)) {
            selectedIcon = ivIcon6;
        } else {
            selectedIcon = ivIcon12;
        }

        // Skips the toggle when the same row is chosen again. On the first show there is no
        // previous icon, so only the new one is set.
        if (currentSelectedIcon != selectedIcon) {
            selectedIcon.setSelected(true);
            if (currentSelectedIcon != null) {
                currentSelectedIcon.setSelected(false);
            }
        }
        currentSelectedIcon = selectedIcon;
    }
}
