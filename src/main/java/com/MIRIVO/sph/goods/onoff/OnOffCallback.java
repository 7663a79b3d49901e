/*
 * Receives the outcome of an on/off request from GoodsOnOffHelper.
 */
package com.MIRIVO.sph.goods.onoff;

public interface OnOffCallback {
    void onResult(boolean isSuccess);
}
