/*
 * Overlay that sits on top of a host view and shows one state at a time: a loading spinner, an
 * empty message, an error panel with retry, or nothing. attach places it over the view. Each show
 * method builds its child the first time it is needed, hides the other children and the registered
 * content view, then shows its own child. The loading path sets isLoading to true, while the
 * success, text-empty and error paths set it to false. A click on the error panel shows full
 * loading again and calls the retry listener, so the caller must follow with another show call.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import com.elravia.base.ui.view.ImageViewKt;
import com.elravia.base.ui.view.DimensionKt;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

@Keep
public class StatusLayout extends FrameLayout implements View.OnClickListener {
    private FrameLayout flLoading;
    private DrawableCenterTextView tvEmpty;
    private View errorView;
    private View mContentView, mEmptyView;
    private OnRetryListener listener;
    private boolean isLoading; //false未显示、true显示中

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In a FrameLayout or RelativeLayout parent, the overlay is added as a later sibling with the
     * view's layout params, so it draws on top of the view. A LinearLayout would stack it below
     * the view instead, so the view is moved into a FrameLayout wrapper together with the overlay.
     * Any other parent type throws.
     */
    public static StatusLayout attach(View view) {
        ViewParent parent = view.getParent();
        StatusLayout statusLayout = new StatusLayout(view.getContext());
        // Being clickable lets the overlay take touches instead of passing them to the view
        // underneath.
        statusLayout.setClickable(true);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (parent instanceof FrameLayout || parent instanceof RelativeLayout) {
            ((ViewGroup) parent).addView(statusLayout, layoutParams);
        } else if (parent instanceof LinearLayout) {
            int index = ((LinearLayout) parent).indexOfChild(view);
            ((LinearLayout) parent).removeView(view);
            FrameLayout wrapper = new FrameLayout(view.getContext());
            // -1 means match parent for both width and height, so the view and the overlay both
            // fill the wrapper.
            wrapper.addView(view, -1, -1);
            wrapper.addView(statusLayout, -1, -1);
            ((ViewGroup) parent).addView(wrapper, index, layoutParams);
        } else {
            throw new IllegalArgumentException("暂不支持的父控件类型: " + parent.getClass().getName());
        }
        return statusLayout;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        listener = onRetryListener;
    }

    /**
     * 显示大loading
     */
    public void showFullLoading() {
        showLoading(true);
    }

    /**
     * 显示小loading
     */
    public void showSmallLoading() {
        showLoading(false);
    }

    private void showLoading(boolean isFull) {
        isLoading = true;
        setVisibility(View.VISIBLE);
        // The loading frame is built only once; later calls reuse it and only change its
        // background.
        if (flLoading == null) {
            flLoading = new FrameLayout(getContext());
            ImageView ivLoading = new ImageView(getContext());
            ImageViewKt.loadWebp(ivLoading, R.drawable.loading_xs);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DimensionKt.dpToPxInt(28), DimensionKt.dpToPxInt(28));
            params.gravity = Gravity.CENTER;
            flLoading.addView(ivLoading, params);

            addView(flLoading, -1, -1);
        }
        // Full loading fills the frame with a background colour, while small loading keeps it
        // transparent so the host view shows through around the spinner.
        if (isFull) {
            flLoading.setBackgroundColor(StringUtils2.getColor(R.color.rectColor_f8f8f8));
        } else {
            flLoading.setBackgroundColor(Color.TRANSPARENT);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
        flLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 显示成功
     */
    public void showSuccess() {
        isLoading = false;
        setVisibility(View.GONE);
    }

    /**
     * 显示缺省页面
     */
    public void showEmpty() {
        // This goes to the custom empty view set by setEmptyView, not to the text view, and it
        // leaves isLoading unchanged.
        showEmptyView();
    }

    /**
     * 显示空
     */
    public void showEmpty(String text, @DrawableRes int drawableResId) {
        isLoading = false;
        setVisibility(View.VISIBLE);

        // Text and drawable are applied only when the view is created, so showEmpty("A", x)
        // followed by showEmpty("B", y) still shows "A" with x.
        if (tvEmpty == null) {
            tvEmpty = new DrawableCenterTextView(getContext());
            tvEmpty.setText(text);
            tvEmpty.setTextColor(StringUtils2.getColor(R.color.d));
            tvEmpty.setBackgroundColor(StringUtils2.getColor(R.color.c_fafafa));

            tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
            tvEmpty.setCompoundDrawablePadding(StringUtils2.dp2px(5.0F));
            tvEmpty.setGravity(Gravity.CENTER);
            tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

            addView(tvEmpty, -1, -1);
        }
        if (flLoading != null) {
            flLoading.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
        tvEmpty.setVisibility(View.VISIBLE);
    }

    public void showError(OnRetryListener listener) {
        showError(getResources().getString(R.string.network_error), R.drawable.ic_network_error, listener);
    }

    public void showError(String text, OnRetryListener listener) {
        showError(text, R.drawable.ic_network_error, listener);
    }

    /**
     * 显示错误
     */
    public void showError(String text, @DrawableRes int drawableId, OnRetryListener listener) {
        isLoading = false;
        // A null listener keeps the one set earlier, so the shorter overloads don't clear a
        // listener set through setOnRetryListener.
        if (listener != null) {
            this.listener = listener;
        }
        setVisibility(View.VISIBLE);
        if (errorView == null) {
            // Unlike the empty view, the error view's text and image are updated on every call,
            // not just on the first one.
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.item_net_err, null, false);
            addView(errorView, -1, -1);
            errorView.setOnClickListener(this);
        }
        ((TextView) errorView.findViewById(R.id.item_net_err_text)).setText(text);
        ((ImageView) errorView.findViewById(R.id.item_net_err_img)).setImageResource(drawableId);

        if (flLoading != null) {
            flLoading.setVisibility(View.GONE);
        }
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click does nothing. Loading is shown before onRetry so that a
        // callback which calls showSuccess or showError at once is not overwritten.
        if (listener != null) {
            showLoading(true);
            listener.onRetry();
        }
    }

    /**
     * 设置内容视图
     */
    public void setContentView(View mContentView) {
        this.mContentView = mContentView;
    }

    /**
     * 设置缺省页面视图
     */
    public void setEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
    }

    /**
     * 显示正常状态
     */
    public void showContent() {
        // This hides every child, including loading, empty and error, but it doesn't change the
        // overlay's own visibility or isLoading. The content view only becomes visible again if
        // one was set.
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setVisibility(View.GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示缺省页面
     */
    public void showEmptyView() {
        // The empty view is shown only if one was set; otherwise every child stays hidden.
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
