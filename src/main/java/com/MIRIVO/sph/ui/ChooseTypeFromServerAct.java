/*
 * Fetches the first-level category list from the server, shows it in a list, and returns the
 * tapped CateInfoBean entry to the caller as "type". onResult parses the response and sets
 * loadSuccess and errorMsg. onLoadingChanged uses them to show the list or the error layout, then
 * resets both. Tapping the error layout sends the same request again.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.CateListAdapter;
import com.MIRIVO.sph.bean.CateInfoBean;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ViewUtils;

public class ChooseTypeFromServerAct extends SlidingMenuActivity
        implements AdapterView.OnItemClickListener, ResultCallback, View.OnClickListener {
    private RelativeLayout errorLayout;
    private ListView cateListView;
    private ImageButton backButton;
    private TextView titleText;
    private ImageView errorImage;
    private TextView errorTopText;
    private TextView errorText;
    private CateListAdapter cateAdapter;
    private ApiClient httpRequest;
    /**
     * True only when a category list was parsed and is not empty; reset after each display.
     */
    private boolean loadSuccess;
    private CateInfoBean cateInfo;
    private String errorMsg;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_type);
    }

    @Override
    protected void onNormalCreate() {
        backButton = (ImageButton) findViewById(R.id.top_bar_backBtn);
        titleText = (TextView) findViewById(R.id.top_bar_titleTv);
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        cateListView = (ListView) findViewById(R.id.activity_choose_typeLv);
        errorLayout = (RelativeLayout) findViewById(R.id.net_err);
        errorImage = (ImageView) findViewById(R.id.net_err_imageView);
        errorTopText = (TextView) findViewById(R.id.net_err_toptext);
        errorText = (TextView) findViewById(R.id.net_err_textview);
    }

    @Override
    public void onLoadingChanged(boolean loading, int requestcode) {
        ViewUtils.dismissLoadingFragment(this);
        if (loadSuccess) {
            cateListView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // A non-null cateInfo is guaranteed here, because loadSuccess is set only after that
            // check.
            cateAdapter = new CateListAdapter(cateInfo.getCateList());
            cateListView.setAdapter(cateAdapter);
            cateListView.setOnItemClickListener(this);
        } else {
            cateListView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorTopText.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.INVISIBLE);
            errorTopText.setText(errorMsg);
            errorLayout.setOnClickListener(this);
        }
        // Reset so each response is judged on its own.
        loadSuccess = false;
        errorMsg = null;
    }

    @Override
    protected void loadData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        titleText.setText("选择品类");
        // A "key_title" extra, when present, replaces the default title.
        String title = getIntent().getStringExtra("key_title");
        if (title != null) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        requestCateList();
    }

    /**
     * 请求一级品类列表
     */
    private void requestCateList() {

        if (httpRequest == null) {
            httpRequest = new ApiClient();
        }
        ViewUtils.showLoadingCancelable(this, true);

        // The request has no parameters. The response comes back through onResult and
        // onLoadingChanged on this activity.
        httpRequest.postForm(false, "shop/appOrder/bonus/firstCateList", null, null, this, false, false, 0,
                null);
    }

    @Override
    public void onClick(View v) {
        // Only the error layout uses this listener; the back button has its own handler.
        switch (v.getId()) {
        case R.id.net_err:
            requestCateList();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent itn = new Intent();
        // The adapter's item at the tapped row is returned as the result.
        itn.putExtra("type", cateAdapter.getItem(position));
        setResult(Activity.RESULT_OK, itn);
        finish();
    }

    @Override
    public void onResult(BaseParamBean baseparambean, int requestcode) {
        // A non-zero code records the message, but parsing is still attempted. Success depends on
        // the list content, not on the code.
        if (baseparambean.getCode() != 0) {
            errorMsg = baseparambean.getMsg();
        }
        cateInfo = ApiClient.parseJson(baseparambean.getData(), CateInfoBean.class);
        // Success needs a parsed bean whose category list StringUtils2 does not treat as empty;
        // otherwise the server message is kept for the error view.
        if (cateInfo != null && !StringUtils2.isEmpty(cateInfo.getCateList())) {
            loadSuccess = true;
        } else {
            errorMsg = baseparambean.getMsg();
        }
    }

}
