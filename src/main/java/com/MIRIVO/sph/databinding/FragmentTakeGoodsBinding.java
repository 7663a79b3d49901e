/*
 * Binds a ScrollView-rooted take-goods form to its three Buttons, two address LinearLayouts, a
 * time-choosing RelativeLayout and four TextViews. bind resolves the ten children by id in field
 * order and throws with the resource name of the first missing one, so each field of a returned
 * binding is non-null. The inflate overloads build R.layout.fragment_take_goods and pass its root
 * to bind; attaching is done by addView only when asked.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class FragmentTakeGoodsBinding implements ViewBinding {
    /**
     * The root is a ScrollView, so getRoot returns that type; bind casts to it only after all
     * children are found.
     */
    private final ScrollView rootView;

    public final Button btnFragmentSendToXsSelf;

    public final Button btnFragmentTakeGoodsSubmit;

    public final Button btnFragmentTakeGoodsToSend;

    /**
     * This class sets no visibility on either address container; callers decide which one is
     * shown.
     */
    public final LinearLayout llFragmentTakeGoodsAddress;

    public final LinearLayout llFragmentTakeGoodsAddressAdd;

    public final RelativeLayout rlFragmentTakeGoodsChooseTime;

    public final TextView tvFragmentTakeGoodsAddressName;

    public final TextView tvFragmentTakeGoodsAddressPhone;

    public final TextView tvFragmentTakeGoodsAddressPrompt;

    public final TextView tvFragmentTakeGoodsTime;

    /**
     * Private; bind is its only caller and passes only non-null views.
     */
    private FragmentTakeGoodsBinding(ScrollView rootView, Button btnFragmentSendToXsSelf,
            Button btnFragmentTakeGoodsSubmit, Button btnFragmentTakeGoodsToSend,
            LinearLayout llFragmentTakeGoodsAddress, LinearLayout llFragmentTakeGoodsAddressAdd,
            RelativeLayout rlFragmentTakeGoodsChooseTime, TextView tvFragmentTakeGoodsAddressName,
            TextView tvFragmentTakeGoodsAddressPhone, TextView tvFragmentTakeGoodsAddressPrompt,
            TextView tvFragmentTakeGoodsTime) {
        this.rootView = rootView;
        this.btnFragmentSendToXsSelf = btnFragmentSendToXsSelf;
        this.btnFragmentTakeGoodsSubmit = btnFragmentTakeGoodsSubmit;
        this.btnFragmentTakeGoodsToSend = btnFragmentTakeGoodsToSend;
        this.llFragmentTakeGoodsAddress = llFragmentTakeGoodsAddress;
        this.llFragmentTakeGoodsAddressAdd = llFragmentTakeGoodsAddressAdd;
        this.rlFragmentTakeGoodsChooseTime = rlFragmentTakeGoodsChooseTime;
        this.tvFragmentTakeGoodsAddressName = tvFragmentTakeGoodsAddressName;
        this.tvFragmentTakeGoodsAddressPhone = tvFragmentTakeGoodsAddressPhone;
        this.tvFragmentTakeGoodsAddressPrompt = tvFragmentTakeGoodsAddressPrompt;
        this.tvFragmentTakeGoodsTime = tvFragmentTakeGoodsTime;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Performs ten lookups in field order, reassigning id before each so that a null result breaks
     * out with the failed id. Example: a layout with all three buttons but without
     * ll_fragment_take_goods_address breaks after the fourth lookup and reports that id, and the
     * six later lookups do not run.
     */
    public static FragmentTakeGoodsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_fragment_send_to_xs_self;
            Button btnFragmentSendToXsSelf = (Button) rootView.findViewById(id);
            if (btnFragmentSendToXsSelf == null) {
                break missingId;
            }

            id = R.id.btn_fragment_take_goods_submit;
            Button btnFragmentTakeGoodsSubmit = (Button) rootView.findViewById(id);
            if (btnFragmentTakeGoodsSubmit == null) {
                break missingId;
            }

            id = R.id.btn_fragment_take_goods_to_send;
            Button btnFragmentTakeGoodsToSend = (Button) rootView.findViewById(id);
            if (btnFragmentTakeGoodsToSend == null) {
                break missingId;
            }

            id = R.id.ll_fragment_take_goods_address;
            LinearLayout llFragmentTakeGoodsAddress = (LinearLayout) rootView.findViewById(id);
            if (llFragmentTakeGoodsAddress == null) {
                break missingId;
            }

            id = R.id.ll_fragment_take_goods_address_add;
            LinearLayout llFragmentTakeGoodsAddressAdd = (LinearLayout) rootView.findViewById(id);
            if (llFragmentTakeGoodsAddressAdd == null) {
                break missingId;
            }

            id = R.id.rl_fragment_take_goods_choose_time;
            // Declared as a RelativeLayout, so a view with this id of another class throws
            // ClassCastException here instead of the missing-view exception.
            RelativeLayout rlFragmentTakeGoodsChooseTime = (RelativeLayout) rootView.findViewById(id);
            if (rlFragmentTakeGoodsChooseTime == null) {
                break missingId;
            }

            id = R.id.tv_fragment_take_goods_address_name;
            TextView tvFragmentTakeGoodsAddressName = (TextView) rootView.findViewById(id);
            if (tvFragmentTakeGoodsAddressName == null) {
                break missingId;
            }

            id = R.id.tv_fragment_take_goods_address_phone;
            TextView tvFragmentTakeGoodsAddressPhone = (TextView) rootView.findViewById(id);
            if (tvFragmentTakeGoodsAddressPhone == null) {
                break missingId;
            }

            id = R.id.tv_fragment_take_goods_address_prompt;
            TextView tvFragmentTakeGoodsAddressPrompt = (TextView) rootView.findViewById(id);
            if (tvFragmentTakeGoodsAddressPrompt == null) {
                break missingId;
            }

            id = R.id.tv_fragment_take_goods_time;
            TextView tvFragmentTakeGoodsTime = (TextView) rootView.findViewById(id);
            if (tvFragmentTakeGoodsTime == null) {
                break missingId;
            }

            // A root that is not a ScrollView throws ClassCastException here, only after all ten
            // children were found.
            return new FragmentTakeGoodsBinding((ScrollView) rootView, btnFragmentSendToXsSelf,
                    btnFragmentTakeGoodsSubmit, btnFragmentTakeGoodsToSend,
                    llFragmentTakeGoodsAddress, llFragmentTakeGoodsAddressAdd,
                    rlFragmentTakeGoodsChooseTime, tvFragmentTakeGoodsAddressName,
                    tvFragmentTakeGoodsAddressPhone, tvFragmentTakeGoodsAddressPrompt,
                    tvFragmentTakeGoodsTime);
        }
        // Reached only via break; builds the message from the resource name of the id whose lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentTakeGoodsBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentTakeGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns this layout's ScrollView root, which bind
        // needs; a given parent only supplies layout params until addView. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_take_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
