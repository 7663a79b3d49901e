/*
 * Shows the right-hand pane for one category, built from a FilterBean and a category name passed
 * as fragment arguments. initData fills the category grid, an optional top advert image sized from
 * the screen width, and a hot brand grid, then sets the section title. The select listener and
 * default index are copied into the adapters inside initData, so their setters must be called
 * before that runs. A click on the advert image opens its stored link through UriRouter.
 */
package com.MIRIVO.sph.base;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.BrandAdapter;
import com.MIRIVO.sph.adapter.CateCellAdapter;
import com.MIRIVO.sph.bean.FilterBean;
import com.MIRIVO.sph.bean.FilterCellBean;
import com.MIRIVO.sph.callback.ItemChangeListener;
import com.garrolia.basekit.base.BaseFragment;
import com.elravia.sp.R;
import com.garrolia.basekit.bean.AdvBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.UriRouter;
import com.garrolia.basekit.utils.image.ImageLoader;

import java.util.ArrayList;

/**
 * Holds no data of its own beyond what initData reads from the arguments; the views are found in
 * initView, which must run before initData uses them.
 */
public class ClassifyRightFragment extends BaseFragment implements View.OnClickListener {
    private ImageView topAdvImage;

    private TableRow hotBrandTitleRow;
    private GridView hotBrandGrid;

    private GridView cateGrid;

    private TextView cateTitle;

    /**
     * Set only when the advert has a picture; the click listener is attached in that same branch,
     * so onClick never runs without it being assigned.
     */
    private String linkUrl;

    private ItemChangeListener selectListener;

    private BrandAdapter brandAdapter;
    private CateCellAdapter cateAdapter;
    private ArrayList<FilterCellBean> cateLabels;
    private ArrayList<AdvBean> advList;

    /**
     * 热门品牌默认选中位置
     */
    @Deprecated
    private int defaultIndex;


    @Override
    protected int getLayoutId() {
        return R.layout.publish_classify_right_frag;
    }

    @Override
    protected void initView() {
        topAdvImage = findView(R.id.classify_right_frag_topAdvIv);
        hotBrandTitleRow = findView(R.id.classify_right_frag_hotBrandTitleRow);
        hotBrandGrid = findView(R.id.classify_right_frag_hotBrandGv);
        cateGrid = findView(R.id.classify_right_frag_gv);
        cateTitle = findView(R.id.classify_right_frag_cateTitleTv);

    }

    @Override
    protected void initData() {
        // Both arguments must be present: a missing "key_labels" leaves data null and the next
        // line throws.
        FilterBean data = (FilterBean) getArguments().getSerializable("key_labels");
        String cateName = getArguments().getString("key_cate");

        cateLabels = data.getLabels();
        cateAdapter = new CateCellAdapter(cateLabels);
        cateAdapter.setCateNo(data.getCateNo());
        // The listener is read here once, so a listener set after initData never reaches the
        // adapter.
        cateAdapter.setItemChangeListener(selectListener);
        cateGrid.setAdapter(cateAdapter);

        FilterBean.AdvGroupBean advGroup = data.getAdvGroup();
        // A missing group or an empty picture URL hides the advert entirely, and no click listener
        // is attached.
        if (advGroup == null || StringUtils2.isEmptyText(advGroup.getPicUrl())) {
            topAdvImage.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topAdvImage
                    .getLayoutParams();
            // Keeps the design ratio of a 520×190 image on a 750-wide screen; for a 1080 px screen
            // the width is 1080*520/750 = 748 (integer division) and the height 748*190/520 = 273.
            params.width = StringUtils2.getScreenWidth() * 520 / 750;
            params.height = params.width * 190 / 520;
            topAdvImage.setLayoutParams(params);
            ImageLoader.loadImage(advGroup.getPicUrl(),topAdvImage);
            linkUrl = advGroup.getLinkUrl();
            advGroup.getAdvId();
            topAdvImage.setOnClickListener(this);
        }

        //热门品牌
        if (advGroup == null || advGroup.getAdvs() == null || advGroup.getAdvs().size() == 0) {
            hotBrandTitleRow.setVisibility(View.GONE);
        } else {
            advList = advGroup.getAdvs();
            brandAdapter = new BrandAdapter(advList);
            brandAdapter.setDefaultIndex(defaultIndex);
            hotBrandGrid.setAdapter(brandAdapter);
        }

        // Wraps the category name as "- name分类 -"; a null name is formatted as the text "null".
        cateTitle.setText(String.format("- %s分类 -", cateName));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.classify_right_frag_topAdvIv) {
            UriRouter.openUrl(getActivity(), linkUrl);
        }
    }

    /**
     * Only takes effect if called before initData, where it is handed to the brand adapter.
     */
    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    /**
     * Must be called before initData; the value is given to the category adapter there and not
     * updated afterwards.
     */
    public void setOnSelectListener(ItemChangeListener selectListener) {
        this.selectListener = selectListener;
    }
}
