/*
 * Walks the districts one level at a time. Each tap records the area, shows the path so far and
 * asks the view model for that area's children. The walk ends after three picks, or earlier when
 * the view model reports an empty level, and then returns the chosen names and adcodes to the
 * caller.
 */
package com.MIRIVO.sph.business.common.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventObserver
import com.MIRIVO.sph.business.common.bean.DistrictX
import com.MIRIVO.sph.business.common.ui.adapter.DistrictAdapter
import com.MIRIVO.sph.business.common.ui.viewmodel.AreaSearchViewModel
import com.MIRIVO.sph.databinding.ActivityAddAreaBinding
import com.elravia.base.view.activity2.BaseActivity
import com.mitevia.xsutil.ui.recycler.BaseRecyclerAdapter

/**
 * The area picker: province, then city, then district. Returns show_name_key ("province city district")
 * and key_city_id ("province|city|district" adcodes); an area with no lower level stands for the levels below it.
 */
class ChoiceAreaActivity : BaseActivity<ActivityAddAreaBinding, AreaSearchViewModel>() {
    /**
     * Grows by one per tap and is never cleared, so both the label and the result list every level
     * chosen so far.
     */
    private val picked = ArrayList<DistrictX>()

    override fun initView() {
        setTitle("选择地区")
        binding.activityAddAreaListView.layoutManager = LinearLayoutManager(this)
    }

    override fun loadData() {
        requireViewModel().search("100000")
    }

    override fun observeData() {
        requireViewModel().districts.observe(this, EventObserver { list ->
            val adapter = DistrictAdapter(list)
            adapter.setItemClickListener(BaseRecyclerAdapter.OnItemClickListener { _, item -> onPicked(item) })
            binding.activityAddAreaListView.adapter = adapter
        })
        // An empty level reached before any pick is ignored, which also keeps finishWithArea from
        // running on an empty list.
        requireViewModel().emptyState.observe(this, EventObserver { if (picked.isNotEmpty()) finishWithArea() })
    }

    private fun onPicked(item: DistrictX) {
        picked.add(item)
        binding.itemTextChooseAddrTv.text = picked.joinToString(" ") { it.name }
        // At three picks no further search is made, so the district level is always the last one
        // asked for.
        if (picked.size == 3) finishWithArea() else requireViewModel().search(item.adcode)
    }

    private fun finishWithArea() {
        val codes = picked.map { it.adcode }.toMutableList()
        // Pads with the last adcode: picks with adcodes a and b give "a|b|b", while the names stay
        // unpadded as "A B".
        while (codes.size < 3) codes.add(codes.last())
        setResult(RESULT_OK, Intent()
                .putExtra("show_name_key", picked.joinToString(" ") { it.name })
                .putExtra("key_city_id", codes.joinToString("|")))
        finish()
    }
}
