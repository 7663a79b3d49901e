/*
 * Lets a seller enter a courier tracking number, pick a courier and submit both. loadData reads
 * the order identifiers from the intent and the pipe-separated courier codes and names from
 * preferences, then preselects the first entry. The picker dialog and the scanner result can then
 * change the chosen code and the number field. The commit button checks the number's length and
 * posts to one of two endpoints chosen by orderType. onResult stores the outcome in success and
 * errorMsg, which onLoadingChanged later reads to either return RESULT_OK with the caller's
 * position or show the error.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import com.MIRIVO.sph.widget.dialog.ExpressChooseDialog;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 填写快递单号界面
 * 
 */
public class SendGoodAct extends SlidingMenuActivity
		implements View.OnClickListener, ResultCallback {

	private String orderId;
	private String bookingId;

	private TextView expressNameTv;
	private EditText emsNoEdit;
	private TableRow chooseLayout;
	private Button commitBtn;
	private ImageButton backBtn;
	private TextView titleTv;
	private Button scanBtn;
	private TextView chatTv;

	private ExpressChooseDialog chooseDialog;
	/**
	 * Parallel to expressNames: the same index picks a courier's code here and its display name
	 * there, so both preference strings need the same number of entries.
	 */
	private String[] expressTypes;
	private String[] expressNames;
	/**
	 * Courier code sent with the submission; it starts as the first listed code and changes only
	 * when the picker's OK is pressed.
	 */
	private String expressType;
	private String expressNo;
	private String addressId;

	private ApiClient request;
	private String errorMsg;
	/**
	 * Set by onResult and read by onLoadingChanged; stays false until a response with code 0
	 * arrives.
	 */
	private boolean success;
	/**
	 * Chooses the submit endpoint: 0 sends bookingId, 2 sends orderId; read from the intent with a
	 * default of 0.
	 */
	private int orderType;

	@Override
	protected void initView() {
		setContentView(R.layout.act_send_good);
	}

	@Override
	public void onLoadingChanged(boolean isLoading, int requestCode) {
		// Relies on onResult having already stored success and errorMsg. On success the caller
		// gets back the same position extra it passed in, or -1, so it can update that row.
		ViewUtils.dismissLoadingFragment(this);
		if (success) {
			Intent intent = new Intent();
			intent.putExtra("position", getIntent().getIntExtra("position", -1));
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			ToastUtils.show(errorMsg, this);
		}
	}

	@Override
	protected void loadData() {
		addressId = getIntent().getStringExtra("key_addr_id");
		// The pipe is escaped because split takes a regex; e.g. "a|b" gives two codes.
		expressTypes = AppPrefs.getSellerExpressFirst().split("\\|");
		expressNames = AppPrefs.getSellerExpressSecond().split("\\|");
		orderType = getIntent().getIntExtra("orderType", 0);
		orderId = getIntent().getStringExtra("key_order_id");
		bookingId = getIntent().getStringExtra("bookingId");

		backBtn.setOnClickListener(this);
		titleTv.setText("填写快递单号");
		chooseLayout.setOnClickListener(this);
		commitBtn.setOnClickListener(this);
		scanBtn.setOnClickListener(this);

		// Preselecting index 0 means a submission made without opening the picker still carries a
		// courier code.
		if (expressTypes != null && expressTypes.length > 0) {
			expressNameTv.setText(expressNames[0]);
			expressType = expressTypes[0];
		}

		SpannableStringBuilder styledText = new SpannableStringBuilder(chatTv.getText());
		// Underlines and colours characters 5 to 8 of the layout's text; that text must be at
		// least 9 characters long or setSpan throws.
		styledText.setSpan(new UnderlineClickableSpan(), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		chatTv.setText(styledText);
		// Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
		chatTv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 可点击的下划线文字
	 * 
	 */
	class UnderlineClickableSpan extends ClickableSpan {
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(getResources().getColor(R.color.b));
			ds.setUnderlineText(true);
		}

		@Override
		public void onClick(View widget) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && resultCode == Activity.RESULT_OK) {
			// Clearing and then appending replaces the old number and leaves the cursor at the end
			// of the scanned one. Any RESULT_OK with data is accepted, whatever the request code.
			emsNoEdit.setText("");
			emsNoEdit.append(data.getStringExtra("key_result"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_bar_backBtn:
				exitPage();
				break;

			// OK button of the picker, which has this activity as its listener (see
			// showExpressDialog). The wheel index picks both the shown name and the code.
			case R.id.dialog_choose_expree_okBtn:
				chooseDialog.dismiss();
				int selectedIndex = chooseDialog.getWheelView().getSeletedIndex();
				expressNameTv.setText(expressNames[selectedIndex]);
				expressType = expressTypes[selectedIndex];
				break;

			case R.id.act_send_good_chooseLayout:
				showExpressDialog();
				break;

			case R.id.act_send_good_commitSendBtn:
				expressNo = emsNoEdit.getText().toString().trim();
				// The trimmed length must be 6 to 20 inclusive: "12345" is rejected and "123456"
				// passes.
				if (expressNo.length() < 6 || expressNo.length() > 20) {
					ToastUtils.show("请输入正确的快递单号", this);
				} else {
					submitExpress();
				}
				break;

			case R.id.act_send_good_scanBtn:
				startScan();
				break;

			default:
				break;
		}
	}

	/**
	 * 提交快递单号信息
	 * 
	 */
	private void submitExpress() {
		if (request == null) {
			request = new ApiClient();
		}
		ViewUtils.showLoadingCancelable(this, true);
		// Keys and values are positional pairs, so the two arrays must list their entries in the
		// same order.
		if (orderType == 0) {
			String[] keys = new String[] { "bookingId", "expressNo", "expressType", "addressId" };
			request.prepareParams(keys);
			String[] values = new String[] { bookingId, expressNo, expressType, addressId };
			request.prepareParams(values);

			request.sendRequest(true, "gloves/booking/addExpress", keys, values, this, false, false, 0, null);
		} else if (orderType == 2) {
			String[] keys = new String[] { "orderId", "expressNo", "expressType", "addressId" };
			request.prepareParams(keys);
			String[] values = new String[] { orderId, expressNo, expressType, addressId };
			request.prepareParams(values);

			request.sendRequest(true, "order/seller/sendDelivery", keys, values, this, false, false, 0, null);
		}

	}

	/**
	 * 显示快递选择
	 */
	private void showExpressDialog() {
		// The dialog is built once with the name list; later calls reuse it and keep its wheel
		// position.
		if (chooseDialog == null) {
			chooseDialog = new ExpressChooseDialog(this);
			ArrayList<String> list = new ArrayList<String>();
			Collections.addAll(list, expressNames);
			chooseDialog.setItems(list);
			chooseDialog.setOkListener(this);
			chooseDialog.showDialog();
		} else {
			chooseDialog.show();
		}
	}

	/**
	 * 打开扫描界面
	 */
	private void startScan() {
		Intent intent = new Intent(this, CaptureActivity.class);
		// The scanned text comes back through onActivityResult as the key_result extra.
		startActivityForResult(intent, 597);
	}

	@Override
	public void onResult(BaseParamBean paramBean, int requestCode) {
		// Code 0 is the only success; any other code keeps the server's message for the toast.
		if (paramBean.getCode() == 0) {
			success = true;
		} else {
			success = false;
			errorMsg = paramBean.getMsg();
		}
	}

	@Override
	protected void onNormalCreate() {
		View topbar = findViewById(R.id.top_bar_rightBtn);
		// The shared top bar's right button is hidden with INVISIBLE, which keeps its space in the
		// layout.
		topbar.setVisibility(View.INVISIBLE);

		// loadData and onClick use these fields, so they must be bound before either runs.
		backBtn = (ImageButton) findViewById(R.id.top_bar_backBtn);
		titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
		expressNameTv = (TextView) findViewById(R.id.act_send_good_expressName);
		emsNoEdit = (EditText) findViewById(R.id.act_send_good_emsNo);
		chooseLayout = (TableRow) findViewById(R.id.act_send_good_chooseLayout);
		commitBtn = (Button) findViewById(R.id.act_send_good_commitSendBtn);
		scanBtn = (Button) findViewById(R.id.act_send_good_scanBtn);
		chatTv = (TextView) findViewById(R.id.act_send_goods_chatTv);
	}
}
