/*
 * Builds and submits a shop coupon form, either creating a new coupon or editing one fetched by
 * id. The "type" intent extra picks the mode: a negative value shows two create buttons, 0 or 1
 * shows a single save button, and any other value shows both buttons and resets the count to "0"
 * before the stored coupon is loaded. Brand and category come back from picker screens through
 * onActivityResult, dates come from a three-wheel picker, and a local preview mirrors the form.
 * Network replies arrive in onResult, which stores a success flag and a message that
 * onLoadingChanged then reads, applies and clears.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.MIRIVO.sph.bean.ChooseBrandBean;
import com.MIRIVO.sph.bean.ChooseTypeBean;
import com.MIRIVO.sph.bean.QuanBean;
import com.MIRIVO.sph.widget.dialog.TimeChooseDialog;
import com.MIRIVO.sph.widget.wheel.WheelChangeListener;
import com.MIRIVO.sph.widget.wheel.WheelView;
import com.garrolia.basekit.listener.ItemClickListener;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;

import app.cache.store.CacheHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 创建店铺优惠券
 */
public class ReleaseShopCouponAct extends SlidingMenuActivity implements View.OnClickListener, WheelChangeListener, ResultCallback {
    private ImageButton backBtn;
    private TextView titleTv;
    private TextView brandTv, cateTv, couponNameTv;
    private EditText couponMoneyEt, couponCountEt, usePriceEt;
    private ImageButton fixedDateCheck, validDaysCheck;
    private TextView startTimeTv, endTimeTv;
    private EditText validDayEt;
    private TableRow previewRow;
    private ImageButton createPreviewBtn;
    private LinearLayout previewBottomLayoutOld;
    private TextView previewMoneyTv;
    private TextView previewDescTv;
    private TextView previewTitleTv;
    private TextView previewTypeTv;
    private TextView previewTimeTv;
    private ImageView previewArrowIv;
    private LinearLayout previewBottomLayout;
    private Button commitLeftBtn;
    private Button commitRightBtn;
    /**
     * Created on the first date tap and reused afterwards, so its wheel arrays and listeners are
     * set up only once.
     */
    private TimeChooseDialog datePicker;
    /**
     * Last picked date in "yyyy.MM.dd" form, the same pattern loadData uses for the initial start
     * and end text.
     */
    private String selectedDateText = "";
    /**
     * Wheel labels filled by initDateData. Month and day labels are zero-padded to two digits so
     * the joined date keeps a fixed width; for example, month 3 day 7 gives "03" and "07".
     */
    private String[] yearItems, monthItems, days28, days29, days30, days31;
    /**
     * currentMonth is Calendar's zero-based month and currentDay is the day of month minus one, so
     * both are wheel indexes as they stand. monthDayCount is set by setMonthDayCount and chooses
     * which day array the right wheel shows.
     */
    private int currentMonth, currentDay, monthDayCount = 0;
    /**
     * True when the coupon uses a start and end date, false when it uses a number of valid days.
     * It decides which fields checkForm requires and what the preview shows.
     */
    private boolean fixedDate = true;
    /**
     * Tells the shared date picker callback whether to write into the start or the end field; it
     * is set on each tap before the picker is shown.
     */
    private boolean isStartTime = true;
    private int couponType = -1;//小于0：创建优惠券；其余为编辑优惠券
    private ApiClient requestHelper;
    /**
     * Sent as "key_position" in the refresh broadcast after a successful submit; onClick sets it
     * to 0 or 1 together with the resolve value.
     */
    private int listPosition = 0;
    /**
     * Hand-off from onResult to onLoadingChanged for the current request, together with errorMsg.
     * Both are reset at the end of onLoadingChanged so a stale outcome is not reused by the next
     * request.
     */
    private boolean requestSuccess;
    private String errorMsg;
    /**
     * Coupon detail parsed from the 291 reply. onLoadingChanged copies it into the form only when
     * parsing gave a non-null object.
     */
    private QuanBean.BonusBean bonusDetail;
    private LinearLayout contentLayout;
    /**
     * Error panel shown instead of contentLayout when the detail load fails; tapping it retries
     * the load through onClick.
     */
    private RelativeLayout netErrLayout;
    private ImageView netErrImageView;
    private TextView netErrTopTv, netErrHintTv;

