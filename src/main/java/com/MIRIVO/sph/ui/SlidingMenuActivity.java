/*
 * Base for pages that close with a swipe and whose content is gated by a server permission check.
 * The sliding menu's behind view is a transparent full-screen placeholder, so swiping the page
 * fully aside reveals nothing, and onOpened just finishes without animation. Swiping is allowed
 * only while ExitAppUtils tracks two or more activities. onRestrictedCreate asks
 * /shop/app/hasFuncCode about the function code in extraTitle. Depending on the answer it builds
 * the page with onNormalCreate and loadData, shows the no-permission page, or toasts the server
 * message.
 */
package com.MIRIVO.sph.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.MIRIVO.sph.lib.SlidingMenu;
import com.MIRIVO.sph.lib.app.SlidingBaseActivity;
import com.MIRIVO.sph.lib.app.SlidingHelper;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.BaseRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;

public abstract class SlidingMenuActivity extends SlidingBaseActivity implements SlidingMenu.OnOpenedListener {

    protected SlidingMenu slidingMenu;

    @Override
    public void onOpened() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        slidingHelper = new SlidingHelper(this);
        slidingHelper.setSlidingActionBarEnabled(false);
        slidingHelper.onCreate(savedInstanceState);

        View aboveView = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        aboveView.setLayoutParams(params);
        aboveView.setBackgroundColor(getResources().getColor(R.color.transparent));

        slidingMenu = getSlidingMenu();
        slidingMenu.setShadowWidth(10);
        slidingMenu.setShadowDrawable(R.drawable.slide_shadow);
        // A behind offset of 0 lets the page slide completely off screen before onOpened fires.
        slidingMenu.setBehindOffset(0);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setMode(0);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setOnOpenedListener(this);
        setBehindContentView(aboveView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: with only this page tracked (size 1), or a null list, swiping is turned off, so
        // the last page cannot be swiped away. With two or more entries, an edge swipe closes the
        // page.
        if (ExitAppUtils.getInstance().getList() != null &&
                ExitAppUtils.getInstance().getList().size() >= 2) {
            slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        } else {
            slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        }
    }

    @Override
    protected void onRestrictedCreate() {
        // The loading indicator cannot be cancelled during the check; the failure and success
        // callbacks both dismiss it.
        ViewUtils.showLoadingCancelable(this, false);
        BaseRequest request = ApiClient.postRequest("/shop/app/hasFuncCode");
        request.addParam("funcCode", extraTitle);
        request.setContext(this);
        ((GetRequest) request).execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onFailure(int code, String e) {
                        super.onFailure(code, e);
                        ViewUtils.dismissLoadingFragment(SlidingMenuActivity.this);
                    }

                    @Override
                    public void onSuccess(int code, BaseResponse<String> json) {
                        ViewUtils.dismissLoadingFragment(SlidingMenuActivity.this);
                        if (json.getCode() == 0) { //有权限
                            // onNormalCreate comes before loadData because, in subclasses such as
                            // WithDrawActivity, it binds the views that loadData fills.
                            onNormalCreate();
                            loadData();
                        } else if (json.getCode() == 4032) { //缺失权限
                            showNoPermissionPage();
                        } else if (!TextUtils.isEmpty(json.getMsg())) {
                            ToastUtils.show(json.getMsg(), SlidingMenuActivity.this);
                        }
                    }
                });
    }
}
