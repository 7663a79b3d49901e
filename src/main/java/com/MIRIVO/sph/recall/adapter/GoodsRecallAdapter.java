package com.MIRIVO.sph.recall.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MIRIVO.sph.bean.OrderListBean;
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallDetailActivity;
import com.MIRIVO.sph.business.seller.recall.view.widget.OrderButtonLayout;
import com.MIRIVO.sph.databinding.ItemGoodsRecallBinding;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elravia.base.ui.widget.recycler.adapter.RecyclerAdapter;
import com.garrolia.basekit.utils.StringUtils2;

/**
 * 功能描述：召回订单适配器
 */
public class GoodsRecallAdapter extends RecyclerAdapter {

    /**
     * Keyed by the order button view's hashCode, not by an order ID. A recycled row that reuses a
     * view therefore reuses that view's slot.
     */
    private SparseArray<OrderButtonLayout.CountdownHandler> orderButtonTimers = new SparseArray<>();

    /**
     * Stops any handler already stored under this key first, so two countdowns never drive the
     * same button. With leftTime <= 0 no handler is stored and the pay button is reset instead.
     */
    private void startTimer(ItemGoodsRecallBinding binding, int orderId, long leftTime) {
        OrderButtonLayout.CountdownHandler existingHandler = orderButtonTimers.get(orderId);
        if (existingHandler != null) {
            existingHandler.removeCallbacksAndMessages(null);
        }
        if (leftTime > 0) {
            OrderButtonLayout.CountdownHandler recallItemAdapter = new OrderButtonLayout.CountdownHandler(leftTime, binding.vOrderButton);
            recallItemAdapter.sendEmptyMessage(0);
            orderButtonTimers.put(orderId, recallItemAdapter);
        } else {
            binding.vOrderButton.resetPayButton();
        }
    }

    public static class RecallItemAdapter extends QuickViewBindingItemBinder<OrderListBean.OrderBean, ItemGoodsRecallBinding> {
        private OrderButtonLayout.ButtonClickListener listener;

        public RecallItemAdapter(OrderButtonLayout.ButtonClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ItemGoodsRecallBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int i) {
            return ItemGoodsRecallBinding.inflate(inflater, parent, false);
        }

        @Override
        public void convert(BinderVBHolder<ItemGoodsRecallBinding> holder, OrderListBean.OrderBean data) {
            ItemGoodsRecallBinding binding = holder.getViewBinding();
            //订单数据
            binding.vOrderItem.setData(data);
            //召回时间
            binding.tvTime.setText(String.format("召回时间：%s", data.getCreateTime()));
            //订单状态
            String orderState = StringUtils2.isNull(data.getMainState()) ? "" : data.getMainState().getName();
            binding.tvOrderState.setText(orderState);
            binding.tvOrderState.setVisibility(StringUtils2.isEmpty(orderState) ? View.GONE : View.VISIBLE);
            binding.tvNotice.setVisibility(getNoticeVisibility(data.getMainState(), data.getPostSignMsg()));
            binding.tvNotice.setText(data.getPostSignMsg());
            //订单按钮
            binding.vOrderButton.setData(holder.getAdapterPosition(), data, data.getButton(), listener, true);
            // 设置倒计时
            GoodsRecallAdapter adapter = (GoodsRecallAdapter) getAdapter();
            // Keyed by the view rather than the order, because onViewRecycled only has the view to
            // look the handler up again.
            adapter.startTimer(binding, binding.vOrderButton.hashCode(), data.getLeftPayTime());
            holder.itemView.setOnClickListener(v -> GoodsRecallDetailActivity.start(v.getContext(), data.getOrderId()));
        }

        /**
         * 状态码为33且有签收提示时显示提醒
         */
        private int getNoticeVisibility(OrderListBean.OrderBean.OrderStateBean mainState, String postSignMsg) {
            return StringUtils2.isNull(mainState) || mainState.getCode() != 33 || StringUtils2.isBlank(postSignMsg) ? View.GONE : View.VISIBLE;
        }
    }

    /**
     * Call this when the owner is destroyed, or queued handler messages keep firing against views
     * that are gone.
     */
    public void release() {
        cancelAllTimers();
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Only holders of type b.a carry this binding. Any other holder never had a timer started.
        if (holder instanceof QuickViewBindingItemBinder.BinderVBHolder) {
            ItemGoodsRecallBinding binding = ((QuickViewBindingItemBinder.BinderVBHolder<ItemGoodsRecallBinding>) holder).getViewBinding();
            int orderId = binding.vOrderButton.hashCode();
            OrderButtonLayout.CountdownHandler handler = orderButtonTimers.get(orderId);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                orderButtonTimers.remove(orderId);
            }
        }
    }
    /**
     * Every handler is stopped before the map is cleared, so none keeps running once its entry is
     * gone.
     */
    private void cancelAllTimers() {
        if (orderButtonTimers == null) return;
        int size = orderButtonTimers.size();
        // Size is read once, which is valid because nothing is removed inside the loop; clear()
        // runs only afterwards.
        for (int i = 0; i < size; i++) {
            int key = orderButtonTimers.keyAt(i);
            OrderButtonLayout.CountdownHandler handler = orderButtonTimers.get(key);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        orderButtonTimers.clear();
    }
}
