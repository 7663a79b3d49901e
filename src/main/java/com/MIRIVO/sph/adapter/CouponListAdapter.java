/*
 * Shows a merchant's coupons as expandable list rows and lets the merchant change a coupon's state
 * from buttons on each row. getView binds one BonusBean per row, shows the buttons that fit its
 * state (1, 2 or 3), and stores the expanded flag in the bean itself. A button tap goes through
 * showConfirmDialog, then modifyBonus posts bonusId and a resolve code to the server. On success,
 * handleModifyResult removes the row and, for three of the four actions, broadcasts a refresh
 * intent. Callers feed data through appendBonuses or replaceBonuses.
 */
package com.MIRIVO.sph.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.MIRIVO.sph.bean.QuanBean;
import com.MIRIVO.sph.ui.ReleaseShopCouponAct;
import com.MIRIVO.sph.widget.AutofitTextView;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.net.okhttp.JsonRequest;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;
import com.garrolia.basekit.widget.ConfirmDialog;

import java.util.ArrayList;

public class CouponListAdapter extends BaseAdapter {
    /**
     * Backing list; it may be the caller's own list object, since the constructor and
     * appendBonuses keep the reference they are given.
     */
    private ArrayList<QuanBean.BonusBean> bonusList;
    /**
     * Used to inflate rows, start ReleaseShopCouponAct, show the loading indicator and dialog, and
     * send broadcasts.
     */
    private Activity activity;
    /**
     * Created lazily on the first confirmation and reused for every later one.
     */
    private ConfirmDialog dialog;

    public CouponListAdapter(Activity activity, ArrayList<QuanBean.BonusBean> list) {
        super();
        this.bonusList = list;
        this.activity = activity;
    }

