/*
 * Binds the act_release_gloves_v302 layout to eighteen typed fields so callers reach its views
 * without repeated lookups. inflate creates the view tree from the layout resource, optionally
 * attaches it to a parent, and passes it to bind; bind can also be called directly on a tree built
 * elsewhere. bind fetches each id in one fixed sequence and builds the object only once all
 * eighteen are present, so a returned binding never holds a null field. A missing id, or a view of
 * another widget type, stops construction with an exception, and the root must itself be a
 * LinearLayout.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ActReleaseGlovesV302Binding implements ViewBinding {
    /**
     * The outermost view of the layout, returned by getRoot; bind fills it with the view it was
     * given, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView actReleaseGlovesV302AddAddrTv;

    public final LinearLayout actReleaseGlovesV302AddGoodsLayout;

    public final LinearLayout actReleaseGlovesV302AddrLayout;

    public final TextView actReleaseGlovesV302AddrTv;

    public final Button actReleaseGlovesV302CommitBtn;

    public final TextView actReleaseGlovesV302NamePhoneTv;

    public final ImageView checkIv;

    public final LinearLayout hintLayout;

    public final ImageView ivTipMark;

    public final TextView legalTv;

    public final LinearLayout llTips;

    /**
     * Declared as a LinearLayout, and bind casts the rl_address view to that type, so changing the
     * widget in the layout means changing this field and that cast together.
     */
    public final LinearLayout rlAddress;

    /**
     * Unlike rlAddress, this one is cast to RelativeLayout; each field's type has to match the
     * widget declared for its id.
     */
    public final RelativeLayout rlAddressTip;

    public final ImageView unsalableInfoIv;

    public final LinearLayout unsalableItemLayout;

    public final LinearLayout unsalableLayout;

    public final TextView unsalableSubTitleTv;

    public final TextView unsalableTitleTv;

    /**
     * Reachable only through bind, which passes the root first and then the eighteen children in
     * field order.
     */
    private ActReleaseGlovesV302Binding(LinearLayout rootView, TextView actReleaseGlovesV302AddAddrTv, LinearLayout actReleaseGlovesV302AddGoodsLayout, LinearLayout actReleaseGlovesV302AddrLayout, TextView actReleaseGlovesV302AddrTv, Button actReleaseGlovesV302CommitBtn, TextView actReleaseGlovesV302NamePhoneTv, ImageView checkIv, LinearLayout hintLayout, ImageView ivTipMark, TextView legalTv, LinearLayout llTips, LinearLayout rlAddress, RelativeLayout rlAddressTip, ImageView unsalableInfoIv, LinearLayout unsalableItemLayout, LinearLayout unsalableLayout, TextView unsalableSubTitleTv, TextView unsalableTitleTv) {
        this.rootView = rootView;
        this.actReleaseGlovesV302AddAddrTv = actReleaseGlovesV302AddAddrTv;
        this.actReleaseGlovesV302AddGoodsLayout = actReleaseGlovesV302AddGoodsLayout;
        this.actReleaseGlovesV302AddrLayout = actReleaseGlovesV302AddrLayout;
        this.actReleaseGlovesV302AddrTv = actReleaseGlovesV302AddrTv;
        this.actReleaseGlovesV302CommitBtn = actReleaseGlovesV302CommitBtn;
        this.actReleaseGlovesV302NamePhoneTv = actReleaseGlovesV302NamePhoneTv;
        this.checkIv = checkIv;
        this.hintLayout = hintLayout;
        this.ivTipMark = ivTipMark;
        this.legalTv = legalTv;
        this.llTips = llTips;
        this.rlAddress = rlAddress;
        this.rlAddressTip = rlAddressTip;
        this.unsalableInfoIv = unsalableInfoIv;
        this.unsalableItemLayout = unsalableItemLayout;
        this.unsalableLayout = unsalableLayout;
        this.unsalableSubTitleTv = unsalableSubTitleTv;
        this.unsalableTitleTv = unsalableTitleTv;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, so the ids are checked strictly in the
     * order written. With a layout that lacks hintLayout, the first seven lookups succeed, id is
     * left at R.id.hintLayout, and the ten later ids are never queried. findViewById also searches
     * the root itself, not just its descendants.
     */
    public static ActReleaseGlovesV302Binding bind(View view) {
        // id holds the last looked-up view so a missing one can be reported
        int id = R.id.act_release_gloves_v302_addAddrTv;
        TextView textView4 = (TextView)view.findViewById(id);
        if (textView4 != null) {
            id = R.id.act_release_gloves_v302_addGoodsLayout;
            LinearLayout linearLayout4 = (LinearLayout)view.findViewById(id);
            if (linearLayout4 != null) {
                id = R.id.act_release_gloves_v302_addrLayout;
                LinearLayout linearLayout5 = (LinearLayout)view.findViewById(id);
                if (linearLayout5 != null) {
                    id = R.id.act_release_gloves_v302_addrTv;
                    TextView textView5 = (TextView)view.findViewById(id);
                    if (textView5 != null) {
                        id = R.id.act_release_gloves_v302_commitBtn;
                        Button button = (Button)view.findViewById(id);
                        if (button != null) {
                            id = R.id.act_release_gloves_v302_namePhoneTv;
                            TextView textView6 = (TextView)view.findViewById(id);
                            if (textView6 != null) {
                                id = R.id.checkIv;
                                // A view found under an id but of another class makes this cast
                                // fail with ClassCastException rather than falling through to the
                                // missing-view report.
                                ImageView imageView = (ImageView)view.findViewById(id);
                                if (imageView != null) {
                                    id = R.id.hintLayout;
                                    LinearLayout linearLayout6 = (LinearLayout)view.findViewById(id);
                                    if (linearLayout6 != null) {
                                        id = R.id.iv_tip_mark;
                                        ImageView imageView4 = (ImageView)view.findViewById(id);
                                        if (imageView4 != null) {
                                            id = R.id.legalTv;
                                            TextView textView7 = (TextView)view.findViewById(id);
                                            if (textView7 != null) {
                                                id = R.id.ll_tips;
                                                LinearLayout linearLayout7 = (LinearLayout)view.findViewById(id);
                                                if (linearLayout7 != null) {
                                                    id = R.id.rl_address;
                                                    LinearLayout linearLayout8 = (LinearLayout)view.findViewById(id);
                                                    if (linearLayout8 != null) {
                                                        id = R.id.rl_address_tip;
                                                        RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(id);
                                                        if (relativeLayout != null) {
                                                            id = R.id.unsalableInfoIv;
                                                            ImageView imageView5 = (ImageView)view.findViewById(id);
                                                            if (imageView5 != null) {
                                                                id = R.id.unsalableItemLayout;
                                                                LinearLayout linearLayout9 = (LinearLayout)view.findViewById(id);
                                                                if (linearLayout9 != null) {
                                                                    id = R.id.unsalableLayout;
                                                                    LinearLayout linearLayout10 = (LinearLayout)view.findViewById(id);
                                                                    if (linearLayout10 != null) {
                                                                        id = R.id.unsalableSubTitleTv;
                                                                        TextView textView8 = (TextView)view.findViewById(id);
                                                                        if (textView8 != null) {
                                                                            id = R.id.unsalableTitleTv;
                                                                            TextView textView9 = (TextView)view.findViewById(id);
                                                                            if (textView9 != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null; the argument order must line up with the
                                                                                // constructor's parameter list, since several
                                                                                // neighbouring parameters share a type and a swap
                                                                                // would still compile.
                                                                                return new ActReleaseGlovesV302Binding((LinearLayout)view, textView4, linearLayout4, linearLayout5, textView5, button, textView6, imageView, linearLayout6, imageView4, textView7, linearLayout7, linearLayout8, relativeLayout, imageView5, linearLayout9, linearLayout10, textView8, textView9);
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
                }
            }
        }
        // Any null lookup lands here with id still set to the one that failed, because id is
        // reassigned just before each lookup and the full-success path returns earlier.
        String str1 = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never need to null-check the result of
        // bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(str1));
    }

    /**
     * With no parent the inflater has no container to build layout params from, and the returned
     * root stays detached until the caller adds it somewhere.
     */
    public static ActReleaseGlovesV302Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActReleaseGlovesV302Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so parent only supplies layout params; attaching is done
        // separately below, which keeps the inflated root, not parent, as the view handed to bind.
        View view = inflater.inflate(R.layout.act_release_gloves_v302, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        // Same LinearLayout that bind received, so it is the view to pass to setContentView or to
        // add to a container.
        return this.rootView;
    }
}
