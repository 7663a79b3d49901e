package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.MIRIVO.sph.bean.SubBrandBean;
import com.elravia.sp.R;

import java.util.List;

/**
 * Brand rows grouped by sort letter; the first row of each letter shows the letter.
 */
public class BrandListAdapter extends BaseAdapter {

    private List<SubBrandBean> list;

    public BrandListAdapter(List<SubBrandBean> list) {
        this.list = list;
    }

    public void setData(List<SubBrandBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public SubBrandBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first row whose sort letter starts with the given letter, or -1. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            String letter = list.get(i).getSortLetter();
            if (letter != null && letter.length() > 0 && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_brand_cell, parent, false);
        }
        SubBrandBean brand = list.get(position);
        TextView letterView = convertView.findViewById(R.id.choose_brand_cell_letterTv);
        TextView nameView = convertView.findViewById(R.id.choose_brand_cell_nameTv);
        String letter = brand.getSortLetter();
        boolean first = letter != null && letter.length() > 0
                && getPositionForSection(Character.toUpperCase(letter.charAt(0))) == position;
        letterView.setVisibility(first ? View.VISIBLE : View.GONE);
        letterView.setText(letter);
        nameView.setText((brand.getName() + " " + brand.getChName()).trim());
        return convertView;
    }
}
