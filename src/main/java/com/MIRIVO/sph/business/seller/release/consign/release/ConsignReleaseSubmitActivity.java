/*
 * Drives the last step of a consignment listing: it takes a ConsignReleaseBean from the intent
 * extras, loads page info for it from shop/app/consign/addInfo, and posts the finished bean to
 * shop/app/consign/submit. Page info supplies a default return address, the unsold-item policy
 * options, the hint lines and the button title. The bean is the shared state: setAddress writes
 * its addressId, the policy list writes its expiryTreatment, and submitConsign reads every field
 * from it. Submitting needs a return address and a ticked agreement box whose state is kept in
 * CacheHolder. Address changes come from the chooser's activity result and from edit or delete
 * broadcasts sent elsewhere in the app.
 */
package com.MIRIVO.sph.business.seller.release.consign.release;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.business.common.router.RouterNavigator;
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignReleaseBean;
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignResultBean;
import com.MIRIVO.sph.business.seller.release.consign.bean.GlovesInfoBean;
import com.MIRIVO.sph.business.seller.release.consign.widget.UnsalableItemView;
import com.MIRIVO.sph.ui.ChooseAddressAct;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elravia.base.annotation.PageName;
import com.elravia.base.ui.widget.OrderConfirmDialogLauncher;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.UriRouter;
import com.garrolia.basekit.utils.ViewUtils;

import app.cache.store.CacheHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@PageName("寄卖发布-补充信息页")
@Route(path = "/seller/release/consign/submit", name = "寄卖发布-补充信息页", extras = 1001)
public class ConsignReleaseSubmitActivity extends SlidingMenuActivity implements View.OnClickListener, ResultCallback {

    /**
     * Key in CacheHolder for the agreement checkbox; togglePrivacyCheck writes it and the
     * privacyChecked initializer reads it, so the last choice carries over to the next time this
     * screen opens.
     */
    private final String PRIVACY_CONFIRM_KEY = "ConsignPrivacyChecked";
    /**
     * Created empty in loadData; exitPage asks for confirmation only while it holds at least one
     * entry.
     */
    private ArrayList<String> imagePaths;
    private ImageButton backButton;
    private TextView titleText;
    private TextView rightTextButton;
    private LinearLayout addGoodsLayout;
    private Button submitButton;
    private LinearLayout addressLayout;
    private TextView namePhoneText;
    private TextView addressText;
    private TextView addAddressText;
    private LinearLayout unsalableLayout;
    private LinearLayout unsalableItemLayout;
    private LinearLayout hintLayout;
    private TextView unsalableTitleText;
    private TextView unsalableSubTitleText;
    private ImageView unsalableInfoIcon;
    private TextView legalText;

    /**
     * Read once, when the activity object is built, from the value togglePrivacyCheck last stored.
     */
    private Boolean privacyChecked = CacheHolder.instance.readBoolean(PRIVACY_CONFIRM_KEY);

    /**
     * Default return address from page info, packed as id, contact name, phone, then city plus
     * street, the order setAddress expects.
     */
    private String[] addressFields;

    /**
     * Id of the return address on screen, or null when none is shown; setAddress keeps it in step
     * with releaseBean's addressId, and bindGlovesInfo checks it to keep a user's choice over the
     * server default.
     */
    private String addressId;

    /**
     * Listing data passed in under key_consign_release_bean; both requests read it, and it
     * collects addressId and expiryTreatment before submit.
     */
    private ConsignReleaseBean releaseBean;

    /**
     * A placeholder until the policy arrives. It is replaced by the preselected option in
     * showUnsalablePolicy.
     */
    private GlovesInfoBean.GlovesPolicyBean.OptionBean selectedOption = new GlovesInfoBean.GlovesPolicyBean.OptionBean();

    private ImageView checkIcon;

    /**
     * Created once in registerAddressReceiver; the null check there prevents a second
     * registration.
     */
    private AddressEditReceiver receiver = null;

