/*
 * Inflates item_pay into this frame and shows one payment channel as an icon, a name, an optional
 * description and a check box. The bind methods look up the PayItem entry for a channel code
 * through CodeEnumUtils and copy its name and icon into the views, while the description text and
 * checked state come from the caller.
 */
package com.MIRIVO.sph.business.seller.recall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIRIVO.sph.util.CodeEnumUtils;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

public class PayItemView extends FrameLayout {

    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private CheckBox checkBox;
    private ViewStub viewStub;

    public PayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_pay, this);
        findViews();
    }

    private void findViews() {
        iconView = (ImageView) findViewById(R.id.iv_channel_icon);
        nameView = (TextView) findViewById(R.id.tv_channel_name);
        descView = (TextView) findViewById(R.id.tv_channel_desc);
        checkBox = (CheckBox) findViewById(R.id.cb_pay_choose);
        viewStub = (ViewStub) findViewById(R.id.vs_item);
    }

    /**
     * Delegates to bindWithCheck with the description hidden; the desc text is still set but stays
     * invisible.
     */
    public void bind(int pos, String code, boolean checked, String desc) {
        bindWithCheck(pos, code, false, checked, desc);
    }

    public void bindWithCheck(int pos, String code, boolean showDesc, boolean checked, String desc) {
        // An unknown code returns early, so the row keeps whatever it showed before, including its
        // check state.
        PayItem item = CodeEnumUtils.findEnumByCode(code, PayItem.class);
        if (StringUtils2.isNull(item)) {
            return;
        }
        nameView.setText(item.name);
        descView.setVisibility(showDesc?VISIBLE:GONE);
        descView.setText(desc);
        iconView.setImageResource(item.payIcon);
        checkBox.setChecked(checked);
    }

    /**
     * Several codes share one name and icon, for example 1012 and 8001. The desc stored in each
     * entry is not what bindWithCheck displays, because it shows the desc argument instead.
     */
    public enum PayItem implements CodeEnumUtils.CodeEnum {
        ZFB("1012", "支付宝", "", R.drawable.ic_pay_zfb),
        YLZFB("8001", "支付宝", "", R.drawable.ic_pay_zfb),
        WX("1013", "微信", "", R.drawable.ic_pay_wx),
        YLWX("8002", "微信", "", R.drawable.ic_pay_wx),
        HBFQ("1201", "花呗分期", "最低支付1元起", R.drawable.ic_pay_hb),
        BANK("5001", "银行转账", "如遇大额订单无法支付，可选择银行转账", R.drawable.ic_pay_yl);
        private String payCode;
        private String name;
        private String desc;
        private int payIcon;

        PayItem(String payCode, String name, String desc, int payIcon) {
            this.payCode = payCode;
            this.name = name;
            this.payIcon = payIcon;
            this.desc = desc;
        }

        /**
         * Supplies payCode as the code this entry is looked up by in findEnumByCode.
         */
        @Override
        public String getCode() {
            return payCode;
        }
    }
}