    @Override
    protected void initView() {
        setContentView(com.elravia.sp.R.layout.act_release_shop_coupon);
    }

    /**
     * Wires every clickable view to onClick, so the fields that onNormalCreate looks up must
     * already be set; calling this first would throw a NullPointerException on the null views.
     */
    @Override
    protected void loadData() {
        backBtn.setOnClickListener(this);
        brandTv.setOnClickListener(this);
        cateTv.setOnClickListener(this);
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        createPreviewBtn.setOnClickListener(this);
        previewRow.setOnClickListener(this);
        fixedDateCheck.setOnClickListener(this);
        validDaysCheck.setOnClickListener(this);
        commitLeftBtn.setOnClickListener(this);
        commitRightBtn.setOnClickListener(this);
        // Both date fields start at today's date, so a fixed-date coupon passes checkForm even if
        // the user never opens the picker.
        Date date = new Date();
        SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd");
        String text = sd.format(date);
        startTimeTv.setText(text);
        endTimeTv.setText(text);
        // A missing "type" extra falls back to -1, which means create mode and skips the detail
        // request entirely.
        couponType = getIntent().getIntExtra("type", -1);
        if (couponType < 0) {
            commitLeftBtn.setVisibility(View.VISIBLE);
            commitRightBtn.setVisibility(View.VISIBLE);
            titleTv.setText("创建优惠券");
            commitLeftBtn.setText("立即上线");
            commitRightBtn.setText("添加待上线");
        } else {
            titleTv.setText("编辑优惠券");
            if (couponType == 0 || couponType == 1) {
                commitLeftBtn.setVisibility(View.VISIBLE);
                commitRightBtn.setVisibility(View.GONE);
                commitLeftBtn.setText("保存");
            } else {
                commitLeftBtn.setVisibility(View.VISIBLE);
                commitRightBtn.setVisibility(View.VISIBLE);
                commitLeftBtn.setText("立即上线");
                commitRightBtn.setText("添加待上线");
                // This edit variant clears the count to "0". onLoadingChanged then keeps that "0"
                // instead of the stored count, and checkForm rejects "0", so the user must type a
                // new count before submitting.
                couponCountEt.setText("0");
            }
            loadCouponDetail();
        }

    }

    /**
     * Fetches the coupon by the "key_coupon_id" extra. The reply is tagged 291, so onResult parses
     * it as a coupon and onLoadingChanged fills the form or shows the error panel. The error
     * panel's click calls this again as a retry.
     */
    private void loadCouponDetail() {
        // The client is created lazily and shared with submitCoupon, so whichever request runs
        // first creates it.
        if (requestHelper == null) {
            requestHelper = new ApiClient();
        }
        ViewUtils.showLoadingCancelable(this, true);
        String[] keys = {"bonusId"};
        requestHelper.asArray(keys);
        String[] values = {getIntent().getStringExtra("key_coupon_id")};
        requestHelper.asArray(values);
        requestHelper.postForm(false, "shop/appOrder/bonus/detail", keys, values, this, false, false, 291, null);
    }

