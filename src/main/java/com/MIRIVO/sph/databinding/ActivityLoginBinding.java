/*
 * Holds typed references to the twelve child views of the activity_login layout, including two
 * Buttons, two EditTexts, an ImageButton and an AppCompatCheckBox, under a LinearLayout top view.
 * inflate inflates the layout and delegates to bind, while a caller with an existing tree can call
 * bind directly. bind resolves each ID in a fixed order and builds the object only when all twelve
 * are present; otherwise it throws naming the first missing ID. The field references never change
 * after construction, and getRoot returns the LinearLayout that bind was given.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

/**
 * rootView is declared after the public fields here, but field order has no effect; only the
 * constructor's parameter order must match the arguments bind passes.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final RelativeLayout activityLoginAnimLayout;
    public final Button activityLoginCodeBtn;
    public final Button activityLoginLoginBtn;
    public final EditText activityLoginPhoneNumEt;
    public final EditText activityLoginPwdEt;
    public final ImageButton activityLoginTopAdvIv;
    /**
     * Declared as TextView although the name ends in Btn, so any TextView or subclass at this ID
     * satisfies the cast in bind.
     */
    public final TextView activityLoginVoiceBtn;
    public final TextView activityLoginVoiceWarmingTv;
    public final TextView goSetting;
    public final AppCompatCheckBox privacyCb;
    public final RelativeLayout privacyLayout;
    public final TextView privacyTv;
    private final LinearLayout rootView;

    /**
     * rootView comes first, then the views in the order bind looks them up; the two Buttons, two
     * EditTexts and four TextViews share types, so a swapped argument would compile yet wire the
     * wrong view.
     */
    private ActivityLoginBinding(LinearLayout rootView, RelativeLayout activityLoginAnimLayout, Button activityLoginCodeBtn, Button activityLoginLoginBtn, EditText activityLoginPhoneNumEt, EditText activityLoginPwdEt, ImageButton activityLoginTopAdvIv, TextView activityLoginVoiceBtn, TextView activityLoginVoiceWarmingTv, TextView goSetting, AppCompatCheckBox privacyCb, RelativeLayout privacyLayout, TextView privacyTv) {
        this.rootView = rootView;
        this.activityLoginAnimLayout = activityLoginAnimLayout;
        this.activityLoginCodeBtn = activityLoginCodeBtn;
        this.activityLoginLoginBtn = activityLoginLoginBtn;
        this.activityLoginPhoneNumEt = activityLoginPhoneNumEt;
        this.activityLoginPwdEt = activityLoginPwdEt;
        this.activityLoginTopAdvIv = activityLoginTopAdvIv;
        this.activityLoginVoiceBtn = activityLoginVoiceBtn;
        this.activityLoginVoiceWarmingTv = activityLoginVoiceWarmingTv;
        this.goSetting = goSetting;
        this.privacyCb = privacyCb;
        this.privacyLayout = privacyLayout;
        this.privacyTv = privacyTv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so no parent layout parameters apply and the caller must attach
     * getRoot() itself.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root must be non-null when attachToRoot is true; false goes to the inflater so it returns
     * the layout's own top view rather than root.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_login, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * rootView must be a LinearLayout and must hold all twelve IDs in its subtree; findViewById
     * also checks rootView itself.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // id tracks the lookup in progress so the exception can name the ID that failed.
        int id = R.id.activity_login_animLayout;
        RelativeLayout activityLoginAnimLayout = (RelativeLayout) rootView.findViewById(R.id.activity_login_animLayout);
        if (activityLoginAnimLayout != null) {
            id = R.id.activity_login_codeBtn;
            Button activityLoginCodeBtn = (Button) rootView.findViewById(R.id.activity_login_codeBtn);
            if (activityLoginCodeBtn != null) {
                id = R.id.activity_login_loginBtn;
                Button activityLoginLoginBtn = (Button) rootView.findViewById(R.id.activity_login_loginBtn);
                if (activityLoginLoginBtn != null) {
                    id = R.id.activity_login_phoneNumEt;
                    // Both EditText casts require an EditText or subclass at these IDs, else
                    // ClassCastException is thrown instead of the missing-view exception.
                    EditText activityLoginPhoneNumEt = (EditText) rootView.findViewById(R.id.activity_login_phoneNumEt);
                    if (activityLoginPhoneNumEt != null) {
                        id = R.id.activity_login_pwdEt;
                        EditText activityLoginPwdEt = (EditText) rootView.findViewById(R.id.activity_login_pwdEt);
                        if (activityLoginPwdEt != null) {
                            id = R.id.activity_login_top_advIv;
                            ImageButton activityLoginTopAdvIv = (ImageButton) rootView.findViewById(R.id.activity_login_top_advIv);
                            if (activityLoginTopAdvIv != null) {
                                id = R.id.activity_login_voiceBtn;
                                TextView activityLoginVoiceBtn = (TextView) rootView.findViewById(R.id.activity_login_voiceBtn);
                                if (activityLoginVoiceBtn != null) {
                                    id = R.id.activity_login_voiceWarmingTv;
                                    TextView activityLoginVoiceWarmingTv = (TextView) rootView.findViewById(R.id.activity_login_voiceWarmingTv);
                                    if (activityLoginVoiceWarmingTv != null) {
                                        id = R.id.goSetting;
                                        TextView goSetting = (TextView) rootView.findViewById(R.id.goSetting);
                                        if (goSetting != null) {
                                            id = R.id.privacyCb;
                                            // The view inflated at privacyCb must be an
                                            // AppCompatCheckBox instance; a view of any other
                                            // class makes this cast throw.
                                            AppCompatCheckBox privacyCb = (AppCompatCheckBox) rootView.findViewById(R.id.privacyCb);
                                            if (privacyCb != null) {
                                                id = R.id.privacyLayout;
                                                RelativeLayout privacyLayout = (RelativeLayout) rootView.findViewById(R.id.privacyLayout);
                                                if (privacyLayout != null) {
                                                    id = R.id.privacyTv;
                                                    TextView privacyTv = (TextView) rootView.findViewById(R.id.privacyTv);
                                                    if (privacyTv != null) {
                                                        // Reached only after all twelve non-null checks
                                                        // pass; casting rootView is the last check.
                                                        return new ActivityLoginBinding((LinearLayout) rootView, activityLoginAnimLayout, activityLoginCodeBtn, activityLoginLoginBtn, activityLoginPhoneNumEt, activityLoginPwdEt, activityLoginTopAdvIv, activityLoginVoiceBtn, activityLoginVoiceWarmingTv, goSetting, privacyCb, privacyLayout, privacyTv);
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
        // Example: if privacyLayout is missing, id holds R.id.privacyLayout, the privacyTv lookup
        // is skipped, and the message names privacyLayout; when reached through inflate with
        // attachToRoot true, the tree is already in root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
