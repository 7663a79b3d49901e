/*
 * Singleton whose openDeviceInfo navigates through ARouter to the page registered at
 * /startApp/deviceInfo, with no extras.
 */
package com.MIRIVO.sph.business.user.login2;

public final class DeviceInfoRouter {
    public static final DeviceInfoRouter INSTANCE = new DeviceInfoRouter();

    private DeviceInfoRouter() {
    }

    public final void openDeviceInfo() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/startApp/deviceInfo").navigation();
    }
}
