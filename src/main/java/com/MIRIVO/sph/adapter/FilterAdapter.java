/*
 * Lists FilterBean search names and keeps the chosen position in selected. isSelectable moves that
 * position, and getView draws it on both the row and its label.
 */
package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.MIRIVO.sph.bean.FilterBean;
import com.elravia.sp.R;

import java.util.ArrayList;

/**
 * The left column of the category picker: one row a category, the chosen one marked.
 */
public class FilterAdapter extends BaseAdapter {

    private final ArrayList<FilterBean> list;
    /**
     * Starts at 0, so the first row is marked before any tap.
     */
    private int selected = 0;

    public FilterAdapter(ArrayList<FilterBean> list) {
        this.list = list;
    }

    /** A row other than the chosen one becomes the chosen one; the chosen row is not picked again. */
    public boolean isSelectable(int position) {
        // With row 0 chosen, isSelectable(2) marks row 2, redraws and returns true. A second
        // isSelectable(2), or any position on an empty list, returns false and changes nothing.
        if (position == selected || position < 0 || position >= getCount()) return false;
        selected = position;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FilterBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_left_item, parent, false);
        }
        TextView label = convertView.findViewById(R.id.classify_left_item_labelTv);
        label.setText(list.get(position).getSearchName());
        // Both views get the state so either can style itself by it; a recycled row is reset on
        // each bind.
        convertView.setSelected(position == selected);
        label.setSelected(position == selected);
        return convertView;
    }
}
