/*
 * Shows a tip line above a RecyclerView of payment ways and keeps track of which way the user
 * tapped. setPayWays sets the tip and hands the list to the adapter. Each row is a PayItemView
 * bound by code, and a tap stores its position as the selected index and redraws every row so that
 * only this row is checked. Callers read the choice through getCurrentPayWay and should call
 * checkPayWay first.
 */
package com.MIRIVO.sph.business.seller.recall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayWaySetting;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.ConnectivityUtils;
import com.garrolia.basekit.utils.LineItemDecoration;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.StringUtils2;

import java.util.List;

public class PayListView extends FrameLayout {

    private TextView tipView;
    private PayWayAdapter adapter;

    public PayListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_pay_list, this);
        tipView = (TextView) itemView.findViewById(R.id.tv_need_pay_tip);
        RecyclerView rvPayWays = (RecyclerView) itemView.findViewById(R.id.rv_pay);
        rvPayWays.setLayoutManager(new LinearLayoutManager(context));
        rvPayWays.addItemDecoration(new LineItemDecoration(StringUtils2.dp2px(1), StringUtils2.getColor(R.color.c_fafafa)));
        adapter = new PayWayAdapter();
        rvPayWays.setAdapter(adapter);
    }

    /**
     * True unless the chosen code is 1013, the WX entry in PayItemView.PayItem, and WeChat is not
     * installed. It reads getCurrentPayWay without a null check, so it depends on checkPayWay
     * testing for null first.
     */
    private boolean isPayWayUsable() {
        return ConnectivityUtils.isWeChatInstalled() || !"1013".equals(getCurrentPayWay().getCode());
    }

    /**
     * Shows a toast and returns false at the first failing check, so the null test must stay ahead
     * of isPayWayUsable. Only code 1013 is tested against WeChat being installed.
     */
    public boolean checkPayWay() {
        if (getCurrentPayWay() == null) {
            ToastUtils.show("请先选择支付方式");
            return false;
        } else if (!isPayWayUsable()) {
            ToastUtils.show("未安装微信，请选择其他平台支付");
            return false;
        }
        return true;
    }


    public void setPayWays(List<PayWaySetting> payWays, String tip) {
        tipView.setText(tip);
        adapter.setData(payWays);
    }

    public PayWaySetting getCurrentPayWay() {
        return adapter.getSelectedPayWay();
    }

    public void setShowPayTip(boolean show) {
        tipView.setVisibility(show ? VISIBLE : GONE);
    }

    private static final class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.PayWayViewHolder> {

        List<PayWaySetting> payWays;

        /**
         * -1 means nothing is chosen. The index survives setData, so a new list keeps the same
         * position selected if the list is long enough.
         */
        private int selectedIndex = -1;

        /**
         * Returns null for a null or empty list, for -1, or for an index past the end, for example
         * index 3 after a list of two is set.
         */
        public PayWaySetting getSelectedPayWay() {
            if (!StringUtils2.isEmptyList(payWays) && selectedIndex >= 0 && payWays.size() > selectedIndex) {
                return payWays.get(selectedIndex);
            }
            return null;
        }

        @NonNull
        @Override
        public PayWayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new PayWayViewHolder(inflater.inflate(R.layout.item_pay_way, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PayWayViewHolder holder, int position) {
            PayWaySetting item = payWays.get(position);
            // A null entry is skipped, so the recycled holder keeps the previous row's content and
            // listener.
            if (StringUtils2.isNull(item)) {
                return;
            }
            boolean selected = selectedIndex == position;
            holder.itemView.bind(position, item.getCode(), selected,item.getDesc());
            // Tapping selects this position; selectPosition then signals a full data change, so
            // the previously checked row is rebound unchecked.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition(position);
                }
            });
        }

        public void setData(List<PayWaySetting> payWays) {
            this.payWays = payWays;
            notifyDataSetChanged();
        }

        void selectPosition(int position) {
            selectedIndex = position;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Null-safe count, so an adapter without data shows no rows.
            return StringUtils2.isEmptyList(payWays) ? 0 : payWays.size();
        }

        static class PayWayViewHolder extends RecyclerView.ViewHolder {

            private PayItemView itemView;

            PayWayViewHolder(@NonNull View view) {
                super(view);
                bindViews(view);
            }

            /**
             * item_pay_way must contain a PayItemView with id v_pay, because the cast assumes that
             * type.
             */
            private void bindViews(@NonNull View view) {
                itemView = (PayItemView) view.findViewById(R.id.v_pay);
            }
        }
    }
}
