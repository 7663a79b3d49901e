/*
 * Registers the app's native additions with React Native: BaseRnModule as the one native module
 * and SmartRefreshLayoutManager as the one view manager, each list built anew on every call.
 */
package com.MIRIVO.sph.business.rn.base

import com.MIRIVO.sph.business.rn.widget.SmartRefreshLayoutManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class RnPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val modules = ArrayList<NativeModule>()
        modules.add(BaseRnModule(reactContext))
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        val viewManager = ArrayList<ViewManager<*, *>>()
        viewManager.add(SmartRefreshLayoutManager())
        return viewManager
    }
}
