/*
 * Lets the user add a new delivery address, edit an existing one or delete it, and sends the form
 * to the shop server. The intent's "key_addr_bean" extra picks the mode: null means add, non-null
 * means edit. The area comes either from ChoiceAreaActivity or from a one-shot AMap location, and
 * both are stored as a "province|city|district" code string in cityId. Server replies go through
 * onResult, which only records success, errorMsg and the parsed data. onLoadingChanged then reads
 * those fields by call flag to broadcast changes, sync AddressBeanCache and finish with a result,
 * and it resets the shared fields after each call.
 */
package com.MIRIVO.sph.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.business.common.api.AreaSearchRepository;
import com.MIRIVO.sph.business.common.bean.GaoDeAreaBean;
import com.MIRIVO.sph.business.common.ui.ChoiceAreaActivity;
import com.MIRIVO.sph.util.AddressBeanCache;
import com.MIRIVO.sph.widget.SphEditText;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.elravia.base.net.BaseObserver;
import com.elravia.base.net.ResponseTransformers;
import com.elravia.base.net.XsException;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;
import com.garrolia.basekit.utils.permission.PermissionResultCallback;
import com.garrolia.basekit.utils.permission.PermissionUtils;
import com.garrolia.basekit.widget.ConfirmDialog;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The activity is its own click, focus, text-change and network listener, so every widget and
 * every ApiClient call routes back into the switch statements below.
 */
public class AddNewAddressAct extends SlidingMenuActivity implements View.OnClickListener, ResultCallback, View.OnFocusChangeListener, TextWatcher {

	// 联系人姓名
	private EditText contactNameEdit;
	// 联系人电话
	private SphEditText phoneEdit;
	// 联系人城市
	private TextView cityText;
	/**
	 * Holds a "province|city|district" code string for submitAddress. It stays null until an area
	 * is picked or located, and in that case submitAddress falls back to addressInfo's ids or to
	 * empty strings.
	 */
	private String cityId;
	// 联系人地址
	private EditText addressEdit;
	// 保存按钮
	private Button saveBtn;
	// 本地定位Btn
	private ImageButton locateBtn;
	/**
	 * Created lazily in initView and released in onDestroy, and every request passes this activity
	 * as the callback.
	 */
	private ApiClient netClient;
	private ImageButton backBtn;
	private ImageButton rightBtn;
	private TextView titleTv;
	private ConfirmDialog dialog;
	/**
	 * Null in add mode. It is replaced by the server's parsed bean after a successful add or
	 * modify, so later reads see the saved data.
	 */
	private AddressInfoBean addressInfo = null;
	/**
	 * Written by onResult, read and then cleared by onLoadingChanged.
	 */
	private boolean success = false;
	private String errorMsg = null;
	private AMapLocationClient locationClient = null;
	/**
	 * Guards startLocation so a second tap does not create another client while one is already
	 * running.
	 */
	private boolean locating = false;
	private TextView phoneHintTv;
	protected CompositeDisposable disposables = new CompositeDisposable();

	private ImageView defaultSwitch;
	private View switchLayout;
	/**
	 * Taken from the "isEmpty" extra. When true, the default switch is hidden and the address is
	 * always sent as default.
	 */
	private boolean isEmpty;
	/**
	 * Progress value from the delete reply, carried in the user-progress broadcast.
	 */
	private int userProgress;

	/**
	 * Posts the address id as a form with call flag 63. It needs a non-null addressInfo, which
	 * only the edit-mode delete button leads to.
	 */
	private void deleteAddress() {
		ViewUtils.showLoading(this, false);
		String[] names = new String[1];
		names[0] = "addressId";
		String[] values = new String[1];
		values[0] = addressInfo.getAddressId();

		netClient.postForm(false, "/shop/app/user/address/del", names,
				values, this, false, false, 63, null);

	}

