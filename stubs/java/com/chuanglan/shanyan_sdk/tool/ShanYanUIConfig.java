/* Stand-in for the Shanyan one-tap login SDK (a carrier sign-in service, not served; not rebuilt):
 * the auth page's look. The builder keeps each setting under its setter's name. */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {
  private final Map<String, Object> settings;
  private final List<View> customViews;

  private ShanYanUIConfig(Builder builder) {
    settings = new HashMap<>(builder.settings);
    customViews = new ArrayList<>(builder.customViews);
  }

  public Object get(String setting) {
    return settings.get(setting);
  }

  public List<View> getCustomViews() {
    return customViews;
  }

  public static class Builder {
    private final Map<String, Object> settings = new HashMap<>();
    private final List<View> customViews = new ArrayList<>();

    private Builder set(String name, Object... values) {
      settings.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
      return this;
    }

    public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) {
      // This stub ignores finish and type and only passes a tap to the listener, while in the SDK
      // the finish flag decides whether a tap on the view closes the auth page.
      if (listener != null) {
        view.setOnClickListener(v -> listener.onClick(v.getContext(), v));
      }
      customViews.add(view);
      return this;
    }

    public ShanYanUIConfig build() {
      return new ShanYanUIConfig(this);
    }

    public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
      return set("setActivityTranslateAnim", enterAnim, exitAnim);
    }

    public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
      return set("setAppPrivacyColor", baseColor, privacyColor);
    }

    public Builder setAppPrivacyOne(String name, String url) {
      return set("setAppPrivacyOne", name, url);
    }

    public Builder setAppPrivacyTwo(String name, String url) {
      return set("setAppPrivacyTwo", name, url);
    }

    public Builder setAuthNavTransparent(boolean transparent) {
      return set("setAuthNavTransparent", transparent);
    }

    public Builder setCheckBoxHidden(boolean hidden) {
      return set("setCheckBoxHidden", hidden);
    }

    public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
      return set("setCheckBoxMargin", left, top, right, bottom);
    }

    public Builder setCheckBoxWH(int width, int height) {
      return set("setCheckBoxWH", width, height);
    }

    public Builder setCheckedImgPath(Drawable drawable) {
      return set("setCheckedImgPath", drawable);
    }

    public Builder setDialogDimAmount(float dimAmount) {
      return set("setDialogDimAmount", dimAmount);
    }

    public Builder setLoadingView(View view) {
      return set("setLoadingView", view);
    }

    public Builder setLogBtnHeight(int height) {
      return set("setLogBtnHeight", height);
    }

    public Builder setLogBtnImgPath(Drawable drawable) {
      return set("setLogBtnImgPath", drawable);
    }

    public Builder setLogBtnOffsetY(int offsetY) {
      return set("setLogBtnOffsetY", offsetY);
    }

    public Builder setLogBtnText(String text) {
      return set("setLogBtnText", text);
    }

    public Builder setLogBtnTextBold(boolean bold) {
      return set("setLogBtnTextBold", bold);
    }

    public Builder setLogBtnTextColor(int color) {
      return set("setLogBtnTextColor", color);
    }

    public Builder setLogBtnTextSize(int size) {
      return set("setLogBtnTextSize", size);
    }

    public Builder setLogBtnWidth(int width) {
      return set("setLogBtnWidth", width);
    }

    public Builder setLogoHeight(int height) {
      return set("setLogoHeight", height);
    }

    public Builder setLogoHidden(boolean hidden) {
      return set("setLogoHidden", hidden);
    }

    public Builder setLogoImgPath(Drawable drawable) {
      return set("setLogoImgPath", drawable);
    }

    public Builder setLogoOffsetY(int offsetY) {
      return set("setLogoOffsetY", offsetY);
    }

    public Builder setLogoWidth(int width) {
      return set("setLogoWidth", width);
    }

    public Builder setNavColor(int color) {
      return set("setNavColor", color);
    }

    public Builder setNavText(String text) {
      return set("setNavText", text);
    }

    public Builder setNumFieldOffsetY(int offsetY) {
      return set("setNumFieldOffsetY", offsetY);
    }

    public Builder setNumberBold(boolean bold) {
      return set("setNumberBold", bold);
    }

    public Builder setNumberColor(int color) {
      return set("setNumberColor", color);
    }

    public Builder setNumberSize(int size) {
      return set("setNumberSize", size);
    }

    public Builder setPrivacyCustomToast(Toast toast) {
      return set("setPrivacyCustomToast", toast);
    }

    public Builder setPrivacyOffsetY(int offsetY) {
      return set("setPrivacyOffsetY", offsetY);
    }

    public Builder setPrivacySmhHidden(boolean hidden) {
      return set("setPrivacySmhHidden", hidden);
    }

    public Builder setPrivacyState(boolean checked) {
      return set("setPrivacyState", checked);
    }

    public Builder setPrivacyText(String start, String and1, String and2, String and3, String end) {
      return set("setPrivacyText", start, and1, and2, and3, end);
    }

    public Builder setShanYanSloganTextSize(int size) {
      return set("setShanYanSloganTextSize", size);
    }

    public Builder setSloganHidden(boolean hidden) {
      return set("setSloganHidden", hidden);
    }

    public Builder setStatusBarDarkColor(boolean dark) {
      return set("setStatusBarDarkColor", dark);
    }

    public Builder setStatusBarHidden(boolean hidden) {
      return set("setStatusBarHidden", hidden);
    }

    public Builder setUncheckedImgPath(Drawable drawable) {
      return set("setUncheckedImgPath", drawable);
    }

    public Builder setcheckBoxOffsetXY(int x, int y) {
      return set("setcheckBoxOffsetXY", x, y);
    }
  }
}
