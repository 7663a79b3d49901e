/*
 * Hosts an H5 page in the pull-to-refresh WebView from the binding. The page is loaded from the
 * "url" argument with the login token and a back URL appended as query parameters. loadData sets
 * up WebSettings, a JavaScript bridge named "sph", a WebViewClient that sends app-scheme links to
 * other apps and reports load errors, and a WebChromeClient that drives the progress bar, the
 * title and file uploads. Native results go back to the page as "javascript:" URLs that call a
 * function name the page supplied. A pending upload callback is held in filePathsCallback until a
 * picker, a camera capture or a dialog cancel answers it through onFileChooserResult.
 */
package com.MIRIVO.sph.business.common.base

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.MIRIVO.sph.business.buy.cashierdesk.base.BaseCashierDeskActivity
import com.MIRIVO.sph.business.common.bean.WebRightBtnBean
import com.MIRIVO.sph.business.user.login.LoginManager
import com.MIRIVO.sph.databinding.FragmentWebBinding
import com.MIRIVO.sph.widget.dialog.DoubleItemDialog
import com.google.gson.reflect.TypeToken
import com.tencent.bugly.crashreport.CrashReport
import com.elravia.base.fragment.binding.BaseVbFragment
import com.elravia.base.util.AppPrefs
import com.elravia.base.util.DeviceId
import com.elravia.base.util.MiteVia
import com.elravia.sp.R
import com.garrolia.basekit.config.Config
import com.garrolia.basekit.utils.FileUtils
import com.garrolia.basekit.utils.StringUtils2
import com.garrolia.basekit.utils.ToastUtils
import com.garrolia.basekit.utils.ViewUtils
import com.garrolia.basekit.utils.permission.PermissionResultCallback
import com.garrolia.basekit.utils.permission.PermissionUtils
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshBase
import com.garrolia.basekit.widget.pulltorefresh.listener.OnScrollChangeListener
import app.cache.store.CacheHolder
import app.upload.ImageUploader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * WebView fragment for loading H5 pages.
 */
open class WebFragment : BaseVbFragment<FragmentWebBinding, BaseWebViewModel>(), PullToRefreshBase.OnRefreshListener<WebView>, OnScrollChangeListener {

    /**
     * Assigned in initViews from ptrWeb's refreshable view; it is lateinit, so loadData, the
     * bridge and the lifecycle overrides need initViews to have run first.
     */
    lateinit var mWebView: WebView
    /**
     * Starts equal to originUrl, is replaced in loadData with the parameterised URL, and gets the
     * token appended on login or logout broadcasts. Loads themselves are rebuilt from originUrl,
     * so this value only feeds error reports and the share callback.
     */
    lateinit var url: String
    /**
     * The "url" argument, or empty when absent; it is the base of every load and the host compared
     * in getAppInfo.
     */
    lateinit var originUrl: String
    /**
     * When non-empty, it becomes defaultTitle and onReceivedTitle ignores titles sent by the page.
     */
    var titleText: String? = null
        private set
    /**
     * Built once by the first getAppInfo call and then reused; only userId and token are
     * recomputed on each call.
     */
    var appInfo: JsAppInfoBean? = null
    var titleListener: TitleListener? = null
        private set
    private var uriCallback: ValueCallback<Uri>? = null
    /**
     * Holds the page's pending upload callback from onShowFileChooser; onFileChooserResult answers
     * it and sets it back to null.
     */
    var filePathsCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Mirrored into ptrWeb by updateCanRefresh and reapplied after each finished or failed load,
     * so a page's setCanRefresh choice survives later loads.
     */
    var canRefresh = false
        private set
    /**
     * Set when onReceivedError shows the error view; the following onPageFinished then skips
     * onPageLoadFinished once and resets the flag.
     */
    var errorShown = false
    /**
     * Non-null once registered, which keeps registerShareReceiver from registering a second
     * receiver.
     */
    private var shareReceiver: WebActionReceiver? = null
    var chooserDialog: DoubleItemDialog? = null
        private set
    /**
     * Camera output file created by takePhoto and compressed when request 292 returns.
     */
    private var tempImageFile: File? = null

