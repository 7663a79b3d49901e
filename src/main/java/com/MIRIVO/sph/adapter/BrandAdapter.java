/*
 * Feeds AdvBean titles into a grid, reusing recycled cells and marking at most one cell as
 * selected through defaultIndex.
 */
package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elravia.sp.R;
import com.garrolia.basekit.bean.AdvBean;

import java.util.ArrayList;

/**
 * The hot-brand grid of the category picker: one title a cell, the default one marked.
 */
public class BrandAdapter extends BaseAdapter {

    private final ArrayList<AdvBean> list;
    /**
     * -1 matches no position, so no cell is marked until setDefaultIndex is called.
     */
    private int defaultIndex = -1;

    public BrandAdapter(ArrayList<AdvBean> list) {
        this.list = list;
    }

    /**
     * Does not redraw; the new mark appears when the cells are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AdvBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_type_brand_cell, parent, false);
        }
        TextView name = convertView.findViewById(R.id.item_choose_type_brand_tv);
        name.setText(list.get(position).getTitle());
        // Every bind sets the state, so a recycled cell drops the mark it had at another position.
        name.setSelected(position == defaultIndex);
        return convertView;
    }
}
