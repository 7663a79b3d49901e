/*
 * Gives typed access to the sixteen views of the act_release_shop_coupon layout: four ImageButton
 * or Button controls, five EditText inputs, five TextViews, a TableRow and a LinearLayout. inflate
 * turns the layout resource into a view tree, attaches it to a parent only on request, and always
 * ends by calling bind. bind is a chain of nested null checks that reaches the constructor only
 * after every id resolves, and otherwise reports the first id that did not. The object is
 * immutable once built: all fields are final and set only in the private constructor.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ActReleaseShopCouponBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind assumes the passed view is a LinearLayout and casts it without
     * checking.
     */
    private final LinearLayout rootView;

    public final ImageButton actReleaseShopCouponCheckBtn1;

    public final ImageButton actReleaseShopCouponCheckBtn2;

    public final Button actReleaseShopCouponCommitLeftBtn;

    public final Button actReleaseShopCouponCommitRightBtn;

    public final LinearLayout actReleaseShopCouponContainerLayout;

    public final EditText actReleaseShopCouponCouponMoneyEt;

    public final ImageButton actReleaseShopCouponCreatePreview;

    public final TextView actReleaseShopCouponEndTimeTv;

    public final EditText actReleaseShopCouponNumEt;

    /**
     * Typed as TableRow, matching the cast in bind; a layout that declares another widget class
     * under this id fails there with ClassCastException.
     */
    public final TableRow actReleaseShopCouponRefreshPreview;

    public final TextView actReleaseShopCouponSelBrandTv;

    public final TextView actReleaseShopCouponSelCateTv;

    public final TextView actReleaseShopCouponSelCouponNameTv;

    public final TextView actReleaseShopCouponStartTimeTv;

    public final EditText actReleaseShopCouponUsePriceEt;

    public final EditText actReleaseShopCouponValidDayEt;

    /**
     * Private, so bind is the only way to create an instance and every argument arrives already
     * checked for null.
     */
    private ActReleaseShopCouponBinding(LinearLayout rootView, ImageButton actReleaseShopCouponCheckBtn1, ImageButton actReleaseShopCouponCheckBtn2, Button actReleaseShopCouponCommitLeftBtn, Button actReleaseShopCouponCommitRightBtn, LinearLayout actReleaseShopCouponContainerLayout, EditText actReleaseShopCouponCouponMoneyEt, ImageButton actReleaseShopCouponCreatePreview, TextView actReleaseShopCouponEndTimeTv, EditText actReleaseShopCouponNumEt, TableRow actReleaseShopCouponRefreshPreview, TextView actReleaseShopCouponSelBrandTv, TextView actReleaseShopCouponSelCateTv, TextView actReleaseShopCouponSelCouponNameTv, TextView actReleaseShopCouponStartTimeTv, EditText actReleaseShopCouponUsePriceEt, EditText actReleaseShopCouponValidDayEt) {
        this.rootView = rootView;
        this.actReleaseShopCouponCheckBtn1 = actReleaseShopCouponCheckBtn1;
        this.actReleaseShopCouponCheckBtn2 = actReleaseShopCouponCheckBtn2;
        this.actReleaseShopCouponCommitLeftBtn = actReleaseShopCouponCommitLeftBtn;
        this.actReleaseShopCouponCommitRightBtn = actReleaseShopCouponCommitRightBtn;
        this.actReleaseShopCouponContainerLayout = actReleaseShopCouponContainerLayout;
        this.actReleaseShopCouponCouponMoneyEt = actReleaseShopCouponCouponMoneyEt;
        this.actReleaseShopCouponCreatePreview = actReleaseShopCouponCreatePreview;
        this.actReleaseShopCouponEndTimeTv = actReleaseShopCouponEndTimeTv;
        this.actReleaseShopCouponNumEt = actReleaseShopCouponNumEt;
        this.actReleaseShopCouponRefreshPreview = actReleaseShopCouponRefreshPreview;
        this.actReleaseShopCouponSelBrandTv = actReleaseShopCouponSelBrandTv;
        this.actReleaseShopCouponSelCateTv = actReleaseShopCouponSelCateTv;
        this.actReleaseShopCouponSelCouponNameTv = actReleaseShopCouponSelCouponNameTv;
        this.actReleaseShopCouponStartTimeTv = actReleaseShopCouponStartTimeTv;
        this.actReleaseShopCouponUsePriceEt = actReleaseShopCouponUsePriceEt;
        this.actReleaseShopCouponValidDayEt = actReleaseShopCouponValidDayEt;
    }

    /**
     * Lookups run in field order, and each one depends on all the earlier ones succeeding. If, for
     * instance, act_release_shop_coupon_numEt is missing, eight lookups succeed, the ninth returns
     * null, id keeps R.id.act_release_shop_coupon_numEt, and the six later ids are never searched.
     * findViewById walks the root and its descendants, so a duplicate id anywhere in the tree
     * yields whichever view that search finds first.
     */
    public static ActReleaseShopCouponBinding bind(View view) {
        // id holds the last looked-up view so a missing one can be reported
        int id = R.id.act_release_shop_coupon_checkBtn1;
        ImageButton imageButton3 = (ImageButton)view.findViewById(id);
        if (imageButton3 != null) {
            id = R.id.act_release_shop_coupon_checkBtn2;
            ImageButton imageButton6 = (ImageButton)view.findViewById(id);
            if (imageButton6 != null) {
                id = R.id.act_release_shop_coupon_commitLeftBtn;
                Button button3 = (Button)view.findViewById(id);
                if (button3 != null) {
                    id = R.id.act_release_shop_coupon_commitRightBtn;
                    Button button5 = (Button)view.findViewById(id);
                    if (button5 != null) {
                        id = R.id.act_release_shop_coupon_containerLayout;
                        LinearLayout linearLayout2 = (LinearLayout)view.findViewById(id);
                        if (linearLayout2 != null) {
                            id = R.id.act_release_shop_coupon_couponMoneyEt;
                            EditText editText5 = (EditText)view.findViewById(id);
                            if (editText5 != null) {
                                id = R.id.act_release_shop_coupon_createPreview;
                                // This ImageButton and the TableRow below are cast to different
                                // classes; each cast has to match the widget the layout uses for
                                // that id.
                                ImageButton imageButton7 = (ImageButton)view.findViewById(id);
                                if (imageButton7 != null) {
                                    id = R.id.act_release_shop_coupon_endTimeTv;
                                    TextView textView6 = (TextView)view.findViewById(id);
                                    if (textView6 != null) {
                                        id = R.id.act_release_shop_coupon_numEt;
                                        EditText editText6 = (EditText)view.findViewById(id);
                                        if (editText6 != null) {
                                            id = R.id.act_release_shop_coupon_refreshPreview;
                                            TableRow tableRow1 = (TableRow)view.findViewById(id);
                                            if (tableRow1 != null) {
                                                id = R.id.act_release_shop_coupon_selBrandTv;
                                                TextView textView7 = (TextView)view.findViewById(id);
                                                if (textView7 != null) {
                                                    id = R.id.act_release_shop_coupon_selCateTv;
                                                    TextView textView8 = (TextView)view.findViewById(id);
                                                    if (textView8 != null) {
                                                        id = R.id.act_release_shop_coupon_selCouponNameTv;
                                                        TextView textView9 = (TextView)view.findViewById(id);
                                                        if (textView9 != null) {
                                                            id = R.id.act_release_shop_coupon_startTimeTv;
                                                            TextView textView10 = (TextView)view.findViewById(id);
                                                            if (textView10 != null) {
                                                                id = R.id.act_release_shop_coupon_usePriceEt;
                                                                EditText editText7 = (EditText)view.findViewById(id);
                                                                if (editText7 != null) {
                                                                    id = R.id.act_release_shop_coupon_validDayEt;
                                                                    EditText editText8 = (EditText)view.findViewById(id);
                                                                    // This last if has no braces: when the final lookup
                                                                    // is null, control leaves every nested block and
                                                                    // reaches the throw with id set to the validDayEt
                                                                    // id.
                                                                    if (editText8 != null)
                                                                        return new ActReleaseShopCouponBinding((LinearLayout)view, imageButton3, imageButton6, button3, button5, linearLayout2, editText5, imageButton7, textView6, editText6, tableRow1, textView7, textView8, textView9, textView10, editText7, editText8);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id here is always the id of the lookup that returned null, since the only way past the
        // nested blocks without returning is a failed check.
        String str1 = view.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name, rather than a null return, so a
        // layout that has drifted out of step with this class fails at bind time instead of on a
        // later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(str1));
    }

    /**
     * Leaves the root detached and without parent-derived layout params; the caller is responsible
     * for adding it to a container.
     */
    public static ActReleaseShopCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActReleaseShopCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the inflated root, not parent,
        // as the value given to bind, while parent still supplies layout params.
        View view = inflater.inflate(R.layout.act_release_shop_coupon, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout stored by bind, the outermost view of the inflated tree.
        return this.rootView;
    }
}