	@Override
	protected void initView() {
		initStatusBar();
		setContentView(R.layout.add_new_address);

		// 初始化客户端
		if (null == netClient) {
			netClient = new ApiClient();
		}
	}

	private void releaseLocationClient() {
		if(null != locationClient) {
			locationClient.onDestroy();
			locationClient = null;
		}
	}

	private AMapLocationClientOption createLocationOption() {
		AMapLocationClientOption option = new AMapLocationClientOption();
		// 设置定位模式为高精度模式
		option.setLocationMode(AMapLocationMode.Hight_Accuracy);
		// 设置是否需要显示地址信息
		option.setNeedAddress(true);
		/**
		 * 设置是否优先返回GPS定位结果
		 */
		option.setGpsFirst(false);
		// 设置是否开启缓存
		option.setLocationCacheEnable(true);

		// 设置发送定位请求的时间间隔
		option.setInterval(2000);

		// 设置定位请求超时时间
		option.setHttpTimeOut(10000);
		// 设置是否只定位一次
		option.setOnceLocation(true);

		// 设置是否等待设备wifi刷新
		option.setOnceLocationLatest(true);
		// 设置是否使用传感器
		option.setSensorEnable(false);
		// 设置是否开启wifi扫描
		option.setWifiScan(true);
		// 设置网络请求的协议
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

		return option;
	}

	/**
	 * Starts a single location fix unless one is already in progress. netAction only controls the
	 * toast and the loading dialog, not whether locating happens.
	 */
	private void startLocation(boolean netAction) {
		if(!locating) {
			locating = true;
			locationClient = new AMapLocationClient(getApplicationContext());
			locationClient.setLocationOption(createLocationOption());
			locationClient.setLocationListener(locationListener);
			locationClient.startLocation();
		}
		
		if(netAction) {
			ToastUtils.show("定位中，请稍后...", AddNewAddressAct.this);
			ViewUtils.showLoading(this, true);
		}
	}
	
