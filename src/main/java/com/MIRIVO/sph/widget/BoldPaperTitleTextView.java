/*
 * MagicIndicator calls onSelected and onDeselected as the current tab changes. Each swaps the text
 * colour and toggles fake bold on the paint, then invalidates, because changing the paint alone
 * does not redraw. Both colours stay 0 (transparent) until their setters are called, so set them
 * before the strip first selects a tab.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title of the MagicIndicator strips: the selected title is bold in the selected colour,
 * the others plain in the normal colour.
 */
public class BoldPaperTitleTextView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;

    public BoldPaperTitleTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
