/*
 * Lets the user pick a brand and passes it on to a publishing page. initView reads category ids
 * and a type from the JSON formList extra. loadData asks BrandViewModel for brands, and each
 * response refills the English or Chinese list and the hot-brand header. The main list, letter
 * side bar and sticky letter bar share scroll state in sectionOffsets and sortLetters. Typing in
 * the header search box shows a filtered overlay list. Every brand tap goes through
 * selectListener, which appends a brand item to the parsed form items and opens the publish page.
 */
package com.MIRIVO.sph.business.spseller.brand

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.MIRIVO.sph.adapter.BrandListAdapter
import com.MIRIVO.sph.bean.BrandBeanV171
import com.MIRIVO.sph.bean.ClassifyBrandInfoBean
import com.MIRIVO.sph.bean.SortLetter
import com.MIRIVO.sph.bean.SubBrandBean
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.spseller.bean.BrandFormBean
import com.MIRIVO.sph.business.spseller.bean.FormListItemBean
import com.MIRIVO.sph.callback.ItemChangeListener
import com.MIRIVO.sph.databinding.ChooseBrandHeaderLayoutBinding
import com.MIRIVO.sph.databinding.ChooseBrandLayoutBinding
import com.MIRIVO.sph.widget.SideBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elravia.base.color.ColorPalette
import com.elravia.base.ext.toJsonString
import com.elravia.base.ui.view.backDrawable as backResource
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.dp
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.gravityCenter
import com.elravia.base.ui.view.hideInputMethod as hideKeyboard
import com.elravia.base.ui.view.padding as padAll
import com.elravia.base.ui.view.singleLine
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textSizeSp
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.views.createTextView
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R
import com.mitevia.xsutil.json.util.JsonUtil
import com.garrolia.basekit.utils.StringUtils2
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshBase
import app.event.EventObserver
import org.json.JSONObject
import java.util.Locale

/**
 * Reached through the "/startApp/selectBrand" route; initView reads formList, so it depends on the
 * injector having copied the extra first.
 */
