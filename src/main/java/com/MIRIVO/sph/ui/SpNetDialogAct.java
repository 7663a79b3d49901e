/*
 * Shows a popup built from a PopInfoBean passed in the intent, with a title, scrollable content,
 * an action button and an optional close button. The back key is swallowed, so only the two
 * buttons leave the screen. Each press broadcasts which button was used: 0 for close, 1 for
 * action. The action button then either finishes, starts login when its URL requires it and the
 * user is logged out, or routes the URL and finishes. loadData sizes the content box as a square
 * of 72% of the screen width.
 */
package com.MIRIVO.sph.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.business.user.login.LoginManager;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.elravia.base.repository.bean.PopInfoBean;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.UriRouter;

public class SpNetDialogAct extends BaseActivity implements View.OnClickListener {

  private LinearLayout rootView;
  private LinearLayout fatherLayout;
  private RelativeLayout grandpaLayout;
  private TextView contentTv;
  private ImageButton exitBtn;
  private TextView titleTv;
  private Button actionBtn;
  /**
   * Both layout params are built on the first loadData and reused afterwards.
   */
  private RelativeLayout.LayoutParams contentLayoutParams;
  private LinearLayout.LayoutParams outerLayoutParams;
  private PopInfoBean popInfo;

  @Override
  protected void initView() {
    setContentView(R.layout.dialog_net);
  }

  @Override
  public void onBackPressed() {
    // The empty body means the back key does nothing, so the popup can only close through its
    // buttons.
    return;
  }

  /**
   * 继续向外扩散点击范围
   */
  private void expandExitTouchArea() {
    final Rect hitRect = new Rect();
    exitBtn.getHitRect(hitRect);
    // Adding 50 px to every edge moves the rectangle 50 px right and down and keeps its size.
    hitRect.left += 50;
    hitRect.top += 50;
    hitRect.bottom += 50;
    hitRect.right += 50;
    final TouchDelegate touchDelegate = new TouchDelegate(hitRect, exitBtn);
    // The delegate is installed only when the parent is an ImageView.
    if (exitBtn.getParent() instanceof ImageView) {
      ((ImageView) exitBtn.getParent()).setTouchDelegate(touchDelegate);
    }
  }

  private String valueOrDefault(String target, String defaultStr) {
    // Null and empty both fall back to the default; e.g. a missing isNeedLogin parameter becomes
    // "false".
    if (target == null || target.equals("")) {
      return defaultStr;
    }
    return target;
  }

  private boolean shouldLogin(Context context, String isNeedLogin) {
    boolean shouldLogin = false;
    // The check ignores case, so "TRUE" or "Yes" count. Any other value, or a logged-in user,
    // gives false.
    if (isNeedLogin.equalsIgnoreCase("true") || isNeedLogin.equalsIgnoreCase("yes")) {
      //判断是否需要登录
      if (!AppPrefs.isLoggedIn()) {
        shouldLogin = true;
      }
    }
    return shouldLogin;
  }

  @Override
  protected void loadData() {
    expandExitTouchArea();
    popInfo = (PopInfoBean) getIntent().getSerializableExtra("key_net_dialog_bean");
    if (popInfo != null) {
      contentTv.setText(popInfo.getContent());
      titleTv.setText(popInfo.getTitle());
      actionBtn.setText(popInfo.getButtonTitle());
      // Closable 1 shows the close button and 0 hides it; any other value leaves the layout's
      // default visibility.
      if (popInfo.getClosable() == 1) {
        exitBtn.setVisibility(View.VISIBLE);
      } else if (popInfo.getClosable() == 0) {
        exitBtn.setVisibility(View.GONE);
      }
    }
    actionBtn.setOnClickListener(this);
    exitBtn.setOnClickListener(this);

    if (contentLayoutParams == null) {
      // E.g. a 1080 px wide screen gives 777 px (777.6 truncated) for both width and height, with
      // an 8 dp margin on each side.
      final int width = (int) (StringUtils2.getScreenWidth() * 0.72);
      final int margin = StringUtils2.dp2px(8.0F);
      contentLayoutParams = new RelativeLayout.LayoutParams(width, width);
      contentLayoutParams.setMargins(margin, margin, margin, margin);
      contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }
    if (outerLayoutParams == null) {
      // The outer box is 8 dp wider and taller than the content box; the sum is truncated once.
      final int width = (int) (StringUtils2.getScreenWidth() * 0.72 + StringUtils2.dp2px(8.0F));
      outerLayoutParams = new LinearLayout.LayoutParams(width, width);
    }
    fatherLayout.setLayoutParams(contentLayoutParams);
    grandpaLayout.setLayoutParams(outerLayoutParams);

    // Lets long content scroll inside the fixed-size square.
    contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  /**
   * 退出时使用自定义过渡动画
   */
  @Override
  public void finish() {
    super.finish();
    // This must follow super.finish() to replace the exit transition with the popup's animations.
    overridePendingTransition(R.anim.activity_net_start_anim, R.anim.activity_net_exit_anim);
  }

  private String getQueryParam(Uri uri, String paramName) {
    return uri.getQueryParameter(paramName);
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent("com.MIRIVO.sph.action_pop_info_button");
    switch (v.getId()) {
      case R.id.dialog_net_exitBtn:
        intent.putExtra("key_pop_info_button", 0);
        sendBroadcast(intent);
        finish();
        break;
      case R.id.dialog_net_btn:
        intent.putExtra("key_pop_info_button", 1);
        sendBroadcast(intent);
        // With no button URL, the action button only closes the popup.
        if (StringUtils2.isEmpty(popInfo.getButtonUrl())) {
          finish();
          return;
        }
        String isNeedLogin = valueOrDefault(
            getQueryParam(Uri.parse(popInfo.getButtonUrl()), "isNeedLogin"), "false");
        if (shouldLogin(this, isNeedLogin)) {
          // The popup stays open on this path and the URL is not opened.
          LoginManager.INSTANCE.login(this);
        } else {
          UriRouter.openUri(this, Uri.parse(popInfo.getButtonUrl()));
          finish();
        }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onNormalCreate() {
    rootView = (LinearLayout) findViewById(R.id.dialg_net_rootView);
    if (ExitAppUtils.getInstance().getBackActivity() instanceof SpNetDialogAct) {
      rootView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
    contentTv = (TextView) findViewById(R.id.dialog_net_contentTv);
    fatherLayout = (LinearLayout) findViewById(R.id.dialog_net_fatherLayout);
    exitBtn = (ImageButton) findViewById(R.id.dialog_net_exitBtn);
    titleTv = (TextView) findViewById(R.id.dialog_net_titleTv);
    actionBtn = (Button) findViewById(R.id.dialog_net_btn);
    grandpaLayout = (RelativeLayout) findViewById(R.id.dialog_net_grandpaLayout);
  }
}
