/*
 * One settings-style row that inflates its own layout, applies a 15dp left padding and a
 * pressed-state background, then looks up its child views once. The public methods change the
 * text, typeface or visibility of those views.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

public class MineFragmentItem extends RelativeLayout {

    private TextView itemNameView;
    private ImageView updateImageView;
    private TextView subTitleView;
    private ImageView rightImageView;
    private TextView rightTextView;
    private View bottomLineView;

    public MineFragmentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_mine_fragment, this);
        // Sets the left padding only; top, right and bottom padding become 0.
        setPadding(StringUtils2.dp2pxNoContext(15f), 0, 0, 0);
        this.setBackgroundResource(R.drawable.item_selector);
        itemNameView = (TextView) findViewById(R.id.item_minefragment_text);
        updateImageView = (ImageView) findViewById(R.id.item_mine_fragment_update);
        bottomLineView = findViewById(R.id.bottomLine);
        rightTextView = (TextView) findViewById(R.id.item_mine_fragment_rightTv);
        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        rightImageView = (ImageView) findViewById(R.id.item_mine_fragment_rightImg);
    }

    public void hideBottomLine() {
        bottomLineView.setVisibility(GONE);
    }

    public void makeNameBold() {
        itemNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Returned so callers can set text or styling on the right label directly.
     */
    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setItemName(String text) {
        itemNameView.setText(text);
    }

    /**
     * Always makes the subtitle visible, even for an empty string; this class offers no call to
     * hide it again.
     */
    public void setSubTitleVisibility(String subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(VISIBLE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setUpdateImgVisibility(int visibility) {
        updateImageView.setVisibility(visibility);
    }


}
