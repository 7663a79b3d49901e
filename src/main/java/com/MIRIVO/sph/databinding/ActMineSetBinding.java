/*
 * Wraps the act_mine_set layout, binding twelve children under a LinearLayout root. Eight of them
 * are SettingItemView rows, two are TextViews, one is a CommonTitleBar and one, checkChannel, is
 * kept as a plain View. Both inflate overloads end in bind, which finds the children in a fixed
 * order and builds the instance only when every one is present. The first missing child stops the
 * lookups and is named in the exception, so every field of a built instance is non-null.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.business.user.mine.widget.SettingItemView;
import com.elravia.base.ui.CommonTitleBar;
import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ActMineSetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SettingItemView actMineSetAboutItem;
    public final SettingItemView actMineSetChangeBaseUrlItem;
    public final SettingItemView actMineSetCleanCacheItem;
    public final SettingItemView actMineSetDeviceInfoItem;
    public final SettingItemView actMineSetEditItem;
    /**
     * A TextView, not a Button or SettingItemView; click handling must be set on it as a plain
     * view.
     */
    public final TextView actMineSetLogoutBtn;
    public final SettingItemView actMineSetUnregisterItem;
    public final SettingItemView actMineSetVersionInfoItem;
    public final TextView changeMerchant;
    /**
     * Declared as View, so whatever view type the layout puts under check_channel is accepted, and
     * only View methods are available without a cast.
     */
    public final View checkChannel;
    public final SettingItemView userAgreementItem;
    public final CommonTitleBar vTitleBar;

    /**
     * Eight parameters share the SettingItemView type, so their order here must match the order
     * bind passes them in. A mismatch compiles but puts each row in the wrong field.
     */
    private ActMineSetBinding(LinearLayout linearLayout, SettingItemView aboutItem, SettingItemView changeBaseUrlItem, SettingItemView cleanCacheItem, SettingItemView deviceInfoItem, SettingItemView editItem, TextView logoutBtn, SettingItemView unregisterItem, SettingItemView versionInfoItem, TextView changeMerchant, View checkChannel, SettingItemView userAgreementItem, CommonTitleBar commonTitleBar) {
        this.rootView = linearLayout;
        this.actMineSetAboutItem = aboutItem;
        this.actMineSetChangeBaseUrlItem = changeBaseUrlItem;
        this.actMineSetCleanCacheItem = cleanCacheItem;
        this.actMineSetDeviceInfoItem = deviceInfoItem;
        this.actMineSetEditItem = editItem;
        this.actMineSetLogoutBtn = logoutBtn;
        this.actMineSetUnregisterItem = unregisterItem;
        this.actMineSetVersionInfoItem = versionInfoItem;
        this.changeMerchant = changeMerchant;
        this.checkChannel = checkChannel;
        this.userAgreementItem = userAgreementItem;
        this.vTitleBar = commonTitleBar;
    }

    public static ActMineSetBinding inflate(LayoutInflater layoutInflater) {
        // The returned root has no parent; the caller is responsible for placing it.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call, and attaching is left to the addView
     * below. Passing attachToParent true with a null viewGroup fails at addView.
     */
    public static ActMineSetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.act_mine_set, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActMineSetBinding bind(View view) {
        // i is updated before each of the twelve lookups, so the throw reports exactly the one
        // that failed. Example: if the first eight are found and changeMerchant is not, the
        // message names changeMerchant and check_channel, userAgreementItem and v_title_bar are
        // never searched for.
        int i = R.id.act_mine_set_aboutItem;
        SettingItemView aboutItem = (SettingItemView) view.findViewById(R.id.act_mine_set_aboutItem);
        if (aboutItem != null) {
            i = R.id.act_mine_set_changeBaseUrlItem;
            SettingItemView changeBaseUrlItem = (SettingItemView) view.findViewById(R.id.act_mine_set_changeBaseUrlItem);
            if (changeBaseUrlItem != null) {
                // Id names here mix styles such as cleanCache_Item, device_info_Item and
                // unregister_Item. Each string must match the layout exactly, or the lookup
                // returns null.
                i = R.id.act_mine_set_cleanCache_Item;
                SettingItemView cleanCacheItem = (SettingItemView) view.findViewById(R.id.act_mine_set_cleanCache_Item);
                if (cleanCacheItem != null) {
                    i = R.id.act_mine_set_device_info_Item;
                    SettingItemView deviceInfoItem = (SettingItemView) view.findViewById(R.id.act_mine_set_device_info_Item);
                    if (deviceInfoItem != null) {
                        i = R.id.act_mine_set_editItem;
                        SettingItemView editItem = (SettingItemView) view.findViewById(R.id.act_mine_set_editItem);
                        if (editItem != null) {
                            i = R.id.act_mine_set_logoutBtn;
                            TextView logoutBtn = (TextView) view.findViewById(R.id.act_mine_set_logoutBtn);
                            if (logoutBtn != null) {
                                i = R.id.act_mine_set_unregister_Item;
                                SettingItemView unregisterItem = (SettingItemView) view.findViewById(R.id.act_mine_set_unregister_Item);
                                if (unregisterItem != null) {
                                    i = R.id.act_mine_set_versionInfoItem;
                                    SettingItemView versionInfoItem = (SettingItemView) view.findViewById(R.id.act_mine_set_versionInfoItem);
                                    if (versionInfoItem != null) {
                                        i = R.id.changeMerchant;
                                        TextView changeMerchant = (TextView) view.findViewById(R.id.changeMerchant);
                                        if (changeMerchant != null) {
                                            i = R.id.check_channel;
                                            // The only lookup with no cast, so a type change in
                                            // the layout cannot break it.
                                            View checkChannel = view.findViewById(R.id.check_channel);
                                            if (checkChannel != null) {
                                                i = R.id.userAgreementItem;
                                                SettingItemView userAgreementItem = (SettingItemView) view.findViewById(R.id.userAgreementItem);
                                                if (userAgreementItem != null) {
                                                    i = R.id.v_title_bar;
                                                    CommonTitleBar commonTitleBar = (CommonTitleBar) view.findViewById(R.id.v_title_bar);
                                                    if (commonTitleBar != null) {
                                                        // The root cast to LinearLayout comes after all
                                                        // child checks, so a wrong root type is found only
                                                        // once every child is present.
                                                        return new ActMineSetBinding((LinearLayout) view, aboutItem, changeBaseUrlItem, cleanCacheItem, deviceInfoItem, editItem, logoutBtn, unregisterItem, versionInfoItem, changeMerchant, checkChannel, userAgreementItem, commonTitleBar);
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
        // Only one missing id is ever reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
