/*
 * Holds a view-binding item binder for SysMsgBean rows. The binder is a static class, so it keeps
 * no reference to an adapter instance and can be registered on its own.
 */
package com.MIRIVO.sph.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.MIRIVO.sph.bean.SysMsgBean;
import com.MIRIVO.sph.databinding.ItemMessageSub2Binding;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.elravia.base.ui.widget.recycler.adapter.RecyclerAdapter;

/**
 * The message list: one row per SysMsgBean.
 */
public class MessageAdapter extends RecyclerAdapter {

    /**
     * A message row: title, text and time.
     */
    public static class MessageItemBinder extends QuickViewBindingItemBinder<SysMsgBean, ItemMessageSub2Binding> {

        @NonNull
        @Override
        public ItemMessageSub2Binding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because the recycler adds the row itself.
            return ItemMessageSub2Binding.inflate(inflater, parent, false);
        }

        @Override
        public void convert(@NonNull BinderVBHolder<ItemMessageSub2Binding> holder, SysMsgBean data) {
            // Each bind overwrites all three texts, so a recycled row keeps nothing from its last
            // message; a null field shows as empty text.
            holder.getViewBinding().itemMessageSub2TitleTv.setText(data.getTitle());
            holder.getViewBinding().itemMessageSub2DescTv.setText(data.getContent());
            holder.getViewBinding().itemMessageSub2TimeTv.setText(data.getCreateTime());
        }
    }
}
