/*
 * Holds one label and its optional display value for a device info row.
 */
package com.MIRIVO.sph.business.user.setting.deviceinfo.bean

data class DeviceInfoBean (var key: String,val value: String?)
