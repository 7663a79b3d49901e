/*
 * A settings row that inflates setting_item_layout into itself and exposes small setters for its
 * title, subtitle, right-hand text, arrow image, update badge and an optional right-side picture.
 * It has only the attribute-set constructor, so rows are created from XML, and callers such as
 * MineSetAct configure them afterwards.
 */
package com.MIRIVO.sph.business.user.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.image.ImageLoader;

public class SettingItemView extends RelativeLayout {

    private MidBoldTextView titleText;

    private TextView subTitleText;

    private TextView rightTextView;

    private ImageView rightImg;

    private ImageView updateImg;

    private RoundedImageView rightContentImage;

    /**
     * Inflating with this view as root attaches the layout's children directly, so the
     * findViewById calls below resolve against them. Padding is 15 dp on the left only.
     */
    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.setting_item_layout, this);
        setPadding(StringUtils2.dp2px(15.0F), 0, 0, 0);
        setBackgroundResource(R.drawable.bg_white_r12);
        titleText = findViewById(R.id.item_minefragment_text);
        updateImg = findViewById(R.id.item_mine_fragment_update);
        rightTextView = findViewById(R.id.item_mine_fragment_rightTv);
        subTitleText = findViewById(R.id.sub_title_tv);
        rightImg = findViewById(R.id.item_mine_fragment_rightImg);
        rightContentImage = findViewById(R.id.rightContentImage);
    }

    public void hideRightImage() {
        rightImg.setVisibility(GONE);
    }

    /**
     * Exposed so callers can style or clear the right-hand text directly, as the cache tasks in
     * MineSetAct do.
     */
    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setItemName(String name) {
        titleText.setText(name);
    }

    /**
     * A resource id of 0 means "none" and leaves the image untouched, including its visibility;
     * this method never hides an image already shown.
     */
    public void setRightContentImageRes(int imgId) {
        if (imgId != 0) {
            rightContentImage.setVisibility(VISIBLE);
            rightContentImage.setImageResource(imgId);
        }
    }

    /**
     * An empty URL leaves the image unchanged; otherwise the image is made visible and the URL is
     * loaded with the default avatar drawable as placeholder.
     */
    public void setRightContentImageUrl(String url) {
        if (!StringUtils2.isEmpty(url)) {
            rightContentImage.setVisibility(VISIBLE);
            ImageLoader.loadImageWithPlaceholder(url, rightContentImage, R.drawable.user_head_default);
        }
    }

    public void setRightText(String rightText) {
        rightTextView.setText(rightText);
    }

    /**
     * Despite the name, this always sets the text and makes the subtitle visible; this class
     * offers no way to hide it again.
     */
    public void setSubTitleVisibility(String subtitle) {
        subTitleText.setText(subtitle);
        subTitleText.setVisibility(VISIBLE);
    }

    /**
     * The argument is used directly as a View visibility constant such as VISIBLE or GONE for the
     * update badge, as MineSetAct passes it.
     */
    public void setUpdateImgVisibility(int imgId) {
        updateImg.setVisibility(imgId);
    }
}
