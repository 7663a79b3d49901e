/*
 * Builds the customized configuration for the one-tap phone login authorization screen. A single
 * static method turns drawable resources and views built in code into builder settings. These
 * cover a hidden full-screen loading overlay, an outlined "log in with another phone number"
 * button that hands off to LoginManager, the main login button, the logo and number field, and the
 * privacy-agreement row with its checkbox. It then returns the built config.
 */
package com.MIRIVO.sph.business.user.login;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.elravia.base.ui.view.DimensionKt;
import com.elravia.base.ui.view.ImageViewKt;
import com.elravia.sp.R;

public class LoginPageBuilder {

    /**
     * Every call reads the context's resources and creates fresh views, so each returned config
     * owns its own overlay and custom button.
     */
    public static ShanYanUIConfig buildAuthPage(Context context, String phoneNumber) {

        Resources resources = context.getResources();

        Drawable btnBg = resources.getDrawable(R.drawable.btn_red_radius_selector);
        Drawable btnBack = resources.getDrawable(R.drawable.login_back);
        Drawable logo = resources.getDrawable(R.drawable.login_icon);

        ImageView loadingProgress = new ImageView(context);

        // Loading the animated WebP is posted to the view's message queue instead of running
        // inline, so it runs later on the UI thread rather than while the page is still being
        // assembled.
        loadingProgress.post(new Runnable() {
            @Override
            public void run() {
                ImageViewKt.loadWebp(loadingProgress, R.drawable.loading_xs);
            }
        });

        // 加载中遮罩，默认隐藏
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        frameLayout.setLayoutParams(frameLayoutParams);

        // The spinner is a fixed 42 dp square, converted to pixels and centered inside an overlay
        // that fills its parent.
        FrameLayout.LayoutParams loadingLP = new FrameLayout.LayoutParams(
                DimensionKt.dpToPxInt(42), DimensionKt.dpToPxInt(42)
        );
        loadingLP.gravity = Gravity.CENTER;
        frameLayout.addView(loadingProgress, loadingLP);
        // The overlay starts GONE; its only use here is being handed to the builder as the loading
        // view.
        frameLayout.setVisibility(View.GONE);

        // otherLogin
        TextView tvOtherLogin = new TextView(context);
        tvOtherLogin.setText("其它手机号登录");
        tvOtherLogin.setTextColor(0xffea3325);
        tvOtherLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvOtherLogin.setGravity(Gravity.CENTER);
        // The outline is drawn in code with a 3 dp corner radius and a 1-pixel stroke, since
        // setStroke takes raw pixels, unlike the dp-converted radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DimensionKt.dp(context, 3));
        drawable.setStroke(1, Color.parseColor("#FB5F5C"));
        tvOtherLogin.setBackground(drawable);

        // Sized 315 by 45 to match the login button width and height set on the builder below,
        // then centered horizontally and pushed 338 down from the top of its RelativeLayout
        // parent.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                DimensionKt.dp(context, 315),
                DimensionKt.dp(context, 45)
        );
        relativeLayoutParams.setMargins(0, DimensionKt.dp(context, 338), 0, 0);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvOtherLogin.setLayoutParams(relativeLayoutParams);


        ShanYanUIConfig.Builder lor = new ShanYanUIConfig.Builder();
        lor.setActivityTranslateAnim("activity_splash_enter", "activity_splash_exit");
        lor.setNavColor(Color.parseColor("#ffffff"));
        lor.setNavText("");
        lor.setDialogDimAmount(0.3f);
        lor.setAuthNavTransparent(true);
        lor.setStatusBarHidden(false);
        lor.setLogoImgPath(logo);
        lor.setLogoWidth(90);
        lor.setLogoHeight(90);
        lor.setLogoOffsetY(66);
        lor.setLogoHidden(false);
        lor.setNumberColor(0xff161616);
        lor.setNumFieldOffsetY(168);
        lor.setNumberSize(18);

        lor.setNumberBold(true);
        lor.setStatusBarDarkColor(true);

        lor.setLogBtnText("本机号码一键登录");

        lor.setLogBtnTextColor(0xffffffff);
        lor.setLogBtnImgPath(btnBg);
        lor.setLogBtnTextSize(16);
        lor.setLogBtnHeight(45);
        lor.setLogBtnOffsetY(280);
        lor.setLogBtnWidth(315);
        lor.setLogBtnTextBold(true);
        // The click ignores the tapped view and delegates to LoginManager.otherLogin with the
        // supplied context and a fixed event label.
        lor.addCustomView(tvOtherLogin, false, false, new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
                LoginManager.INSTANCE.otherLogin(context, "一键登录其他号码登录点击");
            }
        });

        //设置授权页条款文字
        lor.setAppPrivacyOne("隐私政策", "https://static.shop.example/activity/note/30.html");
        lor.setAppPrivacyTwo("用户协议", "https://static.shop.example/activity/note/31.html");
        lor.setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#ea3325"));
        lor.setPrivacyText("已阅读并同意", "、", " 和 ", "", "");
        lor.setPrivacyOffsetY(220);
        lor.setPrivacyState(false);

        // The checkbox uses app drawables for both states at 20 by 20, with the given offset and
        // margins. The toast passed to setPrivacyCustomToast carries the "please read and tick the
        // agreement" message.
        lor.setUncheckedImgPath(context.getResources().getDrawable(R.drawable.icon_unselect));
        lor.setCheckedImgPath(context.getResources().getDrawable(R.drawable.icon_select));
        lor.setCheckBoxWH(20, 20);
        lor.setcheckBoxOffsetXY(5, 3);
        lor.setCheckBoxMargin(5, 5, 5, 5);
        Toast toast = new Toast(context);
        lor.setPrivacyCustomToast(Toast.makeText(context, "请阅读勾选页面协议", Toast.LENGTH_SHORT));
        lor.setPrivacySmhHidden(true);

        lor.setCheckBoxHidden(false);

        lor.setShanYanSloganTextSize(12);
        lor.setSloganHidden(true);
        lor.setLoadingView(frameLayout);


        // The builder is local and discarded; only the built config leaves this method.
        return lor.build();
    }
}
