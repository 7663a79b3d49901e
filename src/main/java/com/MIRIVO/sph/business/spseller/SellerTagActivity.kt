/*
 * Lets the user pick selling-point labels for one form of a page configuration kept in React
 * Native's local storage, then sends the choice back to React Native. loadPageList reads the
 * stored page list on an IO thread, finds the form whose keyCode matches, and hands the whole list
 * with a type to the view model, which requests a Description from the server. When
 * descriptionLiveData delivers that Description, labels saved in the form's "value" are merged in
 * and bound to the tags view. The confirm button emits the form's fields plus the selected labels
 * and closes the page.
 */
package com.MIRIVO.sph.business.spseller

import android.annotation.SuppressLint
import android.database.Cursor
import app.event.EventObserver
import app.log.core.util.Logger
import com.MIRIVO.sph.business.rn.base.BaseRnModule
import com.MIRIVO.sph.business.seller.release.publish.bean.Description
import com.MIRIVO.sph.business.seller.release.publish.bean.Label
import com.MIRIVO.sph.business.spseller.bean.FormBean
import com.MIRIVO.sph.business.spseller.bean.SellerTagRequestBean
import com.MIRIVO.sph.databinding.SellerTagActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.react.bridge.Arguments
import com.gyf.immersionbar.ImmersionBar
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R
import com.mitevia.xsutil.json.util.JsonUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

@Route(path = "/startApp/selectTagsPage")
class SellerTagActivity : BaseActivity<SellerTagActivityBinding, SellerTagViewModel>() {
    /**
     * Either "1" or "2", fixed in initView from keyCode and sent along with the save request.
     */
    private var type: String? = null
    /**
     * Null until selectFormByKey finds the form matching keyCode; showDescription and the confirm
     * button both read it.
     */
    private var selectedForm: JSONObject? = null

    /**
     *  商品卖点标签需要显示页面传递下来的 keycode
     */
    @JvmField
    @Autowired(name = "keyCode")
    var keyCode: String? = null

    /**
     * When true, the stored page list is read from the "editPageList" key instead of "pageList".
     */
    @JvmField
    @Autowired(name = "isEdit")
    var isEdit: Boolean = false

    /**
     * Opened lazily on first use, which happens inside loadPageList's IO-thread query.
     */
    private val storage: ReactDatabaseSupplier by lazy {
        ReactDatabaseSupplier.getInstance(applicationContext)
    }

    /**
     * The server's labels decide order and membership, and a saved label with the same labelId
     * replaces the server one while taking the server's canInput, inputHint and showName. For
     * example, server [A, B] and saved [B', C] give [A, B'], and C is dropped.
     */
    private fun showDescription(description: Description) {
        description.let {
            if (selectedForm != null) {
                val value: String? = selectedForm!!.getString("value") //本地保存的描述
                // org.json returns the text "null" for a JSON null, so that string is treated as
                // nothing saved.
                if (!value.isNullOrBlank() && selectedForm!!.getString("value") != "null") {
                    val tempLabelList = JsonUtil.parseList(selectedForm!!.getString("value")!!, Label::class.java)
                    val tempLabelMap = hashMapOf<String?, Label>()
                    tempLabelList.forEach { tempLabel ->
                        tempLabel.labelId?.let { labelId ->
                            tempLabelMap[labelId] = tempLabel
                        }
                    }
                    val realLabelList = arrayListOf<Label>()
                    // With no server labels, the description is bound unchanged and the saved
                    // labels are ignored.
                    if (!it.labels.isNullOrEmpty()) {
                        it.labels!!.forEach { label ->
                            if (tempLabelMap.containsKey(label.labelId)) {
                                //合并数据
                                val tempLabel = tempLabelMap[label.labelId]!!
                                tempLabel.canInput = label.canInput
                                tempLabel.inputHint = label.inputHint
                                tempLabel.showName = label.showName
                                realLabelList.add(tempLabel)
                            } else {
                                realLabelList.add(label)
                            }
                        }
                        it.labels = realLabelList
                    }
                }
            }
        }
        binding.tagsView.bind(description)
    }

