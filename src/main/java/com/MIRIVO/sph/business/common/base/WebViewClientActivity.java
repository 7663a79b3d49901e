/*
 * Screen that shows a WebFragment under a top bar with a back button, a title and one right-hand
 * button, configured from Intent extras. onNormalCreate looks up titleView and rightButton, and
 * loadData and showRightButtons use both, so the lookup has to run first. loadData attaches or
 * reuses the fragment, follows its page titles, and turns the right button into a share icon when
 * sharing is possible. showRightButtons lets the web page swap in its own buttons, and
 * appendUidToShareUrl tags the share URL with the logged-in user's id at most once.
 */
package com.MIRIVO.sph.business.common.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.MIRIVO.sph.business.common.bean.WebRightBtnBean;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.ConnectivityUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.UriRouter;
import com.garrolia.basekit.utils.ViewUtils;


import java.util.List;

@Route(path = "/startApp/webViewClient")
public class WebViewClientActivity extends SlidingMenuActivity implements View.OnClickListener {

    @Autowired(name = "title")
    public String pageTitle;
    private ImageButton rightButton;
    @Autowired(name = "shareUrl")
    public String shareUrl;
    @Autowired(name = "shareImgUrl")
    public String shareImgUrl;
    @Autowired(name = "shareTitle")
    public String shareTitle;
    @Autowired(name = "desc")
    public String shareDesc;
    @Autowired(name = "url")
    public String webUrl;

    @Autowired(name = "qrCodeInfo")
    public String qrCodeInfo;

    @Autowired(name = "miniOriginalId")
    public String miniOriginalId;

    @Autowired(name = "path")
    public String path;

    @Autowired(name = "posterImg")
    public String posterImg;

    /**
     * Only 0 to 2 are kept; loadData resets any other value to 0.
     */
    @Autowired(name = "shareType")
    public int shareType = 0;

    private TextView titleView;
    private WebFragment webFragment;
    /**
     * True until the uid has been added to shareUrl, then false, so repeated calls never add it
     * twice.
     */
    private boolean uidAppended = true;

    private void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
    }

    /**
     * A null or empty list leaves the button as it is. All beans share the single rightButton, so
     * a later bean overwrites the image and click listener set by an earlier one. A bean with an
     * image is drawn as a vertically centred 20dp square with a 16dp right margin. A bean with
     * only a jumpUrl changes the listener but not visibility.
     */
    public void showRightButtons(List<WebRightBtnBean> btnBeans) {
        if (btnBeans == null || btnBeans.size() <= 0) {
            return;
        }
        for (WebRightBtnBean btnBean : btnBeans) {
            if (btnBean == null) continue;
            if (!TextUtils.isEmpty(btnBean.getImgUrl())) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setOnClickListener(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
                params.height = params.width = StringUtils2.dp2px(20f);
                params.rightMargin = StringUtils2.dp2px(16f);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rightButton.setLayoutParams(params);
                rightButton.setPadding(0, 0, 0, 0);
                com.bumptech.glide.Glide.with(WebViewClientActivity.this).load(btnBean.getImgUrl()).into(rightButton);
            }
            if (btnBean.getCode() == 1002) {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 未完成
                    }
                });
            } else {
                // The jumpUrl is captured as final so the click listener can open it through
                // UriRouter later.
                final String jumpUrl = btnBean.getJumpUrl();
                if (!TextUtils.isEmpty(jumpUrl)) {
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UriRouter.openUrl(WebViewClientActivity.this, jumpUrl);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);
    }

    /**
     * Applies only when logged in, the flag is still set and shareUrl is non-empty. With user id
     * 42, "share" becomes "share?uid=42" and "share?a=1" becomes "share?a=1&uid=42".
     */
    public void appendUidToShareUrl() {
        if (AppPrefs.instance.isLoggedIn() && uidAppended && !StringUtils2.isEmpty(shareUrl)) {
            StringBuilder sb = new StringBuilder();
            sb.append(shareUrl);
            if (shareUrl.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            sb.append("uid=").append(AppPrefs.instance.getUserId());
            shareUrl = sb.toString();
            uidAppended = false;
        }
    }

    /**
     * WebFragment's login, logout and share broadcasts: a login since the page opened puts the uid
     * on the share URL.
     */
    public void onWebActionReceived() {
        appendUidToShareUrl();
    }

    @Override
    protected void loadData() {
        // Reusing a fragment that is already in the container, as after recreation, avoids adding
        // a second WebFragment on top of it.
        webFragment = (WebFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        if (webFragment == null) {
            webFragment = WebFragment.Companion.newInstance(webUrl, pageTitle);
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragmentLayout, webFragment);
            // Allowing state loss keeps the commit from throwing when the activity state has
            // already been saved.
            ft.commitAllowingStateLoss();
        }
        // Titles reported by the page replace the bar title; empty titles are ignored by
        // setTitleText.
        webFragment.setOnTitleListener(new WebFragment.TitleListener() {

            @Override
            public void onTitleReceived(String title) {
                setTitleText(title);
            }
        });

        // For example, a shareType of 5 or -1 becomes 0.
        if (shareType < 0 || shareType > 2) {
            shareType = 0;
        }

        appendUidToShareUrl();

        // The share icon appears only when WeChat is installed and both shareUrl and shareImgUrl
        // are non-empty; otherwise the button is made INVISIBLE, so it still takes its space in
        // the bar.
        if (ConnectivityUtils.isWeChatInstalled() && !StringUtils2.isEmpty(shareUrl) && !StringUtils2.isEmpty(shareImgUrl)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(R.drawable.ic_share_black);
            rightButton.setOnClickListener(this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
            params.height = params.width = StringUtils2.dp2px(20f);
            params.rightMargin = StringUtils2.dp2px(16f);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            rightButton.setLayoutParams(params);
            rightButton.setPadding(0, 0, 0, 0);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }
        setTitleText(pageTitle);
        // The fragment was already created with the earlier value, so this only changes later
        // reads of webUrl.
        if (webUrl == null) {
            webUrl = "";
        }
    }

    /**
     * Does not call super; it removes this activity from ExitAppUtils and finishes, the same as
     * the top-bar back button.
     */
    @Override
    public void onBackPressed() {
        ExitAppUtils.getInstance().delActivity(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator that is still showing for this activity when it returns to
        // the foreground.
        ViewUtils.dismissLoading(this);
    }

    @Override
    protected void onNormalCreate() {
        titleView = findViewById(R.id.top_bar_titleTv);
        findViewById(R.id.top_bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitAppUtils.getInstance().delActivity(WebViewClientActivity.this);
                finish();
            }
        });
        rightButton = findViewById(R.id.top_bar_rightBtn);
    }
}
