/*
 * Every touch goes to both a ScaleGestureDetector and a GestureDetector. Pinches and double taps
 * call zoom, which keeps scale between 1 and MAX_SCALE and applies it to a Matrix. At scale 1 the
 * image is shown with FIT_CENTER. Above 1 the view switches to MATRIX mode, and drags pan the
 * image.
 */
package com.MIRIVO.sph.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.garrolia.basekit.listener.ItemClickListener;

/**
 * An ImageView that zooms with a pinch or a double tap and tells a single tap to its
 * ItemClickListener. Long clicks go to the View's own OnLongClickListener.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ItemClickListener clickListener;
    /**
     * Zoom relative to the fitted image, where 1 means not zoomed.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a zoom never also counts as a
                // click.
                if (clickListener != null) clickListener.onItemClick2(PhotoView.this, null, 0);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom. When zoomed, factor 1/scale lands exactly on 1 and resets;
                // otherwise the factor 2 doubles the scale to 2.
                zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                // dx and dy are the distance scrolled since the last call, opposite to the
                // finger's motion, hence the negation.
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnIClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Clamps the new scale. For example, scale 2 with factor 2 gives 4, which is clamped to 3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (target == 1f) {
            scale = 1f;
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // Starts from the matrix that FIT_CENTER produced, so the first zoom keeps the image
            // where it was.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Applies only the ratio to the current scale, for example 3/2 = 1.5 for the case above.
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) {
            // While zoomed in, a drag moves the image instead of the pager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
