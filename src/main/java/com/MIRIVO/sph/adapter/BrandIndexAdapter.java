/*
 * Shows brands in a list grouped by sort letter, with the letter header visible only on the first
 * row of each group. A section is identified by the char code of the letter's first character.
 * getPositionForSection scans the list from the top for the first row whose upper-cased letter
 * matches, and getView uses that scan to decide whether to show the header. getSections returns
 * null, so no section labels are offered to the list.
 */
package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.MIRIVO.sph.bean.ChooseBrandBean;
import com.elravia.sp.R;

import java.util.List;

public class BrandIndexAdapter extends BaseAdapter implements SectionIndexer {

    private List<ChooseBrandBean> list = null;

    public BrandIndexAdapter(List<ChooseBrandBean> list) {
        this.list = list;
    }

    public ChooseBrandBean getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return list.size();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // This is a linear scan that runs once for each bound row. If no row matches, it returns
        // -1, which never equals a valid position.
        for (int i = 0; i < getCount(); i++) {
            // Compares char codes, so sectionIndex 66 matches a sort letter starting with "B" or
            // "b". An empty sort letter throws on charAt(0).
            char firstChar = list.get(i).getSortLetter().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char code without upper-casing, for example "A" gives 65.
        return list.get(position).getSortLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        View rootView;
        if (view == null) {
            viewHolder = new ViewHolder();
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.choose_brand_cell, viewGroup, false);

            viewHolder.nameView = rootView
                    .findViewById(R.id.choose_brand_cell_nameTv);
            viewHolder.letterView = rootView
                    .findViewById(R.id.choose_brand_cell_letterTv);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            rootView = view;
        }
        // With sort letters A, A, B, row 0 is the first position for 65 and row 2 is the first for
        // 66, so those two rows show a header and row 1 hides it.
        ChooseBrandBean mContent = list.get(position);

        // 获取首字母的assii值
        int section = getSectionForPosition(position);
        // 根据首字母进行分组
        if (position == getPositionForSection(section)) {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(mContent.getSortLetter());
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
        }
        // The text is getName and getChName joined by a single space.
        viewHolder.nameView.setText(list.get(position).getName() + " " + list.get(position).getChName());
        return rootView;
    }

    final static class ViewHolder {
        TextView letterView;
        TextView nameView;
    }
}
