package com.garrolia.basekit.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout for the pull-to-refresh recycler lists.
 */
public class RVLayoutManager extends LinearLayoutManager {

    public RVLayoutManager(Context context) {
        super(context);
    }
}
