/*
 * One payment method row. bindSetting fills the name, icon and description from a PayWaySetting
 * code and returns this for chaining. Three installment option cards are tracked as a
 * single-choice group through onClick, and setSelected and setEnabled pass the row's state on to
 * them. getHbfqMonth and getPayChannelType report the current choice.
 */
package com.MIRIVO.sph.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayWaySetting;
import com.elravia.sp.R;

/**
 *
 * @Desc 支付方式item
 */
public class PayChannelItemView extends LinearLayout implements View.OnClickListener {

    private TextView nameView;
    private TextView descView;
    private ImageView iconView;
    private ImageView chooseIconView;

    /**
     * 花呗分期相关
     */
    private HbfqItemView hbfqItemOne;
    /**
     * Every method that uses these checks only hbfqItemOne for null and then uses all three, so
     * they must be set together.
     */
    private HbfqItemView hbfqItemTwo;
    private HbfqItemView hbfqItemThree;
    /**
     * The currently chosen card, or null before any choice.
     */
    private HbfqItemView selectedHbfqItem;
    private String payChannelCode;

    public PayChannelItemView(Context context) {
        super(context);

        inflate(context, R.layout.item_pay_channel, this);
        setOrientation(LinearLayout.VERTICAL);

        iconView = (ImageView) findViewById(R.id.iv_channel_icon);
        nameView = (TextView) findViewById(R.id.tv_channel_name);
        descView = (TextView) findViewById(R.id.tv_channel_desc);
        chooseIconView = (ImageView) findViewById(R.id.iv_pay_choose);
    }

    @SuppressLint("SetTextI18n")
    public PayChannelItemView bindSetting(PayWaySetting payWaySetting, boolean isFQ) {
        payChannelCode = payWaySetting.getCode();
        // A code outside the four cases leaves name, icon and description as inflated. For 1201
        // and 5001 the description is filled only when isFQ is true; for 1012 and 1013 it is
        // hidden.
        switch (payChannelCode) {
            case "1201":
                nameView.setText("花呗分期");
                if (isFQ) {
                    descView.setText(payWaySetting.getDesc());
                }
                iconView.setImageResource(R.drawable.ic_pay_hb);
                break;
            case "1012":
                nameView.setText("支付宝");
                descView.setVisibility(GONE);
                iconView.setImageResource(R.drawable.ic_pay_zfb);
                break;
            case "1013":
                nameView.setText("微信");
                descView.setVisibility(GONE);
                iconView.setImageResource(R.drawable.ic_pay_wx);
                break;
            case "5001":
                nameView.setText("银行转账");
                if (isFQ)
                    descView.setText(payWaySetting.getDesc());
                iconView.setImageResource(R.drawable.ic_pay_yl);
                break;
        }
        return this;
    }

    public String getHbfqMonth() {
        if(selectedHbfqItem == null) {
            // Falls back to 3 periods when no card was chosen, matching the default term in
            // HbfqItemView.
            return "3";
        }
        return selectedHbfqItem.getMonthAndHandFee();
    }

    public String getPayChannelType() {
        return payChannelCode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_item01:
            case R.id.v_item02:
            case R.id.v_item03:
                // Selects the tapped card and clears the previous one unless it is the same card,
                // so at most one card stays selected.
                v.setSelected(true);
                if (null != selectedHbfqItem && selectedHbfqItem != v) {
                    selectedHbfqItem.setSelected(false);
                }
                selectedHbfqItem = (HbfqItemView) v;
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        chooseIconView.setEnabled(enabled);

        // Cards are disabled along with the row, but enabling the row does not re-enable them;
        // setSelected(true) does that.
        if(hbfqItemOne != null && !enabled) {
            hbfqItemOne.setEnabled(enabled);
            hbfqItemTwo.setEnabled(enabled);
            hbfqItemThree.setEnabled(enabled);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // super.setSelected is not called, so only the check icon and the cards reflect the
        // selection, not this view's own selected state.
        chooseIconView.setSelected(selected);
        if(hbfqItemOne != null) {
            hbfqItemOne.setEnabled(selected);
            hbfqItemTwo.setEnabled(selected);
            hbfqItemThree.setEnabled(selected);
            // The first selection of the row picks the first card, so a term is chosen while the
            // row is selected.
            if(selectedHbfqItem == null && selected) {
                selectedHbfqItem = hbfqItemOne;
                selectedHbfqItem.setSelected(true);
            }
        }
    }
}
