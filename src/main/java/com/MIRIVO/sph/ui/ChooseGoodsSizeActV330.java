/*
 * Shows a size chart for the category and sub-category ids passed in the intent and lets the user
 * switch between countries' charts. loadData reads the extras and posts the request; onResult
 * stores the parsed GoodsSizeData and the success flag. onLoadingChanged then picks the country
 * whose id matches countryId, or the first one, and gives the chart at the same index to the
 * adapter. The code treats the country list and the chart list as parallel by index, both here and
 * after a choice in the wheel dialog. In edit mode, tapping a row returns the size id, its values
 * and the country id.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.SizeChartAdapter;
import com.MIRIVO.sph.bean.GoodsSizeData;
import com.MIRIVO.sph.widget.dialog.ExpressChooseDialog;
import com.elravia.sp.R;
import com.garrolia.basekit.listener.ItemClickListener;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类概述：选择宝贝尺码
 * 
 */
public class ChooseGoodsSizeActV330 extends SlidingMenuActivity
		implements ResultCallback, ItemClickListener, AdapterView.OnItemClickListener, View.OnClickListener {
	private TextView titleText;
	private TextView countryText;
	private ListView contentListView;
	/**
	 * Optional title from the intent; when empty, a default title is shown.
	 */
	private String title3;
	private String cateId;
	private String subCateId;
	private GoodsSizeData sizeData;
	private ApiClient httpRequest;
	private String errorMsg;
	private boolean loadSuccess;
	/**
	 * Starts as the country passed in, is replaced by the matched or chosen country, and is
	 * returned with the chosen size.
	 */
	private String countryId;
	private SizeChartAdapter sizeAdapter;
	private ExpressChooseDialog countryDialog;
	/**
	 * Passed to the adapter with every chart so it can show the current size.
	 */
	private String sizePosition;
	// 是否开启编辑模式：编辑模式下界面能选择尺码
	private boolean editMode;

	@Override
	protected void initView() {
		setContentView(R.layout.act_choose_goods_size_v330);
	}

	@Override
	protected void onNormalCreate() {
		countryText = (TextView) findViewById(R.id.act_choose_goods_size_countryTv);
		contentListView = (ListView) findViewById(R.id.act_choose_goods_size_contentLv);
		titleText = (TextView) findViewById(R.id.top_bar_titleTv);
		findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
	}

	@Override
	protected void loadData() {
		title3 = getIntent().getStringExtra("key_title");
		// The adapter exists before any data arrives, so the error state and its retry have
		// somewhere to be shown.
		sizeAdapter = new SizeChartAdapter(this, null, 0, StringUtils2.getScreenWidth());
		contentListView.setAdapter(sizeAdapter);
		httpRequest = new ApiClient();
		cateId = getIntent().getStringExtra("key_cate_id");
		subCateId = getIntent().getStringExtra("key_subcate_id");
		countryId = getIntent().getStringExtra("key_flag");
		sizePosition = getIntent().getStringExtra("key_size_position");
		// Rows respond to taps only in edit mode; otherwise the chart is read-only.
		editMode = getIntent().getBooleanExtra("key_edit_mode", false);
		if (editMode) {
			contentListView.setOnItemClickListener(this);
		}
		// The adapter's retry reaches onItemClick2, which repeats the request.
		sizeAdapter.setRetryListener(this);
		if (!StringUtils2.isEmpty(title3)) {
			titleText.setText(title3);
		} else {
			titleText.setText("请选择尺码");
		}
		requestSizeChart();
	}

	/**
	 * 请求尺码表数据
	 */
	private void requestSizeChart() {
		ViewUtils.showLoadingCancelable(this, true);
		String[] keys = { "cateId", "subCateId" };
		httpRequest.asArray(keys);
		String[] values = { cateId, subCateId };
		httpRequest.asArray(values);
		httpRequest.postForm(true, "shop/app/cateSizeChart", keys, values, this, false, false, 0, null);
	}

	@Override
	public void onResult(BaseParamBean baseparambean, int requestcode) {
		// Data is parsed only when the code is 0; otherwise only the message is kept for the error
		// state.
		if (baseparambean.getCode() == 0) {
			loadSuccess = true;
			sizeData = ApiClient.parseJson(baseparambean.getData(), GoodsSizeData.class);
		} else {
			loadSuccess = false;
			errorMsg = baseparambean.getMsg();
		}
	}

	@Override
	public void onLoadingChanged(boolean loading, int requestcode) {
		ViewUtils.dismissLoadingFragment(this);
		if (loadSuccess) {
			countryText.setOnClickListener(this);
			// Index into both the country list and the chart list; it stays 0 unless a country id
			// matches.
			int index = 0;
			if (!StringUtils2.isEmpty(countryId)) {
				if (sizeData != null && sizeData.getSizeCountry() != null
						&& sizeData.getSizeCountry().size() > 0) {
					boolean has = false;
					// Linear search by id. For example, if countryId is "2" and the countries have
					// ids "1" and "2", the index becomes 1.
					for (int i = 0; i < sizeData.getSizeCountry().size(); i++) {
						GoodsSizeData.Country country = sizeData.getSizeCountry().get(i);
						if (StringUtils2.isEquals(countryId, country.getCountryId())) {
							index = i;
							has = true;
							countryText.setText(country.getCountryName());
							countryId = country.getCountryId();
							break;
						}
					}
					// If no id matches, the first country is shown and index stays 0, so text and
					// chart still agree.
					if (!has) {
						countryText.setText(sizeData.getSizeCountry().get(0).getCountryName());
						countryId = sizeData.getSizeCountry().get(0).getCountryId();
					}
				}
			} else if (sizeData != null && sizeData.getSizeCountry() != null && sizeData.getSizeCountry().size() > 0) {
				countryText.setText(sizeData.getSizeCountry().get(0).getCountryName());
				countryId = sizeData.getSizeCountry().get(0).getCountryId();
			}
			// The size check keeps the chart index in range when the chart list is shorter than
			// the country list.
			if (sizeData != null && sizeData.getSizeChart() != null && sizeData.getSizeChart().size() > index) {
				sizeAdapter.setSizeData(sizeData.getSizeChart().get(index).getSizeContents(),
						sizeData.getSizeChart().get(index).getSizeHead(), sizePosition);
			}

		} else {
			// On failure the adapter shows the network-error image and message, with its retry
			// listener.
			sizeAdapter.setEmptyState(R.drawable.ic_network_error, errorMsg);
		}
	}

	/**
	 * 重新请求尺码表
	 */
	@Override
	public void onItemClick2(View v, String msg, int position) {
		requestSizeChart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_backBtn:
			exitPage();
			break;

		case R.id.act_choose_goods_size_countryTv:// 国家选择
			showCountryDialog();
			break;
		case R.id.dialog_choose_expree_okBtn:
			countryDialog.dismiss();
			// The wheel's selected index is used for both the country name and the chart.
			int index = countryDialog.getWheelView().getSeletedIndex();
			if (sizeData.getSizeCountry() != null) {
				countryText.setText(sizeData.getSizeCountry().get(index).getCountryName());
				countryId = sizeData.getSizeCountry().get(index).getCountryId();
			}

			if (sizeData != null && sizeData.getSizeChart() != null) {
				sizeAdapter.setSizeData(sizeData.getSizeChart().get(index).getSizeContents(),
						sizeData.getSizeChart().get(index).getSizeHead(), sizePosition);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 显示国家dialog
	 */
	private void showCountryDialog() {
		// The dialog is built once with the country names and reused afterwards, so its items come
		// from the first response that opened it.
		if (countryDialog == null) {
			countryDialog = new ExpressChooseDialog(this);
			List<String> items = new ArrayList<String>();
			// 填充国家名称
			if (sizeData.getSizeCountry() != null) {
				for (GoodsSizeData.Country country : sizeData.getSizeCountry()) {
					items.add(country.getCountryName());
				}
				countryDialog.setItems(items);
				countryDialog.setOkListener(this);
				countryDialog.showDialog();
			}
		} else {
			countryDialog.show();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
		// Row 0 is not a size, so it is ignored, and the other rows are shifted by one into the
		// adapter's items. For example, tapping row 3 reads item 2.
		if (sizeData == null || position == 0) {
			return;
		}
		GoodsSizeData.SizeChart.SizeContent sizeContent = sizeAdapter.getItem(position - 1);
		Intent intent = new Intent();
		intent.putExtra("key_size_position", sizeContent.getSizeId());
		if (sizeContent.getSizeVal() != null) {
			// The first size value is returned as the country size name and the second as the
			// title.
			intent.putExtra("key_country_size_name", sizeContent.getSizeVal().get(0));
			intent.putExtra("key_title", sizeContent.getSizeVal().get(1));
		}
		intent.putExtra("key_flag", countryId);
		setResult(Activity.RESULT_OK, intent);
		exitPage();
	}

}
