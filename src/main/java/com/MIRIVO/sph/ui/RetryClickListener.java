/*
 * Retry handler for the payment-status failure dialog; it resends the status request with the
 * callback's activity and PayHelper.
 */
package com.MIRIVO.sph.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PayStatusCallback callback;
    RetryClickListener(PayStatusCallback payStatusCallback) {
        this.callback = payStatusCallback;
    }

    @Override
    public void onClick(View v) {
        this.callback.activity.checkPayResult(callback.payHelper);
    }
}
