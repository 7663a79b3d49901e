/*
 * Shows each ChooseTypeBean's name in the same cell layout as BrandAdapter's grid, with no
 * selection state; the list is fixed at construction and held as given.
 */
package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.MIRIVO.sph.bean.ChooseTypeBean;
import com.elravia.sp.R;

import java.util.List;

/**
 * First-level categories, one name a row.
 */
public class CateListAdapter extends BaseAdapter {

    private final List<ChooseTypeBean> list;

    public CateListAdapter(List<ChooseTypeBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ChooseTypeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; a recycled one just gets its text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_type_brand_cell, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_choose_type_brand_tv)).setText(list.get(position).getName());
        return convertView;
    }
}
