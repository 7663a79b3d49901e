/*
 * Draws text justified: each wrapped line but the last is painted one character at a time, with
 * equal extra space between characters, so it fills the width inside the paddings, while the last
 * line is painted unstretched. onDraw walks the layout's lines and passes each justified line to
 * drawAlignedLine. Both paint with the view's own Paint, which setTextColor keeps in the text
 * color.
 */
package com.MIRIVO.sph.business.seller.release.edit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.MIRIVO.sph.R;

/**
 * 两端对齐的TextView：除最后一行外，每行的字符均匀铺满可用宽度；
 * 只有一行时，若设置了alignOnlyOneLine，这一行同样两端对齐
 */
public class AlignTextView extends AppCompatTextView {
    /**
     * When true, text that fits on one line is justified as well.
     */
    private boolean alignOnlyOneLine;

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // Pushes the inflated color through the override below so the Paint starts with it.
        setTextColor(getCurrentTextColor());
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
        getPaint().setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence cs = getText();
        // Non-String text, such as spanned text, keeps the stock drawing, since the code below
        // paints plain substrings.
        if (!(cs instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String content = (String) cs;

        Layout layout = getLayout();

        for (int index = 0; index < layout.getLineCount(); index++) {
            // Layout baselines exclude the top padding, so it is added to get canvas coordinates.
            int lineBaseline = layout.getLineBaseline(index) + getPaddingTop();
            int lineStart = layout.getLineStart(index);
            int lineEnd = layout.getLineEnd(index);
            if (alignOnlyOneLine && layout.getLineCount() == 1) {
                float lineWidth = StaticLayout.getDesiredWidth(content, lineStart, lineEnd, getPaint());
                drawAlignedLine(canvas, content.substring(lineStart, lineEnd), lineBaseline, lineWidth);
            } else if(index==layout.getLineCount()-1){
                canvas.drawText(content.substring(lineStart), getPaddingLeft(), lineBaseline, getPaint());
                break;
            }else {
                float lineWidth = StaticLayout.getDesiredWidth(content, lineStart, lineEnd, getPaint());
                drawAlignedLine(canvas, content.substring(lineStart, lineEnd), lineBaseline, lineWidth);
            }
        }
    }

    private void drawAlignedLine(Canvas canvas, final String line, float lineBaseline, float lineWidth) {
        if (line.length() < 1) {
            return;
        }

        float startValue = getPaddingLeft();

        boolean endWithLineBreak = line.charAt(line.length() - 1) == '\n';

        int gapsCount = line.length() - 1;
        // A line ending in a newline, or a single character, gets no stretching, which also keeps
        // gapsCount from being zero below.
        if (endWithLineBreak || gapsCount == 0) {
            canvas.drawText(line, startValue, lineBaseline, getPaint());
            return;
        }
        // E.g. a 300px view with 10px padding on each side and a 6-character line measuring 250px
        // gives d = (300 - 250 - 20) / 5 = 6px, so the cursor advances by each character's width
        // plus 6px.
        float d = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight()) / gapsCount;
        for (int index = 0; index < line.length(); index++) {
            String c = String.valueOf(line.charAt(index));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, startValue, lineBaseline, getPaint());
            startValue += cw + d;
        }
    }

    /**
     * Only stores the flag; it applies on the next draw.
     */
    public void setAlignOnlyOneLine(boolean alignOnlyOneLine) {
        this.alignOnlyOneLine = alignOnlyOneLine;
    }
}
