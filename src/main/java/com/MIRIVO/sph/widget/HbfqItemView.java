/*
 * One installment option card. updateFees picks a fee rate from the term, computes the per-period
 * amount and fee, and shows them in two text views. The term string is kept for
 * getMonthAndHandFee, and the enabled and selected states bold the amount text.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.util.InstallmentUtil;
import com.elravia.sp.R;

public class HbfqItemView extends LinearLayout {

    private TextView costTextView;
    private TextView handFeeTextView;

    private String months;

    public HbfqItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_hbfq, this);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.bg_hbfq_item_select);

        costTextView = (TextView) findViewById(R.id.tv_money_cost);
        handFeeTextView = (TextView) findViewById(R.id.tv_money_hand);
    }

    public void updateFees(String money, String months) {
        this.months = months;
        String feeRate;

        // Terms 3, 6 and 12 have their own rate; any other term, including an unknown string, uses
        // the 3-period rate.
        switch (months) {
            case "3":
                feeRate = "0.023";
                break;
            case "6":
                feeRate = "0.045";
                break;
            case "12":
                feeRate = "0.075";
                break;
            default:
                feeRate = "0.023";
                break;
        }
        // 未计算手续费的计算金额
        String monthsFee = InstallmentUtil.divide(money, months);

        //手续费
        money = InstallmentUtil.multiply(money, feeRate);
        String handFee = InstallmentUtil.divide(money, months);
        //包含手续费的金额
        String sumMonthsFee = InstallmentUtil.add(monthsFee, handFee);
        // The shown amount per period is the plain share plus the fee share.
        costTextView.setText(String.format("%s x %s期", sumMonthsFee, months));
        handFeeTextView.setText(String.format("手续费 ¥%s/期", handFee));
    }

    public String getMonthAndHandFee() {
        return months;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The bold flag follows whichever of setEnabled or setSelected was called last, since both
        // write the same paint flag.
        costTextView.getPaint().setFakeBoldText(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        costTextView.getPaint().setFakeBoldText(selected);
    }
}
