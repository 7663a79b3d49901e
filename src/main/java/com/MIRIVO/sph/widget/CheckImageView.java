/*
 * Shows one of two images depending on a checked flag, each a network address loaded over a
 * drawable resource placeholder. The constructor reads the flag and both resource ids from XML
 * attributes, then refreshImage picks the pair that matches the flag. The setters store new state
 * and reload only when the change affects the image currently shown.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.MIRIVO.sph.R;
import com.garrolia.basekit.utils.image.ImageLoader;

/**
 *
 * @Desc 选择时显示选中图片，不选择显示未选中图片
 */

public class CheckImageView extends AppCompatImageView {

    private int selectedResId;
    private int normalResId;
    private String selectedNetData;
    private String normalNetData;

    public CheckImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private boolean checked;

    public CheckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index: 0 is the checked flag, 1 the selected resource and 2 the
        // normal resource; a missing resource becomes -1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckImageView);
        selectedResId = typedArray.getResourceId(1, -1);
        normalResId = typedArray.getResourceId(2, -1);
        checked = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // Both network strings are still null here, so the first load is given null data together
        // with the resource id.
        refreshImage();
    }

    public void refreshImage() {
        if (checked) {
            ImageLoader.loadImageWithPlaceholder(selectedNetData, this, selectedResId);
        } else {
            ImageLoader.loadImageWithPlaceholder(normalNetData, this, normalResId);
        }
    }

    public void setChecked(boolean checked) {
        // Skips the reload when the state does not change.
        if (this.checked != checked) {
            this.checked = checked;
            refreshImage();
        }
    }

    public void setNormalNetData(String normalNetData) {
        this.normalNetData = normalNetData;
        // The normal address only matters while unchecked, so no reload is done when checked.
        if (!checked) {
            refreshImage();
        }
    }

    public void setSelectedNetData(String selectedNetData) {
        this.selectedNetData = selectedNetData;
        if (checked) {
            refreshImage();
        }
    }
}
