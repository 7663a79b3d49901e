/*
 * Builds its content in code: one padded, centred TextView that dismisses the dialog when clicked.
 * A touch outside the dialog also cancels it.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Explains the express fee of a recall: the goods are sent back by courier and the fee is charged
 * with the recall. A tap closes it.
 */
public class ExpressInfoDialog extends Dialog {

    public ExpressInfoDialog(Context context) {
        super(context);
        TextView text = new TextView(context);
        // 20dp converted to pixels, for example 60px at density 3.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setText("运费说明\n召回商品由快递寄回，运费随召回订单一并支付");
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }
}