    /**
     * Looks up every view into its field. All other methods use these fields, so this must run
     * before loadData or any click handler.
     */
    @Override
    protected void onNormalCreate() {
        backBtn = (ImageButton) findViewById(com.elravia.sp.R.id.top_bar_backBtn);
        titleTv = (TextView) findViewById(com.elravia.sp.R.id.top_bar_titleTv);
        findViewById(com.elravia.sp.R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        brandTv = (TextView) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_selBrandTv);
        cateTv = (TextView) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_selCateTv);
        couponNameTv = (TextView) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_selCouponNameTv);
        couponMoneyEt = (EditText) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_couponMoneyEt);
        couponCountEt = (EditText) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_numEt);
        usePriceEt = (EditText) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_usePriceEt);
        fixedDateCheck = (ImageButton) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_checkBtn1);
        validDaysCheck = (ImageButton) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_checkBtn2);
        startTimeTv = (TextView) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_startTimeTv);
        endTimeTv = (TextView) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_endTimeTv);
        validDayEt = (EditText) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_validDayEt);
        previewRow = (TableRow) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_refreshPreview);
        createPreviewBtn = (ImageButton) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_createPreview);
        previewBottomLayoutOld = (LinearLayout) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_fatherLayout);
        previewMoneyTv = (TextView) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_couponMoneyTv);
        previewDescTv = (TextView) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_couponDescTv);
        previewTitleTv = (TextView) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_couponTitleTv);
        previewTypeTv = (TextView) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_couponTypeTv);
        previewTimeTv = (TextView) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_couponTimeTv);
        previewArrowIv = (ImageView) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_couponArrowIv);
        previewBottomLayout = (LinearLayout) findViewById(com.elravia.sp.R.id.shop_coupon_list_item_bottomLayout);
        commitLeftBtn = (Button) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_commitLeftBtn);
        commitRightBtn = (Button) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_commitRightBtn);
        contentLayout = (LinearLayout) findViewById(com.elravia.sp.R.id.act_release_shop_coupon_containerLayout);
        netErrLayout = (RelativeLayout) findViewById(com.elravia.sp.R.id.net_err);
        netErrImageView = (ImageView) findViewById(com.elravia.sp.R.id.net_err_imageView);
        netErrTopTv = (TextView) findViewById(com.elravia.sp.R.id.net_err_toptext);
        netErrHintTv = (TextView) findViewById(com.elravia.sp.R.id.net_err_textview);
    }

    /**
     * Handles returns from the two picker screens started in onClick: 293 is the brand picker and
     * 294 the category picker. Results with no data or without RESULT_OK are ignored and leave the
     * current selection unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 293 && data != null && resultCode == Activity.RESULT_OK) {
            ChooseBrandBean model = data.getParcelableExtra("brand");
            if (model != null) {
                // The visible text is the two names joined with no separator, while the tag keeps
                // the id that submitCoupon sends as "brandId".
                brandTv.setText(model.getName() + model.getChName());
                brandTv.setTag(model.getId());
            }
        } else if (requestCode == 294 && data != null && resultCode == Activity.RESULT_OK) {
            ChooseTypeBean model = data.getParcelableExtra("type");
            if (model != null) {
                cateTv.setText(model.getName());
                cateTv.setTag(model.getId());
                // Choosing a category also rewrites the coupon name as the category name plus
                // "专用", replacing any name loaded from the server.
                couponNameTv.setText(cateTv.getText().toString() + "专用");
            }
        }
    }

    /**
     * Routes every click in the form. The preview and commit cases both run checkForm first and
     * return at the first missing field, so nothing is previewed or sent from an incomplete form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only reachable after a failed detail load, because the error panel gets this
            // listener in onLoadingChanged.
            case com.elravia.sp.R.id.net_err:
                loadCouponDetail();
                break;
            case com.elravia.sp.R.id.top_bar_backBtn:
                exitPage();
                break;
            case com.elravia.sp.R.id.act_release_shop_coupon_selBrandTv://选择品牌
                Intent intent1 = new Intent(this, ChooseBrandFromServerAct.class);
                startActivityForResult(intent1, 293);
                overridePendingTransition(com.elravia.sp.R.anim.activity_start_int_anim, com.elravia.sp.R.anim.activity_start_out_anim);
                break;
            case com.elravia.sp.R.id.act_release_shop_coupon_selCateTv://选择品类
                Intent intent2 = new Intent(this, ChooseTypeFromServerAct.class);
                startActivityForResult(intent2, 294);
                overridePendingTransition(com.elravia.sp.R.anim.activity_start_int_anim, com.elravia.sp.R.anim.activity_start_out_anim);
                break;
            case com.elravia.sp.R.id.act_release_shop_coupon_startTimeTv://选择起始时间
            case com.elravia.sp.R.id.act_release_shop_coupon_endTimeTv://选择结束时间
                // Both date fields share one picker, so this flag records which field its select
                // callback should fill.
                if (v.getId() == com.elravia.sp.R.id.act_release_shop_coupon_startTimeTv) {
                    isStartTime = true;
                } else {
                    isStartTime = false;
                }
                showDatePicker();


                break;
            case com.elravia.sp.R.id.act_release_shop_coupon_createPreview://生成预览
            case com.elravia.sp.R.id.act_release_shop_coupon_refreshPreview://重新生成预览
                if (!checkForm()) {
                    return;
                }
                showPreview();
                break;
            case com.elravia.sp.R.id.act_release_shop_coupon_checkBtn1:
                // The two check buttons act as a radio pair: each tap marks one icon selected and
                // the other unselected, and sets fixedDate to match.
                fixedDateCheck.setImageResource(com.elravia.sp.R.drawable.icon_select);
                validDaysCheck.setImageResource(com.elravia.sp.R.drawable.icon_unselect);
                fixedDate = true;
                break;
            case com.elravia.sp.R.id.act_release_shop_coupon_checkBtn2:
                fixedDateCheck.setImageResource(com.elravia.sp.R.drawable.icon_unselect);
                validDaysCheck.setImageResource(com.elravia.sp.R.drawable.icon_select);
                fixedDate = false;
                break;
            case com.elravia.sp.R.id.act_release_shop_coupon_commitLeftBtn:
            case com.elravia.sp.R.id.act_release_shop_coupon_commitRightBtn://提交
                if (!checkForm()) {
                    return;
                }
                // Types 0 and 1 (the single save button) edit with resolve "6" and list position 1.
                // Every other type, including -1, goes to the create endpoint. There the left
                // button sends "1" with position 0 and the right button sends "6" with position 1.
                if (couponType == 0 || couponType == 1) {
                    listPosition = 1;
                    submitCoupon("shop/appOrder/bonus/edit", "6");
                } else if (couponType == 2) {
                    if (v.getId() == com.elravia.sp.R.id.act_release_shop_coupon_commitLeftBtn) {
                        listPosition = 0;
                        submitCoupon("shop/appOrder/bonus/create", "1");
                    } else {
                        listPosition = 1;
                        submitCoupon("shop/appOrder/bonus/create", "6");
                    }
                } else {
                    if (v.getId() == com.elravia.sp.R.id.act_release_shop_coupon_commitLeftBtn) {
                        listPosition = 0;
                        submitCoupon("shop/appOrder/bonus/create", "1");
                    } else {
                        listPosition = 1;
                        submitCoupon("shop/appOrder/bonus/create", "6");
                    }
                }
                break;
        }

    }

    //检测表单
    private boolean checkForm() {
        // Checks fields in a fixed order and stops at the first failure with a toast naming it.
        // Validation looks only at the text, so any non-empty value passes except a count of
        // exactly "0". In fixed-date mode only the start and end texts are required; otherwise
        // only the valid days field is required.
        if (StringUtils2.isEmpty(brandTv.getText().toString())) {
            ToastUtils.show("请选择品牌", this);
            return false;
        }
        if (StringUtils2.isEmpty(cateTv.getText().toString())) {
            ToastUtils.show("请选择品类", this);
            return false;
        }
        if (StringUtils2.isEmpty(couponMoneyEt.getText().toString())) {
            ToastUtils.show("请输入优惠券金额", this);
            return false;
        }

        // A count of "0" is treated as missing, which is what forces a fresh count in the edit
        // variant that preloads "0".
        if (StringUtils2.isEmpty(couponCountEt.getText().toString()) || StringUtils2.isEqual(couponCountEt.getText().toString(), "0")) {
            ToastUtils.show("请输入优惠券数量", this);
            return false;
        }

        if (StringUtils2.isEmpty(usePriceEt.getText().toString())) {
            ToastUtils.show("请输入优惠券使用价格", this);
            return false;
        }
        if (fixedDate) {//固定日期
            if (StringUtils2.isEmpty(startTimeTv.getText().toString())) {
                ToastUtils.show("请选择起始时间", this);
                return false;
            }
            if (StringUtils2.isEmpty(endTimeTv.getText().toString())) {
                ToastUtils.show("请选择结束时间", this);
                return false;
            }
        } else {
            if (StringUtils2.isEmpty(validDayEt.getText().toString())) {
                ToastUtils.show("请输入有效期", this);
                return false;
            }
        }
        return true;
    }

    /**
     * Posts all eleven form keys to the given endpoint with the reply tagged 292, which
     * onLoadingChanged turns into a broadcast and finish, or an error toast. temType is sent as
     * "resolve".
     */
    private void submitCoupon(String url, String temType) {
        ViewUtils.showLoadingCancelable(this, false);
        if (requestHelper == null) {
            requestHelper = new ApiClient();
        }
        String[] keys = {"bonusId", "brandId", "cateId", "bonusTypeName", "bonusMoney", "bonusNum", "minGoodsAmount", "startTime", "endTime", "validDays", "resolve"};
        requestHelper.asArray(keys);
        // Values line up with keys by index. bonusId comes from the same intent extra as the
        // detail load, so it is null when that extra is absent. Both date texts and the valid days
        // text are sent whichever mode fixedDate selects.
        String[] values = {getIntent().getStringExtra("key_coupon_id"), (String) brandTv.getTag(), (String) cateTv.getTag(), couponNameTv.getText().toString(), couponMoneyEt.getText().toString(), couponCountEt.getText().toString(), usePriceEt.getText().toString(), startTimeTv.getText().toString(), endTimeTv.getText().toString(), validDayEt.getText().toString(), temType};
        requestHelper.asArray(values);
        requestHelper.postForm(true, url, keys, values, this, false, false, 292, null);
    }


    //预览
    private void showPreview() {
        // Fills the embedded coupon list item from the current form text. After the first call the
        // create button is hidden, and the preview row itself becomes the tap target for
        // regenerating.
        createPreviewBtn.setVisibility(View.GONE);
        previewRow.setVisibility(View.VISIBLE);
        previewBottomLayoutOld.setVisibility(View.VISIBLE);
        previewMoneyTv.setText(couponMoneyEt.getText().toString());
        previewDescTv.setText(String.format("满%s可用", usePriceEt.getText().toString()));
        previewTitleTv.setText(couponNameTv.getText().toString());
        String s = brandTv.getText().toString();
        // The brand placeholder "不限" is expanded to "不限品牌" for display only; the form field keeps
        // its own text.
        if (StringUtils2.isEqual(s, "不限")) {
            s = "不限品牌";
        }
        // The shop name is read from the cache under "shopName" and shown in brackets after the
        // brand, so brand X gives "X 【name】".
        previewTypeTv.setText(String.format("%s 【%s】", s, CacheHolder.instance.readString("shopName")));
        // The time line follows the current mode: either a start-to-end range, or a count of days
        // counted from the day the coupon is claimed.
        if (fixedDate) {
            previewTimeTv.setText(startTimeTv.getText().toString() + " - " + endTimeTv.getText().toString());
        } else {
            previewTimeTv.setText("自领取之日起，有效天数" + validDayEt.getText().toString() + "天");
        }
        // The arrow and bottom area belong to the list item layout and are hidden because the
        // preview is not interactive.
        previewArrowIv.setVisibility(View.INVISIBLE);
        previewBottomLayout.setVisibility(View.GONE);

    }

    /**
     * Applies the Gregorian leap-year rule before setting monthDayCount: century years are leap
     * only when divisible by 400. For month 2, year 1900 gives 28 days, 2000 gives 29, and 2024
     * gives 29.
     */
    private void updateMonthDayCount(int y, int m) {
        if (y % 100 == 0) {
            if (y % 400 == 0) {
                setMonthDayCount(true, m);
            } else {
                setMonthDayCount(false, m);
            }
        } else {
            if (y % 4 == 0) {
                setMonthDayCount(true, m);
            } else {
                setMonthDayCount(false, m);
            }
        }
    }

    /**
     * Builds the picker's labels: years from 1900 through three years after the current one,
     * twelve months, and four day lists of 28 to 31 entries. It also records today's month and day
     * as zero-based wheel indexes.
     */
    private void initDateData() {
        Calendar calender = Calendar.getInstance();
        int startYear = 1900;
        int endYear = calender.get(Calendar.YEAR) + 3;
        currentMonth = calender.get(Calendar.MONTH);
        currentDay = calender.get(Calendar.DAY_OF_MONTH) - 1;
        // The initial day count is computed for the last year in the list and the current month,
        // and showDatePicker uses it to pick the first day list; for any month but February this
        // equals the current year's count.
        updateMonthDayCount(endYear, currentMonth + 1);
        // With current year Y, the array holds Y + 3 - 1900 + 1 entries, so index length - 4 is
        // year Y, which showDatePicker uses as the starting position.
        yearItems = new String[endYear - startYear + 1];
        for (int i = 0, year = startYear; year <= endYear; year++, i++) {
            yearItems[i] = year + "";
        }
        monthItems = new String[12];
        for (int i = 0; i < monthItems.length; i++) {
            int month = i + 1;
            String mStr = month + "";
            if (mStr.length() >= 2) {
                monthItems[i] = mStr;
            } else {
                monthItems[i] = "0" + mStr;
            }
        }
        days28 = new String[28];
        days29 = new String[29];
        days30 = new String[30];
        days31 = new String[31];
        // One pass fills all four day lists. The bounds checks stop the shorter lists at 28, 29
        // and 30 entries, and days 1 to 9 get a leading "0".
        for (int i = 0; i < days31.length; i++) {
            int day = i + 1;
            String dStr = day + "";
            if (dStr.length() >= 2) {
                if (i < days28.length) {
                    days28[i] = dStr;
                }
                if (i < days29.length) {
                    days29[i] = dStr;
                }
                if (i < days30.length) {
                    days30[i] = dStr;
                }
                if (i < days31.length) {
                    days31[i] = dStr;
                }
            } else {
                if (i < days28.length) {
                    days28[i] = "0" + dStr;
                }
                if (i < days29.length) {
                    days29[i] = "0" + dStr;
                }
                if (i < days30.length) {
                    days30[i] = "0" + dStr;
                }
                if (i < days31.length) {
                    days31[i] = "0" + dStr;
                }
            }
        }
    }

    /**
     * Month is 1-based here, with 1 as January. Any value other than the seven listed 31-day
     * months and 2, including values outside 1 to 12, gives 30.
     */
    private void setMonthDayCount(boolean isLeap, int month) {
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            monthDayCount = 31;
        } else if (month == 2) {
            if (isLeap) {
                monthDayCount = 29;
            } else {
                monthDayCount = 28;
            }
        } else {
            monthDayCount = 30;
        }
    }

    /**
     * The first call builds the dialog (labels, wheel listeners and select callback), shows it,
     * and then positions the wheels on today. Later calls only show the existing dialog, so the
     * wheels keep their last position and the callback writes to the field chosen by isStartTime.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new TimeChooseDialog(this);
            initDateData();
            datePicker.setLeftListener(this);
            datePicker.setMidListener(this);
            datePicker.setRightListener(this);
            datePicker.setMode(3);
            datePicker.setLeftItems(yearItems);
            datePicker.setMidItems(monthItems);
            // The right wheel starts with the day list sized by the monthDayCount that
            // initDateData just computed.
            if (monthDayCount == 28) {
                datePicker.setRightItems(days28);
            } else if (monthDayCount == 29) {
                datePicker.setRightItems(days29);
            } else if (monthDayCount == 30) {
                datePicker.setRightItems(days30);
            } else if (monthDayCount == 31) {
                datePicker.setRightItems(days31);
            }
            datePicker.setSelectListener(new ItemClickListener() {
                // Reads the three wheel indexes, recomputes the day count for the chosen year and
                // month, and builds the "yyyy.MM.dd" text into whichever field isStartTime names.
                @Override
                public void onItemClick2(View view, String key, int position) {
                    datePicker.dismiss();
                    int yearPos = datePicker.getLeftWheel().getCurrentItem();
                    int monthPos = datePicker.getMidWheel().getCurrentItem();
                    int dayPos = datePicker.getRightWheel().getCurrentItem();
                    updateMonthDayCount(Integer.valueOf(yearItems[yearPos]), Integer.valueOf(monthItems[monthPos]));
                    String[] days = null;
                    if (monthDayCount == 28) {
                        days = days28;
                    } else if (monthDayCount == 29) {
                        days = days29;
                    } else if (monthDayCount == 30) {
                        days = days30;
                    } else if (monthDayCount == 31) {
                        days = days31;
                    }
                    // The bounds check drops a selection whose day index does not exist in the
                    // chosen month. For example, index 29 (day 30) with February leaves the field
                    // unchanged instead of throwing.
                    if (yearItems != null && yearItems.length > yearPos
                            && monthItems != null && monthItems.length > monthPos
                            && days != null && days.length > dayPos) {
                        selectedDateText = yearItems[yearPos] + "." + monthItems[monthPos] + "." + days[dayPos];
                        if (isStartTime) {
                            startTimeTv.setText(selectedDateText);
                        } else {
                            endTimeTv.setText(selectedDateText);
                        }
                    }
                }
            });
            datePicker.buildAndShow();
            // Wheel positions are set after buildAndShow. Index length - 4 is the current year
            // because the list ends three years later.
            datePicker.getLeftWheel().setCurrentItem(yearItems.length - 4);
            datePicker.getMidWheel().setCurrentItem(currentMonth);
            datePicker.getRightWheel().setCurrentItem(currentDay);
        } else {
            datePicker.show();
        }
    }

    /**
     * Swaps the day list to match the month wheel's current label and the leap flag, then moves
     * the day wheel to its first entry, so the day shows "01" after every year or month change.
     */
    private void setDayWheelItems(boolean isLeapYear) {
        int month = Integer.valueOf(monthItems[datePicker.getMidWheel().getCurrentItem()]);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                datePicker.applyRightItems(days31);
                break;
            case 2:
                if (isLeapYear) {
                    datePicker.applyRightItems(days29);
                } else {
                    datePicker.applyRightItems(days28);
                }
                break;
            default:
                datePicker.applyRightItems(days30);
                break;
        }
        datePicker.getRightWheel().setCurrentItem(0);
    }

    /**
     * Reads the year from the left wheel label and applies the same leap rule as
     * updateMonthDayCount before updating the day list.
     */
    private void refreshDayWheel() {
        int year = Integer.valueOf(yearItems[datePicker.getLeftWheel().getCurrentItem()]);
        if (year % 100 == 0) {
            if (year % 400 == 0) {
                setDayWheelItems(true);
            } else {
                setDayWheelItems(false);
            }
        } else {
            if (year % 4 == 0) {
                setDayWheelItems(true);
            } else {
                setDayWheelItems(false);
            }
        }
    }

    /**
     * Only year or month movement changes which days exist, so movement of the day wheel is
     * ignored here.
     */
    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == datePicker.getLeftWheel() ||
                wheel == datePicker.getMidWheel()) {
            refreshDayWheel();
        }
    }

    /**
     * Stores the outcome for onLoadingChanged instead of touching views. A non-zero code is a
     * failure carrying the server message. For 291, a reply that does not parse into a coupon is
     * also a failure, and any other request code with code 0 counts as success.
     */
    @Override
    public void onResult(BaseParamBean bean, int requestCode) {
        if (bean.getCode() != 0) {
            requestSuccess = false;
            errorMsg = bean.getMsg();
            return;
        } else if (requestCode == 291) {
            bonusDetail = ApiClient.parseJson(bean.getData(), QuanBean.BonusBean.class);
            if (bonusDetail != null) {
                requestSuccess = true;
            } else {
                requestSuccess = false;
                errorMsg = bean.getMsg();
            }
        } else {
            requestSuccess = true;
        }
    }

    /**
     * Reads requestSuccess and errorMsg, so it relies on onResult having run for the same request.
     * It dismisses the loading view for every request code, acts only on 291 and 292, and clears
     * the shared state at the end.
     */
    @Override
    public void onLoadingChanged(boolean isLoading, int requestCode) {
        ViewUtils.dismissLoadingFragment(this);
        if (requestCode == 292) {
            if (requestSuccess) {
                // After a successful submit, this broadcast tells the list screen which position
                // to refresh, and then the page closes.
                sendBroadcast(new Intent("com.MIRIVO.sph.action_refresh_shop_coupon").putExtra("key_position", listPosition));
                ToastUtils.show("提交成功", this);
                finish();
            } else {
                ToastUtils.show(errorMsg, this);
            }
        } else if (requestCode == 291) {
            if (requestSuccess) {
                contentLayout.setVisibility(View.VISIBLE);
                netErrLayout.setVisibility(View.GONE);
                brandTv.setText(bonusDetail.getmBrandName());
                brandTv.setTag(bonusDetail.getmBrandId());
                cateTv.setText(bonusDetail.getmCateName());
                cateTv.setTag(bonusDetail.getmCateId());
                couponNameTv.setText(bonusDetail.getBonusTypeName());
                couponMoneyEt.setText(bonusDetail.getBonusMoney() + "");
                // Keeps the "0" that loadData preset for the two-button edit variant, so only the
                // save-only variant shows the stored count.
                if (!StringUtils2.isEqual("0", couponCountEt.getText().toString())) {
                    couponCountEt.setText(bonusDetail.getBonusNum() + "");
                }
                usePriceEt.setText(bonusDetail.getMinGoodsAmount() + "");
                if (!StringUtils2.isEmpty(bonusDetail.getStartTimeStr())) {
                    startTimeTv.setText(bonusDetail.getStartTimeStr());
                }
                if (!StringUtils2.isEmpty(bonusDetail.getEndTimeStr())) {
                    endTimeTv.setText(bonusDetail.getEndTimeStr());
                }
                // A positive day count switches the form into valid-days mode and updates the
                // check icons to match. Otherwise the mode stays as it was, which starts as fixed
                // date.
                if (bonusDetail.getValidDays() > 0) {
                    fixedDate = false;
                    fixedDateCheck.setImageResource(com.elravia.sp.R.drawable.icon_unselect);
                    validDaysCheck.setImageResource(com.elravia.sp.R.drawable.icon_select);
                    validDayEt.setText(bonusDetail.getValidDays() + "");
                }
            } else {
                // On failure the form is hidden and the server message fills the error panel,
                // which gets the click listener that retries loadCouponDetail.
                contentLayout.setVisibility(View.GONE);
                netErrLayout.setVisibility(View.VISIBLE);
                netErrImageView.setVisibility(View.VISIBLE);
                netErrTopTv.setVisibility(View.VISIBLE);
                netErrHintTv.setVisibility(View.INVISIBLE);
                netErrTopTv.setText(errorMsg);
                netErrLayout.setOnClickListener(this);
            }
        }
        // Cleared after every request, so the next reply counts as a failure unless onResult marks
        // it successful.
        requestSuccess = false;
        errorMsg = null;
    }
}
