/*
 * Shows a size chart as a table of one to four columns: position 0 is a header row taken from
 * sizeTitles, then one row for each size content, with the selected size in a different text
 * color. When there is no content, the single row falls back to the base class placeholder, and
 * setEmptyState changes its text and image. setSizeData replaces all three data fields together
 * and then refreshes. Row backgrounds alternate by position.
 */
package com.MIRIVO.sph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MIRIVO.sph.bean.GoodsSizeData;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

import java.util.List;

/**
 * @description 选择尺寸
 */
public class SizeChartAdapter extends BaseNetErrorAdapter {

    /**
     * Table row n shows entry n-1 of this list, because row 0 is the header.
     */
    private List<GoodsSizeData.SizeChart.SizeContent> sizeContents;
    private List<String> sizeTitles;
    /**
     * Compared through StringUtils2.isEqual with each content's getSizeId to pick the highlighted
     * row.
     */
    private String selectedSizeId;

    public SizeChartAdapter(Context context, String text, int imageRes, int height) {
        super(context, text, imageRes, height);
    }

    @Override
    public GoodsSizeData.SizeChart.SizeContent getItem(int position) {
        return sizeContents.get(position);
    }

    @Override
    public int getCount() {
        // For example, 3 contents give 4 rows (header plus 3), and no contents give the 1
        // placeholder row.
        return !StringUtils2.isEmpty(sizeContents) ? (sizeContents.size() + 1) : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep a recycled placeholder view from being handed to the table branch and the
        // reverse: 0 is the placeholder and 1 is a table row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether content exists, so the header and the content rows
        // share type 1 and one layout.
        if (!StringUtils2.isEmpty(sizeContents)) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setSizeData(List<GoodsSizeData.SizeChart.SizeContent> sizeContents, List<String> sizeTitles, String id) {
        this.sizeContents = sizeContents;
        this.sizeTitles = sizeTitles;
        this.selectedSizeId = id;
        notifyDataSetChanged();
    }

    public void setEmptyState(int drawableId, String text) {
        // Writes the base class fields that its placeholder reads; a drawableId of 0 hides the
        // image and the refresh hint.
        this.text = text;
        this.imageRes = drawableId;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            SizeViewHolder sizeViewHolder;
            View rootView;
            if (convertView == null) {
                rootView = LayoutInflater.from(context).inflate(R.layout.item_choose_goods_size, parent, false);
                sizeViewHolder = new SizeViewHolder();
                sizeViewHolder.col1 = rootView.findViewById(R.id.item_choose_goods_size_tv1);
                sizeViewHolder.col2 = rootView.findViewById(R.id.item_choose_goods_size_tv2);
                sizeViewHolder.col3 = rootView.findViewById(R.id.item_choose_goods_size_tv3);
                sizeViewHolder.col4 = rootView.findViewById(R.id.item_choose_goods_size_tv4);
                rootView.setTag(sizeViewHolder);
            } else {
                sizeViewHolder = (SizeViewHolder) convertView.getTag();
                rootView = convertView;
            }
            // Even positions, including the header, get the grey background and odd ones have it
            // cleared, so rows 0, 2 and 4 are shaded.
            if (position % 2 == 0) {
                rootView.setBackgroundColor(context.getResources().getColor(R.color.c_f2f2f2));
            } else {
                rootView.setBackground(null);
            }
            // The header row skips the coloring, so its text keeps whatever color the view already
            // had.
            if (position != 0) {
                // A matching id makes the whole row color b; every other content row gets
                // c_474747.
                if (StringUtils2.isEqual(selectedSizeId, sizeContents.get(position - 1).getSizeId())) {
                    sizeViewHolder.col1.setTextColor(context.getResources().getColor(R.color.b));
                    sizeViewHolder.col2.setTextColor(context.getResources().getColor(R.color.b));
                    sizeViewHolder.col3.setTextColor(context.getResources().getColor(R.color.b));
                    sizeViewHolder.col4.setTextColor(context.getResources().getColor(R.color.b));
                } else {
                    sizeViewHolder.col1.setTextColor(context.getResources().getColor(R.color.c_474747));
                    sizeViewHolder.col2.setTextColor(context.getResources().getColor(R.color.c_474747));
                    sizeViewHolder.col3.setTextColor(context.getResources().getColor(R.color.c_474747));
                    sizeViewHolder.col4.setTextColor(context.getResources().getColor(R.color.c_474747));
                }
            }
            // The number of titles sets how many columns are visible; a size outside 1 to 4
            // matches no branch and leaves the row's columns as they were.
            if (sizeTitles.size() == 1) {
                    sizeViewHolder.col2.setVisibility(View.GONE);
                    sizeViewHolder.col3.setVisibility(View.GONE);
                    sizeViewHolder.col4.setVisibility(View.GONE);
                    if (position == 0) {
                        sizeViewHolder.col1.setText(sizeTitles.get(0));
                    } else {
                        // In the one- to three-column cases, each content must have at least as
                        // many values as there are titles, or get throws
                        // IndexOutOfBoundsException.
                        sizeViewHolder.col1.setText(sizeContents.get(position - 1).getSizeVal().get(0));
                    }
            } else if (sizeTitles.size() == 2) {
                sizeViewHolder.col2.setVisibility(View.VISIBLE);
                sizeViewHolder.col3.setVisibility(View.GONE);
                sizeViewHolder.col4.setVisibility(View.GONE);
                if (position == 0) {
                    sizeViewHolder.col1.setText(sizeTitles.get(0));
                    sizeViewHolder.col2.setText(sizeTitles.get(1));
                } else {
                    sizeViewHolder.col1.setText(sizeContents.get(position - 1).getSizeVal().get(0));
                    sizeViewHolder.col2.setText(sizeContents.get(position - 1).getSizeVal().get(1));
                }
            } else if (sizeTitles.size() == 3) {
                sizeViewHolder.col2.setVisibility(View.VISIBLE);
                sizeViewHolder.col3.setVisibility(View.VISIBLE);
                sizeViewHolder.col4.setVisibility(View.GONE);
                if (position == 0) {
                    sizeViewHolder.col1.setText(sizeTitles.get(0));
                    sizeViewHolder.col2.setText(sizeTitles.get(1));
                    sizeViewHolder.col3.setText(sizeTitles.get(2));
                } else {
                    sizeViewHolder.col1.setText(sizeContents.get(position - 1).getSizeVal().get(0));
                    sizeViewHolder.col2.setText(sizeContents.get(position - 1).getSizeVal().get(1));
                    sizeViewHolder.col3.setText(sizeContents.get(position - 1).getSizeVal().get(2));
                }
            } else if (sizeTitles.size() == 4) {
                sizeViewHolder.col2.setVisibility(View.VISIBLE);
                sizeViewHolder.col3.setVisibility(View.VISIBLE);
                sizeViewHolder.col4.setVisibility(View.VISIBLE);
                if (position == 0) {
                    sizeViewHolder.col1.setText(sizeTitles.get(0));
                    sizeViewHolder.col2.setText(sizeTitles.get(1));
                    sizeViewHolder.col3.setText(sizeTitles.get(2));
                    sizeViewHolder.col4.setText(sizeTitles.get(3));
                } else {
                    sizeViewHolder.col1.setText(sizeContents.get(position - 1).getSizeVal().get(0));
                    // Only the four-column case checks the length; a value that is missing leaves
                    // the text the recycled view already had in that column.
                    if(sizeContents.get(position - 1).getSizeVal().size() > 1){
                        sizeViewHolder.col2.setText(sizeContents.get(position - 1).getSizeVal().get(1));
                    }
                    if(sizeContents.get(position - 1).getSizeVal().size() > 2) {
                        sizeViewHolder.col3.setText(sizeContents.get(position - 1).getSizeVal().get(2));
                    }
                    if(sizeContents.get(position - 1).getSizeVal().size() > 3) {
                        sizeViewHolder.col4.setText(sizeContents.get(position - 1).getSizeVal().get(3));
                    }
                }
            }
            return rootView;
        } else {
            // With no content, every position is drawn as the base class placeholder.
            return super.getView(position, convertView, parent);
        }
    }

    class SizeViewHolder {
        TextView col1;
        TextView col2;
        TextView col3;
        TextView col4;
    }


}
