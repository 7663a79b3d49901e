/*
 * Binds a price editing layout with a RelativeLayout root, holding typed references to seventeen
 * child views: a close image, several RelativeLayout rows, title and value text views, a sale
 * price EditText, two plain divider views and a tips LinearLayout. inflate creates the layout and
 * delegates to bind, which looks up each child by ID in a fixed sequence and throws on the first
 * one absent, so every field of a built instance is non-null. The constructor only stores its
 * arguments, and their order must match exactly, since many share a type and a swap would still
 * compile.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ModifyPriceViewBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root view to that type, and getRoot returns
     * it with that static type.
     */
    private final RelativeLayout rootView;

    public final ImageView closeBt;

    public final RelativeLayout currentSalePriceLayout;

    public final TextView currentSalePriceTitleTv;

    public final TextView currentSalePriceTv;

    public final TextView redTipsTv;

    /**
     * salePriceEt is the only EditText here; the view carrying this ID must be an EditText or a
     * subclass, or bind fails with ClassCastException.
     */
    public final EditText salePriceEt;

    public final RelativeLayout salePriceLayout;

    public final TextView salePriceTitleTv;

    /**
     * splitLine1 and splitLine2 are looked up as plain View, so any view type in the layout
     * satisfies them; only their presence is checked.
     */
    public final View splitLine1;

    public final View splitLine2;

    public final TextView stoHandPriceTitleTv;

    public final LinearLayout tipsLayout;

    public final TextView tipsTv;

    public final RelativeLayout titleLayout;

    public final RelativeLayout toHandPriceLayout;

    public final TextView toHandPriceTv;

    public final TextView tvViewInputSalePrice;

    /**
     * In bind, the local relativeLayout arrives here as relativeLayout2, relativeLayout2 as
     * relativeLayout3 and so on, because the first slot takes the root; so relativeLayout3 ends up
     * in salePriceLayout and relativeLayout5 in toHandPriceLayout.
     */
    private ModifyPriceViewBinding(RelativeLayout relativeLayout, ImageView imageView,
            RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3,
            EditText editText, RelativeLayout relativeLayout3, TextView textView4, View view, View view2,
            TextView textView5, LinearLayout linearLayout, TextView textView6, RelativeLayout relativeLayout4,
            RelativeLayout relativeLayout5, TextView textView7, TextView textView8) {
        this.rootView = relativeLayout;
        this.closeBt = imageView;
        this.currentSalePriceLayout = relativeLayout2;
        this.currentSalePriceTitleTv = textView;
        this.currentSalePriceTv = textView2;
        this.redTipsTv = textView3;
        this.salePriceEt = editText;
        this.salePriceLayout = relativeLayout3;
        this.salePriceTitleTv = textView4;
        this.splitLine1 = view;
        this.splitLine2 = view2;
        this.stoHandPriceTitleTv = textView5;
        this.tipsLayout = linearLayout;
        this.tipsTv = textView6;
        this.titleLayout = relativeLayout4;
        this.toHandPriceLayout = relativeLayout5;
        this.toHandPriceTv = textView7;
        this.tvViewInputSalePrice = textView8;
    }

    public static ModifyPriceViewBinding bind(View view) {
        // Shared message prefix; each throw appends the resource name of the ID held in i at that
        // moment.
        String str = "Missing required view with ID: ";
        // i is reassigned before every lookup, so after a failed lookup it holds exactly the
        // missing ID; for example, if salePriceEt, the sixth lookup, is absent, the message names
        // that ID and the eleven later IDs are never looked up.
        int i = R.id.closeBt;
        // findViewById searches the root and its descendants, so the cast applies to whatever view
        // carries this ID; a mismatched type throws ClassCastException rather than the
        // missing-view error.
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.currentSalePriceLayout;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = R.id.currentSalePriceTitleTv;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.currentSalePriceTv;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.redTipsTv;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            i = R.id.salePriceEt;
                            EditText editText = (EditText) view.findViewById(i);
                            if (editText != null) {
                                i = R.id.salePriceLayout;
                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                                if (relativeLayout2 != null) {
                                    i = R.id.salePriceTitleTv;
                                    TextView textView4 = (TextView) view.findViewById(i);
                                    if (textView4 != null) {
                                        // The divider IDs are split_line_1 and split_line_2 while
                                        // the fields are splitLine1 and splitLine2; the mapping
                                        // comes from this code, not from matching names.
                                        i = R.id.split_line_1;
                                        View findViewById = view.findViewById(i);
                                        if (findViewById != null) {
                                            i = R.id.split_line_2;
                                            View findViewById2 = view.findViewById(i);
                                            if (findViewById2 != null) {
                                                i = R.id.stoHandPriceTitleTv;
                                                TextView textView5 = (TextView) view.findViewById(i);
                                                if (textView5 != null) {
                                                    i = R.id.tipsLayout;
                                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                                                    if (linearLayout != null) {
                                                        i = R.id.tipsTv;
                                                        TextView textView6 = (TextView) view.findViewById(i);
                                                        if (textView6 != null) {
                                                            i = R.id.titleLayout;
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(i);
                                                            if (relativeLayout3 != null) {
                                                                i = R.id.toHandPriceLayout;
                                                                RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(i);
                                                                if (relativeLayout4 != null) {
                                                                    i = R.id.toHandPriceTv;
                                                                    TextView textView7 = (TextView) view.findViewById(i);
                                                                    if (textView7 != null) {
                                                                        i = R.id.tv_view_input_sale_price;
                                                                        TextView textView8 = (TextView) view.findViewById(i);
                                                                        if (textView8 != null) {
                                                                            // Argument order must line up with the constructor:
                                                                            // the root first, then the seventeen children in
                                                                            // lookup order, which is also field declaration
                                                                            // order.
                                                                            return new ModifyPriceViewBinding((RelativeLayout) view, imageView, relativeLayout, textView, textView2, textView3, editText, relativeLayout2, textView4, findViewById, findViewById2, textView5, linearLayout, textView6, relativeLayout3, relativeLayout4, textView7, textView8);
                                                                        }
                                                                        // The throws run from innermost outwards: this one
                                                                        // fires only if all sixteen earlier lookups
                                                                        // succeeded and the last one failed, and each outer
                                                                        // throw pairs with the null check that opened its
                                                                        // block.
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
                throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
        }
        // Reached only when closeBt, the first lookup, is missing; i still holds its ID.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static ModifyPriceViewBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root gets no parent layout params and is not
        // attached to anything.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attach set to false, viewGroup, if given, only supplies layout params for the root; the
     * view is added to viewGroup afterwards only when z is true, which needs a non-null viewGroup.
     */
    public static ModifyPriceViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.modify_price_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
