/*
 * Collects a search keyword and returns it to the calling activity as a result. It takes the
 * starting text from the "keyword" extra, uses the first recommended term from the view model as
 * the input hint, and sends back the typed text, or the hint if the field is blank, under the same
 * "keyword" extra. While the soft keyboard is open and the field has focus, a speech component is
 * added to the content frame just above the keyboard, and it is released and removed when the
 * keyboard closes or the activity is destroyed. Back and the back icon clear a non-empty field
 * first and only leave on the next press.
 */
package com.aldafen.ssm.module.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.onSearch
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.ScreenUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeSearchInputActivityBinding
import com.aldafen.ssm.module.home.net.bean.RecommendSearchResBean
import com.aldafen.ssm.module.home.vm.SearchViewModel
import com.tencent.speechkit.SSMSpeechV2Component
import com.tencent.speechkit.findFirstSSMSpeechComponentRecursive
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class SearchInputActivity :
    Hilt_SearchInputActivity<HomeSearchInputActivityBinding, SearchViewModel>(), ScreenAutoTracker {

    override val mViewModel: SearchViewModel by viewModels()
    /**
     * Set by search() to the text it is about to return, just before the activity finishes.
     */
    var keywords: String = ""

    /**
     * Latest soft keyboard height reported by the keyboard listener, where 0 means the keyboard is
     * closed; the delayed speech component insertion checks it again so a keyboard that closed in
     * the meantime adds nothing.
     */
    var imeHeight = 0

    /**
     * Android's content FrameLayout, which hosts the speech component so it can sit on top of the
     * whole layout.
     */
    private val rootView by lazy { window.decorView.findViewById<FrameLayout>(android.R.id.content) }

    /**
     * Reset to HISTORY_NORMAL_STATUS when the field is emptied and before each search; this is the
     * only status value defined here.
     */
    var historyStatus = HISTORY_NORMAL_STATUS

    /**
     * 热搜词
     */
    override fun initRequestData() {
        // The result arrives through recommendSearchFeedList, which initObserve turns into the
        // input hint.
        mViewModel.getRecommendSearch()
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(ThemeManager.isStatusDarkFont()).init()
    }

    override fun HomeSearchInputActivityBinding.initView() {
        val layoutParams = etSearch.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is set in code, so it replaces any top margin set in the layout file.
        layoutParams.topMargin = 44.dp
        etSearch.layoutParams = layoutParams


        intent.getStringExtra("keyword")?.let {
            etSearch.setText(it)
            // Moves the cursor to the end of the prefilled text so typing continues after it.
            etSearch.setSelection(etSearch.length())
        }

        imgBack.setOnClickListener {
            if (isBack()) {
                finish()
            }
        }

        tvSearch.singleClickListener {
            historyStatus = HISTORY_NORMAL_STATUS
            search()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Only the clear icon depends on the text; invisible() is used rather than a call
                // that removes the icon from the layout.
                if (p0.isNullOrEmpty()) {
                    imgClear.invisible()
                    historyStatus = HISTORY_NORMAL_STATUS
                } else {
                    imgClear.visible()
                }
            }

        })

        // Caps the field at half the screen minus dp_40, for example a 2400 px screen with dp_40
        // at 120 px gives 1080 px.
        etSearch.maxHeight =
            ScreenUtils.getScreenHeight(this@SearchInputActivity) / 2 - resources.getDimensionPixelOffset(R.dimen.dp_40)
        etSearch.imeOptions = EditorInfo.IME_ACTION_DONE
        etSearch.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Routes the keyboard action through the search button's click handler, so both paths
        // reset historyStatus and run search().
        etSearch.onSearch {
            tvSearch.callOnClick()
        }

        KeyboardUtils.registerSoftInputChangedListener(this@SearchInputActivity) { height: Int ->
            imeHeight = height
            if (height > 0) {
                // A new component is built on every keyboard-open event, and any older one is
                // released and removed before it is added.
                val speechKitWrapper = SSMSpeechV2Component(this@SearchInputActivity).apply {
                    setHintText("说说想搜的内容")
                }

                if (etSearch.hasFocus()) {
                    try {
                        lifecycleScope.launch {
                            // After the wait, the component is added only if imeHeight is still
                            // above 0, so a keyboard that closed within 180 ms leaves no component
                            // behind.
                            delay(180L) // 延迟后再添加语音组件
                            if (imeHeight > 0) {
                                rootView.findFirstSSMSpeechComponentRecursive()?.let {
                                    it.release()
                                    val parentView = it.parent as ViewGroup
                                    parentView.removeView(it)
                                }
                                rootView.addView(speechKitWrapper) //当前最外层view添加语音
                            }
                        }
                        if (etSearch.text.toString().trim()
                                .isNotEmpty()
                        ) {
                            imgClear.visible()

                        }


                        // END|BOTTOM with a bottom margin equal to the keyboard height puts the
                        // component at the right edge, just above the keyboard. For example, an
                        // 800 px keyboard places its bottom 800 px above the bottom of the content
                        // frame.
                        val params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.END or Gravity.BOTTOM
                            this.bottomMargin = height
                        }
                        speechKitWrapper.layoutParams = params
                        speechKitWrapper.visibility = View.VISIBLE

                        speechKitWrapper.setOnVoiceInputListener(object :
                            SSMSpeechV2Component.OnVoiceInputListener {
                            override fun onRecordSuccess(content: String?) {
                                runOnUiThread {
                                    // Recognized text is inserted at the cursor rather than
                                    // appended, so it lands wherever the user is editing.
                                    val index: Int = etSearch.selectionStart
                                    etSearch.text.insert(index, content)
                                }
                            }

                            override fun onCancelRecording() {
                            }

                            override fun onFinishRecording() {
                            }

                            override fun onStartRecording() {
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            } else {

                try {
                    // When the keyboard closes, the current speech component is released before it
                    // is taken out of its parent.
                    rootView.findFirstSSMSpeechComponentRecursive()?.let {
                        it.release()
                        val parentView = it.parent as ViewGroup
                        parentView.removeView(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        imgClear.singleClickListener {
            etSearch.setText("")
        }

        // Returning false leaves the touch to the normal handling, so tapping empty space only
        // closes the keyboard.
        root.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_DOWN == event.action) {
                KeyBoardUtils.closeKeybord(this@SearchInputActivity, etSearch)

            }
            false
        }


        etSearch.requestFocus()
        // The 200 ms delay lets the window take focus before the keyboard is requested for the
        // field.
        etSearch.postDelayed(
            {
                KeyBoardUtils.showKeybord(
                    this@SearchInputActivity,
                    etSearch
                )
            },
            200
        )


    }

    override fun initObserve() {
        mViewModel.recommendSearchFeedList.observe(this) {
            it?.let {
                recommendSearchList(it)
            }
        }

    }

    override fun createVB(): HomeSearchInputActivityBinding =
        HomeSearchInputActivityBinding.inflate(layoutInflater)

    private fun search(isNeedEventReport: Boolean = true) {
        // Trimmed, so text made only of spaces counts as empty and the hint (the first recommended
        // term) is used instead.
        var searchText = mBinding.etSearch.text.toString().trim()
        if (searchText.isEmpty()) {
            searchText = mBinding.etSearch.hint.toString()
        }
        if (isNeedEventReport) {
            // The click is tracked before the empty check, so a blank search with no hint is still
            // reported.
            SensorsAnalyticsAPI.getInstance().track("SSM_APP_SEARCH_CLICK", searchText)
        }

        if (searchText.isEmpty()) {
            toast("请输入要搜索的内容")
            return
        }
        keywords = searchText

        if (this.currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0) //强制隐藏键盘
        }
        // The caller receives the keyword with RESULT_OK under the same "keyword" key that start()
        // uses for input.
        val intent = Intent()
        intent.putExtra("keyword", searchText)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }


    private fun recommendSearchList(recommendSearchResBean: RecommendSearchResBean) {
        mBinding.apply {
            // Only the first recommended term is used, and an empty list keeps the existing hint.
            if (recommendSearchResBean.isNotEmpty()) {
                etSearch.hint = recommendSearchResBean[0]
            }
        }
    }


    override fun finish() {
        // The keyboard is closed and focus cleared before finishing, on every path that leaves
        // through finish().
        KeyBoardUtils.closeKeybord(this, mBinding.etSearch)
        mBinding.etSearch.clearFocus()
        super.finish()
    }

    override fun onBackPressed() {
        if (isBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true only when the field is already empty; otherwise it clears the field and returns
     * false, so the first back press empties the text and the second one leaves.
     */
    private fun isBack(): Boolean {
        if (mBinding.etSearch.text.isNotEmpty()) {
            mBinding.etSearch.setText("")
            return false
        }
        return true
    }

    companion object {

        /**
         * 跳转
         * @param context Context
         * @param keyword String 用户输入搜索内容 无内容传空串，不能为null
         */
        fun start(context: Activity, keyword: String) {
            val intent = Intent(context, SearchInputActivity::class.java)
            intent.putExtra("keyword", keyword)
            // The result comes back to the caller's onActivityResult with request code
            // CODE_REQUEST.
            context.startActivityForResult(intent, CODE_REQUEST)
        }

        const val CODE_REQUEST = 333
        const val HISTORY_NORMAL_STATUS = 0x0000
    }

    /**
     * Screen name given to the analytics auto-tracker; no extra properties are sent with it.
     */
    override fun getScreenUrl(): String {
        return "search"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }

    override fun onDestroy() {
        try {
            // Cleanup errors are swallowed so the keyboard listener is still unregistered and
            // super.onDestroy() still runs.
            rootView.findFirstSSMSpeechComponentRecursive()?.release()
            rootView.removeView(rootView.findFirstSSMSpeechComponentRecursive())
        } catch (_: Exception) {
        }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }


}
