/*
 * Centers a compound drawable and the text together by shifting the canvas before the normal
 * TextView drawing. Only the first present drawable among left, top and right is handled, checked
 * in that order; a bottom drawable alone leaves drawing unchanged.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 *
 * @Desc 居中显示drawable和text
 */

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            setGravity(Gravity.CENTER_VERTICAL); //只有左右布局时适用。

            float textWidth = getPaint().measureText(getText().toString()); //测量文字的宽度
            float drawableWidth = drawables[0].getIntrinsicWidth()
                     ;//drawable的宽带
            float drawablePadding = getCompoundDrawablePadding(); //drawable 与文字之间的间距

            float allWidth = textWidth
                     + drawableWidth + drawablePadding;
            // Example: width 200, text 60, drawable 24 and padding 8 give 92 in total, so the
            // content is shifted right by 54.
            canvas.translate((getWidth() - allWidth) / 2, 0); //平移画布的位置
        } else if (drawables[1] != null) {
            setGravity(Gravity.CENTER_HORIZONTAL);

            // Text size is used as the text height, so a single line is assumed.
            float textHeight = getTextSize() ;
            float drawableHeight = drawables[1].getIntrinsicHeight();
            float drawablePadding = getCompoundDrawablePadding();
            float allHeight = textHeight + drawableHeight + drawablePadding;
            canvas.translate(0, (getHeight() - allHeight) / 2);
        } else if (drawables[2] != null) {

            //获取文本的宽度
            float bodyWidth = getPaint().measureText(getText().toString());
            //获取图片的宽度
            float iconWidth = drawables[2].getIntrinsicWidth();
            //获取间距
            float padding = getCompoundDrawablePadding();
            float realWidth = bodyWidth + iconWidth + padding;
            setGravity(Gravity.CENTER_VERTICAL);//只有左右居中和Vertical居中生效
            // The right padding takes up everything except the content width, so the text and
            // right drawable pack to the left before the shift moves them to the middle.
            setPadding(0, 0, (int) (getWidth() - realWidth), 0);//设置包裹内容的padding
            //设置画布的初始位置
            canvas.translate((getWidth() - realWidth) / 2, 0);

        }
        super.onDraw(canvas);
    }
}
