/*
 * Binds a time picker dialog layout: a LinearLayout root with a close image, a content
 * LinearLayout, a dialog_choose_time_left text view, three WheelView columns (left, mid and right)
 * and a sure_tv text view. inflate builds the layout and hands it to bind, which finds each child
 * by ID in a fixed order and throws on the first one that is absent. Since only bind calls the
 * private constructor, all seven fields are non-null on a built instance.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.wheel.WheelView;
import com.elravia.sp.R;

public final class NewDialogChooseTimeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView closeIv;

    public final LinearLayout contentLayout;

    public final TextView dialogChooseTimeLeft;

    /**
     * The three wheels share the WheelView type, so their constructor slots are told apart only by
     * position: left, mid, right, as found in bind.
     */
    public final WheelView dialogChooseTimeLeftWv;

    public final WheelView dialogChooseTimeMidWv;

    public final WheelView dialogChooseTimeRightWv;

    public final TextView sureTv;

    /**
     * Parameters follow bind's lookup order; since the wheels and the two text views share types,
     * swapping arguments would compile but wire the wrong views.
     */
    private NewDialogChooseTimeBinding(LinearLayout linearLayout, ImageView imageView,
            LinearLayout linearLayout2, TextView textView, WheelView wheelView, WheelView wheelView2,
            WheelView wheelView3, TextView textView2) {
        this.rootView = linearLayout;
        this.closeIv = imageView;
        this.contentLayout = linearLayout2;
        this.dialogChooseTimeLeft = textView;
        this.dialogChooseTimeLeftWv = wheelView;
        this.dialogChooseTimeMidWv = wheelView2;
        this.dialogChooseTimeRightWv = wheelView3;
        this.sureTv = textView2;
    }

    public static NewDialogChooseTimeBinding bind(View view) {
        String str = "Missing required view with ID: ";
        // i tracks the ID of the current lookup; for example, if the middle wheel is missing while
        // the left one was found, i holds R.id.dialog_choose_time_midWv, the message names that
        // ID, and the right wheel and sure_tv are never looked up.
        int i = R.id.close_iv;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.content_layout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
            if (linearLayout != null) {
                i = R.id.dialog_choose_time_left;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.dialog_choose_time_leftWv;
                    // The cast to WheelView needs the view with this ID to be a WheelView or a
                    // subclass; another type throws ClassCastException instead of the missing-view
                    // message.
                    WheelView wheelView = (WheelView) view.findViewById(i);
                    if (wheelView != null) {
                        i = R.id.dialog_choose_time_midWv;
                        WheelView wheelView2 = (WheelView) view.findViewById(i);
                        if (wheelView2 != null) {
                            i = R.id.dialog_choose_time_rightWv;
                            WheelView wheelView3 = (WheelView) view.findViewById(i);
                            if (wheelView3 != null) {
                                i = R.id.sure_tv;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 != null) {
                                    // The root is cast last, only after all seven children are
                                    // found; a root that is not a LinearLayout throws
                                    // ClassCastException here.
                                    return new NewDialogChooseTimeBinding((LinearLayout) view, imageView, linearLayout, textView, wheelView, wheelView2, wheelView3, textView2);
                                }
                                throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
                            }
                            throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
                        }
                        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
                    }
                    throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
                }
                throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static NewDialogChooseTimeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NewDialogChooseTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        // With attach set to false the inflater does not add the view; with z true it is added to
        // viewGroup afterwards, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.new_dialog_choose_time, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
