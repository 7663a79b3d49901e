/*
 * Renders one key/value row of device information: the constructor makes a horizontal LinearLayout
 * padded 16dp on every side except the bottom and inflates the item layout into it, then bind
 * writes a bean's key and value into the two text views and returns the view for chaining.
 */
package com.MIRIVO.sph.business.user.setting.deviceinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.MIRIVO.sph.business.user.setting.deviceinfo.bean.DeviceInfoBean
import com.MIRIVO.sph.databinding.LayoutDeviceInfoItemBinding
import com.elravia.base.ui.view.dpToPxInt

class DeviceInfoItemView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        val padding = 16.dpToPxInt()
        setPadding(padding,padding,padding,0)

        mBinding = LayoutDeviceInfoItemBinding.inflate(LayoutInflater.from(context),this)
    }

    lateinit var mBinding: LayoutDeviceInfoItemBinding

    fun bind(bean: DeviceInfoBean): DeviceInfoItemView {
        mBinding.itemTitleTv.text = bean.key
        mBinding.itemContentTv.text =bean.value
        return this
    }

}
