/*
 * Wraps the act_express_info layout, which holds one Button and ten TextViews under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up the eleven children in a fixed order
 * and passes them to the private constructor. Only a complete set of children yields an instance,
 * so every public field is non-null once one exists. The first absent child stops the lookups and
 * surfaces as an exception naming its id.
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

public final class ActExpressInfoBinding implements ViewBinding {
    /**
     * The view handed to bind, kept as a LinearLayout and returned by getRoot.
     */
    private final LinearLayout rootView;
    public final Button actExpressInfoCancelBtn;
    public final TextView actExpressInfoDescTv;
    public final TextView actExpressInfoExpressNumTv;
    public final TextView actExpressInfoNameTv;
    public final TextView actExpressInfoPhoneTv;
    public final TextView actExpressInfoTimeTv;
    public final TextView expressSuccessTv;
    /**
     * Not the same view as actExpressInfoPhoneTv: this one comes from the id phoneTv, the other
     * from act_express_info_phoneTv.
     */
    public final TextView phoneTv;
    public final TextView recNameTv;
    public final TextView tvActExpressInfoPrompt;
    public final TextView tvAddress;

    /**
     * Parameters are positional and most share the TextView type, so bind must pass them in
     * exactly this order. A swapped pair still compiles but puts each view in the other's field.
     */
    private ActExpressInfoBinding(LinearLayout linearLayout, Button button, TextView descTv, TextView expressNumTv, TextView nameTv, TextView infoPhoneTv, TextView timeTv, TextView expressSuccessTv, TextView phoneTv, TextView recNameTv, TextView promptTv, TextView addressTv) {
        this.rootView = linearLayout;
        this.actExpressInfoCancelBtn = button;
        this.actExpressInfoDescTv = descTv;
        this.actExpressInfoExpressNumTv = expressNumTv;
        this.actExpressInfoNameTv = nameTv;
        this.actExpressInfoPhoneTv = infoPhoneTv;
        this.actExpressInfoTimeTv = timeTv;
        this.expressSuccessTv = expressSuccessTv;
        this.phoneTv = phoneTv;
        this.recNameTv = recNameTv;
        this.tvActExpressInfoPrompt = promptTv;
        this.tvAddress = addressTv;
    }

    public static ActExpressInfoBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is fixed at false in the inflate call, and attaching is done by addView only
     * when attachToParent is true. A null viewGroup is therefore allowed only when attachToParent
     * is false.
     */
    public static ActExpressInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.act_express_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActExpressInfoBinding bind(View view) {
        // i follows the id being looked up. Example: if the first six lookups succeed and
        // expressSuccessTv returns null, i equals R.id.expressSuccessTv at the throw. No later id,
        // such as tv_address, is checked.
        int i = R.id.act_express_info_cancelBtn;
        Button button = (Button) view.findViewById(R.id.act_express_info_cancelBtn);
        if (button != null) {
            i = R.id.act_express_info_descTv;
            TextView descTv = (TextView) view.findViewById(R.id.act_express_info_descTv);
            if (descTv != null) {
                i = R.id.act_express_info_expressNumTv;
                TextView expressNumTv = (TextView) view.findViewById(R.id.act_express_info_expressNumTv);
                if (expressNumTv != null) {
                    i = R.id.act_express_info_nameTv;
                    TextView nameTv = (TextView) view.findViewById(R.id.act_express_info_nameTv);
                    if (nameTv != null) {
                        i = R.id.act_express_info_phoneTv;
                        TextView infoPhoneTv = (TextView) view.findViewById(R.id.act_express_info_phoneTv);
                        if (infoPhoneTv != null) {
                            i = R.id.act_express_info_timeTv;
                            TextView timeTv = (TextView) view.findViewById(R.id.act_express_info_timeTv);
                            if (timeTv != null) {
                                // From here on the ids drop the act_express_info prefix.
                                // findViewById searches the whole subtree, so each of these must
                                // still be present somewhere under this root.
                                i = R.id.expressSuccessTv;
                                TextView expressSuccessTv = (TextView) view.findViewById(R.id.expressSuccessTv);
                                if (expressSuccessTv != null) {
                                    i = R.id.phoneTv;
                                    TextView phoneTv = (TextView) view.findViewById(R.id.phoneTv);
                                    if (phoneTv != null) {
                                        i = R.id.recNameTv;
                                        TextView recNameTv = (TextView) view.findViewById(R.id.recNameTv);
                                        if (recNameTv != null) {
                                            i = R.id.tv_act_express_info_prompt;
                                            TextView promptTv = (TextView) view.findViewById(R.id.tv_act_express_info_prompt);
                                            if (promptTv != null) {
                                                i = R.id.tv_address;
                                                TextView addressTv = (TextView) view.findViewById(R.id.tv_address);
                                                if (addressTv != null) {
                                                    // Casting the root to LinearLayout happens only
                                                    // after all eleven children are found, so a wrong
                                                    // root type is detected last.
                                                    return new ActExpressInfoBinding((LinearLayout) view, button, descTv, expressNumTv, nameTv, infoPhoneTv, timeTv, expressSuccessTv, phoneTv, recNameTv, promptTv, addressTv);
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
        // getResourceName turns the numeric id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
