/*
 * Puts React Native's device event emitter behind static calls, so native code can reach JS
 * without holding a module. Each new module stores itself as current, and every sendEvent goes
 * through that one; before any module exists, events are dropped silently. Page events are wrapped
 * as {event, params} and emitted under the page's name.
 */
package com.MIRIVO.sph.business.rn.base

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * The native module through which native screens talk to the JS pages: each event is a device
 * event named after the page (or the global event) it is meant for. The module of the running
 * instance is the one that emits.
 */
class BaseRnModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    init {
        current = this
    }

    /**
     * JS finds this module under this name in NativeModules.
     */
    override fun getName(): String = "BaseRnModule"

    private fun emit(eventName: String, data: Any?) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, data)
    }

    companion object {
        private var current: BaseRnModule? = null

        /** Sends [event] with [params] to the page named [pageName]. */
        fun sendEvent(pageName: String, event: String, params: WritableMap) {
            val data = Arguments.createMap()
            data.putString("event", event)
            data.putMap("params", params)
            // For example, refreshPage("p", m) emits the event "p" with {event: "refreshPage",
            // params: m}, so only listeners registered for "p" see it.
            current?.emit(pageName, data)
        }

        fun sendEvent(event: String) {
            current?.emit(event, null)
        }

        fun sendEvent(event: String, params: WritableMap) {
            current?.emit(event, params)
        }

        /** Asks the page named [pageName] to reload with [params]. */
        fun refreshPage(pageName: String, params: WritableMap) {
            sendEvent(pageName, "refreshPage", params)
        }
    }
}
