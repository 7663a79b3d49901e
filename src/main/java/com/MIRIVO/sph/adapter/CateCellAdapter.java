/*
 * Binds FilterCellBean labels and pictures into sub-category cells. Each bind sets a fresh click
 * listener, so a recycled cell reports the cell now at its position, not the one it showed before.
 * cateNo is read at click time, so setCateNo must come before the taps it should affect.
 */
package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIRIVO.sph.bean.FilterCellBean;
import com.MIRIVO.sph.callback.ItemChangeListener;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.image.ImageLoader;

import java.util.ArrayList;

/**
 * The sub-categories of one category; a tap reports the cell, with its category's number as cateId.
 */
public class CateCellAdapter extends BaseAdapter {

    private final ArrayList<FilterCellBean> list;
    private String cateNo;
    private ItemChangeListener itemChangeListener;

    public CateCellAdapter(ArrayList<FilterCellBean> list) {
        this.list = list;
    }

    public void setCateNo(String cateNo) {
        this.cateNo = cateNo;
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FilterCellBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_classify_right_item, parent, false);
        }
        final FilterCellBean cell = list.get(position);
        ((TextView) convertView.findViewById(R.id.classify_right_item_labelTv)).setText(cell.getLabel());
        // ImageLoader loads the picture URL into the icon view on every bind.
        ImageLoader.loadImage(cell.getPicUrl(), (ImageView) convertView.findViewById(R.id.classify_right_item_iconTv));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes into the shared bean itself, so the listener and anyone else holding the
                // cell see the new cateId; with no cateNo set, the cell keeps its own.
                if (cateNo != null) cell.setCateId(cateNo);
                // Reports true as the last argument, where BrandListAdapter's header report passes
                // false.
                if (itemChangeListener != null) itemChangeListener.onItemChanged(cell, position, true);
            }
        });
        return convertView;
    }
}
