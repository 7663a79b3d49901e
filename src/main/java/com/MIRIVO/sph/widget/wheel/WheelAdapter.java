/*
 * WheelView asks for the count, then for one fresh view per index, and nothing is reused.
 */
package com.MIRIVO.sph.widget.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a {@link WheelView}: one row a value, shown through the item layout (a TextView root).
 */
public class WheelAdapter<T> {

    private final Context context;
    private final T[] items;
    /**
     * A layout resource whose root must be a TextView. 0 means a plain TextView created in code.
     */
    private int itemResource;

    public WheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    int getItemsCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    TextView getItem(int index, ViewGroup parent) {
        TextView view;
        if (itemResource != 0) {
            view = (TextView) LayoutInflater.from(context).inflate(itemResource, parent, false);
        } else {
            view = new TextView(context);
        }
        // Null entries show empty text, and other entries use toString().
        view.setText(items[index] == null ? "" : items[index].toString());
        return view;
    }
}
