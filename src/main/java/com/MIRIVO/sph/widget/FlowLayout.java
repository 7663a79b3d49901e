/*
 * Arranges children left to right and wraps them onto new lines when a row is full, with an extra
 * 7dp above each child. onMeasure measures every child and sums line heights. When maxLines is
 * positive and exceeded, it clamps the height, records how many children fit and notifies the
 * listener. onLayout then rebuilds the lines from measured sizes, limited to that count, and
 * positions each child. Children must carry MarginLayoutParams, which the generateLayoutParams
 * overrides supply.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.basekit.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    private int maxLines;

    /**
     * Rebuilt on every layout pass: the views of each line and, at the same index, that line's
     * height.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to match_parent in both directions.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first so a repeat layout does not append to the lines of the previous pass.
        lines.clear();
        lineHeights.clear();

        // 布局的宽度
        int width = getWidth();

        // 存储一行的view
        List<View> lineViews = new ArrayList<>();

        // 当前view所占的宽度
        int lineWidth = 0;

        // 当前view所占的高度
        int lineHeight = 0;

        // 获得子view的个数
        int childCount = getChildCount();
        // Uses the cutoff found in onMeasure, so children from limitedChildCount on are not
        // positioned.
        if (maxLines > 0 && limitReached) {
            childCount = limitedChildCount;
        }
        // 遍历所有的子view
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();

            // Wraps when the child plus its horizontal margins would pass the layout width.
            // Example: width 300 with children 100, 120 and 90 wide and no margins: the first two
            // fill 220, and 220 + 90 = 310 exceeds 300, so the third starts a second line.
            if (childW + lineWidth + lp
                    .leftMargin + lp.rightMargin > width) {
                // 记录lineHeight
                lineHeights.add(lineHeight);
                // 记录当前行的view
                lines.add(lineViews);
                // 重置行宽和行高
                lineWidth = 0;
                lineHeight = 0;

                lineViews = new ArrayList<>();
            }
            lineWidth += childW + lp.leftMargin + lp.rightMargin;
            // Each line is as tall as its tallest child, including vertical margins plus the 7dp
            // gap.
            lineHeight = Math.max(lineHeight, childH + lp.topMargin + lp
                    .bottomMargin + StringUtils2.dp2px(getContext(), 7f));

            lineViews.add(child);
        }
        // 处理最后一行
        lineHeights.add(lineHeight);
        lines.add(lineViews);

        // 设置子view的位置
        int left = 0;
        int top = 0;
        // 得到总行数
        int lineNums = lines.size();
        for (int i = 0; i < lineNums; i++) {
            // 每一行的所有的view
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);
            left = 0;
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped at placement but were still counted in the line width
                // above.
                if (child == null || child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                int lc = left + lp.leftMargin;
                // The 7dp gap sits above the child, matching the amount added to each line height.
                int tc = top + lp.topMargin + StringUtils2.dp2px(getContext(), 7f);
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                // 为子View进行布局
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin;
            }
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the base class settle a default size before the custom size is set below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //父View给FlowLayout的大小建议
        int suggestedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int suggestedHeight = MeasureSpec.getSize(heightMeasureSpec);
        //父View给FlowLayout的测量模式，如果FlowLayout的LayoutParams是WRAP_CONTENT，那么就需要使用这个模式算出实际大小
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        //定义出FlowLayout的宽高
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            //测量每一个子View的大小
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = childView.getLayoutParams();
            MarginLayoutParams margin = (MarginLayoutParams) lp;
            int leftMargin = margin.leftMargin;
            int rightMargin = margin.rightMargin;
            int topMargin = margin.topMargin;
            int bottomMargin = margin.bottomMargin;
            //获取子View占据的宽高
            int childWidth = childView.getMeasuredWidth() + leftMargin + rightMargin;
            int childHeight = childView.getMeasuredHeight() + topMargin +
                    bottomMargin + StringUtils2.dp2px(getContext(), 7f);

            // Same wrap rule as onLayout, but against the width offered by the parent rather than
            // the final width.
            if (lineWidth + childWidth > suggestedWidth) {
                //需要换行
                width = Math.max(width, Math.max(lineWidth, childWidth));
                height += lineHeight;

                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                //不需要换行
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth = lineWidth + childWidth;
            }
            //已是最后一个，需要特殊处理
            if (i == count - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
            // 判断最大行
            if (maxLines > 0 && height / lineHeight > maxLines) {
                height = lineHeight * maxLines;
                limitReached = true;
                limitedChildCount = i;
                lineFullListener.onLineFull();
                break;
            }
        }
        // 只有ViewGroup的测量模式是MeasureSpec.EXACTLY时才会使用测量值
        setMeasuredDimension(
                widthModel == MeasureSpec.EXACTLY ? suggestedWidth : width,
                heightModel == MeasureSpec.EXACTLY ? suggestedHeight : height
        );
    }

    /**
     * 超过最大行时的监听 实现 UI 变化
     */
    private OnLineFullListener lineFullListener;

    /**
     * Callback fired from onMeasure when the line limit is hit.
     */
    public interface OnLineFullListener {
        /**
         * 超过最大行 UI变化
         */
        void onLineFull();
    }

    /**
     * 是否限制
     */
    private boolean limitReached = false;
    /**
     * 索引
     */
    private int limitedChildCount;


}