    /** Title of the current page */
    var defaultTitle: String? = "H5页面"

    /** Payment result JS callback name */
    var payCallback: String? = "payDone"

    /** Share success JS callback name */
    var shareCallback: String = ""

    /**
     * The values are stored as Serializable extras under "url" and "key_title"; handleArguments
     * reads them back with getString, and a null url becomes an empty originUrl.
     */
    companion object {
        fun newInstance(url: String?, title: String?): WebFragment {
            val fragment = WebFragment()
            val bundle = Bundle()
            bundle.putSerializable("url", url)
            bundle.putSerializable("key_title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** Whether loading progress is shown in the progress bar */
    open fun isReloadable(): Boolean = true

    override fun initViews() {
        // The pull-to-refresh container owns the WebView; every later call works on this same
        // instance.
        mWebView = mBinding.ptrWeb.refreshableView
    }

    /**
     * Reads the fragment's arguments rather than the bundle parameter, then registers the
     * broadcast receiver, so the host activity must already be attached here.
     */
    override fun handleArguments(bundle: Bundle) {
        originUrl = arguments?.getString("url") ?: ""
        titleText = arguments?.getString("key_title") ?: ""
        if (!titleText.isNullOrEmpty()) {
            defaultTitle = titleText
        }
        // Shows either the title argument or the built-in default until the page sends its own
        // title.
        setPageTitle(defaultTitle)
        url = originUrl
        registerShareReceiver()
    }

    override fun onViewModelReady() {
    }

    override fun onRetry() {
        // The retry action blanks the view and reloads the start page with fresh parameters.
        clearAndReload()
    }

    override fun loadData() {
        // Every client and the bridge are installed before loadCurrentUrl at the end, and that
        // load is posted, so it runs only after this method returns.
        url = appendCustomerParams(originUrl)
        mBinding.ptrWeb.setOnRefreshListener(this)
        mBinding.ptrWeb.setIScrollChangeListener(this)
        mBinding.ptrWeb.isScrollingWhileRefreshingEnabled = true

        // Matches the 0–100 range that WebChromeClient reports to applyProgress.
        mBinding.progressBar.max = 100
        val websettings = mWebView.settings
        websettings.javaScriptCanOpenWindowsAutomatically = true
        websettings.javaScriptEnabled = true // Hybrid bridge requires JS
        websettings.setSupportZoom(true)
        websettings.domStorageEnabled = true
        websettings.pluginState = WebSettings.PluginState.ON
        websettings.useWideViewPort = true
        websettings.loadWithOverviewMode = true
        websettings.builtInZoomControls = true
        websettings.displayZoomControls = false
        websettings.loadsImagesAutomatically = true
        websettings.allowFileAccess = true
        websettings.mediaPlaybackRequiresUserGesture = false
        // This static setting applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(true)

        // Downloads are not handled inside the WebView; a non-empty URL is handed to whichever app
        // handles ACTION_VIEW, and empty URLs are ignored.
        mWebView.setDownloadListener { downloadUrl, _, _, _, _ ->
            if (!StringUtils2.isEmpty(downloadUrl)) {
                val uri = Uri.parse(downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }

        // Bridge methods are called on a thread of the WebView rather than the main thread, so
        // each one that touches views or the activity moves that work to the UI thread with
        // runOnUiThread or post.
        mWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun configNavRight(config: String, callback: String) {
                // The config must be a JSON array of WebRightBtnBean; it is parsed on the bridge
                // thread, and only the button display runs on the UI thread, which casts the host
                // to WebViewClientActivity.
                val buttons = Config.sGson.fromJson<List<WebRightBtnBean>>(config, object : TypeToken<List<WebRightBtnBean>>() {}.type)
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        (activity as WebViewClientActivity).showRightButtons(buttons)
                    }
                })
            }

            @JavascriptInterface
            fun close() {
                // Finishes the whole host activity, not only this fragment.
                activity?.finish()
            }

            @JavascriptInterface
            fun setCanRefresh(isCanRefresh: String) {
                // Only the exact string "1" enables pull-to-refresh; any other value, such as
                // "true", disables it.
                updateCanRefresh("1" == isCanRefresh)
            }

            @JavascriptInterface
            /**
             * Go to the cashier counter
             *
             * @param orderId Order number
             * @param callbackName Callback function name
             */
            fun cashierDesk(orderId: String?, callbackName: String?) {
                // When logged in, the callback name is stored in payCallback so that
                // onActivityResult for request 304 can call it; when logged out, the login flow
                // starts and payCallback keeps its earlier value.
                mWebView.post {
                    if (AppPrefs.isLoggedIn) {
                        payCallback = callbackName

                        context?.let {
                            val intent = Intent(it, BaseCashierDeskActivity::class.java)
                            intent.putExtra("intent_pay_order_id", orderId)
                            intent.putExtra("intent_pay_refer", "pay_refer_web")
                            // Request code 304 is matched in onActivityResult, which reports the
                            // payment outcome to the page.
                            startActivityForResult(intent, 304)
                        }
                    } else {
                        LoginManager.login(activity)
                    }
                }
            }

            @JavascriptInterface
            fun getAppInfo(callback: String) {
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // deviceToken and deviceId are both filled from DeviceId.get(), and the
                        // title is the one current at the first call.
                        if (appInfo == null) {
                            appInfo = JsAppInfoBean()
                            appInfo?.let {
                                it.version = MiteVia.versionName
                                it.packageName = MiteVia.packageName
                                it.deviceToken = DeviceId.get()
                                it.deviceId = DeviceId.get()
                                it.plainDeviceId = DeviceId.plain
                                it.title = defaultTitle
                            }
                        }
                        // The session goes only to a page on the host the app opened, not to one navigated to.
                        val onOpenedHost = Uri.parse(mWebView.url ?: "").host == Uri.parse(originUrl).host
                        // When the two URLs parse to a null host, for example a null current URL
                        // and an empty originUrl, the hosts compare equal and the session values
                        // are included.
                        appInfo?.userId = if (onOpenedHost) AppPrefs.userId else null
                        appInfo?.token = if (onOpenedHost) AppPrefs.token else null

                        // appInfo is serialised to JSON and passed to the page's callback as a
                        // single-quoted string argument.
                        mWebView.loadUrl("javascript:$callback('${Config.sGson.toJson(appInfo)}')")
                    }
                })
            }

