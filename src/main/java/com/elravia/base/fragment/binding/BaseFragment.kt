/*
 * Keeps the title, URL and type of the page a fragment shows and offers an initView hook. Values
 * are set through the setters and read back from the properties; currentPageType is 0 and the
 * others are null until set.
 */
package com.elravia.base.fragment.binding

import androidx.fragment.app.Fragment

/**
 * Fragment base of [BaseVbFragment]: the page a subclass shows (title, url, type) and an
 * initView step run while the view is created.
 */
abstract class BaseFragment : Fragment() {

    var currentPageTitle: String? = null
        private set
    var currentPageUrl: String? = null
        private set
    var currentPageType: Int = 0
        private set

    fun setPageTitle(title: String?) {
        currentPageTitle = title
    }

    fun setPageUrl(url: String?) {
        currentPageUrl = url
    }

    fun setPageType(type: Int) {
        currentPageType = type
    }

    /** Runs in onCreateView, once the views are inflated. */
    open fun initView() {}
}