@Route(path = "/startApp/selectBrand")
class ChooseBrandActivity :
    BaseActivity<ChooseBrandLayoutBinding, BrandViewModel>(),
    AdapterView.OnItemClickListener, ItemChangeListener {

    @Autowired(name = "formList")
    @JvmField
    var formList: String? = null

    /**
     * Parsed copy of formList; while it is null, selecting a brand opens nothing, because
     * selectListener only navigates when this is non-null.
     */
    private var formItems: ArrayList<FormListItemBean>? = null

    /**
     * Filled from the "cate" and "newType" form items and passed unchanged to every fetchBrandInfo
     * call; they stay null when those items are missing.
     */
    private var cateId: String? = null
    private var subCateId: String? = null
    private var newType: String? = null

    private var brandAdapter: BrandListAdapter? = null
    private var searchAdapter: SearchKeyAdapter? = null

    /**
     * Inflated once on first use, so initView, the hot-brand binding and the mode buttons all edit
     * the same header view that is added to the ListView.
     */
    private val headerBindingLazy by lazy {
        ChooseBrandHeaderLayoutBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Letter start positions reported through onItemChanged, in report order; findSectionLetter
     * expects them ascending. addedLetterPositions holds positions already seen, so each position
     * gets one entry.
     */
    private var sortLetters: ArrayList<SortLetter>? = null
    /**
     * Header pixel height, measured after layout once hot brands are shown and 0 otherwise; the
     * sticky letter bar appears only when the scroll offset exceeds it.
     */
    private var headerHeight = 0
    private var addedLetterPositions: ArrayList<Int>? = null
    /**
     * Height and top of each row that has been first visible, keyed by list position;
     * computeSectionIndex sums these to estimate how far the list has scrolled.
     */
    private val sectionOffsets = SparseArray<SectionOffset>()
    private var firstVisibleIndex = 0
    /**
     * Last offset from computeSectionIndex, kept so that onScroll touches the sticky bar only when
     * the offset changes.
     */
    private var currentSection = 0
    /**
     * Brands flattened from the grouped response, each tagged with its group's letter; search
     * always filters englishBrands, whatever languageMode is.
     */
    private val englishBrands = ArrayList<SubBrandBean>()
    private val chineseBrands = mutableListOf<SubBrandBean>()
    private var searchResults: ArrayList<SubBrandBean>? = null

    /**
     * 0 = English, 1 = Chinese
     */
    private var languageMode = 0

    /**
     * Shared handler for every brand tap; data must be a SubBrandBean, and type and isMiddle are
     * not read.
     */
    private val selectListener = object : ItemChangeListener {
        override fun onItemChanged(data: Any?, type: Int, isMiddle: Boolean) {
            if (isFinishing) return
            hideKeyboard()

            val formValue = BrandFormBean()
            val brand = data as SubBrandBean
            // Example: name "Abc" with chName "xyz" gives "Abc/xyz", and a blank chName leaves
            // just "Abc". brandId must parse as an integer, or toInt throws.
            formValue.showName =
                brand.name + if (brand.chName.isNullOrBlank()) "" else "/${brand.chName}"
            formValue.value = brand.brandId.toInt()

            val formItem = FormListItemBean()
            formItem.keyCode = "brand"
            formItem.keyTitle = "品牌"
            formItem.value = formValue.toJsonString()
            formItem.required = 1

            // Copies into a new list so formItems is left unchanged; a second tap therefore sends
            // the original items plus one brand item, not two.
            formItems?.let {
                val list = ArrayList<FormListItemBean>()
                list.addAll(it)
                list.add(formItem)
                val bundle = HashMap<String, String>()
                bundle["fromType"] = "1"
                bundle["formList"] = JsonUtil.toJson(list)
                RouterNavigator.instance.openRnPage("publishFirstPage", bundle)
            }
        }
    }

    /**
     * Reads the form items, then wires the search box, language buttons, side bar, header and
     * scroll tracking; the brand adapter is attached only when the first response arrives.
     */
    override fun initView() {
        setTitle("选择品牌")
        formList?.let {
            formItems = JsonUtil.parseList(it, FormListItemBean::class.java)
            if (formItems.isNullOrEmpty()) return@let
            formItems?.forEach { formItem ->
                formItem.keyCode?.let { code ->
                    when (code) {
                        "newType" -> {
                            // optInt yields 0 when "value" is missing, so newType becomes "0"; a
                            // value that is not JSON text makes JSONObject throw.
                            newType = JSONObject(formItem.value).optInt("value").toString()
                        }

                        "cate" -> {
                            val obj = JSONObject(formItem.value)
                            cateId = obj.optInt("cateId").toString()
                            subCateId = obj.optInt("subCateId").toString()
                        }
                    }
                }
            }
        }

        // Sized for 26 letters. These lists must exist before any adapter callback or search,
        // because later code dereferences them with !!.
        searchResults = ArrayList()
        sortLetters = ArrayList(26)
        addedLetterPositions = ArrayList(26)

        binding.run {
            getHeaderBinding().searchInputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Non-empty text shows the filtered list over the brand list and hides the side
                // bar; clearing the text restores both.
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        searchKeyLv.visibility = View.VISIBLE
                        sideBar.gone()
                        filterAndRefresh(s.toString())
                    } else {
                        showBrandList()
                    }
                }
            })

            // The bar and header copies of each language button call the same handler, which
            // updates both copies so they stay in step.
            englishBtn.clickWithTrigger { selectEnglishMode() }
            getHeaderBinding().englishBtn.clickWithTrigger { selectEnglishMode() }
            chineseBtn.clickWithTrigger { selectChineseMode() }
            getHeaderBinding().chineseBtn.clickWithTrigger { selectChineseMode() }

            refreshView.mode = PullToRefreshBase.Mode.DISABLED
            sideBar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
                override fun onLetterChanged(s: String) {
                    // Shifts the adapter's section position by 2 before selecting the ListView
                    // row; -1 means the letter has no brands, so nothing scrolls.
                    val position = brandAdapter?.getPositionForSection(s[0]) ?: return
                    if (position != -1) {
                        (refreshView.refreshableView as ListView).setSelection(position + 2)
                    }
                }
            })

            (refreshView.refreshableView as ListView).addHeaderView(getHeaderBinding().root, null, false)
            // The header was added as not selectable, so taps on it do not reach onItemClick.
            refreshView.setOnItemClickListener(this@ChooseBrandActivity)

            (refreshView.refreshableView as ListView).setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

                // Records the first visible row's height and top, then recomputes the scroll
                // offset and shows or hides the sticky letter bar.
                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    firstVisibleIndex = firstVisibleItem
                    val firstVisibleChildView = view.getChildAt(0)
                    if (firstVisibleChildView != null) {
                        var sectionOffset = sectionOffsets.get(firstVisibleItem)
                        if (sectionOffset == null) {
                            sectionOffset = SectionOffset()
                        }
                        sectionOffset.height = firstVisibleChildView.measuredHeight
                        sectionOffset.top = firstVisibleChildView.top
                        // A FrameLayout at position 0 is recorded with zero height and top. It
                        // then adds nothing to the summed offset and also keeps
                        // computeSectionIndex from adding headerHeight.
                        if (firstVisibleItem == 0 && firstVisibleChildView is FrameLayout) {
                            sectionOffset.height = 0
                            sectionOffset.top = 0
                        }
                        sectionOffsets.append(firstVisibleItem, sectionOffset)
                    }
                    if (currentSection == computeSectionIndex()) return
                    currentSection = computeSectionIndex()
                    // Example: with headerHeight 300, an offset of 320 shows the bar with the
                    // first visible row's letter, and an offset of 300 or less hides it. An empty
                    // letter keeps the previous text.
                    if (currentSection > headerHeight) {
                        topCheckLayout.visibility = View.VISIBLE
                        val letter = findSectionLetter(firstVisibleItem)
                        if (!StringUtils2.isEmpty(letter)) {
                            topSortLetterTv.text = letter
                        }
                    } else {
                        topCheckLayout.visibility = View.GONE
                    }
                }
            })
        }
    }

    override fun observeData() {
        requireViewModel().brandInfoLiveData.observe(this, EventObserver {
            handleClassifyData(it)
        })
    }

    /**
     * Sends no language argument; fillBrandLists treats any response whose type is not "ch" as
     * English.
     */
    override fun loadData() {
        requireViewModel().fetchBrandInfo(cateId, subCateId, newType)
    }

    override fun onEmptyRetry() {
        loadData()
    }

    /**
     * Listener registered on BrandListAdapter: data must be a letter string and type its position.
     * The first report for a position is kept, and later ones are ignored.
     */
    override fun onItemChanged(data: Any, type: Int, isMiddle: Boolean) {
        if (!addedLetterPositions!!.contains(type)) {
            sortLetters!!.add(SortLetter(data as String, type))
            addedLetterPositions!!.add(type)
        }
    }

    /**
     * Search rows index searchResults by position, since that list has no header. Main-list rows
     * use the id from ListView rather than the position, because the position counts the header
     * row.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (parent === binding.searchKeyLv) {
            selectListener.onItemChanged(searchResults!![position], 2, false)
        } else {
            selectListener.onItemChanged(brandAdapter!!.getItem(id.toInt()), 2, false)
        }
    }

    // ========== Private Helper Methods ==========

    private fun handleClassifyData(bean: ClassifyBrandInfoBean) {
        // Only the list of the language the response was asked for is refilled, whatever the mode
        // is by now: a "ch" response lands in chineseBrands.
        fillBrandLists(bean)
        // Hot brands are rebound on each response; headerHeight is read inside post so the header
        // is measured after layout.
        if (!StringUtils2.isListEmpty(bean.hotBrand)) {
            bindHotBrands(bean.hotBrand)
            getHeaderBinding().hotBrandLayout.visibility = View.VISIBLE
            getHeaderBinding().root.post { headerHeight = getHeaderBinding().root.height }
        } else {
            getHeaderBinding().hotBrandLayout.visibility = View.GONE
        }
        // The first response creates the adapter with englishBrands; later responses swap in the
        // list that matches languageMode.
        if (brandAdapter == null) {
            brandAdapter = BrandListAdapter(englishBrands)
            brandAdapter!!.setItemChangeListener(this)
            binding.refreshView.setAdapter(brandAdapter)
        } else {
            if (languageMode == 0) {
                brandAdapter!!.setData(englishBrands)
            } else {
                brandAdapter!!.setData(chineseBrands)
            }
        }
    }

    /**
     * Flattens the grouped brands into one list and copies each group's letter onto its
     * sub-brands; only the list matching bean.type is cleared and refilled. Each brands entry must
     * be a BrandBeanV171.
     */
    private fun fillBrandLists(bean: ClassifyBrandInfoBean) {
        if (bean.type != "ch") {
            englishBrands.clear()
            for (i in bean.brands.indices) {
                val brand = bean.brands[i] as BrandBeanV171
                val subBrands = brand.subBrandList
                val sortLetter = brand.letter
                for (j in subBrands.indices) {
                    val subBrand = subBrands[j]
                    subBrand.sortLetter = sortLetter
                    englishBrands.add(subBrand)
                }
            }
        } else {
            chineseBrands.clear()
            for (i in bean.brands.indices) {
                val brand = bean.brands[i] as BrandBeanV171
                val subBrands = brand.subBrandList
                val sortLetter = brand.letter
                for (j in subBrands.indices) {
                    val subBrand = subBrands[j]
                    subBrand.sortLetter = sortLetter
                    chineseBrands.add(subBrand)
                }
            }
        }
    }

    /**
     * Makes both Chinese buttons checked and bold. The Chinese list is fetched only while it is
     * empty, with a "ch" request whose response fills it; otherwise the cached list is shown.
     */
    private fun selectChineseMode() {
        binding.chineseBtn.isChecked = true
        getHeaderBinding().chineseBtn.isChecked = true
        binding.englishBtn.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        getHeaderBinding().englishBtn.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.chineseBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        getHeaderBinding().chineseBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        languageMode = 1
        if (StringUtils2.isListEmpty(chineseBrands)) {
            requireViewModel().fetchBrandInfo(cateId, subCateId, newType, "ch")
        } else {
            brandAdapter!!.setData(chineseBrands)
        }
    }

    /**
     * Shows the cached English list without refetching, and expects the adapter to exist already
     * from the first response.
     */
    private fun selectEnglishMode() {
        binding.englishBtn.isChecked = true
        getHeaderBinding().englishBtn.isChecked = true
        binding.englishBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        getHeaderBinding().englishBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.chineseBtn.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        getHeaderBinding().chineseBtn.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        languageMode = 0
        brandAdapter!!.setData(englishBrands)
    }

    private fun filterAndRefresh(query: String) {
        filterBrands(query)
        refreshSearchAdapter()
    }

    /**
     * Case-insensitive substring match over englishBrands, on name first and chName otherwise, so
     * each brand is added at most once. Example: "ab" matches a brand named "Abc".
     */
    private fun filterBrands(query: String) {
        searchResults!!.clear()
        var needAddOther = false
        val lowerQuery = query.lowercase(Locale.getDefault())
        for (brand in englishBrands) {
            val name = brand.name.lowercase(Locale.getDefault())
            val chName = brand.chName.lowercase(Locale.getDefault())
            if (!StringUtils2.isEmpty(name) && name.contains(lowerQuery)) {
                if (!needAddOther && StringUtils2.isEqual(brand.brandId, "33")) {
                    needAddOther = true
                }
                searchResults!!.add(brand)
            } else if (!StringUtils2.isEmpty(chName) && chName.contains(lowerQuery)) {
                if (!needAddOther && StringUtils2.isEqual(brand.brandId, "33")) {
                    needAddOther = true
                }
                searchResults!!.add(brand)
            }
        }
    }

    /**
     * The first call attaches the adapter and click listener; later calls only notify, since the
     * adapter reads searchResults directly.
     */
    private fun refreshSearchAdapter() {
        if (searchAdapter == null) {
            searchAdapter = SearchKeyAdapter()
            binding.searchKeyLv.adapter = searchAdapter
            binding.searchKeyLv.onItemClickListener = this
        } else {
            searchAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Empties the results and hides the search list; the brand list keeps whichever language it
     * last showed.
     */
    private fun showBrandList() {
        if (!StringUtils2.isListEmpty(searchResults)) searchResults!!.clear()
        searchAdapter?.notifyDataSetChanged()
        binding.searchKeyLv.visibility = View.GONE
        binding.sideBar.visible()
    }

    /**
     * Rebuilds the hot-brand flow from scratch and skips brands with both names blank. Each chip's
     * tap goes through selectListener, like a list row.
     */
    private fun bindHotBrands(brands: ArrayList<SubBrandBean>) {
        getHeaderBinding().hotBrandFlow.removeAllViews()
        for (brand in brands) {
            val name = brand.name
            val chName = brand.chName
            val displayName = when {
                !name.isNullOrBlank() && !chName.isNullOrBlank() -> "$name/$chName"
                !name.isNullOrBlank() -> name
                else -> chName
            }
            if (displayName.isNullOrBlank()) continue
            val view = createTextView()
            view.gravityCenter()
            view.padAll(10)
            view.text(displayName)
            view.textColor(ColorPalette.instance.parseColor("#666666"))
            view.textSizeSp(13)
            view.backResource(R.drawable.choose_brand_hot_bg)
            view.singleLine()
            view.includeFontPadding = false
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            layoutParams.leftMargin = dp(10)
            layoutParams.topMargin = dp(10)
            view.clickWithTrigger { selectListener.onItemChanged(brand, 2, false) }
            getHeaderBinding().hotBrandFlow.addView(view, layoutParams)
        }
    }

    private fun getHeaderBinding() = headerBindingLazy

    /**
     * Estimates the scroll offset in pixels. It sums recorded heights of rows before the first
     * visible one, stopping at the first unrecorded row. It adds headerHeight when row 0 was never
     * recorded and the list is past row 1, then subtracts the first visible row's top. Example:
     * heights 0, 80 and 80, with row 3's top at -20, give 160 + 20 = 180.
     */
    private fun computeSectionIndex(): Int {
        var offset = 0
        for (i in 0 until firstVisibleIndex) {
            if (sectionOffsets.get(i) != null) {
                offset += sectionOffsets.get(i).height
            } else {
                break
            }
        }
        if (firstVisibleIndex > 1 && sectionOffsets.get(0) == null) {
            offset += headerHeight
        }
        var item = sectionOffsets.get(firstVisibleIndex)
        if (item == null) item = SectionOffset()
        offset -= item.top
        return offset
    }

    /**
     * Returns the letter of the entry before the first one whose start exceeds position - 1, where
     * the one accounts for the header. Example: A at 0, B at 5, C at 9 and position 7 give index
     * 6, below C's 9, so "B". An index exactly at the last start gives that last letter, and a
     * larger index gives "".
     */
    private fun findSectionLetter(position: Int): String {
        val index = position - 1
        var section = ""
        for (i in sortLetters!!.indices) {
            if (index < sortLetters!![i].height) {
                if (i > 0) {
                    section = sortLetters!![i - 1].letterStr
                    break
                }
            }
        }
        if (index == sortLetters!![sortLetters!!.size - 1].height) {
            section = sortLetters!![sortLetters!!.size - 1].letterStr
        }
        return section
    }

    // ========== Inner Classes ==========

    private class SectionOffset {
        /**
         * The row's measured height and its top edge relative to the list, both taken the last
         * time the row was first visible.
         */
        var height = 0
        var top = 0
    }

    /**
     * Shows searchResults in the overlay list; getItem returns null, so onItemClick reads
     * searchResults directly.
     */
    inner class SearchKeyAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return if (StringUtils2.isListEmpty(searchResults)) 0 else searchResults!!.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses each row's ViewHolder through the view tag and hides the letter label once, at
         * inflation. Example: "Abc" with "xyz" shows "Abc xyz"; if one name is empty, only the
         * other is shown.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val brand = searchResults!![position]
            val viewHolder: ViewHolder
            val view: View
            if (convertView == null) {
                viewHolder = ViewHolder()
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.choose_brand_cell,
                    parent,
                    false
                )
                viewHolder.textView = view.findViewById<View>(R.id.choose_brand_cell_nameTv) as TextView
                val firstLetterTv = view.findViewById<View>(
                    R.id.choose_brand_cell_letterTv
                )
                firstLetterTv.visibility = View.GONE
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }
            if (!StringUtils2.isEmpty(brand.name) && !StringUtils2.isEmpty(brand.chName)) {
                viewHolder.textView!!.text = String.format("%s %s", brand.name, brand.chName)
            } else {
                if (StringUtils2.isEmpty(brand.name)) {
                    viewHolder.textView!!.text = brand.chName
                } else {
                    viewHolder.textView!!.text = brand.name
                }
            }
            return view
        }

        inner class ViewHolder {
            var textView: TextView? = null
        }
    }
}
