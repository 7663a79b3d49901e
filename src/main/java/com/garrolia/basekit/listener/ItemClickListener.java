/*
 * Callback for an item click, carrying the view, a string and a position.
 */
package com.garrolia.basekit.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick2(View view, String mData, int postion);
}