            @JavascriptInterface
            fun isAppInstall(appScheme: String, callback: String) {
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // Reported to the page as the string "0" or "1" inside a JSON object.
                        var isInstalled = 0
                        if (!TextUtils.isEmpty(appScheme)) {
                            try {
                                // appScheme is compared for equality with installed package names,
                                // so only an exact package name yields 1.
                                val pm: PackageManager = MiteVia.app.packageManager
                                val packageInfo: List<PackageInfo>? = pm.getInstalledPackages(0)
                                if (null != packageInfo && packageInfo.isNotEmpty()) {
                                    val size = packageInfo.size
                                    for (i in 0 until size) {
                                        if (appScheme == packageInfo[i].packageName) {
                                            isInstalled = 1
                                            break
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.stackTrace
                            }
                        }

                        mWebView.loadUrl("javascript:$callback('{\"isInstall\":\"$isInstalled\"}')")
                    }
                })
            }

            @JavascriptInterface
            fun reload() {
                // Reloads the start URL with fresh parameters, not the page currently shown.
                loadCurrentUrl()
            }

            @JavascriptInterface
            fun logout() {
                CacheHolder.clear()
                // The cache is cleared on the bridge thread before LogoutRunnable is posted to the
                // WebView's UI thread.
                mWebView.post(LogoutRunnable)
            }
        }, "sph")

        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
            }

            override fun onPageFinished(webView: WebView, url: String) {
                // Ends any pull-to-refresh spinner and reapplies canRefresh, because the container
                // state can change during a load.
                mBinding.ptrWeb.onRefreshComplete()
                updateCanRefresh(canRefresh)

                if (!errorShown) {
                    onPageLoadFinished()
                } else {
                    errorShown = false
                }
            }

            // Every error is reported to CrashReport with the url field, but the error view
            // appears only for the listed codes and only while the WebView is visible.
            override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                mBinding.ptrWeb.onRefreshComplete()
                updateCanRefresh(canRefresh)
                hideProgressBar()
                CrashReport.postCatchedException(Throwable("H5Url:$url errorCode:$errorCode description:$description"))
                if ((errorCode == -8 || errorCode == -6 || errorCode == -2 || errorCode == -7 || errorCode == -5 || errorCode == -1) && mWebView.isShown) {
                    showError()
                    errorShown = true
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // SSL errors cancel the load; nothing lets it proceed.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // These schemes are opened by other apps through ACTION_VIEW; if no app can take
                // the link, the exception is caught and the link is still consumed, so the WebView
                // never tries to load it.
                if (url.startsWith("sp://spApp") || url.startsWith("tel:") || url.startsWith("sphqscp://elraViaApp") ||
                    url.startsWith("alipays://") || url.startsWith("weixin://") || url.startsWith("tmast://") || url.startsWith("taobao://")
                ) {

                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return true
                }

                // Every other URL is loaded into this same WebView, and returning true means the
                // WebView does not also start its own navigation.
                webView.loadUrl(url)
                return true
            }
        }

        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, progress: Int) {
                // All progress updates go through applyProgress, which animates and hides the bar.
                applyProgress(progress)
            }

            override fun onReceivedTitle(webView: WebView?, title: String?) {
                // Page titles replace defaultTitle and reach titleListener only when no title
                // argument was given.
                if (titleText.isNullOrEmpty()) {
                    titleListener?.onTitleReceived(title)
                    defaultTitle = title
                    setPageTitle(defaultTitle)
                    setPageUrl(originUrl)
                    setPageType(1)
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // A still-pending callback is answered with null before being replaced, so the
                // earlier request is closed before the new one is kept.
                if (filePathsCallback != null) {
                    filePathsCallback?.onReceiveValue(null)
                    filePathsCallback = null
                }

                filePathsCallback = filePathCallback
                // Camera permission is requested before the dialog appears, even if the user then
                // picks the gallery option.
                requestCameraPermission()
                return true
            }
        }

        loadCurrentUrl()
    }

    /**
     * With permission already held, the dialog opens at once; otherwise it opens only after a
     * grant, and a denial just shows the camera warning toast.
     */
    fun requestCameraPermission() {
        activity?.let {
            if (PermissionUtils.hasPermissions(it, Manifest.permission.CAMERA)) {
                showChooserDialog()
            } else {
                PermissionUtils.requestPermissions(it, object : PermissionResultCallback {
                    override fun onResult(granted: Boolean, list: List<String>?) {
                        if (granted) {
                            showChooserDialog()
                        } else {
                            ToastUtils.showRes(R.string.camera_warning)
                        }
                    }
                }, Manifest.permission.CAMERA)
            }
        }
    }

    fun showChooserDialog() {
        // A new dialog is built on each call: the top button takes a photo and the bottom button
        // opens the picker, and each dismisses the dialog afterwards.
        chooserDialog = DoubleItemDialog(activity, R.style.Theme_LoginWarmDialog, "上传图片")
        chooserDialog?.setItemClickListener(View.OnClickListener {
            when (it.id) {
                R.id.dialog_double_item_bottom_btn -> {
                    openFileChooser()
                    chooserDialog?.dismiss()
                }
                R.id.dialog_double_item_top_btn -> {
                    takePhoto()
                    chooserDialog?.dismiss()
                }
            }
        })
        chooserDialog?.initAndShow()
        // Cancelling the dialog answers the pending callback with result code 0 and no data, which
        // parseResult turns into null for the page.
        chooserDialog?.setOnCancelListener {
            if (filePathsCallback != null) {
                onFileChooserResult(0, null)
            }
        }
    }

    fun takePhoto() {
        // The photo goes to the external cache under a timestamped name; if buildCameraIntent
        // returns null, a toast is shown and no activity starts.
        tempImageFile = File(FileUtils.getExternalCachePath(), createImageFileName())
        val intent = FileUtils.buildCameraIntent(tempImageFile!!)
        intent?.let {
            startActivityForResult(it, 292)
        } ?: ToastUtils.showText("无法找到手机摄像头")
    }

    @SuppressLint("SimpleDateFormat")
    private fun createImageFileName(): String {
        // The name has one-second resolution, so two captures in the same second share a file
        // name.
        val timeString = SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis()))
        return String.format("img%s.jpg", timeString)
    }

    /**
     * Listener for page title changes
     */
    interface TitleListener {
        fun onTitleReceived(title: String?)
    }

    fun setOnTitleListener(listener: TitleListener) {
        titleListener = listener
    }

    private fun loadCurrentUrl() {
        // Always rebuilt from originUrl, so a reload returns to the start page and picks up the
        // current token; posting defers the load to the UI thread.
        mWebView.post {
            mWebView.loadUrl(appendCustomerParams(originUrl))
        }
    }

    fun postLoadUrl(urlStr: String) {
        // Used to run JavaScript callbacks from the broadcast receiver on the UI thread.
        mWebView.post {
            mWebView.loadUrl(urlStr)
        }
    }

    private fun appendCustomerParams(url: String): String {
        val params = "CustomerID=" + AppPrefs.token + "&backURL=sp://"
        return url + if (url.contains("?")) "&$params" else "?$params"
    }

    private fun registerShareReceiver() {
        // Registers at most once, for four actions, and only while an activity is attached.
        shareReceiver = shareReceiver ?: WebActionReceiver().also {
            val filter = IntentFilter("com.MIRIVO.sph.action_share_suc")
            filter.addAction("com.MIRIVO.sph.action_login")
            filter.addAction("com.MIRIVO.sph.action_logout")
            filter.addAction("com.MIRIVO.sph.action_choose_address")
            activity?.registerReceiver(it, filter)
        }
    }

    private fun notifyHostActivity() {
        // Only a WebViewClientActivity host is told about received broadcasts; other hosts are
        // skipped.
        if (activity != null && activity is WebViewClientActivity) {
            (activity as WebViewClientActivity).onWebActionReceived()
        }
    }

    private fun applyProgress(newProgress: Int) {
        // Example: bar at 40 and a new value of 70 gives a 30-step animation over 300 ms; reaching
        // 100 from 70 animates over 300 ms and then hides the bar after the same delay; a drop
        // from 80 to 20, as at a new load, is set directly.
        if (isReloadable()) {
            if (!mBinding.progressBar.isShown && newProgress != 100) {
                showProgressBar()
            }
            val pbProgress = mBinding.progressBar.progress
            val diff = newProgress - pbProgress

            if (diff < 0) {
                mBinding.progressBar.progress = newProgress
            } else {
                ObjectAnimator.ofInt(mBinding.progressBar, "progress", mBinding.progressBar.progress, newProgress).setDuration((diff * 10).toLong()).start()

                if (newProgress >= 100) {
                    mBinding.progressBar.postDelayed(object : Runnable {
                        override fun run() {
                            hideProgressBar()
                        }
                    }, (diff * 10).toLong())
                }
            }
        }
    }

    protected fun hideProgressBar() {
        mBinding.progressBar.visibility = View.GONE
    }

    private fun showProgressBar() {
        // The bar restarts at 10 so that a new load shows visible progress at once.
        mBinding.progressBar.progress = 10
        mBinding.progressBar.visibility = View.VISIBLE
    }

    open fun clearAndReload() {
        // Blanks the current content before loading the start URL again.
        mWebView.clearView()
        loadCurrentUrl()
    }

    override fun onRefresh(base: PullToRefreshBase<WebView>) {
        // A pull-to-refresh reloads the start URL, not the current page.
        loadCurrentUrl()
    }

    /**
     * Called after page load completes
     */
    open fun onPageLoadFinished() {
    }

    fun updateCanRefresh(canRefresh: Boolean) {
        // The flag is stored so that the page load callbacks can reapply it to the container
        // later.
        this.canRefresh = canRefresh
        mBinding.ptrWeb.setCanRefresh(canRefresh)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes: 291 is the picker from openFileChooser, 292 the camera from takePhoto,
        // and 304 the cashier desk from the bridge.
        when (requestCode) {
            291 -> {
                // pre lollipop
                if (uriCallback == null && filePathsCallback == null) {
                    return
                }

                if (uriCallback != null) {
                    val result = if (resultCode == Activity.RESULT_OK) activity?.intent?.data else null
                    if (result != null) {
                        uriCallback?.onReceiveValue(result)
                        uriCallback = null
                    }
                } else if (filePathsCallback != null) {
                    // The picker result goes straight to parseResult, which gives null when the
                    // result is not OK or the data is missing.
                    onFileChooserResult(resultCode, data)
                }
            }
            292 -> {
                if (uriCallback == null && filePathsCallback == null) {
                    return
                }

                if (filePathsCallback != null) {
                    var intent: Intent? = null
                    tempImageFile?.let {
                        // The captured image is compressed before it is delivered; if the
                        // compressed file is missing, the callback gets a null data intent.
                        ImageUploader.compressImage(it, object : ImageUploader.CompressCallback {
                            override fun onCompressed(file: File) {
                                if (file.exists()) {
                                    // The file URI is placed as the intent's data so that
                                    // parseResult returns it as a one-item array.
                                    intent = Intent(Intent.ACTION_GET_CONTENT, Uri.fromFile(file))
                                    onFileChooserResult(resultCode, intent)
                                } else {
                                    onFileChooserResult(resultCode, intent)
                                }
                            }
                        })
                    } ?: onFileChooserResult(resultCode, null)
                }
            }
            304 -> {
                // RESULT_OK calls the page callback with 1, RESULT_CANCELED with -1 and result
                // code 1 with 0; any other code calls nothing.
                val payCallback = payCallback

                when (resultCode) {
                    Activity.RESULT_OK -> mWebView.loadUrl("javascript:$payCallback(1)")
                    Activity.RESULT_CANCELED -> mWebView.loadUrl("javascript:$payCallback(-1)")
                    1 -> mWebView.loadUrl("javascript:$payCallback(0)")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed before the receiver is unregistered, so no broadcast can reach
        // a fragment without a page.
        mBinding.ptrWeb.refreshableView?.destroy()
        unregisterShareReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView with the fragment stops page timers and media while it is hidden.
        mBinding.ptrWeb.refreshableView.onPause()
    }

    override fun onResume() {
        // Page title, URL and type are reset on every resume, because another page may have
        // changed them while this one was hidden.
        setPageTitle(defaultTitle)
        setPageUrl(originUrl)
        setPageType(1)
        super.onResume()
        mBinding.ptrWeb.refreshableView.onResume()
        // Dismisses any loading indicator that the host activity left showing.
        ViewUtils.dismissLoading(activity)
    }

    /**
     * Broadcast receiver for login/logout/share success events
     */
    inner class WebActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when {
                // Login and logout are handled the same way: the host is notified and the start
                // URL is reloaded with parameters built from the current token.
                intent?.action == "com.MIRIVO.sph.action_login" || intent?.action == "com.MIRIVO.sph.action_logout" -> {
                    url = url + AppPrefs.token
                    notifyHostActivity()
                    loadCurrentUrl()
                }
                intent?.action == "com.MIRIVO.sph.action_share_suc" -> {
                    notifyHostActivity()

                    if (!TextUtils.isEmpty(shareCallback)) {
                        // The share callback receives url, which may carry an appended token after
                        // a login or logout broadcast.
                        postLoadUrl("javascript:$shareCallback('$url')")
                    }
                }
            }
        }
    }

    private fun unregisterShareReceiver() {
        // Only a receiver that was created is unregistered, through the activity that is attached
        // now.
        shareReceiver?.let { activity?.unregisterReceiver(it) }
    }

    /**
     * parseResult turns the result code and data into a Uri array or null; clearing the field
     * afterwards means later results for the same request are ignored.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onFileChooserResult(resultCode: Int, data: Intent?) {
        filePathsCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        filePathsCallback = null
    }

    fun openFileChooser() {
        // Only openable image content is offered, through a system chooser, under request code
        // 291.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), 291)
    }

    /**
     * Scroll changes from the container are received but ignored.
     */
    override fun onScrollChanged(x: Int, y: Int) {}

}
