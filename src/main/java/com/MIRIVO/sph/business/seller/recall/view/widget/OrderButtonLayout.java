/*
 * Lays out order action buttons from a list of ButtonBean: the first three become styled inline
 * text buttons, and any others go behind a "more" view that opens a dropdown popup of plain
 * buttons. Every tap, inline or in the popup, reports the bizType, data object and tapped bean
 * given to setData, so setData is the entry point. A button with a pay code is remembered as
 * payButton, and CountdownHandler rewrites its text every second until time runs out, then resets
 * it and posts a list-refresh event. The handler only reschedules itself from handleMessage, so
 * the caller must send it the first message.
 */
package com.MIRIVO.sph.business.seller.recall.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveEventBus;

import com.MIRIVO.sph.bean.ButtonBean;
import com.MIRIVO.sph.widget.SelectionPopupWindow;
import com.elravia.base.XsBaseApplication;
import com.elravia.base.ext.ContextExtKt;
import com.elravia.base.util.MiteVia;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderButtonLayout<T> extends LinearLayout {

    /**
     * The last button seen with a pay code, set by createButton or by the popup builder; it is the
     * only view the countdown methods change, and layoutButtons does not reset it.
     */
    private TextView payButton;
    /**
     * Countdown text prefix; it starts as the same label resetPayButton restores and is replaced
     * by the name of an inline pay-coded button.
     */
    private String payLabel = "去付款";
    private int bizType;
    private T data;
    private ButtonClickListener clickListener;
    private SelectionPopupWindow popupMenu;
    private LinearLayout popupContainer;

    public interface ButtonClickListener {
        void onButtonClick(int bizType, Object data, ButtonBean button);
    }

    public OrderButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True for the button that gets no right margin: index 2, the last inline slot, or the last
     * button when there are fewer than three. For example, size 2 gives true only at position 1,
     * and size 5 only at position 2.
     */
    private boolean isRowEnd(int position, int size) {
        return position == 2 || (size < 3 && position == (size - 1));
    }

    private boolean isInline(int index) {
        return index < 3;
    }

    private void layoutButtons(List<ButtonBean> datas, boolean needAddContactServiceBtn) {
        // Clearing first lets setData run again on the same view without stacking the old buttons.
        removeAllViews();
        ArrayList<ButtonBean> moreItems = new ArrayList<>();
        // A null list counts as empty, so nothing is added, not even the more view.
        int childCount = datas != null ? datas.size() : 0;
        for (int i = 0; i < childCount; i++) {
            if (isInline(i)) {
                TextView childView = createButton(datas.get(i));
                // Inline buttons are 30 dp tall and as wide as their text, with a 10 dp right gap
                // unless isRowEnd closes the row. With five beans, 0 and 1 get the gap, 2 gets
                // none, and 3 and 4 go into moreItems.
                ViewGroup.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, StringUtils2.dip2px(getContext(), 30.0f));
                ((LayoutParams) params).rightMargin = isRowEnd(i, childCount) ? 0 : StringUtils2.dp2px(10.0f);
                addView(childView, params);
            } else {
                moreItems.add(datas.get(i));
            }
        }
        addOverflowButton(moreItems);
    }

    private ButtonBean getContactServiceBtn() {
        ButtonBean btn = new ButtonBean();
        btn.setDisable(0);
        btn.setName("联系客服");
        btn.setCode(100001);
        return btn;
    }

    private void addOverflowButton(ArrayList<ButtonBean> moreItems) {
        if (StringUtils2.isEmptyList(moreItems)) {
            return;
        }
        LinearLayout moreButtonView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_more_btn, null);
        ViewGroup.LayoutParams params = new LayoutParams(StringUtils2.dp2px(35), StringUtils2.dp2px(30));
        moreButtonView.setOnClickListener(v -> {
            // The vertical container is created once and reused by every popup this view opens;
            // the dismiss listener empties it so the next tap does not stack a second set of
            // buttons.
            if (popupContainer == null) {
                popupContainer = new LinearLayout(getContext());
                popupContainer.setOrientation(LinearLayout.VERTICAL);
                popupContainer.setBackgroundResource(R.drawable.btn_logout_normal);
            }
            // Each row is 85 by 29 dp, and the window is 29 dp tall per item, so two items give an
            // 85 by 58 dp popup.
            LayoutParams params1 = new LayoutParams(StringUtils2.dp2px(85), StringUtils2.dp2px(29));
            params1.leftMargin = StringUtils2.dp2px(10);
            popupMenu = new SelectionPopupWindow(popupContainer, StringUtils2.dp2px(85), StringUtils2.dp2px(moreItems.size() * 29));
            for (int j = 0; j < moreItems.size(); j++) {
                ButtonBean b = moreItems.get(j);
                Button button = new Button(getContext());
                button.setPadding(0, 0, 0, 0);
                button.setBackground(null);
                button.setGravity(Gravity.CENTER);
                button.setText(b.getName());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Items that are not clickable get the hint colour and no click listener, so
                // tapping them does nothing.
                button.setTextColor(ContextExtKt.getColorValue(b.isClick() ? R.color.f : R.color.hintcolor));
                // Only code 2 is tracked here, and payLabel is left unchanged, unlike in
                // createButton.
                if (b.getCode() == 2) {
                    payButton = button;
                }
                if (b.isClick()) {
                    button.setOnClickListener(v1 -> {
                        if (clickListener != null) {
                            clickListener.onButtonClick(bizType, data, b);
                        }
                        popupMenu.dismiss();
                    });
                }
                popupContainer.addView(button, params1);
            }
            popupMenu.setOutsideTouchable(true);
            popupMenu.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupMenu.setOnDismissListener(() -> {
                if (popupContainer != null) {
                    popupContainer.removeAllViews();
                }
            });
            popupMenu.showAsDropDown(moreButtonView);
        });
        addView(moreButtonView, params);
    }

    /**
     * Starts from hint-coloured text on the btn_no_click background and restyles only clickable
     * beans, choosing by code.
     */
    private TextView createButton(ButtonBean b) {
        TextView btn = new TextView(getContext());
        btn.setMinWidth(StringUtils2.dp2px(75));
        btn.setText(b.getName());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btn.setGravity(Gravity.CENTER);
        int hp = StringUtils2.dp2px(8);
        int vp = StringUtils2.dp2px(1);
        btn.setPadding(hp, vp, hp, vp);
        Resources res = XsBaseApplication.getInstance().getResources();
        int textColor = res.getColor(R.color.hintcolor);
        int bgId = R.drawable.btn_no_click;
        if (b.isClick()) {
            // Codes 2, 2008, 2009 and 11001 get the red style and become payButton, with payLabel
            // set to this bean's name for the countdown text. Codes 3, 5 and 2003 get the red
            // style only. Any other clickable code gets dark text on the stroked background.
            switch (b.getCode()) {
                case 2:
                case 2008:
                case 2009:
                case 11001:
                    payButton = btn;
                    payLabel = b.getName();
                    textColor = res.getColor(R.color.white);
                    bgId = R.drawable.btn_red_3_radius_selector;
                    btn.setEnabled(true);
                    break;
                case 3:
                case 5:
                case 2003:
                    textColor = res.getColor(R.color.white);
                    bgId = R.drawable.btn_red_3_radius_selector;
                    break;
                default:
                    textColor = res.getColor(R.color.c_333333);
                    bgId = R.drawable.btn_666666_stroke_round;
                    break;
            }
        } else {
            bgId = R.drawable.btn_no_click;
        }
        btn.setTextColor(textColor);
        btn.setBackgroundResource(bgId);
        // The listener is attached whether the bean is clickable or not, so greyed inline buttons
        // still report taps.
        btn.setOnClickListener((v) -> {
            if (clickListener != null) {
                clickListener.onButtonClick(bizType, data, b);
            }
        });
        return btn;
    }

    /**
     * Greys out and disables the tracked pay button and restores the fixed label, which drops any
     * countdown suffix.
     */
    public void resetPayButton() {
        if (payButton != null) {
            payButton.setTextColor(MiteVia.AppInfo.getResources().getColor(R.color.hintcolor));
            payButton.setBackgroundResource(R.drawable.btn_no_click);
            payButton.setEnabled(false);
            payButton.setText("去付款");
        }
    }

    /**
     * Writes payLabel, a space and the formatted remaining time onto the pay button; if there is
     * no pay button, the call does nothing.
     */
    public void updateCountdown(long countdown) {
        if (payButton != null) {
            String time = StringUtils2.formatCountdown(countdown);
            payButton.setText(String.format("%s %s", payLabel, time));
        }
    }

    public void setData(int bizType, T data, List<ButtonBean> buttonList, ButtonClickListener clickListener, boolean needAddContactServiceBtn) {
        this.bizType = bizType;
        this.data = data;
        this.clickListener = clickListener;
        layoutButtons(buttonList, needAddContactServiceBtn);
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that made it. It holds the layout weakly, so a discarded layout ends the chain instead of
     * being kept alive.
     */
    public static class CountdownHandler extends Handler {

        private WeakReference<OrderButtonLayout> layoutRef;
        private long remainingMillis;

        public CountdownHandler(long remainingMillis, OrderButtonLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
            this.remainingMillis = remainingMillis;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final OrderButtonLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            // Each message takes 1000 ms off, schedules the next and shows the new value. Starting
            // at 2000, the first message shows 1000 and the second shows 0 and still schedules.
            // The third finds 0, resets the button, posts the refresh and ends the chain.
            if (remainingMillis > 0) {
                remainingMillis -= 1000;
                sendEmptyMessageDelayed(0, 1000);
                layout.updateCountdown(remainingMillis);
            } else {
                layout.resetPayButton();
                // 刷新列表
                LiveEventBus.get().with("event_refresh_all_buyer_order_list").post(true);
            }
        }
    }
}
