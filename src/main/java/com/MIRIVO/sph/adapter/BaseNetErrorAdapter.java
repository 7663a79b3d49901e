/*
 * Builds the placeholder row that a list shows when loading fails or returns nothing: a message,
 * an optional image and a refresh hint, with a tap anywhere on the row passed to a retry listener.
 * Subclasses supply the count and item methods and call this getView for their placeholder
 * positions. Because text and imageRes are protected, a subclass can change them and call
 * notifyDataSetChanged to redraw the row. The row is stretched to the parent's height so that it
 * fills the list.
 */
package com.MIRIVO.sph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravia.sp.R;
import com.garrolia.basekit.listener.ItemClickListener;

public abstract class BaseNetErrorAdapter extends BaseAdapter {

    //------内部加载失败和没有加载到数据情况----------
    protected Context context;
    /**
     * A value of 0 means no image, and in that case getView hides both the image and the refresh
     * hint.
     */
    protected int imageRes;
    protected String text;
    /**
     * The click handler reads this field when the tap happens, so a listener set after the row was
     * inflated still gets the tap; while it is null, taps do nothing.
     */
    private ItemClickListener retryListener;

    public BaseNetErrorAdapter(Context context, String text, int imageRes, int height) {
        this.context = context;
        this.text = text;
        this.imageRes = imageRes;
    }

    public void setRetryListener(ItemClickListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //加载失败，点击重试
        ViewHolder viewHolder;
        View rootView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated against the parent without being attached, so its layout params
            // are AbsListView.LayoutParams, which the cast further down relies on.
            rootView = LayoutInflater.from(context).inflate(R.layout.item_net_err, parent, false);
            viewHolder.text = rootView.findViewById(R.id.item_net_err_text);
            viewHolder.image = rootView.findViewById(R.id.item_net_err_img);
            viewHolder.refreshText = rootView.findViewById(R.id.item_net_refresh_text);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        // The placeholder has no item behind it, so the retry call passes null and
                        // position 0.
                        retryListener.onItemClick2(v, null, 0);
                    }
                }
            });
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            rootView = convertView;
        }
        viewHolder.text.setText(text);
        if (imageRes != 0) {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.refreshText.setVisibility(View.VISIBLE);
            viewHolder.image.setImageResource(imageRes);
        } else {
            viewHolder.refreshText.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
        }

        //让占位项的高度与父布局一致
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) rootView.getLayoutParams();
        // A height of 0 means the parent has not been measured yet, so it is skipped. The layout
        // is requested only when the height differs, which avoids a new layout pass on every bind;
        // for example, a parent of 800 px and a param height of -2 sets the height to 800 once.
        if (parent.getHeight() != 0 && parent.getHeight() != layoutParams.height) {
            layoutParams.height = parent.getHeight();
            rootView.requestLayout();
        }
        return rootView;
    }

    class ViewHolder {
        TextView text;
        ImageView image;
        TextView refreshText;
    }
}