    /**
     * 在页面配置中查找与 keyCode 对应的表单，设置标题并记录该表单
     */
    private fun selectFormByKey(jsonArray: JSONArray) {
        for (i in 0 until jsonArray.length()) {
            val formListArrat = jsonArray.getJSONObject(i)
            val innerArray = formListArrat.getJSONArray("formList")
            for (j in 0 until innerArray.length()) {
                val form = innerArray.getJSONObject(j)
                // The first match across all formList arrays wins. With a blank keyCode nothing
                // matches, so selectedForm stays null and the title is not changed.
                if (!keyCode.isNullOrBlank() && form.getString("keyCode") == keyCode) {
                    setTitle("选择${form.getString("keyTitle")}")
                    selectedForm = form
                    return
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadPageList() {

        //读取之前保存的本地数据
        val observer: Observable<String> = Observable.create(ObservableOnSubscribe { emitter ->
            var pageListLocalDataStr = ""
            // Queries the table React Native's AsyncStorage uses. Column 1 of the projection is
            // the stored value.
            val cursor: Cursor = storage.get().query("catalystLocalStorage", arrayOf("key", "value"), "key IN (?)",
                arrayOf(if (isEdit) "editPageList" else "pageList"), null, null, null)
            try {
                // Without exactly one row, an empty string is emitted first. onNext ignores blank
                // strings, so only the later emission of the read value can take effect.
                if (cursor.count != 1) {
                    emitter.onNext("")
                }
                if (cursor.moveToFirst()) {
                    pageListLocalDataStr = cursor.getString(1)
                }
            } catch (e: Exception) {
                e.message?.let { msg ->
                    Logger.error("ReactNative", msg, e)
                }
                // After a failed read, both this emission and the final one carry an empty string,
                // so nothing is processed.
                emitter.onNext("")
            } finally {
                cursor.close()
            }
            emitter.onNext(pageListLocalDataStr)
            emitter.onComplete()
        })
        // The query runs off the main thread, and results come back on the main thread, where
        // views and the view model are used.
        observer.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<String>() {
                override fun onNext(t: String) {
                    if (t.isNotBlank()) {
                        val pageList = JSONArray(t)
                        // Runs before saveTag so that selectedForm is already set when the
                        // server's Description arrives and showDescription reads it.
                        selectFormByKey(pageList)

                        // The same text is parsed a second time, into typed FormBean objects for
                        // the request.
                        val responseBean = JsonUtil.parseList(t, FormBean::class.java)
                        val bean = SellerTagRequestBean()
                        bean.pageList = responseBean
                        bean.type = type
                        requireViewModel().saveTag(bean)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(if (isImmersive()) R.color.c_f4f4f4 else R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            // The status bar offsets for the title bar only when one is shown.
            if (isTitleBarEnabled) {
                titleBar(baseBinding.vTitleBar)
            }
            keyboardEnable(true)
            init()
        }
    }

    override fun initView() {
        // A keyCode of "goodsAttachment" gives type "1", and any other value, null included, gives
        // "2".
        type = if (keyCode == "goodsAttachment") "1" else "2"
        binding.sureTv.clickWithTrigger {
            val jsonMap = Arguments.createMap()
            // Without a matched form nothing is sent, but the page still closes.
            if (selectedForm != null) {
                val labelValue: String = binding.tagsView.getSelectLabels()
                selectedForm!!.keys().forEach { key: String? ->
                    if (key == "required") {
                        // The "required" flag is not copied. It becomes "valide", which is 0 only
                        // when required is 1 and no label was selected, and 1 otherwise. A form
                        // without "required" sends no "valide".
                        if (selectedForm!!.getInt(key) == 1) { //必填字段
                            if (!labelValue.isNullOrBlank()) {
                                jsonMap.putInt("valide", 1)
                            } else {
                                jsonMap.putInt("valide", 0)
                            }
                        } else {
                            jsonMap.putInt("valide", 1)
                        }
                    } else {
                        // Every other field of the form is passed on as a string.
                        jsonMap.putString(key, selectedForm!!.getString(key))
                    }

                }
                // Set after the loop, so it overrides any "value" the form itself carried.
                jsonMap.putString("value", labelValue)
                BaseRnModule.sendEvent("addtionalPageData", jsonMap)
            }
            finish()
        }
    }

    override fun loadData() {
        loadPageList()
    }

    override fun observeData() {
        requireViewModel().descriptionLiveData.observe(this, EventObserver {
            showDescription(it)
        })
    }

    /**
     * Retrying from the empty state repeats both the local read and the server request.
     */
    override fun onEmptyRetry() {
        loadPageList()
    }

}
