/*
 * Lists the user's delivery addresses, and either returns one to the caller or lets the user add
 * and edit them. loadAddressList calls the address-list endpoint with request id 291. onResult
 * drops entries whose city id is missing, non-numeric or not positive, fills addressList and sets
 * loadSuccess. onLoadingChanged then shows the list, an empty view or a retry panel. In selection
 * mode, a tapped address is returned with result code 1 and also broadcast; in edit mode, it opens
 * AddNewAddressAct. Results from the add and edit screens either pass a new address straight back
 * or reload the list.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.ChooseAddressAdapter;
import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.bean.ChooseAddressInfoBean;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ViewUtils;

import java.util.ArrayList;

public class ChooseAddressAct extends SlidingMenuActivity implements OnClickListener, OnItemClickListener, ResultCallback, OnScrollListener {

	private ImageButton backButton;
	private TextView titleText;
	private ListView listView;
	private LinearLayout addButton;
	private ChooseAddressAdapter adapter;
	/**
	 * Filtered addresses from the last successful load. The list is created in loadData, so
	 * exitPage and onItemClick depend on loadData having run.
	 */
	private ArrayList<AddressInfoBean> addressList;
	/**
	 * Toggled by the top-right text button. When true, a tap opens an address for editing instead
	 * of selecting it.
	 */
	private boolean editMode = false;
	private TextView editButton;
	private String errorMessage;
	/**
	 * Read from key_can_cehck, default true. It decides whether a tapped address is returned and
	 * whether the adapter shows selection marks.
	 */
	private boolean canCheck;
	/**
	 * Set in onResult, then read and cleared in onLoadingChanged.
	 */
	private boolean loadSuccess;
	private RelativeLayout netErrorLayout;
	private TextView netErrorText;
	private ImageView netErrorImage;
	private ApiClient apiClient;
	private View emptyView;
	/** 选择的某地址的ID */
	private String selectedAddressId;
	private String pageTitle;

	@Override
	protected void initView() {
		initStatusBar();
		setContentView(R.layout.choose_address);
		if (apiClient == null) {
			apiClient = new ApiClient();
		}
	}

	@Override
	protected void exitPage() {
		// Result code 1 is set on every exit path. The intent carries an address only when the
		// preselected id still matches an entry in the list.
		if (addressList.size() == 0) {// 地址列表为空
			setResult(1, new Intent());
		} else {
			boolean found = false;
			// The loop has no break, so with duplicate ids the caller gets the last matching
			// entry.
			for (AddressInfoBean bean : addressList) {
				if (!TextUtils.isEmpty(bean.getAddressId()) && bean.getAddressId().equals(selectedAddressId)) {
					Intent intent = new Intent();
					intent.putExtra("key_addr_data", bean);
					setResult(1, intent);
					found = true;
				}
			}
			if (!found) {
				setResult(1, new Intent());
			}
		}
		super.exitPage();
	}

	@Override
	public void onLoadingChanged(boolean loading, int requestId) {
		ViewUtils.dismissLoadingFragment(this);
		if (requestId == 291) {
			ViewUtils.dismissLoadingFragment(this);
			if (loadSuccess) {
				netErrorLayout.setVisibility(View.GONE);

				if (addressList.size() == 0) {// 地址列表为空
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					editButton.setVisibility(View.INVISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					editButton.setVisibility(View.VISIBLE);
					// A new adapter is built on each successful non-empty load, carrying the
					// current selection flag and the preselected id.
					adapter = new ChooseAddressAdapter(addressList, this);
					adapter.setShowSelect(canCheck);
					adapter.setSelectedAddressId(selectedAddressId);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(this);
					listView.setOnItemLongClickListener(adapter);
				}
			} else {
				netErrorLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				netErrorImage.setVisibility(View.VISIBLE);
				netErrorText.setVisibility(View.VISIBLE);
				if (errorMessage != null) {
					netErrorText.setText(errorMessage);
				}
				// Tapping the error panel retries the load.
				netErrorLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						loadAddressList();
					}
				});
			}

		}
		// Reset so that the next load counts as failed until onResult reports success.
		loadSuccess = false;
	}

	/**
	 * 加载收货地址列表
	 */
	public void loadAddressList() {
		ViewUtils.showLoadingCancelable(this, true);
		// The error panel is made visible with its image and text hidden. This leaves a blank area
		// behind the loading overlay until the reply arrives.
		netErrorImage.setVisibility(View.GONE);
		netErrorText.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		netErrorLayout.setVisibility(View.VISIBLE);
		String[] keys = { "addrType" };
		apiClient.prepareParams(keys);
		String[] values = { "0" };
		apiClient.prepareParams(values);
		apiClient.request(false, "/shop/app/user/address/list", keys, values, this, false, false, 291, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result of the add screen (request 1). In selection mode, the new address is returned and
		// broadcast at once; otherwise the list is reloaded to include it.
		if (requestCode == 1 && resultCode == 291) {
			if (canCheck) {
				setResult(1, data);
				broadcastAddress(data);
				finish();
			} else {
				loadAddressList();
			}
		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
			loadAddressList();
		}
	}

	@Override
	protected void loadData() {
		canCheck = getIntent().getBooleanExtra("key_can_cehck", true);
		selectedAddressId = getIntent().getStringExtra("addrInfoBean");
		pageTitle = getIntent().getStringExtra("key_title");
		if (TextUtils.isEmpty(pageTitle)) {
			titleText.setText("选择地址");
		} else {
			titleText.setText(pageTitle);
		}
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		editButton.setText("编辑");
		editButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		editButton.setTextColor(getResources().getColor(R.color.color_222222));
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(this);

		addressList = new ArrayList<>();

		loadAddressList();
	}

	/**
	 * Sends the chosen address to receivers of com.MIRIVO.sph.action_choose_address. It returns
	 * silently when the intent or its key_addr_data extra is missing.
	 */
	private void broadcastAddress(Intent intent) {
		if (intent == null) {
			return;
		}

		AddressInfoBean bean = (AddressInfoBean) intent.getSerializableExtra("key_addr_data");
		if (bean == null) {
			return;
		}

		Intent broadcastIntent = new Intent("com.MIRIVO.sph.action_choose_address");
		broadcastIntent.putExtra("key_addr_data", bean);
		sendBroadcast(broadcastIntent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new extras.
		setIntent(intent);
	}

	@Override
	protected void onNormalCreate() {
		titleText = (TextView) findViewById(R.id.top_bar_titleTv);
		backButton = (ImageButton) findViewById(R.id.top_bar_backBtn);
		findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
		listView = (ListView) findViewById(R.id.choose_address_lv);
		addButton = (LinearLayout) findViewById(R.id.choose_address_list_foot_addBtn);
		netErrorLayout = (RelativeLayout) findViewById(R.id.net_err);
		netErrorImage = (ImageView) findViewById(R.id.net_err_imageView);
		netErrorText = (TextView) findViewById(R.id.net_err_textview);
		editButton = (TextView) findViewById(R.id.top_bar_rightTextBtn);
		listView.setOnScrollListener(this);

		emptyView = findViewById(R.id.ll_empty);
		findViewById(R.id.tv_add_address).setOnClickListener(this);
	}

	public void setCheckable(boolean b) {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_bar_backBtn:
				exitPage();
				break;
			case R.id.tv_add_address:
			case R.id.choose_address_list_foot_addBtn:// 添加收货地址按钮
				// Tells the add screen whether the list is currently empty.
				boolean isEmpty = StringUtils2.isListEmpty(addressList);
				startActivityForResult(new Intent(this, AddNewAddressAct.class).putExtra("isEmpty", isEmpty), 1);
				overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim);
				break;
			case R.id.top_bar_rightTextBtn:
				// No adapter exists until a non-empty list has loaded, so before then the edit
				// toggle does nothing.
				if (adapter == null) {
					return;
				}
				if (editMode) {
					editButton.setText("编辑");
					editMode = false;
				} else {
					editButton.setText("完成");
					editMode = true;
				}
				adapter.setArrowMode(editMode);
				adapter.notifyDataSetChanged();
				break;
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		if (apiClient != null) {
			apiClient.cancel();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// If the adapter had a menu open, this tap only closes it.
		if (adapter.hideMenu()) {
			return;
		}

		if (addressList.size() > 0) {
			if (editMode) {
				// The row id is used as the index into addressList.
				AddressInfoBean bean = addressList.get((int) id);
				Intent intent = new Intent(this, AddNewAddressAct.class);
				intent.putExtra("key_addr_bean", bean);
				startActivityForResult(intent, 2);
			} else if (canCheck) {
				Intent intent = new Intent();
				intent.putExtra("key_addr_data", addressList.get((int) id));
				setResult(1, intent);
				broadcastAddress(intent);
				finish();
				overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Starting a touch scroll closes any open item menu.
		if (adapter != null && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			adapter.hideMenu();
		}
	}

	@Override
	public void onResult(BaseParamBean bean, int methodId) {
		// Any non-zero code marks failure and keeps the server message, leaving addressList
		// unchanged.
		if (bean.getCode() != 0) {
			loadSuccess = false;
			errorMessage = bean.getMsg();
			return;
		}

		if (methodId == 291) {
			ChooseAddressInfoBean addrBean = ApiClient.parseJson(bean.getData(), ChooseAddressInfoBean.class);
			// When nothing is parsed, loadSuccess stays false and the error panel is shown.
			if (addrBean == null) {
				return;
			}

			// 移除城市ID无效的地址
			for (int i = 0; i < addrBean.getResult().size(); i++) {
				AddressInfoBean addressInfoBean = addrBean.getResult().get(i);
				int cityId;
				if (!StringUtils2.isEmpty(addressInfoBean.getCityId())) {
					try {
						cityId = Integer.valueOf(addressInfoBean.getCityId());
					} catch (NumberFormatException e) {
						cityId = 0;
					}
				} else {
					cityId = 0;
				}
				// Removing at i and then decrementing i rechecks the same position, which now
				// holds the next entry. For example, with city ids "12", "" and "x": index 0 is
				// kept. Index 1 is removed and the loop steps back. "x" then sits at index 1,
				// fails to parse, becomes 0 and is removed, leaving only the first entry.
				if (cityId <= 0) {
					addrBean.getResult().remove(i);
					i--;
				}
			}

			loadSuccess = true;
			// Old entries are replaced only after a successful parse.
			addressList.clear();
			addressList.addAll(addrBean.getResult());
		}

	}

}
