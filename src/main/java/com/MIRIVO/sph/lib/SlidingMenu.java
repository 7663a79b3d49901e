/*
 * A FrameLayout that stacks a behind view under a page and moves the page sideways with
 * translationX as the finger drags. onInterceptTouchEvent decides from the down point and the
 * touch mode whether a drag may start, and claims the gesture once the finger has moved right past
 * the touch slop. onTouchEvent then follows the finger and, on release, animates the page fully
 * open or back to zero. dispatchDraw paints a fade and a shadow after the children. With no page
 * set, touch handling is off.
 */
package com.MIRIVO.sph.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a page above a "behind" view. With the touch mode allowing it, a drag to the right from
 * the page's left edge (or from anywhere, in full-screen mode) slides the page off; once it is
 * fully open the OnOpenedListener is told (pages use this to finish: swipe back).
 */
public class SlidingMenu extends FrameLayout {

    /** Touch mode: a drag starts only from the left margin. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** Touch mode: a drag starts anywhere. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** Touch mode: no drag. */
    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenedListener {
        void onOpened();
    }

    private View behind;
    private View content;
    private Drawable shadowDrawable;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree;
    private int mode;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private OnOpenedListener openedListener;
    private final int touchSlop;
    private final int marginWidth;
    private float downX;
    private boolean dragging;
    private boolean dragAllowed;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 48 dp in pixels; at density 3.0 a drag must start within 144 px of the left edge in
        // margin mode.
        marginWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId, getContext().getTheme());
        invalidate();
    }

    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /** Only the left menu (0) slides here. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        this.openedListener = listener;
    }

    /** The view shown behind the page. */
    public void setMenu(View view) {
        if (behind != null) removeView(behind);
        behind = view;
        // Index 0 keeps the behind view under the page whichever of the two setters is called
        // first.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The page. */
    public void setContent(View view) {
        if (content != null) removeView(content);
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int openOffset() {
        // Distance the page travels when fully open; with width 1080 and behindOffset 0 the page
        // slides all 1080 px off.
        return getWidth() - behindOffset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A mode other than 0 or a missing page turns interception off, so touches go straight to
        // the children.
        if (content == null || touchModeAbove == TOUCHMODE_NONE || mode != 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                // Decided once per gesture at the down point; later moves never re-enable a drag
                // that started outside the margin.
                dragAllowed = touchModeAbove == TOUCHMODE_FULLSCREEN || downX <= marginWidth;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only rightward movement counts; a move whose x has not grown past the slop never
                // sets dragging, so the children keep those gestures.
                if (dragAllowed && ev.getX() - downX > touchSlop) dragging = true;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children and routes it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // dragAllowed comes from the last down seen by onInterceptTouchEvent; with it false this
        // view acts as a plain FrameLayout.
        if (content == null || !dragAllowed) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down; returning true keeps the following
                // moves coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0..openOffset, so a leftward drag cannot push the page past its rest
                // position nor past fully open.
                content.setTranslationX(Math.max(0, Math.min(openOffset(), ev.getX() - downX)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Half the open distance decides: with an open offset of 1080, a release beyond
                // 540 px opens and anything less snaps back.
                if (content.getTranslationX() > openOffset() / 2f) {
                    content.animate().translationX(openOffset()).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Runs only after the open animation ends, so the listener is told
                            // once the page is fully off.
                            if (openedListener != null) openedListener.onOpened();
                        }
                    }).start();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (content == null) return;
        float left = content.getTranslationX();
        if (left <= 0) return;
        if (fadeDegree > 0 && getWidth() > 0) {
            // Fades as the page opens: fadeDegree 0.35, width 1080 and the page at 540 give alpha
            // 255*0.35*0.5, truncated to 44.
            int alpha = (int) (255 * fadeDegree * (1 - left / getWidth()));
            canvas.save();
            canvas.clipRect(0, 0, left, getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        if (shadowDrawable != null && shadowWidth > 0) {
            shadowDrawable.setBounds((int) left - shadowWidth, 0, (int) left, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
