package com.MIRIVO.sph.callback;

import android.view.View;

/**
 * Item 点击监听
 */
public interface ItemClickListener {

    /**
     * item 点击
     */
    void onItemClick(View view, String headId, int position, int type);
}
