// Stand-in for the project's own BaseCashierDeskActivity.kt (area pay), which is still off the build:
// the web container's JS bridge (cashierDesk) and the recall pages open it. Delete this file when the
// real one compiles.
package com.MIRIVO.sph.business.buy.cashierdesk.base;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BaseCashierDeskActivity extends AppCompatActivity {

    /** The real class's start: opens the cashier desk for the order, with the caller's refer. */
    public static void start(Context context, String orderId, String refer) {
        context.startActivity(new Intent(context, BaseCashierDeskActivity.class)
                .putExtra("intent_pay_order_id", orderId).putExtra("intent_pay_refer", refer));
    }
}
