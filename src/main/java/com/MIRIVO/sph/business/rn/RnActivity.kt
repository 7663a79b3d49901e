/*
 * Hosts one React Native page chosen by the routed pageName, seeding its initial props from the
 * query string of a URI extra and then from all other extras. A new intent names a page through
 * that URI; the first tracked RnActivity whose pageName contains it takes the new refresh flag and
 * query parameters, and the activities above the lowest match are finished. On that page's next
 * resume, a flag of "1" pushes those parameters to the React page through
 * BaseRnModule.refreshPage.
 */
package com.MIRIVO.sph.business.rn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.MIRIVO.sph.business.rn.base.BaseRnActivity
import com.MIRIVO.sph.business.rn.base.BaseRnModule
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.facebook.react.bridge.Arguments
import com.elravia.base.util.activitytracker.AppActivityTracker

@Route(path = "/startApp/rn")
class RnActivity : BaseRnActivity() {

    @JvmField
    @Autowired(name = "pageName")
    var pageName: String? = null
    private var queryParams: Map<String, String>? = null
    private var refreshFlag: String = "0"

    override fun getPageName(): String? = pageName

    override fun getInitialBundle(): Bundle? {
        val bundle = Bundle()
        val intent = this.intent
        queryParams = parseQueryParams(intent)
        // Extras are copied second, so an extra overwrites a query parameter with the same key.
        queryParams?.forEach { (key, value) -> bundle.putString(key, value) }
        bundle.putAll(this.intent.extras)
        return bundle
    }

    private fun parseQueryParams(intent: Intent?): Map<String, String>? {
        return intent?.getStringExtra("NTeRQWvye18AkPd6G")?.let {
            TextUtils.splitQueryParameters(Uri.parse(it))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val pageName = getPageName(it, "pageName")
            val refresh = getPageName(it, "refresh")
            // The matched page, not this instance, receives the flag, so the refresh fires when it
            // resumes after the pages above it close.
            findByPageName(pageName)?.apply {
                refreshFlag = refresh
                queryParams = parseQueryParams(intent)
            }
            finishPagesAbove(pageName)
        }
    }

    private fun finishPagesAbove(targetPageName: String?) {
        val activityStack = AppActivityTracker.getInstance().getStackTracker()?.getActivities()
        if (activityStack != null) {
            var hasFound = false
            var fromIndex = activityStack.count() - 1
            var toIndex = fromIndex
            // With no break, toIndex ends just above the lowest match: five activities with
            // matches at 1 and 3 give toIndex 2, finishing 4, 3 and 2.
            for (index in fromIndex downTo 0) {
                val activity = activityStack[index]
                if (activity is RnActivity && activity.pageName?.contains(targetPageName.toString()) == true) {
                    hasFound = true
                    toIndex = index + 1
                }
            }

            if (hasFound) {
                for (index in fromIndex downTo toIndex) {
                    activityStack[index].finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (refreshFlag == "1") {
            val params = Arguments.createMap()
            queryParams?.forEach { (key, value) ->
                params.putString(key, value)
            }
            pageName?.let {
                BaseRnModule.refreshPage(it, params)
            }
            refreshFlag = "0"
        }
    }

    private fun getPageName(intent: Intent?, pageName: String): String {
        // Empty when the extra or the parameter is missing, or when getQueryParameter throws
        // UnsupportedOperationException for a non-hierarchical URI.
        val parameter = intent?.getStringExtra("NTeRQWvye18AkPd6G") ?: return ""
        return try {
            Uri.parse(parameter).getQueryParameter(pageName)
                    ?: ""
        } catch (e: UnsupportedOperationException) {
            ""
        }
    }

    companion object {

        /**
         * Matches by substring, so a null target is compared as the text "null"; returns null when
         * the tracker gives no list or nothing matches.
         */
        fun findByPageName(targetPageName: String?): RnActivity? {
            val activityStack = AppActivityTracker.getInstance().getStackTracker()?.getActivities()
            if (activityStack != null) {
                for (activity in activityStack) {
                    if (activity is RnActivity && activity.pageName?.contains(targetPageName.toString()) == true) {
                        return activity
                    }
                }
            }
            return null
        }
    }
}
