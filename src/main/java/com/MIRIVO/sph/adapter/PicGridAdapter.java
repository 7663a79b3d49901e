/*
 * Shows each picture URL of the list in its own grid cell through ImageLoader.
 */
package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.MIRIVO.sph.databinding.EditGoodsPicItemBinding;
import com.garrolia.basekit.utils.image.ImageLoader;

import java.util.ArrayList;

/**
 * The goods' pictures in a grid, one edit_goods_pic_item each.
 */
public class PicGridAdapter extends BaseAdapter {
    /**
     * Held as given, so items added to the caller's list show after the grid redraws.
     */
    private final ArrayList<String> pics;

    public PicGridAdapter(ArrayList<String> pics) {
        // A null list becomes an empty one, so getCount and getItem need no null checks.
        this.pics = pics == null ? new ArrayList<>() : pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public String getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EditGoodsPicItemBinding binding = EditGoodsPicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // getItem(position) is the URL string, passed straight to ImageLoader.
        ImageLoader.loadImage(getItem(position), binding.itemIv);
        return binding.getRoot();
    }
}