    /**
     * Uses the full background only when both submit conditions hold: the agreement is ticked and
     * releaseBean has a non-empty addressId. Every other case uses the _60 variant. It reads the
     * bean rather than the addressId field, so setAddress must write the bean before calling it.
     */
    private void refreshCommitButton() {
        if (!privacyChecked) {
            submitButton.setBackgroundResource(R.drawable.shape_ship_self_help_second_next_60);
        } else {
            if (!TextUtils.isEmpty(releaseBean.getAddressId())) {
                submitButton.setBackgroundResource(R.drawable.shape_ship_self_help_second_next);
            } else {
                submitButton.setBackgroundResource(R.drawable.shape_ship_self_help_second_next_60);
            }
        }
    }

    private void submitConsign() {
        // The loading indicator is hidden in both callbacks: on failure before the reload starts,
        // and on success after either branch.
        ViewUtils.showLoading(this, true);
        ApiClient.postJson("shop/app/consign/submit")
                .addParam("remark", releaseBean.getRemark())
                .addParam("toHandPrice", releaseBean.getToHandPrice())
                .addParam("addressId", releaseBean.getAddressId())
                .addParam("brandId", releaseBean.getBrandId())
                .addParam("cateId", releaseBean.getCateId())
                .addParam("subCateId", releaseBean.getSubCateId())
                .addParam("imageUrlList", releaseBean.getImageUrlList())
                .addParam("sellerGoodsCode", releaseBean.getSellerGoodsCode())
                .addParam("expiryTreatment", releaseBean.getExpiryTreatment())
                .addParam("goodsSizeId", releaseBean.getGoodsSizeId())
                .addParam("orderId", releaseBean.getOrderId())
                .addParam("usageStateId", releaseBean.getUsageStateId())
                .addParam("seriesId", releaseBean.getSeriesId())
                .addParam("goodsYear", releaseBean.getGoodsYear())
                .addParam("furtherInfo", releaseBean.getFurtherInfo() == null ? "" : releaseBean.getFurtherInfo().getContent())
                .setContext(this)
                .enqueue(new JsonCallback<BaseResponse<ConsignResultBean>>() {
                    @Override
                    public void onFailure(int httpCode, String errorMsg) {
                        super.onFailure(httpCode, errorMsg);
                        ViewUtils.hideLoading(ConsignReleaseSubmitActivity.this);
                        // A failed submit reloads the page info. The chosen address and
                        // unsold-item choice are kept across that reload.
                        requestGlovesInfo();
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(int code, BaseResponse<ConsignResultBean> bean) {
                        // A valid response passes bookingId and type to the sellResultPage RN page
                        // and closes this screen; otherwise the server message is shown and the
                        // user stays on the page.
                        if (bean.isValidData()) {
                            HashMap<String, String> data = new HashMap<>();
                            data.put("id", bean.getData().getBookingId());
                            data.put("type", bean.getData().getType());
                            RouterNavigator.instance.openRnPage("sellResultPage", data);
                            finish();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                        ViewUtils.hideLoading(ConsignReleaseSubmitActivity.this);
                    }
                });
    }

    /**
     * Renders the unsold-item policy as a single-choice list of UnsalableItemView rows, or hides
     * the section when the policy is null.
     */
    private void showUnsalablePolicy(final GlovesInfoBean.GlovesPolicyBean bean) {
        if (bean != null) {
            unsalableLayout.setVisibility(View.VISIBLE);
            unsalableTitleText.setText(bean.getTitle());
            unsalableSubTitleText.setText(bean.getSubTitle());
            // The info icon appears only for a non-empty explain text, which opens in a dialog
            // whose single 知道了 button dismisses it.
            if (!TextUtils.isEmpty(bean.getExplain())) {
                unsalableInfoIcon.setVisibility(View.VISIBLE);
                unsalableInfoIcon.setOnClickListener(v -> OrderConfirmDialogLauncher.show(getSupportFragmentManager(), dialog -> {
                    dialog.setTitle(bean.getTitle());
                    dialog.setDescription(bean.getExplain());
                    dialog.setRightButton("知道了", () -> {
                        dialog.dismiss();
                        return null;
                    });
                    return null;
                }));
            } else {
                unsalableInfoIcon.setVisibility(View.GONE);
            }
            final List<GlovesInfoBean.GlovesPolicyBean.OptionBean> option = bean.getOption();
            // Rows exist only after an earlier bind. On first load previousKey is null and index 0
            // is chosen; on reload, the option whose key equals the stored expiryTreatment wins.
            // For example, options with keys 1, 2, 3 and a stored "3" give index 2, while a stored
            // key that is no longer offered falls back to index 0.
            String previousKey = unsalableItemLayout.getChildCount() > 0 ? releaseBean.getExpiryTreatment() : null;
            int selectedIndex = 0;
            for (int i = 0; i < option.size(); i++) {
                if (previousKey != null && previousKey.equals(String.valueOf(option.get(i).getKey()))) {
                    selectedIndex = i;
                    break;
                }
            }
            // Old rows are cleared only after the lookup, since the child count above is what
            // marks a reload.
            unsalableItemLayout.removeAllViews();
            for (int i = 0; i < option.size(); i++) {
                // Each option records its own index, which the click handler uses with getChildAt
                // to find the row to deselect.
                option.get(i).setPosition(i);
                UnsalableItemView itemView = new UnsalableItemView(this);
                // On a tap, the row of the previous selection is deselected by its position, then
                // the tapped option becomes selectedOption and its key becomes expiryTreatment.
                itemView.bindData(option.get(i), clicked -> {
                    ((UnsalableItemView) unsalableItemLayout.getChildAt(selectedOption.getPosition())).setSelect(false);
                    selectedOption = clicked;
                    releaseBean.setExpiryTreatment(String.valueOf(selectedOption.getKey()));
                });
                if (i == selectedIndex) {
                    // The first option, or on reload the earlier choice, is preselected and its key
                    // written to expiryTreatment, so a submit without any tap still carries a
                    // choice. The key is sent as a string.
                    selectedOption = option.get(i);
                    releaseBean.setExpiryTreatment(String.valueOf(selectedOption.getKey()));
                    itemView.setSelect(true);
                    itemView.updateSelectState();
                }
                unsalableItemLayout.addView(itemView);
            }
        } else {
            unsalableLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindGlovesInfo(GlovesInfoBean bean) {
        // Refreshes the screen from page info. It runs after each successful addInfo request, both
        // on load and after a failed submit.
        AddressInfoBean address = bean.getAddress();
        if (!TextUtils.isEmpty(addressId)) {
            // An address already chosen is kept when page info is reloaded.
            refreshCommitButton();
        } else if (address != null) {
            // Fields are packed in the id, name, phone, address order that setAddress reads. City
            // and street are joined with no separator, and string concatenation never yields null,
            // so setAddress's check on index 3 passes here.
            String[] data = new String[4];
            data[0] = address.getAddressId();
            data[1] = address.getContactName();
            data[2] = address.getPhone();
            data[3] = address.getCity() + address.getAddress();
            addressFields = data;
            setAddress(addressFields);
        } else {
            // With no chosen address and no default, the address row is hidden and addressId is
            // cleared.
            setAddress(null);
        }
        showUnsalablePolicy(bean.getGlovesPolicy());
        if (bean.getHint() != null) {
            hintLayout.setVisibility(View.VISIBLE);
            LinearLayout contentHint = findViewById(R.id.ll_tips);
            contentHint.removeAllViews();
            // Tips are split only when the content holds a newline after its first character;
            // otherwise the cleared container stays empty. Each non-blank line becomes one row,
            // and specialHint is added to the last line on a new line. For example, "a\n\nb" gives
            // ["a", "", "b"], so there are rows for a and b with specialHint under b. With
            // "a\nb\n", split drops the trailing empty string, so specialHint still joins b.
            if (bean.getHint().getContent().indexOf("\n") > 0) {
                String[] tips = bean.getHint().getContent().split("\n");
                for (int i = 0; i < tips.length; i++) {
                    String string = tips[i];
                    if (!StringUtils2.isBlank(string)) {
                        View view = LayoutInflater.from(this).inflate(R.layout.v_li_text, null);
                        TextView textView = view.findViewById(R.id.tv_tip_content);
                        if (i == tips.length - 1 && !TextUtils.isEmpty(bean.getHint().getSpecialHint())) {
                            string += "\n" + bean.getHint().getSpecialHint();
                        }
                        textView.setText(string);
                        contentHint.addView(view);
                    }
                }
            }
        } else {
            hintLayout.setVisibility(View.GONE);
        }
        // The checkbox icon is set from the cached state here, once page info has arrived.
        checkIcon.setImageResource(privacyChecked ? R.drawable.icon_select : R.drawable.icon_unselect);
        submitButton.setText(bean.getBottomTitle());
    }

    /**
     * Loads page info for the category, subcategory, brand and price held in releaseBean. A
     * failure only shows a toast and leaves the current view as it is; an invalid response is
     * ignored.
     */
    private void requestGlovesInfo() {
        ApiClient.get("shop/app/consign/addInfo")
                .addParam("cateId", releaseBean.getCateId())
                .addParam("subCateId", releaseBean.getSubCateId())
                .addParam("brandId", releaseBean.getBrandId())
                .addParam("toHandPrice", releaseBean.getToHandPrice())
                .setContext(this)
                .enqueue(new JsonCallback<BaseResponse<GlovesInfoBean>>() {
                    @Override
                    public void onFailure(int httpCode, String errorMsg) {
                        super.onFailure(httpCode, errorMsg);
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(int code, BaseResponse<GlovesInfoBean> bean) {
                        if (bean.isValidData()) {
                            bindGlovesInfo(bean.getData());
                        }
                    }
                });
    }

    /**
     * Expects the four-entry array built by bindGlovesInfo, onActivityResult or the receiver. A
     * null array, a shorter one or a null address entry clears the address instead. Both paths
     * write addressId to releaseBean and refresh the submit button, so the button state follows
     * every address change.
     */
    private void setAddress(String[] data) {
        // This local looks up rl_address, a different view from the
        // act_release_gloves_v302_addrLayout field of the same name; only this one is shown or
        // hidden here.
        LinearLayout addressLayout = findViewById(R.id.rl_address);
        if (data != null && data.length > 3 && data[3] != null) {
            addressLayout.setVisibility(View.VISIBLE);
            addressId = data[0];
            namePhoneText.setText(String.format("%s %s", data[1], data[2]));
            addressText.setText(data[3]);
            addAddressText.setText("回寄地址");
        } else {
            addressId = null;
            addAddressText.setText("添加回寄地址");
            addressLayout.setVisibility(View.GONE);
        }
        releaseBean.setAddressId(addressId);
        refreshCommitButton();
    }

    private boolean hasSelectedImages() {
        return !StringUtils2.isListEmpty(imagePaths);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_release_gloves_v302);
        // Registers the address broadcast receiver along with the layout; onDestroy unregisters
        // it.
        registerAddressReceiver();
    }

    @Override
    protected void exitPage() {
        // Leaving asks for confirmation only when images are held. The dialog is set as not
        // cancelable, and only its 确定 button runs the base exitPage.
        if (hasSelectedImages()) {
            OrderConfirmDialogLauncher.show(getSupportFragmentManager(), dialog -> {
                dialog.setTitle("是否放弃提交");
                dialog.setLeftText("取消");
                dialog.setRightButton("确定", () -> {
                    ConsignReleaseSubmitActivity.super.exitPage();
                    return null;
                });
                dialog.setCancelable(false);
                return null;
            });
        } else {
            super.exitPage();
        }
    }

    @Override
    protected void loadData() {
        imagePaths = new ArrayList<>();
        titleText.setText("平台寄卖");
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setText("交易流程");
        // Removes the end margin from the top-bar text button.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightTextButton.getLayoutParams();
        params.setMarginEnd(0);
        backButton.setOnClickListener(this);
        rightTextButton.setOnClickListener(this);
        addGoodsLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        checkIcon.setOnClickListener(this);
        findViewById(R.id.rl_address_tip).setOnClickListener(this);
        if (!StringUtils2.isEmpty(getIntent().getStringExtra("key_result_trade_id"))) {
            onActivityResult(292, Activity.RESULT_OK, getIntent());
        }
        // releaseBean must be read before requestGlovesInfo, which takes its parameters from it.
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            releaseBean = (ConsignReleaseBean) bundleExtra.getSerializable("key_consign_release_bean");
        }
        initAgreementText();
        requestGlovesInfo();
    }

    @Override
    public void onResult(BaseParamBean paramBean, int callBackTag) {

    }

    @Override
    public void onLoadingChanged(boolean loading, int callBackTag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancels return early. The switch reads resultCode rather than requestCode, and only
        // resultCode 1 carrying an AddressInfoBean under key_addr_data updates the address.
        if (resultCode == Activity.RESULT_CANCELED) return;
        switch (resultCode) {
            case 1:
                if (data != null) {
                    AddressInfoBean addInfo = (AddressInfoBean) data
                            .getSerializableExtra("key_addr_data");
                    if (addInfo != null) {
                        String name = addInfo.getContactName();
                        String phone = addInfo.getPhone();
                        // Packed the same way as in bindGlovesInfo: id, name, phone, then city
                        // joined to street with no separator.
                        String address = addInfo.getCity() + addInfo.getAddress();
                        String[] data2 = new String[4];
                        data2[0] = addInfo.getAddressId();
                        data2[1] = name;
                        data2[2] = phone;
                        data2[3] = address;
                        setAddress(data2);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_backBtn:
                exitPage();
                break;
            case R.id.top_bar_rightTextBtn:
                // 交易流程
                UriRouter.open(this, "sp://spApp/startApp?target=webViewClient&url=https://static.shop.example/activity/note/32.html?tabIndex=1");
                break;
            case R.id.act_release_gloves_v302_addGoodsLayout: {
                // 添加商品
                openActivityForResult(ConsignReleaseAddActivity.class, 292);
                break;
            }
            case R.id.checkIv:
                // 选中
                togglePrivacyCheck();
                break;
            case R.id.rl_address_tip:
            case R.id.act_release_gloves_v302_addrLayout:
                // 选择的地址
                Intent intent = new Intent(this, ChooseAddressAct.class);
                // The current addressId goes to the chooser under addrInfoBean; it is null when no
                // address is shown.
                intent.putExtra("addrInfoBean", addressId);
                startActivityForResult(intent, 0);
                break;
            case R.id.act_release_gloves_v302_commitBtn:
                // 提交
                if (StringUtils2.isEmpty(addressId)) {
                    ToastUtils.showWithContext("请添加商品寄回地址", this);
                    break;
                }
                if (privacyChecked) {
                    submitConsign();
                } else {
                    ToastUtils.showWithContext(getString(R.string.agreement_toast_text), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        unregisterAddressReceiver();
    }

    /**
     * Flips the agreement state, updates the icon, stores the state under PRIVACY_CONFIRM_KEY and
     * refreshes the button, so the icon, the cache and the button stay in step.
     */
    private void togglePrivacyCheck() {
        privacyChecked = !privacyChecked;
        if (privacyChecked) {
            checkIcon.setImageResource(R.drawable.icon_select);
        } else {
            checkIcon.setImageResource(R.drawable.icon_unselect);
        }
        CacheHolder.instance.writeBoolean(PRIVACY_CONFIRM_KEY, privacyChecked);
        refreshCommitButton();
    }

    /**
     * Builds the agreement line as the prompt string followed by two clickable links joined by 和.
     * Each link opens its page through RouterNavigator and is drawn in c_ea3325 without an
     * underline.
     */
    private void initAgreementText() {
        legalText.setText(getResources().getString(R.string.ship_sell_help_commit_prompt));
        String text = "《寄卖协议》";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String link = "https://static.shop.example/activity/note/43.html";
                RouterNavigator.instance.openWebPage(link);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_ea3325));
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        legalText.append(spannableString);
        legalText.append("和");
        String text2 = getResources().getString(R.string.ship_sell_help_commit_prompt_specification);
        SpannableString spannableString2 = new SpannableString(text2);
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String link = "https://static.shop.example/activity/note/32.html";
                RouterNavigator.instance.openWebPage(link);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_ea3325));
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        legalText.append(spannableString2);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        legalText.setMovementMethod(LinkMovementMethod.getInstance());

        // Returning true consumes long presses on the agreement text.
        legalText.setOnLongClickListener(v -> true);
    }

    @Override
    protected void onNormalCreate() {
        // Binds the views used by loadData and the binders; these lookups need the layout set in
        // initView. The top-bar icon button and divider line are hidden here.
        backButton = (ImageButton) findViewById(R.id.top_bar_backBtn);
        titleText = (TextView) findViewById(R.id.top_bar_titleTv);
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        findViewById(R.id.top_bar_line).setVisibility(View.GONE);
        rightTextButton = (TextView) findViewById(R.id.top_bar_rightTextBtn);
        addGoodsLayout = (LinearLayout) findViewById(R.id.act_release_gloves_v302_addGoodsLayout);
        submitButton = (Button) findViewById(R.id.act_release_gloves_v302_commitBtn);
        addressLayout = (LinearLayout) findViewById(R.id.act_release_gloves_v302_addrLayout);
        namePhoneText = (TextView) findViewById(R.id.act_release_gloves_v302_namePhoneTv);
        addressText = (TextView) findViewById(R.id.act_release_gloves_v302_addrTv);
        addAddressText = (TextView) findViewById(R.id.act_release_gloves_v302_addAddrTv);
        unsalableLayout = (LinearLayout) findViewById(R.id.unsalableLayout);
        unsalableItemLayout = (LinearLayout) findViewById(R.id.unsalableItemLayout);
        unsalableTitleText = (TextView) findViewById(R.id.unsalableTitleTv);
        unsalableSubTitleText = (TextView) findViewById(R.id.unsalableSubTitleTv);
        unsalableInfoIcon = (ImageView) findViewById(R.id.unsalableInfoIv);
        hintLayout = (LinearLayout) findViewById(R.id.hintLayout);
        checkIcon = (ImageView) findViewById(R.id.checkIv);
        legalText = (TextView) findViewById(R.id.legalTv);
    }

    private void registerAddressReceiver() {
        if (receiver == null) {
            receiver = new AddressEditReceiver();
            IntentFilter intentFilter = new IntentFilter("com.MIRIVO.sph.action_edit_addr");
            // From API 33 (TIRAMISU), a receiver registered at runtime must say whether it is
            // exported. This one is registered as not exported, so broadcasts from other apps do
            // not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        }
    }

    private void unregisterAddressReceiver() {
        // Unregisters only after a registration, since unregisterReceiver throws for a receiver
        // that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Keeps the shown address in step with edits and deletions made elsewhere in the app; events
     * about other addresses are ignored.
     */
    class AddressEditReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Objects.equals(intent.getAction(), "com.MIRIVO.sph.action_edit_addr"))
                return;
            // key_editType defaults to -1 when absent, which matches neither branch. Type 1
            // carries the edited address and replaces the shown one only when the ids match. Type
            // 2 carries only the deleted id and clears the address when it is the one shown.
            int type = intent.getIntExtra("key_editType", -1);
            if (type == 1) {
                // 编辑地址
                AddressInfoBean addressInfoBean = (AddressInfoBean) intent.getSerializableExtra("key_addr_bean");
                String[] addressData = new String[4];
                addressData[0] = addressInfoBean.getAddressId();
                addressData[1] = addressInfoBean.getContactName();
                addressData[2] = addressInfoBean.getPhone();
                addressData[3] = addressInfoBean.getCity() + addressInfoBean.getAddress();
                // Matching on addressId means an edit to a different address, such as B while A is
                // shown, leaves the screen unchanged.
                if (StringUtils2.isSame(addressId, addressInfoBean.getAddressId())) {
                    setAddress(addressData);
                }
            } else if (type == 2) {
                // 删除地址
                String addrId = intent.getStringExtra("key_addr_id");
                if (StringUtils2.isSame(addressId, addrId)) {
                    setAddress(null);
                }
            }
        }
    }
}
