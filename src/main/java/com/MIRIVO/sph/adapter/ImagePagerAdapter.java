/*
 * Shows a list of image URLs as swipeable pages, each a zoomable PhotoView with a progress bar,
 * loaded through ImageLoader. instantiateItem builds and adds the page view and returns it as the
 * page key. isViewFromObject matches pages by identity, and destroyItem removes that same view.
 * Single taps are passed on to an ItemClickListener set with setClickListener.
 */
package com.MIRIVO.sph.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.MIRIVO.sph.widget.photoview.PhotoView;
import com.elravia.sp.R;
import com.garrolia.basekit.listener.ItemClickListener;
import com.garrolia.basekit.utils.image.ImageLoader;

import java.util.List;

public class ImagePagerAdapter<T> extends PagerAdapter {

    /**
     * Read as String URLs in instantiateItem, so each element must be a String at runtime or the
     * cast there fails.
     */
    private List<T> items;
    private ItemClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public ImagePagerAdapter(List<T> items, boolean isLocal) {
        super();
        this.items = items;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        if (null != items) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // When there are items, every page is reported as changed, so notifyDataSetChanged
        // destroys all pages and builds them again from the current list.
        if (items.size() > 0) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so addView below adds it to the container exactly once.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager_image, container, false);
        PhotoView photoView = (PhotoView)view.findViewById(R.id.image);
        ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.loading);
        photoView.setOnIClickListener(new ItemClickListener() {
            @Override
            public void onItemClick2(View view, String data, int position) {
                if (clickListener != null) {
                    // Forwards only that a tap happened; the view, data and position sent on are
                    // always null, null and 0.
                    clickListener.onItemClick2(null, null, 0);
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(v);
                    // The long click is consumed only when a listener exists. Otherwise false lets
                    // the default handling run.
                    return true;
                }
                return false;
            }
        });
        String url = (String) items.get(position);
        progressBar.setVisibility(View.VISIBLE);
        photoView.setVisibility(View.VISIBLE);
        // A placeholder drawable shows until the bitmap arrives in onResourceReady.
        photoView.setImageResource(R.drawable.pic_item_bg);
        ImageLoader.loadWithCallback(url, photoView, new ImageLoader.LoadCallback() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(Bitmap resource) {
                progressBar.setVisibility(View.GONE);
                photoView.setImageBitmap(resource);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
