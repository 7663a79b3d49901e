/*
 * Shows a screen that lists device details, one row view per entry, and offers a title bar action
 * that saves a screenshot of the whole window. BaseActivity calls the hooks below. loadData takes
 * the list from DeviceInfoViewModel and rebuilds the layout from it. The result of the screenshot
 * decides between a confirmation dialog and a failure toast.
 */
package com.MIRIVO.sph.business.user.setting.deviceinfo

import android.view.View
import com.MIRIVO.sph.business.user.setting.deviceinfo.widget.DeviceInfoItemView
import com.MIRIVO.sph.databinding.ActivityDeviceInfoBinding
import com.MIRIVO.sph.util.ImageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.ui.widget.action.MenuAction
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R

@Route(path = "/startApp/deviceInfo")
class DeviceInfoActivity : BaseActivity<ActivityDeviceInfoBinding, DeviceInfoViewModel>() {

    // Captures the whole window and tells the user to send the screenshot to customer service
    private fun handleScreenshot(view: View) {
        // The caller passes the title bar, so rootView is used to capture the full window rather
        // than that one view.
        val saveViewScreenshot = ImageUtils.saveViewScreenshot(null, view.rootView, this)
        if (saveViewScreenshot) {
            val orderConfirmDialog = OrderConfirmDialog.newInstance()
            orderConfirmDialog.setTitle("截屏成功")
            orderConfirmDialog.setDescription("请将截屏通过示例APP发送给客服，以解决您的问题。")
            // The dialog only has this single button, which just closes it.
            orderConfirmDialog.setLeftButton("确定") {
                orderConfirmDialog.dismiss()
            }
            orderConfirmDialog.show(supportFragmentManager, "dialog_order_confirm")
        } else {
            showToast("截屏失败")
        }
    }

    override fun initView() {
        setTitle(getString(R.string.device_info_title))
        titleBar.addAction(MenuAction("right").apply { withLabel("截屏") })
        // The lambda ignores both arguments, so any action the title bar reports triggers the
        // screenshot.
        titleBar.onAction = { _, _ -> handleScreenshot(titleBar) }
    }

    override fun loadData() {
        val deviceInfoList = requireViewModel().getDeviceInfoList()
        // Clearing first means a repeated loadData call replaces the rows instead of appending
        // duplicates.
        binding.deviceInfoLayout.removeAllViews()
        deviceInfoList.forEach {
            val deviceInfoItemView = DeviceInfoItemView(this)
            deviceInfoItemView.bind(it)
            binding.deviceInfoLayout.addView(deviceInfoItemView)
        }
    }

    override fun observeData() {
    }
}
