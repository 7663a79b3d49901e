/*
 * Passes a confirmed price change back to the adapter, which then fetches the edited row again
 * with the loading indicator shown.
 */
package com.MIRIVO.sph.adapter;

import com.MIRIVO.sph.business.seller.widget.ModifyPriceController;

class ToHandPriceCallback implements ModifyPriceController.PriceModifyListener {

    final ToHandPriceClickListener clickListener;

    ToHandPriceCallback(ToHandPriceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        this.clickListener.adapter.refreshGoods(true, clickListener.position);
    }
}
