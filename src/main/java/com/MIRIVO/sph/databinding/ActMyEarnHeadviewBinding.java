/*
 * Gives typed access to the act_my_earn_headview layout: inflate builds the view tree from that
 * layout resource and hands it to bind, which looks up five child views by id and keeps them, with
 * the LinearLayout root, in final fields. bind also works on a tree inflated elsewhere, as long as
 * its root is a LinearLayout containing every id. The first id that cannot be found makes it
 * throw, so no binding with a null field is ever returned.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ActMyEarnHeadviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView actMyEarmHeadviewEarmT;

    public final Button actMyEarnHeadviewShareBtn;

    public final Button myearmGetmoney;

    public final TextView myearmMoney;

    public final TextView myearmMoneyed;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActMyEarnHeadviewBinding(LinearLayout rootView, TextView actMyEarmHeadviewEarmT, Button actMyEarnHeadviewShareBtn, Button myearmGetmoney, TextView myearmMoney, TextView myearmMoneyed) {
        this.rootView = rootView;
        this.actMyEarmHeadviewEarmT = actMyEarmHeadviewEarmT;
        this.actMyEarnHeadviewShareBtn = actMyEarnHeadviewShareBtn;
        this.myearmGetmoney = myearmGetmoney;
        this.myearmMoney = myearmMoney;
        this.myearmMoneyed = myearmMoneyed;
    }

    /**
     * Looks the ids up in a fixed order and stops at the first null. For example, if
     * myearm_getmoney is absent, id still equals R.id.myearm_getmoney, the two later lookups never
     * run, and the exception message names that resource.
     */
    public static ActMyEarnHeadviewBinding bind(View view) {
        // id holds the last looked-up view so a missing one can be reported
        int id = R.id.act_my_earm_headview_earmT;
        TextView textView = (TextView)view.findViewById(id);
        if (textView != null) {
            id = R.id.act_my_earn_headview_shareBtn;
            Button button = (Button)view.findViewById(id);
            if (button != null) {
                id = R.id.myearm_getmoney;
                Button button3 = (Button)view.findViewById(id);
                if (button3 != null) {
                    id = R.id.myearm_money;
                    TextView textView3 = (TextView)view.findViewById(id);
                    if (textView3 != null) {
                        id = R.id.myearm_moneyed;
                        TextView textView4 = (TextView)view.findViewById(id);
                        if (textView4 != null) {
                            // The root cast requires view itself to be a LinearLayout; any other
                            // root type throws ClassCastException here, even when all five
                            // children were found.
                            return new ActMyEarnHeadviewBinding((LinearLayout)view, textView, button, button3, textView3, textView4);
                        }
                    }
                }
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ActMyEarnHeadviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    public static ActMyEarnHeadviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.act_my_earn_headview, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
