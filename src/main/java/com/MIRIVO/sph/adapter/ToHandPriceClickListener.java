/*
 * Handles clicks on the code 32 button. It copies the row's to-hand price, sale price and order id
 * into a ComputeToHandPriceBean and opens ModifyPriceController. When that dialog is confirmed,
 * ToHandPriceCallback refetches the row.
 */
package com.MIRIVO.sph.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.MIRIVO.sph.bean.MyReleaseBean;
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputeToHandPriceBean;
import com.MIRIVO.sph.business.seller.widget.ModifyPriceController;

class ToHandPriceClickListener implements View.OnClickListener {

    final GoodsSaledControlAdapter adapter;
    final MyReleaseBean release;
    final int position;

    ToHandPriceClickListener(GoodsSaledControlAdapter adapter, MyReleaseBean release, int pos) {
        this.adapter = adapter;
        this.release = release;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context != null) {
            ComputeToHandPriceBean data = new ComputeToHandPriceBean();
            data.setToHandPrice(this.release.getGoodsInfo().getToHandPrice());
            data.setSalePrice(this.release.getGoodsInfo().getSalePrice());
            data.setOrderId(this.release.getOrderId());
            // The adapter's context is cast to AppCompatActivity, so the adapter must be built
            // with one. The position is the one captured when the row was bound.
            new ModifyPriceController((AppCompatActivity) adapter.context).show(data, new ToHandPriceCallback(this));
        }
    }
}