    /**
     * Caches row child views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    static class ViewHolder {
        AutofitTextView moneyTv;
        AutofitTextView descTv;
        TextView titleTv;
        TextView typeTv;
        TextView timeTv;
        LinearLayout containerLayout;
        ImageView arrowIv;
        LinearLayout bottomLayout;
        View dotLine;

        AppCompatTextView receiveNumTv;
        AppCompatTextView useNumTv;

        AppCompatTextView leftBtn;
        AppCompatTextView midBtn;
        AppCompatTextView rightBtn;

        LinearLayout couponLayout;//优惠券最外层布局
    }

    /**
     * An empty or null batch is ignored. If there is no current data, the batch list itself is
     * adopted; otherwise its items are added to the end of the current list.
     */
    public void appendBonuses(ArrayList<QuanBean.BonusBean> bonusList) {
        if (!StringUtils2.isEmpty(bonusList)) {
            if (StringUtils2.isEmpty(this.bonusList)) {
                this.bonusList = bonusList;
            } else {
                this.bonusList.addAll(bonusList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * An empty or null list is ignored, so this cannot clear the adapter.
     */
    public void replaceBonuses(ArrayList<QuanBean.BonusBean> bonusList) {
        if (!StringUtils2.isEmpty(bonusList)) {
            this.bonusList = bonusList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (bonusList != null) {
            return bonusList.size();
        } else {
            return 0;
        }
    }

    @Override
    public QuanBean.BonusBean getItem(int i) {
        return bonusList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the item layout's root layout params are not
            // applied.
            view = LayoutInflater.from(activity).inflate(R.layout.shop_coupon_list_item, null);
            holder = new ViewHolder();
            holder.moneyTv = (AutofitTextView) view.findViewById(R.id.shop_coupon_list_item_couponMoneyTv);
            holder.descTv = (AutofitTextView) view.findViewById(R.id.shop_coupon_list_item_couponDescTv);
            holder.titleTv = (TextView) view.findViewById(R.id.shop_coupon_list_item_couponTitleTv);
            holder.typeTv = (TextView) view.findViewById(R.id.shop_coupon_list_item_couponTypeTv);
            holder.timeTv = (TextView) view.findViewById(R.id.shop_coupon_list_item_couponTimeTv);
            holder.receiveNumTv = (AppCompatTextView) view.findViewById(R.id.shop_coupon_list_item_receiveNumTv);
            holder.useNumTv = (AppCompatTextView) view.findViewById(R.id.shop_coupon_list_item_useNumTv);
            holder.containerLayout = (LinearLayout) view.findViewById(R.id.shop_coupon_list_item_containerLayout);
            holder.arrowIv = (ImageView) view.findViewById(R.id.shop_coupon_list_item_couponArrowIv);
            holder.bottomLayout = (LinearLayout) view.findViewById(R.id.shop_coupon_list_item_bottomLayout);
            holder.leftBtn = (AppCompatTextView) view.findViewById(R.id.shop_coupon_list_item_leftBtn);//左侧按钮：上线
            holder.midBtn = (AppCompatTextView) view.findViewById(R.id.shop_coupon_list_item_midBtn);//中间按钮：编辑 重开
            holder.rightBtn = (AppCompatTextView) view.findViewById(R.id.shop_coupon_list_item_rightBtn);//右侧按钮：下线 删除
            holder.couponLayout = (LinearLayout) view.findViewById(R.id.shop_coupon_list_item_coupon_layout);//最外层布局
            holder.dotLine = view.findViewById(R.id.v_dot_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final QuanBean.BonusBean item = getItem(i);
        if (item != null) {
            // format("%s") turns the money value into text whatever its type.
            holder.moneyTv.setText(String.format("%s", item.getBonusMoney()));
            holder.descTv.setText(item.getCouponFlag());
            holder.titleTv.setText(item.getBonusTypeName());
            holder.typeTv.setText(String.format("%s%s", item.getBrandName(), item.getMerchantName()));
            // A positive validDays means a relative validity period counted from receipt; zero or
            // below falls back to the fixed start–end range.
            if (item.getValidDays() <= 0) {
                holder.timeTv.setText(String.format("%s - %s", item.getStartTimeStr(), item.getEndTimeStr()));
            } else {
                holder.timeTv.setText(String.format("自领取之日起，有效天数%d天", item.getValidDays()));
            }
            holder.receiveNumTv.setText(String.format("领券：%d", item.getReceivedNum()));
            holder.useNumTv.setText(String.format("使用：%d", item.getUsedNum()));
            // Only state 1 gets the available background; every other state gets the not-available
            // one.
            holder.couponLayout.setBackgroundResource(item.getState() == 1 ? R.drawable.bg_coupon_available : R.drawable.bg_coupon_not_available);
            // The expanded flag lives on the bean, so a recycled row shows the correct expanded or
            // collapsed look when bound again.
            if (item.isShow()) {
                holder.arrowIv.setImageResource(R.drawable.pull_down_icon2);
                holder.dotLine.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                holder.arrowIv.setImageResource(R.drawable.pull_down_icon1);
                holder.dotLine.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);
            }

            // The lambda needs an effectively final copy of the holder.
            final ViewHolder finalHolder = holder;
            // Listeners are set again on every bind, so a recycled view always acts on the item it
            // currently shows.
            holder.arrowIv.setOnClickListener((View v) -> {
                if (item.isShow()) {
                    finalHolder.bottomLayout.setVisibility(View.GONE);
                    getItem(i).setShow(false);
                    finalHolder.arrowIv.setImageResource(R.drawable.pull_down_icon1);
                    finalHolder.dotLine.setVisibility(View.GONE);
                } else {
                    finalHolder.bottomLayout.setVisibility(View.VISIBLE);
                    getItem(i).setShow(true);
                    finalHolder.arrowIv.setImageResource(R.drawable.pull_down_icon2);
                    finalHolder.dotLine.setVisibility(View.VISIBLE);
                }
            });

            // Buttons are hidden or shown for each state because a recycled row may still show the
            // buttons of an earlier item.
            if (item.getState() == 1) {  //已上线：下线
                holder.leftBtn.setVisibility(View.GONE);
                holder.midBtn.setVisibility(View.GONE);
                holder.rightBtn.setVisibility(View.VISIBLE);
                holder.rightBtn.setText(viewGroup.getContext().getResources().getString(R.string.underline_offline));
            } else if (item.getState() == 2) {   //待上线：上线  编辑  下线
                holder.leftBtn.setVisibility(View.VISIBLE);
                holder.midBtn.setVisibility(View.VISIBLE);
                holder.rightBtn.setVisibility(View.VISIBLE);
                holder.leftBtn.setText(viewGroup.getContext().getResources().getString(R.string.underline_online));
                holder.midBtn.setText(viewGroup.getContext().getResources().getString(R.string.underline_edit));
                holder.rightBtn.setText(viewGroup.getContext().getResources().getString(R.string.underline_offline));
            } else if (item.getState() == 3) { //已下线：重开  删除
                holder.leftBtn.setVisibility(View.GONE);
                holder.midBtn.setVisibility(View.VISIBLE);
                holder.rightBtn.setVisibility(View.VISIBLE);
                holder.midBtn.setText(viewGroup.getContext().getResources().getString(R.string.underline_recreate));
                holder.rightBtn.setText(viewGroup.getContext().getResources().getString(R.string.underline_delete));
            }

            // This button is visible only in state 2, so a tap always goes to request 292 with
            // resolve "1".
            holder.leftBtn.setOnClickListener(v -> {//待上线 ---> 上线
                showConfirmDialog(item.getBonusId(), "1", 292, i, "上线");
            });

            holder.midBtn.setOnClickListener(v -> {
                if (item.getState() == 2) { //待上线 ---> 编辑
                    // type 1 opens the release screen in edit mode and type 2 in reopen mode; both
                    // pass the coupon id under key_coupon_id.
                    Intent intent = new Intent(activity, ReleaseShopCouponAct.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("key_coupon_id", item.getBonusId());
                    activity.startActivity(intent);
                } else if (item.getState() == 3) { //已下线 ---》 重开
                    Intent intent = new Intent(activity, ReleaseShopCouponAct.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("key_coupon_id", item.getBonusId());
                    activity.startActivity(intent);
                }
            });

            // Each state maps to its own request code, and the resolve value is "3" except when
            // deleting, which sends "4". Example: state 2 gives resolve "3" with code 293.
            holder.rightBtn.setOnClickListener(v -> {
                if (item.getState() == 1) { //已上线 ---》 下线
                    showConfirmDialog(item.getBonusId(), "3", 291, i, "下线");
                } else if (item.getState() == 2) { //待上线 ---》 下线
                    showConfirmDialog(item.getBonusId(), "3", 293, i, "下线");
                } else if (item.getState() == 3) { //已下线 ---》 删除
                    showConfirmDialog(item.getBonusId(), "4", 294, i, "删除");
                }
            });
        }
        return view;
    }

    /**
     * The confirm listener is replaced on each call, so the shared dialog always acts on the
     * latest tapped coupon and position. The listener given at creation only dismisses.
     */
    private void showConfirmDialog(String id, String type, int reuestCode, int adapterPos, String comment) {
        if (dialog == null) {
            dialog = new ConfirmDialog(activity, (View v) -> {
                dialog.dismiss();
            }, null);
        }
        dialog.setOnConfirmListener(v -> {
            dialog.dismiss();
            modifyBonus(id, type, reuestCode, adapterPos);
        });

        // Builds the question from the action word passed in, such as 删除.
        dialog.setMessage("是否" + comment);
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.show();
    }

    /**
     * Shows a blocking loading indicator, then posts bonusId and resolve to
     * shop/appOrder/bonus/modify. Both callbacks dismiss the indicator.
     */
    private void modifyBonus(String id, String type, int requestCode, final int adapterPos) {
        ViewUtils.showLoadingIfAlive(activity, true);
        JsonRequest request = ApiClient.getUploadRequest("shop/appOrder/bonus/modify");
        request.setContext(activity);
        request.addParam("bonusId", id);
        request.addParam("resolve", type);
        request.execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // The base callback's failure handling runs first. The list is left
                        // unchanged.
                        super.onFailure(errCode, errMsg);
                        ViewUtils.dismissLoading(activity);
                    }

                    @Override
                    public void onSuccess(int code, BaseResponse response) {
                        ViewUtils.dismissLoading(activity);
                        // the request code of this call, not the callback's code
                        handleModifyResult(response, requestCode, adapterPos);
                    }
                });
    }

    /**
     * Runs only after the server call succeeds. It removes the row at adapterPos and, for codes
     * 291–293, broadcasts action_refresh_shop_coupon with key_position 2, 0 or 2. Example: taking
     * the state-1 coupon at row 3 offline sends code 291, removes row 3 and broadcasts
     * key_position 2. Code 294 removes the row without a broadcast. A response that is not a
     * success only shows its message.
     */
    public void handleModifyResult(BaseResponse response, int requestCode, final int adapterPos) {
        if (response.isSuccess()) {
            if (requestCode == 291) { //已上线 --》 下线
                bonusList.remove(adapterPos);
                notifyDataSetChanged();
                int position = 2;
                Intent intent = new Intent("com.MIRIVO.sph.action_refresh_shop_coupon").putExtra("key_position", position);
                activity.sendBroadcast(intent);
            } else if (requestCode == 292) { //待上线 --》 上线
                bonusList.remove(adapterPos);
                notifyDataSetChanged();
                int position = 0;
                Intent intent = new Intent("com.MIRIVO.sph.action_refresh_shop_coupon").putExtra("key_position", position);
                activity.sendBroadcast(intent);
            } else if (requestCode == 293) { //待上线 --》 下线
                bonusList.remove(adapterPos);
                notifyDataSetChanged();
                int position = 2;
                Intent intent = new Intent("com.MIRIVO.sph.action_refresh_shop_coupon").putExtra("key_position", position);
                activity.sendBroadcast(intent);
            } else if (requestCode == 294) { //已下线 -- 删除
                bonusList.remove(adapterPos);
                notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

}
