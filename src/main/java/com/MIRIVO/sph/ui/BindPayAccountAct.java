/*
 * Binds a payment account by collecting the account, the real name and an SMS code, then posting
 * them to the binding endpoint. The code button first opens a CaptchaVerifier. Its ticket and
 * random string go, with the user's mobile, to the verify-code endpoint while the handler runs a
 * one-second countdown on the button. Each reply lands in onResult, which sets requestSuccess and
 * errorMessage. onLoadingChanged then reads those shared fields by request id (291 for binding,
 * 292 for the code) and clears them. After a successful bind, a dialog either returns the account
 * to the caller or opens the withdrawal screen.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.cache.store.CacheHolder;

import com.MIRIVO.sph.util.CaptchaCallback;
import com.MIRIVO.sph.util.CaptchaVerifier;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;
import com.garrolia.basekit.widget.TipDialog;

/**
 * 支付宝账号绑定界面接口
 */
public class BindPayAccountAct extends SlidingMenuActivity implements OnClickListener, ResultCallback {

	private ImageButton backButton;
	private TextView titleText, subtitleText;
	private Button bindButton;
	private EditText accountEdit, nameEdit;
	private String account = "";
	private String realName = "";
	private String verifyCode = "";
	/**
	 * Amount passed in by the launching screen. It is handed on unchanged to WithDrawActivity
	 * after a bind that was not started from withdrawal.
	 */
	private String canUseMoney;
	/** 上次请求是否成功 */
	private boolean requestSuccess;
	/**
	 * Server message from the last failed reply. It is shown as a toast, then reset to null in
	 * onLoadingChanged.
	 */
	private String errorMessage;
	private Button codeButton;
	private EditText codeEdit;
	/**
	 * Seconds left before the code button is re-enabled. It is restored to 60 whenever the
	 * countdown ends or is reset.
	 */
	private int countdown = 60;
	private ApiClient apiClient;
	/**
	 * True when the screen was opened with key_from_withdraw. It decides whether a successful bind
	 * returns a result or starts WithDrawActivity.
	 */
	private boolean fromWithdraw = false;
	private TipDialog successDialog;
	/**
	 * Message 0 is one countdown tick that re-posts itself every second, and message 1 ends the
	 * countdown at once. Starting at 60, the first tick shows "59s"; the tick that brings the
	 * count to 0 restores 60 and shows the retry label.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Ignores messages that arrive before onNormalCreate has looked up the button.
			if (codeButton == null) {
				return;
			}
			if (0 == msg.what) {
				countdown--;
				if (countdown <= 0) {
					countdown = 60;
					codeButton.setText("重新获取");
					codeButton.setEnabled(true);
				} else {
					codeButton.setText(countdown + "s");
					handler.sendEmptyMessageDelayed(0, 1000);
				}
			} else if (1 == msg.what) {
				countdown = 60;
				codeButton.setText("重新获取");
				codeButton.setEnabled(true);
				// Drops the pending tick so that no further decrement follows the reset.
				handler.removeMessages(0);
			}
		}
	};

	@Override
	protected void initView() {
		initStatusBar();
		setContentView(R.layout.bind_payaccount);
		if (apiClient == null) {
			apiClient = new ApiClient();
		}
	}

	@Override
	protected void initData() {
		deferredInit = true;
		extraTitle = "sp.private.finance.bindingAccount";
		title = "支付宝账号设置";
	}

	@Override
	protected void onNormalCreate() {
		backButton = (ImageButton) findViewById(R.id.top_bar_v274_backBtn);
		titleText = (TextView) findViewById(R.id.top_bar_v274_bigTitleTv);
		subtitleText = (TextView) findViewById(R.id.top_bar_v274_smallTitleTv);
		bindButton = (Button) findViewById(R.id.bind_payaccount_bindBtn);
		accountEdit = (EditText) findViewById(R.id.bind_payaccount_payE);
		nameEdit = (EditText) findViewById(R.id.bind_payaccount_nameE);
		codeEdit = (EditText) findViewById(R.id.bind_payaccount_codeE);
		codeButton = (Button) findViewById(R.id.bind_payaccount_codeBtn);
	}

	@Override
	public void onLoadingChanged(boolean loading, int requestId) {
		ViewUtils.dismissLoadingFragment(this);
		// Bind reply: on success, the dialog's button decides where the user goes; on failure,
		// only the server message is shown.
		if (requestId == 291) {
			if (requestSuccess) {
				successDialog = new TipDialog(this, new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (fromWithdraw) {
							Intent intent = new Intent();
							// Hands the trimmed account back to the launching screen, which
							// finishes right after.
							intent.putExtra("key_pay_account", account);
							setResult(Activity.RESULT_OK, intent);
						} else {
							if (!TextUtils.isEmpty(account)) {
								// Caches the account under ali_pay_account, but only when it is
								// non-empty, before moving on to the withdrawal screen.
								CacheHolder.instance.writeString("ali_pay_account", account);
							}
							successDialog.hide();
							Intent intent = new Intent(BindPayAccountAct.this, WithDrawActivity.class);
							intent.putExtra("canUseMoney", canUseMoney);
							startActivity(intent);
						}
						overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim);
						finish();
					}

				}, null);
				successDialog.setContent("支付宝账号绑定成功");
				successDialog.setButtonStyle(1);
				successDialog.setConfirmText("知道了");
				successDialog.show();
			} else {
				ToastUtils.showToast(errorMessage, this);
			}
		} else if (requestId == 292 && !requestSuccess) {
			resetCodeButton();
			ToastUtils.showToast(errorMessage, this);
		}
		// Cleared after every callback so that a later request does not see this request's
		// outcome.
		requestSuccess = false;
		errorMessage = null;
	}

	@Override
	protected void loadData() {
		fromWithdraw = getIntent().getBooleanExtra("key_from_withdraw", false);
		canUseMoney = getIntent().getStringExtra("canUseMoney");
		backButton.setOnClickListener(this);
		titleText.setText("支付宝账号设置");
		subtitleText.setText("用户ID：" + AppPrefs.Companion.getUserId());
		bindButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);

		accountEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Enables the bind button while the other two fields hold text. The other two
				// watchers apply the same check from their own field.
				if ((s != null) && (!StringUtils2.isEmpty(nameEdit.getText().toString())) && (!StringUtils2.isEmpty(codeEdit.getText().toString()))) {

					bindButton.setEnabled(true);
					bindButton.setBackgroundResource(R.drawable.buy_btn_selector);
				} else {
					bindButton.setEnabled(false);
					bindButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		nameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if ((s != null) && (!StringUtils2.isEmpty(accountEdit.getText().toString())) && (!StringUtils2.isEmpty(codeEdit.getText().toString()))) {

					bindButton.setEnabled(true);
					bindButton.setBackgroundResource(R.drawable.buy_btn_selector);
				} else {
					bindButton.setEnabled(false);
					bindButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		codeEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if ((s != null) && (!StringUtils2.isEmpty(accountEdit.getText().toString())) && (!StringUtils2.isEmpty(nameEdit.getText().toString()))) {

					bindButton.setEnabled(true);
					bindButton.setBackgroundResource(R.drawable.buy_btn_selector);
				} else {
					bindButton.setEnabled(false);
					bindButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_bar_v274_backBtn:
				exitPage();
				break;
			case R.id.bind_payaccount_bindBtn: // 点击绑定支付宝按钮
				// Values are trimmed before the emptiness check, so input made only of spaces
				// counts as empty.
				account = accountEdit.getText().toString().trim();
				realName = nameEdit.getText().toString().trim();
				verifyCode = codeEdit.getText().toString().trim();
				if ("".equals(account) || "".equals(realName) || "".equals(verifyCode)) {
					ToastUtils.showToast("请填写完整", this);
				} else {
					submitBinding();
				}
				break;
			case R.id.bind_payaccount_codeBtn:
				// The code is requested only from the captcha's success callback, which carries
				// its ticket and random string.
				CaptchaVerifier captchaVerifier = new CaptchaVerifier();
				captchaVerifier.show(this, new CaptchaCallback() {
					@Override
					public void onVerified(String ticket, String randstr) {
						sendVerifyCode(ticket, randstr);
					}
				});
				break;
		}
	}

	private void resetCodeButton() {
		// Routed through the handler so that the reset runs in the same message queue as the
		// ticks.
		handler.sendEmptyMessage(1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending ticks are removed so the handler stops updating the button once the screen is
		// gone.
		handler.removeMessages(0);
		handler.removeMessages(1);
		if (apiClient != null) {
			apiClient.cancel();
		}
		if (successDialog != null) {
			successDialog.dismiss();
		}
		resetCodeButton();
	}

	/**
	 * 验证通过后发送验证码
	 *
	 * @param ticket 验证票据
	 * @param randstr 验证随机串
	 */
	private void sendVerifyCode(String ticket, String randstr) {
		// The countdown starts before the request is sent. A failed reply for id 292 stops it
		// again through resetCodeButton.
		startCountdown();
		String[] keys = { "mobile", "type", "ticket", "randstr" };
		apiClient.prepareParams(keys);
		String[] values = { AppPrefs.Companion.getMobile(), "5", ticket, randstr };
		apiClient.prepareParams(values);
		apiClient.request(false, "shop/app/verifyCode", keys, values, this, false, false, 292, null);
	}

	/**
	 * 发送绑定支付宝账号请求
	 */
	private void submitBinding() {
		try {
			// Shows a loading overlay, which onLoadingChanged dismisses when the reply arrives.
			ViewUtils.showLoadingCancelable(this, false);
			String[] keys = { "account", "realName", "verifyCode" };
			apiClient.prepareParams(keys);
			String[] values = { account, realName, verifyCode };
			apiClient.prepareParams(values);
			apiClient.request(true, "shop/app/finance/bindingAccount", keys, values, this, false, false, 291, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResult(BaseParamBean bean, int methodId) {
		// A code of 0 marks success. Any other code keeps the server message for onLoadingChanged
		// to show.
		if (bean.getCode() == 0) {
			requestSuccess = true;
		} else {
			requestSuccess = false;
			errorMessage = bean.getMsg();
		}

	}

	private void startCountdown() {
		codeButton.setEnabled(false);
		// Shows the full count, for example "60s", until the first tick one second later.
		codeButton.setText(String.format("%ds", countdown));
		handler.sendEmptyMessageDelayed(0, 1000);
	}

}
