/*
 * Shows the confirmation screen after a recall order is placed. It reads the "orderId" extra and
 * closes with a toast if that id is empty. The done button closes the screen with a fast vertical
 * exit animation. The detail button rebuilds the stack around `MainActivity` and opens the list
 * and detail screens.
 */
package com.MIRIVO.sph.business.seller.recall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.elravia.sp.R;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;

public class GoodsRecallSuccessActivity extends SlidingMenuActivity implements View.OnClickListener {

    private String orderId;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, GoodsRecallSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.activity_goods_recall_success);
    }

    @Override
    protected void loadData() {
        readOrderId();
        findViewById(R.id.tv_done).setOnClickListener(this);
        findViewById(R.id.tv_detail).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_done:
                finish();
                // No enter animation is used; only the fast vertical exit plays as this screen
                // closes.
                GoodsRecallSuccessActivity.this.overridePendingTransition(0, R.anim.activity_vertical_out_fast);
                break;
            case R.id.tv_detail:
                openRecallPages();
                break;
            default:
                break;
        }
    }


    /**
     * `startActivities` puts the last intent on top, so the detail screen opens with the list
     * beneath it and Back returns to the list. The detail intent uses the "key_order_id" key that
     * `GoodsRecallDetailActivity` reads. The list intent has no "type" extra, so it opens on tab
     * 0.
     */
    private void openRecallPages() {
        ExitAppUtils.getInstance().destroyWithOutActivity(MainActivity.class);
        Intent intent = new Intent(this, GoodsRecallListActivity.class);
        Intent detailIntent = new Intent(this, GoodsRecallDetailActivity.class);
        detailIntent.putExtra("key_order_id", orderId);
        startActivities(new Intent[]{intent, detailIntent});
        finish();
        GoodsRecallSuccessActivity.this.overridePendingTransition(0, R.anim.activity_vertical_out_fast);
    }

    private void readOrderId() {
        // A missing extra becomes "". `finish` does not stop `loadData`, so both click listeners
        // are still attached afterwards.
        orderId = getIntent().hasExtra("orderId") ? getIntent().getStringExtra("orderId") : "";

        if (StringUtils2.isEmpty(orderId)) {
            ToastUtils.show("订单错误");
            finish();
        }
    }

}