	/**
	 * Shared exit for every location outcome, whether success, failure or an unsupported region.
	 * It clears the flag and the loading dialog before releasing the client.
	 */
	private void stopLocating() {
		locating = false;
		ViewUtils.hideLoading(this);
		stopLocation();
	}

	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation loc) {
			if(null != loc) {
				String provinceName = loc.getProvince();
				String cityName = loc.getCity();
				String districtName = loc.getDistrict();
				String adCode = loc.getAdCode();

				// All three names and a six-digit adCode are required, because loadDistrict slices
				// the code by position.
				if (StringUtils2.isEmpty(provinceName)
						|| StringUtils2.isEmpty(cityName) || StringUtils2.isEmpty(districtName)
						|| TextUtils.isEmpty(adCode) || adCode.length() != 6) {
					ToastUtils.show("定位失败,请手动选择地址", AddNewAddressAct.this);
					stopLocating();
				} else {
					String fullDisplayName = provinceName + " " + cityName + " " + districtName;
					loadDistrict(adCode, fullDisplayName);
				}
			} else {
				ToastUtils.show("定位失败,请手动选择地址", AddNewAddressAct.this);
				stopLocating();
			}
		}
	};

	private void loadDistrict(String adCode, final String districtName) {
		// Derives the parent codes by zeroing trailing digits. For example, "123456" gives
		// cityCode "123400" and provinceCode "120000".
		final String cityCode = adCode.substring(0, adCode.length() - 2) + "00";
		final String provinceCode = adCode.substring(0, adCode.length() - 4) + "0000";
		// Locations whose province code is one of these three are refused with a toast, and no
		// area lookup is made.
		if("820000".equals(provinceCode)
				|| "710000".equals(provinceCode)
				|| "810000".equals(provinceCode)
				) {
			ToastUtils.show("暂不支持该地区", AddNewAddressAct.this);
			stopLocating();
			return;
		}

		//根据城市code查询该城市下级区域,决定cityId由哪几级code组成.
		AreaSearchRepository areaSearchRepository = new AreaSearchRepository();
		Observable<GaoDeAreaBean> observable = areaSearchRepository.searchArea(cityCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorResumeNext(new ResponseTransformers.ErrorMapper<GaoDeAreaBean>());

		// Both branches end in stopLocating, so the loading dialog and the location client are
		// released whether the lookup succeeds or fails.
		BaseObserver<GaoDeAreaBean> observer = new BaseObserver<GaoDeAreaBean>() {
			@Override
			public void onSuccess(GaoDeAreaBean gaoDeAreaBean) {
				// When the city has no sub-districts, the adCode fills both the city and district
				// slots. With "123456" that gives "120000|123456|123456" instead of
				// "120000|123400|123456".
				if (gaoDeAreaBean.getDistricts() == null
						|| gaoDeAreaBean.getDistricts().size() <= 0
						|| gaoDeAreaBean.getDistricts().get(0) == null
						|| gaoDeAreaBean.getDistricts().get(0).getDistricts() == null
						|| gaoDeAreaBean.getDistricts().get(0).getDistricts().size() <= 0) {
					cityId =  provinceCode + "|" + adCode + "|" + adCode;
				} else {
					cityId = provinceCode + "|" + cityCode + "|" + adCode;
				}
				cityText.setText(districtName);
				stopLocating();
			}

			@Override
			protected void onXsError(XsException xsException) {
				ToastUtils.show("定位失败,请手动选择地址", AddNewAddressAct.this);
				stopLocating();
			}
		};
		observable.subscribe(observer);
		// Registering with disposables lets onDestroy cancel a lookup that is still pending.
		observer.addTo(disposables);
	}

	private void stopLocation() {
		locationClient.stopLocation();
		releaseLocationClient();
	}
	
	/**
	 * Requests both coarse and fine location. Locating starts only if the permission callback
	 * reports success; otherwise a warning string is shown.
	 */
	private void checkLocationPermission(final boolean netAction) {
		PermissionUtils.requestPermissions(this, new PermissionResultCallback() {
			@Override
			public void onResult(boolean result, List<String> deniedPermissions) {
				if(result) {
					startLocation(netAction);
				} else {
					ToastUtils.showRes(R.string.location_warning);
				}
			}
		}, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
	}
	
	/**
	 * Splits the area string on "|" and uses the first three parts as province, city and district
	 * ids. Fewer than three parts, or a null or empty area, falls back to addressInfo's stored ids
	 * in edit mode and to empty strings in add mode.
	 */
	public void submitAddress(String area) {
		ViewUtils.showLoading(this, true);
		try {
			String[] arr = null;
			if(!StringUtils2.isEmpty(area)) {
				arr = area.trim().split("\\|");
			}
			String prov = "";
			String city = "";
			String dist = "";
			if(null != arr && arr.length >= 3) {
				prov = arr[0];
				city = arr[1];
				dist = arr[2];
			} else if (null != addressInfo) {
				prov = addressInfo.getProvinceId();
				city = addressInfo.getCityId();
				dist = addressInfo.getDistrictId();
			}
			String isDefault;
			// A list flagged empty forces the new address to be the default, because the switch is
			// hidden then.
			if(isEmpty || defaultSwitch.isSelected()) {
				isDefault = "1";
			} else {
				isDefault = "0";
			}
			// Add and modify send the same fields, and modify also sends addressId. Their call
			// flags, 292 and 294, pick the matching branch in both callbacks.
			if (null == addressInfo) {
				String[] names = {
						"contactName", "phone", 
						"city", "address", 
						"provinceId", "cityId", "districtId", "isDefault"};
				netClient.asArray(names);
				String[] values = {
						contactNameEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(), 
						cityText.getText().toString().trim(), addressEdit.getText().toString().trim(),
						prov, city, dist, isDefault};
				netClient.asArray(values);
				netClient.postJson("/shop/app/user/address/add",
						names, values, this, 
						false, false, 292, null);
			} else {
				String[] names = {"addressId",
						"contactName", "phone", "city", "address", 
						"provinceId", "cityId", "districtId", "isDefault"};
				netClient.asArray(names);
				String[] values = {addressInfo.getAddressId(),
						contactNameEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(),
						cityText.getText().toString().trim(),addressEdit.getText().toString().trim(),
						prov, city, dist, isDefault};
				netClient.asArray(values);
				netClient.postJson("/shop/app/user/address/modify", names, values,
						this, false, false, 294, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadingChanged(boolean isFinished, int callFlag) {
		ViewUtils.hideLoading(this);
		switch (callFlag) {
			case 63://注意:删除默认收获地址 会修改默认收获地址的数据,因此需要更换acitvity之前获取的默认收获地址
				if (success) {
					Intent i_user = new Intent("com.MIRIVO.sph.action_user_progress");
					i_user.putExtra("key_user_progress", userProgress);
					sendBroadcast(i_user);

					// 通知有地址被删除了.
					Intent i_addr = new Intent("com.MIRIVO.sph.action_edit_addr");
					i_addr.putExtra("key_editType", 2);
					i_addr.putExtra("key_addr_id", addressInfo.getAddressId());
					sendBroadcast(i_addr);

					//如果是默认地址.则更新本地的默认地址  否则啥都不用动.
					AddressInfoBean addressInfo = AddressBeanCache.INSTANCE.getAddressInfo();
					// Clears the cached default only when the deleted address is the one cached,
					// so deleting a non-default address leaves the cache untouched.
					if (addressInfo != null && addressInfo.getAddressId().equals(this.addressInfo.getAddressId())) {
						AddressBeanCache.INSTANCE.saveAddressInfo(null);
					}

					Intent i_data = new Intent();
					i_data.putExtra("key_addr_bean", this.addressInfo);
					i_data.putExtra("isDelete", true);
					setResult(Activity.RESULT_OK, i_data);
					finish();
				} else {
					ToastUtils.showText(errorMsg);
				}
				break;
			case 292:
				if (success) {
					ToastUtils.show("保存成功", this);

					// Uses the progress from the bean the server returned, because addressInfo was
					// replaced in onResult.
					Intent i = new Intent("com.MIRIVO.sph.action_user_progress");
					i.putExtra("key_user_progress", addressInfo.getProgress());
					this.sendBroadcast(i);

					Intent data = new Intent();
					data.putExtra("key_addr_data", addressInfo);
					// An add finishes with result code 291 and the "key_addr_data" key. An edit
					// uses RESULT_OK and "key_addr_bean", so callers must check both.
					this.setResult(291, data);
					this.finish();
					overridePendingTransition(R.anim.activity_exit_in_anim,
							R.anim.activity_exit_out_anim);
				} else {
					if(StringUtils2.isEmpty(errorMsg)) {
						// Covers replies with code 0 whose data failed to parse, since those leave
						// errorMsg null.
						errorMsg = "保存失败，请重试";
					}
					ToastUtils.show(errorMsg, this);
				}
				break;
			case 294:
				if (success) {
					if (addressInfo != null) {
						String addressId = addressInfo.getAddressId();
						Intent i = new Intent("com.MIRIVO.sph.action_edit_addr");
						i.putExtra("key_editType", 1);
						i.putExtra("key_addr_bean", addressInfo);
						this.sendBroadcast(i);

						AddressInfoBean addressBean = AddressBeanCache.INSTANCE.getAddressInfo();
						// Refreshes the cached default only if the edited address is the cached
						// one.
						if (addressBean != null && addressBean.getAddressId().equals(addressId)) {
							AddressBeanCache.INSTANCE.saveAddressInfo(addressInfo);
						}

						Intent data = new Intent();
						data.putExtra("key_addr_bean", addressInfo);
						this.setResult(Activity.RESULT_OK, data);
						this.finish();
						overridePendingTransition(R.anim.activity_exit_in_anim,
								R.anim.activity_exit_out_anim);
					}
				} else {
					ToastUtils.show(errorMsg, this);
				}
				break;
			default:
				break;
		}

		// Resets the shared outcome so that the next request's callbacks start from failure with
		// no message.
		success = false;
		errorMsg = null;
	}

	@Override
	protected void loadData() {
		// Depends on the views bound in onNormalCreate. Edit mode fills the form, shows the delete
		// text button and hides the default switch if the address is already default.
		addressInfo = (AddressInfoBean) getIntent().getSerializableExtra("key_addr_bean");
		isEmpty = getIntent().getBooleanExtra("isEmpty", false);
		if (addressInfo == null) {// 新增状态
			titleTv.setText("新增地址");
			if(isEmpty) {
				switchLayout.setVisibility(View.GONE);
			} else {
				switchLayout.setVisibility(View.VISIBLE);
				// A new address on a non-empty list starts with the default switch selected.
				defaultSwitch.setSelected(true);
			}
		} else {
			titleTv.setText("编辑地址");
			contactNameEdit.setText(addressInfo.getContactName());
			phoneEdit.setText(addressInfo.getPhone());
			cityText.setText(addressInfo.getCity());
			addressEdit.setText(addressInfo.getAddress());

			TextView rightTextBtn = (TextView) this.findViewById(R.id.top_bar_rightTextBtn);
			rightTextBtn.setText("删除");
			rightTextBtn.setVisibility(View.VISIBLE);
			rightTextBtn.setOnClickListener(this);

			if (1 == addressInfo.isDefault) {
				switchLayout.setVisibility(View.GONE);
			} else {
				switchLayout.setVisibility(View.VISIBLE);
			}
		}

		backBtn.setOnClickListener(this);
		rightBtn.setVisibility(View.INVISIBLE);
		cityText.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		locateBtn.setOnClickListener(this);

		// The hint shows the account's stored mobile, and tapping it copies that number into the
		// phone field.
		phoneHintTv.setText(AppPrefs.instance.getMobile());

		phoneEdit.setOnFocusChangeListener(this);
		phoneHintTv.setOnClickListener(this);

		phoneEdit.addTextChangedListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 293 matches the area picker started from the city text. The picker returns
		// both the display name and the code string for cityId.
		if (requestCode == 293 && resultCode == Activity.RESULT_OK && data != null) {
			String districtName = data.getStringExtra("show_name_key");
			cityId = data.getStringExtra("key_city_id");
			cityText.setText(districtName);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_new_address_item3_right:
			Intent addressIntent = new Intent(this, ChoiceAreaActivity.class);
			addressIntent.putExtra("level", "1");
			startActivityForResult(addressIntent, 293);
			break;
		case R.id.top_bar_backBtn:
			exitPage();
			break;
		case R.id.top_bar_rightTextBtn:
			if (null == dialog) {
				// Built once and reused. The positive button dismisses the dialog before starting
				// the delete request.
				dialog = new ConfirmDialog(this,	new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								deleteAddress();
							}
					});
				dialog.setMessage("确定删除该地址吗?");
				dialog.setButtonMode(2);
				dialog.setNegativeText("取消");
				dialog.setPositiveText("删除");
			}
			dialog.show();
			break;
		case R.id.add_new_address_saveBtn:
			// Checks run in order and only the first missing field is reported. The phone must be
			// exactly 11 characters after trimming.
			if (contactNameEdit.getText().toString().trim().length() == 0) {
				ToastUtils.show("请填写收货人", this);
			} else if (phoneEdit.getText().toString().trim().length() == 0) {
				ToastUtils.show("请填写手机号", this);
			} else if (cityText.getText().toString().trim().length() == 0) {
				ToastUtils.show("请填写省市区", this);
			} else if (addressEdit.getText().toString().trim().length() == 0) {
				ToastUtils.show("请填写详细地址", this);
			} else if (phoneEdit.getText().toString().trim().length() != 11) {
				ToastUtils.show("请填写正确的手机号", this);
			} else {
				// Passes cityId, which may still be null when editing without changing the area;
				// submitAddress then uses the stored ids.
				submitAddress(cityId);
			}
			break;
		case R.id.add_new_address_localBtn:
			checkLocationPermission(true);
			break;
		case R.id.add_new_address_phoneHintTv:
			// Clearing first makes the account mobile replace the field's text rather than add to
			// it.
			phoneEdit.setText("");
			phoneEdit.append(AppPrefs.instance.getMobile());
			break;
			case R.id.iv_switch_default:
				// The switch keeps its state only as the view's selected flag, which submitAddress
				// reads to set isDefault.
				v.setSelected(!v.isSelected());
				break;
		}
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		// Releases the network client, cancels any pending area lookup and frees an active
		// location client.
		if (null != netClient) {
			netClient.release();
		}
		if (disposables.size() > 0) {
			disposables.dispose();
		}
		releaseLocationClient();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Forwards to SphEditText first so its own focus handling still runs. The mobile hint
		// shows only while the field is focused and shorter than 11 characters.
		phoneEdit.onFocusChange(v, hasFocus);
		if(hasFocus && phoneEdit.getText().length() < 11) {
			phoneHintTv.setVisibility(View.VISIBLE);
		} else {
			phoneHintTv.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Hides the hint once 11 or more characters are typed, matching the length the save check
		// requires.
		phoneEdit.onTextChanged(s, start, before, count);
		if(s.length() >= 11) {
			phoneHintTv.setVisibility(View.GONE);
		} else {
			phoneHintTv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onResult(BaseParamBean result, int callFlag) {
		switch (callFlag) {
			case 63:
				if (result.getCode() == 0) {
					success = true;
					// The seller's setup progress after the delete, which the progress broadcast carries.
					userProgress = result.getData() == null ? 0 : result.getData().optInt("progress");
				} else {
					success = false;
					errorMsg = result.getMsg();
				}
				break;
			case 292:
				if (result.getCode() == 0) {
					addressInfo = ApiClient.parseJson(result.getData(), AddressInfoBean.class);
					if (addressInfo != null) {
						success = true;
					}
				} else {
					success = false;
					errorMsg = result.getMsg();
				}

				break;
			case 294:
				if (result.getCode() == 0) {
					addressInfo = ApiClient.parseJson(result.getData(), AddressInfoBean.class);
					if (addressInfo != null) {
						success = true;
					}
				} else {
					success = false;
					errorMsg = result.getMsg();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onNormalCreate() {
		backBtn=(ImageButton)findViewById(R.id.top_bar_backBtn);
		rightBtn=(ImageButton)findViewById(R.id.top_bar_rightBtn);
		titleTv=(TextView)findViewById(R.id.top_bar_titleTv);
		saveBtn = (Button) findViewById(R.id.add_new_address_saveBtn);
		contactNameEdit = (EditText) findViewById(R.id.add_new_address_item1_right);
		phoneEdit = (SphEditText) findViewById(R.id.add_new_address_item2_right);
		cityText = (TextView) findViewById(R.id.add_new_address_item3_right);
		addressEdit = (EditText) findViewById(R.id.add_new_address_item4_right);
		locateBtn = (ImageButton)findViewById(R.id.add_new_address_localBtn);
		phoneHintTv = (TextView)findViewById(R.id.add_new_address_phoneHintTv);
		defaultSwitch = (ImageView)findViewById(R.id.iv_switch_default);
		switchLayout = findViewById(R.id.fl_switch);
		defaultSwitch.setOnClickListener(this);
	}
}
