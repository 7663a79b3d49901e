/*
 * Android screen that lets the user pick a brand and hands it back to the caller as the "brand"
 * extra of a RESULT_OK intent. It posts cateId and subCateId from the launching intent to
 * /shop/app/getBrandList. onResult flattens the per-letter groups into allBrands or chineseBrands
 * and records success in dataLoaded and errorMsg; onLoadingChanged then reads those flags to fill
 * the list and hot-brand header, or to show the error view. A search box filters allBrands into an
 * overlay list, a side bar jumps by letter, and a tab pair swaps the English and Chinese lists.
 * Picking the brand with id "33" opens BrandInputDialog, which answers through onSubBrandSelected;
 * onNormalCreate reads headerView, so initView must run before it.
 */
package com.MIRIVO.sph.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.BrandListAdapter;
import com.MIRIVO.sph.bean.BrandBeanV171;
import com.MIRIVO.sph.bean.ClassifyBrandInfoBean;
import com.MIRIVO.sph.bean.SubBrandBean;
import com.MIRIVO.sph.callback.SubBrandListener;
import com.MIRIVO.sph.widget.SideBar;
import com.MIRIVO.sph.widget.dialog.BrandInputDialog;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ViewUtils;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshBase;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseBrandActV322 extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, ResultCallback, SubBrandListener {
    /**
     * Selected tab, 0 for English and 1 for Chinese; slideTab uses it as the start of the
     * indicator animation, so it must match the indicator's position.
     */
    int currentTab;
    private SideBar sideBar;
    private PullToRefreshListView brandList;
    /**
     * allBrands is rebuilt from each successful type-0 response; filteredBrands is created once in
     * loadData, and each search clears and refills that same list, because the search adapter
     * reads it directly.
     */
    private ArrayList<SubBrandBean> allBrands, filteredBrands;
    /**
     * Null until the first successful Chinese response; the Chinese tab click tests it for
     * emptiness to decide whether to fetch or reuse.
     */
    private List<SubBrandBean> chineseBrands;
    private BrandListAdapter brandAdapter;
    private BrandInputDialog brandPopup;
    /**
     * otherBrand is the last brand with id "33" seen in either response and is appended to search
     * results that lack it; selectedBrand is the row most recently tapped.
     */
    private SubBrandBean otherBrand, selectedBrand;
    private Button searchBtn;
    private ClassifyBrandInfoBean brandInfo;
    private EditText searchEdit;
    private View headerView;
    private Button hotBrand1Btn, hotBrand2Btn, hotBrand3Btn, hotBrand4Btn, hotBrand5Btn, hotBrand6Btn, hotBrand7Btn, hotBrand8Btn,
            hotBrand9Btn;
    private RadioButton englishBtn, chineseBtn;
    private TableRow scrollLayout;
    private ListView searchKeysList;
    private SearchBrandAdapter searchAdapter;
    private ApiClient dataRequest;
    /**
     * Half the screen width, set in loadData; tab index times this value gives the indicator's x
     * offset.
     */
    private int tabWidth;
    private RelativeLayout netErrLayout;
    private ImageView netErrImageView;
    private TextView netErrText;
    /**
     * dataLoaded and errorMsg carry the outcome from onResult to onLoadingChanged, which resets
     * them after each use so every new request starts from the failed state.
     */
    private boolean dataLoaded = false;
    private String errorMsg = null, cateId, subCateId;

    /**
     * Runs when the search text becomes empty: it empties the results and hides the overlay so the
     * full brand list shows again. The adapter can still be null here, because it is only created
     * on the first search.
     */
    private void clearSearch() {
        filteredBrands.clear();
        if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
        searchKeysList.setVisibility(View.GONE);
    }

    private void setListVisible(boolean visible) {
        if (visible) {
            brandList.setVisibility(View.VISIBLE);
            sideBar.setVisibility(View.VISIBLE);
        } else {
            brandList.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the adapter and registers this activity for item clicks, which is how
     * onItemClick can tell overlay taps apart by parent == searchKeysList. Later calls only notify
     * the adapter of the refilled list.
     */
    private void refreshAdapter() {
        if (searchAdapter == null) {
            searchAdapter = new SearchBrandAdapter();
            searchKeysList.setAdapter(searchAdapter);
            searchKeysList.setOnItemClickListener(this);
        } else
            searchAdapter.notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match, tried on the English name first and then on the Chinese
     * name. Because of the else-if, a brand is added at most once. Example: keys "BC" become "bc",
     * and a brand named "Abcd" matches. When allBrands is null or empty, the result stays empty
     * and otherBrand is not appended.
     */
    private void filterBrands(String keys) {
        filteredBrands.clear();
        if (allBrands != null && allBrands.size() > 0) {
            // Records whether the id-"33" brand already matched, so appending otherBrand later
            // cannot list it twice.
            boolean seconds = false;
            for (SubBrandBean brand : allBrands) {
                String name = brand.getName().toLowerCase();
                String chName = brand.getChName().toLowerCase();
                keys = keys.toLowerCase();
                if (!StringUtils2.isEmpty(name) && name.contains(keys)) {
                    if (seconds == false && StringUtils2.isEquals(brand.getBrandId(), "33")) seconds = true;
                    filteredBrands.add(brand);
                } else if (!StringUtils2.isEmpty(chName) && chName.contains(keys)) {
                    if (seconds == false && StringUtils2.isEquals(brand.getBrandId(), "33")) seconds = true;
                    filteredBrands.add(brand);
                }
            }
            // Always offer the brand with id "33" among the search results
            if (seconds == false) {
                // Nothing is appended unless some response contained a brand with id "33".
                if (!StringUtils2.isNull(otherBrand)) filteredBrands.add(otherBrand);
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_choose_brand_v322);
        // Inflated with no parent so that onNormalCreate can look up the hot-brand buttons and
        // tabs inside it before it is attached to the list in onLoadingChanged.
        headerView = LayoutInflater.from(this).inflate(R.layout.frag_publish_choose_brand_header, null);
    }

    /**
     * Used for the first load and for retries from the error icon. It shows the spinner and the
     * error layout with its icon and text hidden, and it hides the list and side bar until
     * onLoadingChanged decides what to show. Keys and values are matching parallel arrays, and the
     * 0 passed to postForm is the type that onResult and onLoadingChanged branch on.
     */
    private void requestBrands() {
        ViewUtils.showLoadingCancelable(this, true);
        netErrLayout.setVisibility(View.VISIBLE);
        netErrImageView.setVisibility(View.GONE);
        netErrText.setVisibility(View.GONE);
        setListVisible(false);
        // Created once and reused by the Chinese-tab request in onClick.
        if (dataRequest == null) dataRequest = new ApiClient();
        String[] keys = {"cateId", "type", "subCateId"};
        dataRequest.asArray(keys);
        String[] values = {cateId, "en", subCateId};
        dataRequest.asArray(values);
        dataRequest.postForm(false, "/shop/app/getBrandList", keys, values, this, false, false, 0, null);
    }

    private void search(String keys) {
        filterBrands(keys);
        refreshAdapter();
    }

    /**
     * The dialog is built once, on first use, from the allBrands list of that moment and is then
     * shown again on each call. Its listener is this activity, so a pick there ends in
     * onSubBrandSelected.
     */
    private void showBrandPopup() {
        if (brandPopup == null) {
            brandPopup = new BrandInputDialog(this, allBrands);
            brandPopup.setListener(this);
        }
        brandPopup.showAtBottom();
    }

    @Override
    public void onLoadingChanged(boolean isLoading, int type) {
        ViewUtils.dismissLoadingFragment(this);
        if (dataLoaded) {
            if (type == 0) {
                netErrLayout.setVisibility(View.GONE);
                if (brandAdapter == null) {
                    brandAdapter = new BrandListAdapter(allBrands);
                    brandList.setAdapter(brandAdapter);
                } else
                    brandAdapter.setData(allBrands);
                // The header, which also holds the English and Chinese tabs, is only attached when
                // at least nine hot brands arrive, since all nine buttons are indexed. It is
                // removed before being added so that a successful retry does not attach it twice;
                // the false argument makes the header row unselectable.
                if (!StringUtils2.isListEmpty(brandInfo.getHotBrand()) && brandInfo.getHotBrand().size() >= 9) {
                    ((ListView) brandList.getRefreshableView()).removeHeaderView(headerView);
                    ((ListView) brandList.getRefreshableView()).addHeaderView(headerView, null, false);
                    hotBrand1Btn.setText(brandInfo.getHotBrand().get(0).getName());
                    hotBrand2Btn.setText(brandInfo.getHotBrand().get(1).getName());
                    hotBrand3Btn.setText(brandInfo.getHotBrand().get(2).getName());
                    hotBrand4Btn.setText(brandInfo.getHotBrand().get(3).getName());
                    hotBrand5Btn.setText(brandInfo.getHotBrand().get(4).getName());
                    hotBrand6Btn.setText(brandInfo.getHotBrand().get(5).getName());
                    hotBrand7Btn.setText(brandInfo.getHotBrand().get(6).getName());
                    hotBrand8Btn.setText(brandInfo.getHotBrand().get(7).getName());
                    hotBrand9Btn.setText(brandInfo.getHotBrand().get(8).getName());
                    hotBrand1Btn.setOnClickListener(this);
                    hotBrand2Btn.setOnClickListener(this);
                    hotBrand3Btn.setOnClickListener(this);
                    hotBrand4Btn.setOnClickListener(this);
                    hotBrand5Btn.setOnClickListener(this);
                    hotBrand6Btn.setOnClickListener(this);
                    hotBrand7Btn.setOnClickListener(this);
                    hotBrand8Btn.setOnClickListener(this);
                    hotBrand9Btn.setOnClickListener(this);
                }
                setListVisible(true);
            } else {
                // Type 1 is only requested from the Chinese tab, which lives in the header, so a
                // type-0 load has already created brandAdapter by then.
                brandAdapter.setData(chineseBrands);
                slideTab(1);
            }
        } else {
            netErrLayout.setVisibility(View.VISIBLE);
            netErrImageView.setVisibility(View.VISIBLE);
            netErrText.setVisibility(View.VISIBLE);
            netErrText.setText(errorMsg);
        }
        dataLoaded = false;
        errorMsg = null;
    }

    @Override
    protected void loadData() {
        // Both extras are null when absent and are sent as they are.
        cateId = getIntent().getStringExtra("key_cate_id");
        subCateId = getIntent().getStringExtra("key_subcate_id");
        filteredBrands = new ArrayList<>();
        // Pull-to-refresh is disabled, so the widget acts as a plain list.
        brandList.setMode(PullToRefreshBase.Mode.DISABLED);
        brandList.setOnItemClickListener(this);
        netErrImageView.setOnClickListener(this);
        englishBtn.setOnClickListener(this);
        chineseBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                char c = s.charAt(0);
                // getPositionForSection gives the first adapter row of that letter, or -1 if there
                // is none; for example, row 5 is selected as list row 7.
                int position = brandAdapter.getPositionForSection(c);
                if (position != -1) {
                    // offset past the list's header rows
                    brandList.getRefreshableView().setSelection(position + 2);
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit refilters: non-empty text shows the overlay and searches, and empty
                // text falls back to clearSearch.
                if (editable.length() > 0) {
                    searchKeysList.setVisibility(View.VISIBLE);
                    search(editable.toString());
                } else {
                    clearSearch();
                }
            }
        });
        tabWidth = StringUtils2.getScreenWidth() / 2;

        requestBrands();
    }

    /**
     * Slides the indicator from the current tab's x to the target tab's x. For example, on a
     * 1080-pixel-wide screen tabWidth is 540, so going from tab 0 to tab 1 moves it from 0 to 540.
     * setFillAfter keeps it at the end position, and currentTab is updated first so the next slide
     * starts from there.
     */
    public void slideTab(int index) {
        float startX = currentTab * tabWidth, toX = tabWidth * index;
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(startX, toX, 0f, 0f);
        currentTab = index;
        mTranslateAnimation.setFillAfter(true);
        mTranslateAnimation.setDuration(200);
        scrollLayout.startAnimation(mTranslateAnimation);
    }

    @Override
    public void onSubBrandSelected(SubBrandBean brand) {
        if (brand != null) {
            setResult(RESULT_OK, new Intent().putExtra("brand", brand));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The hot-brand buttons return the entry at their index in the hot list, with the cast
        // choosing the Serializable putExtra overload. The English tab restores allBrands. The
        // Chinese tab fetches the "ch" list with type 1 only while no Chinese brands are cached;
        // otherwise it reuses the cache.
        switch (v.getId()) {
            case R.id.act_release_second_hand_v330_backBtn:
                exitPage();
                break;
            case R.id.act_release_second_hand_v330_rightTextBtn:
                showBrandPopup();
                break;
            case R.id.net_err_imageView:
                requestBrands();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand1Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(0)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand2Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(1)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand3Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(2)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand4Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(3)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand5Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(4)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand6Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(5)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand7Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(6)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand8Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(7)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_hotBrand9Btn:
                setResult(RESULT_OK, new Intent().putExtra("brand", (Serializable) brandInfo.getHotBrand().get(8)));
                finish();
                break;
            case R.id.frag_publish_choose_brand_header_englishBtn:
                brandAdapter.setData(allBrands);
                slideTab(0);
                break;
            case R.id.frag_publish_choose_brand_header_ChineseBtn:
                // An empty Chinese response leaves the list empty, so each click on this tab
                // fetches again.
                if (StringUtils2.isListEmpty(chineseBrands)) {
                    ViewUtils.showLoadingCancelable(this, true);
                    String[] keys = {"cateId", "type", "subCateId"};
                    dataRequest.asArray(keys);
                    String[] values = {cateId, "ch", subCateId};
                    dataRequest.asArray(values);
                    dataRequest.postForm(true, "/shop/app/getBrandList", keys, values, this, false, false, 1, null);
                } else {
                    brandAdapter.setData(chineseBrands);
                    slideTab(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Brand id "33" opens the brand dialog instead of returning a result
        if (parent == searchKeysList) {
            selectedBrand = filteredBrands.get(position);
            if (StringUtils2.isEquals(filteredBrands.get(position).getBrandId(), "33")) {
                showBrandPopup();
            } else {
                setResult(RESULT_OK, new Intent().putExtra("brand", selectedBrand));
                finish();
            }
        } else {
            selectedBrand = (SubBrandBean) parent.getAdapter().getItem(position);
            if (!StringUtils2.isEquals(selectedBrand.getBrandId(), "33")) {
                setResult(RESULT_OK, new Intent().putExtra("brand", selectedBrand));
                finish();
            } else {
                showBrandPopup();
            }
        }
    }

    @Override
    public void onResult(BaseParamBean response, int type) {
        if (response.getCode() == 0) {
            brandInfo = ApiClient.parseJson(response.getData(), ClassifyBrandInfoBean.class);
            if (brandInfo == null || brandInfo.getBrands() == null) {
                dataLoaded = false;
                errorMsg = response.getMsg();
            } else {
                if (type == 0) {
                    // A fresh list on every type-0 success, so a retry replaces the old contents
                    // rather than appending to them.
                    allBrands = new ArrayList<SubBrandBean>();
                    for (int index = 0; index < brandInfo.getBrands().size(); index++) {
                        BrandBeanV171 letterBrand = brandInfo.getBrands().get(index);
                        ArrayList<SubBrandBean> subBrandList = letterBrand.getSubBrandList();
                        String letter = letterBrand.getLetter();
                        for (int subIndex = 0; subIndex < subBrandList.size(); subIndex++) {
                            SubBrandBean subBrand = subBrandList.get(subIndex);
                            subBrand.setSortLetter(letter);
                            allBrands.add(subBrand);
                            // Either branch may overwrite otherBrand, so the last response seen
                            // decides which object is kept.
                            if (StringUtils2.isEquals(subBrand.getBrandId(), "33")) otherBrand = subBrand;

                        }
                    }
                } else {
                    chineseBrands = new ArrayList<SubBrandBean>();
                    for (int index = 0; index < brandInfo.getBrands().size(); index++) {
                        BrandBeanV171 letterBrand = brandInfo.getBrands().get(index);
                        ArrayList<SubBrandBean> subBrandList = letterBrand.getSubBrandList();
                        String letter = letterBrand.getLetter();
                        for (int subIndex = 0; subIndex < subBrandList.size(); subIndex++) {
                            SubBrandBean subBrand = subBrandList.get(subIndex);
                            subBrand.setSortLetter(letter);
                            chineseBrands.add(subBrand);
                            if (StringUtils2.isEquals(subBrand.getBrandId(), "33")) otherBrand = subBrand;
                        }
                    }
                }
                // Set only after the whole list is built, so onLoadingChanged sees either a
                // complete list or a failure.
                dataLoaded = true;
            }
        } else {
            dataLoaded = false;
            errorMsg = response.getMsg();
        }
    }

    @Override
    protected void onNormalCreate() {
        // Views in the activity layout come from findViewById; the hot-brand buttons, tabs and
        // indicator come from headerView, which initView must already have inflated.
        sideBar = (SideBar) findViewById(R.id.frag_choose_brand_sideBar);
        brandList = (PullToRefreshListView) findViewById(R.id.frag_choose_brand_lv);
        searchKeysList = (ListView) findViewById(R.id.frag_choose_brand_searchKeysLv);
        netErrLayout = (RelativeLayout) findViewById(R.id.net_err);
        netErrImageView = (ImageView) findViewById(R.id.net_err_imageView);
        netErrText = (TextView) findViewById(R.id.net_err_textview);
        hotBrand1Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand1Btn);
        hotBrand2Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand2Btn);
        hotBrand3Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand3Btn);
        hotBrand4Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand4Btn);
        hotBrand5Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand5Btn);
        hotBrand6Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand6Btn);
        hotBrand7Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand7Btn);
        hotBrand8Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand8Btn);
        hotBrand9Btn = (Button) headerView.findViewById(R.id.frag_publish_choose_brand_header_hotBrand9Btn);
        englishBtn = (RadioButton) headerView.findViewById(R.id.frag_publish_choose_brand_header_englishBtn);
        chineseBtn = (RadioButton) headerView.findViewById(R.id.frag_publish_choose_brand_header_ChineseBtn);
        scrollLayout = (TableRow) headerView.findViewById(R.id.frag_publish_choose_brand_header_scrollLayout);
        searchBtn = (Button) findViewById(R.id.act_release_second_hand_v330_rightTextBtn);
        searchEdit = (EditText) findViewById(R.id.act_release_second_hand_v330_inputEt);
    }

    /**
     * Rows come straight from the outer filteredBrands list. onItemClick indexes that list by
     * position as well, so it does not go through getItem.
     */
    class SearchBrandAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return StringUtils2.isListEmpty(filteredBrands) ? 0 : filteredBrands.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Search rows hide the letter label and reuse cell views through the ViewHolder tag.
            SubBrandBean brand = filteredBrands.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_brand_cell, parent, false);
                holder.nameTv = (TextView) convertView.findViewById(R.id.choose_brand_cell_nameTv);
                convertView.findViewById(R.id.choose_brand_cell_letterTv).setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Shows "name chName" when both are present and otherwise whichever one is non-empty;
            // for example, name "Abc" and Chinese name "Xy" display as "Abc Xy".
            if (!StringUtils2.isEmpty(brand.getName()) && !StringUtils2.isEmpty(brand.getChName()))
                holder.nameTv.setText(String.format("%s %s", brand.getName(), brand.getChName()));
            else if (StringUtils2.isEmpty(brand.getName())) holder.nameTv.setText(brand.getChName());
            else holder.nameTv.setText(brand.getName());
            return convertView;
        }

        class ViewHolder {
            TextView nameTv;
        }
    }

}
