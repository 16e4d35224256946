/*
 * Runs the search screen, where the user types or speaks a query, picks from history,
 * recommendations or suggestions, and sees results in tabbed fragments. Every entry path ends in
 * search(), which locks the input field, shows the result pane, adds the keyword to the
 * comma-joined history in SpUtils, and sends a SearchResultKeyWordsEvent with the keyword. The
 * view model supplies recommended words through LiveData and suggestion terms through a callback.
 * While results are shown, focusing the locked field opens SearchInputActivity, and the keyword it
 * returns in onActivityResult starts a new search. A speech component is added to the content root
 * while the keyboard is up and released when it hides or the activity is destroyed.
 */
package com.aldafen.ssm.module.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.event.SearchResultKeyWordsEvent
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.fixSensitivity
import com.aldafen.ssm.base.ktx.getViewId
import com.aldafen.ssm.base.ktx.onSearch
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.adapter.SearchHistoryAdapter
import com.aldafen.ssm.module.home.adapter.SearchTermsAdapter
import com.aldafen.ssm.module.home.adapter.SearchVpAdapter
import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding
import com.aldafen.ssm.module.home.fragment.SsmCommonSearchListFrm
import com.aldafen.ssm.module.home.fragment.SsmSearchAllListFrm
import com.aldafen.ssm.module.home.net.bean.RecommendSearchResBean
import com.aldafen.ssm.module.home.net.bean.UniqueList
import com.aldafen.ssm.module.home.net.enums.SearchTabTypeEnum
import com.aldafen.ssm.module.home.vm.SearchViewModel
import com.tencent.speechkit.SSMSpeechV2Component
import com.tencent.speechkit.findFirstSSMSpeechComponentRecursive
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * @des 搜索页面
 */
@AndroidEntryPoint
class SearchActivity:
    Hilt_SearchActivity<HomeSearchActivityBinding, SearchViewModel>(), ScreenAutoTracker {
    /**
     * One result page per tab, in the same order as tabTitles; TabLayoutMediator pairs them by
     * position, so both lists must keep the same length and order.
     */
    private val fragments: ArrayList<BaseFragment<out ViewBinding, SearchViewModel>> = arrayListOf(
        SsmSearchAllListFrm.newInstance(SearchTabTypeEnum.ALL.globalType),
        SsmCommonSearchListFrm.newInstance(SearchTabTypeEnum.USER.globalType),
        SsmCommonSearchListFrm.newInstance(SearchTabTypeEnum.VIDEO.globalType),
        SsmCommonSearchListFrm.newInstance(SearchTabTypeEnum.TOGETHER.globalType),
        SsmCommonSearchListFrm.newInstance(SearchTabTypeEnum.GOODS.globalType),
        SsmCommonSearchListFrm.newInstance(SearchTabTypeEnum.TEXT_IMAGE.globalType),
        SsmCommonSearchListFrm.newInstance(SearchTabTypeEnum.SHARE.globalType),
    )
    /**
     * Tab labels matched by index to fragments; index 0 is the ALL tab.
     */
    private val tabTitles: List<String> = listOf(
        SearchTabTypeEnum.ALL.tabName,
        SearchTabTypeEnum.USER.tabName,
        SearchTabTypeEnum.VIDEO.tabName,
        SearchTabTypeEnum.TOGETHER.tabName,
        SearchTabTypeEnum.GOODS.tabName,
        SearchTabTypeEnum.TEXT_IMAGE.tabName,
        SearchTabTypeEnum.SHARE.tabName,
    )

    /**
     * Holds the field's original key listener. search() and voice input set keyListener to null to
     * make the field read-only, and this value is what makes it editable again.
     */
    private var defaultKeyListener: KeyListener? = null

    /**
     * Activity-scoped view model that provides recommendations and suggestion terms.
     */
    override val mViewModel: SearchViewModel by viewModels()

    /**
     * Last soft-keyboard height from the listener registered in initView; 0 means hidden.
     */
    var imeHeight = 0

    /**
     * Mode passed to each new SearchHistoryAdapter, either HISTORY_NORMAL_STATUS or
     * HISTORY_DEL_STATUS; it only takes effect on the next initHistory call.
     */
    var historyStatus = HISTORY_NORMAL_STATUS

    /**
     * Replaced with a new instance on every initHistory call.
     */
    var searchHistoryAdapter: SearchHistoryAdapter? = null

    /**
     * Replaced on every suggestion response in initSearchTermsList.
     */
    var searchTermsAdapter: SearchTermsAdapter? = null

    /**
     * Inflates the view binding used as mBinding throughout.
     */
    override fun createVB(): HomeSearchActivityBinding = HomeSearchActivityBinding.inflate(layoutInflater)

    /**
     * Status-bar font colour follows the theme's dark-font setting.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(ThemeManager.isStatusDarkFont())
            .init()
    }
    /**
     * Only read in addTabView, so the tab at this index is drawn selected when tabs are first
     * created (the ALL tab for 0).
     */
    var currentIndex = 0

    /**
     * Wires every listener on the screen, loads saved history, focuses the field and builds the
     * result tabs; initHistory must run after newHistoryList is filled.
     */
    override fun HomeSearchActivityBinding.initView() {
        etSearch.apply {
            // Moves the search field 44dp down from the top of its ConstraintLayout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 44.dp
            layoutParams = params
        }

        //获取输入栏默认的属性
        defaultKeyListener = etSearch.keyListener

        //获取历史搜索记录
        val history = SpUtils.getString("HISTORY", "")
        // History is stored as one comma-joined string, so a keyword that contained a comma is
        // read back as several entries.
        L.i("getHistoryList:$history")
        // Only a non-null stored value is split and added to the in-memory list.
        if (history != null) {
            val split = history.split(",")
            newHistoryList.addAll(split)
        }
        // Back button follows the same rule as the system back key in onBackPressed.
        imgBack.setOnClickListener {
            // While results are shown, isBack clears the input and hides the results, and the
            // activity stays open.
            if (isBack()) {
                finish()
            }

        }
        // singleClickListener is used here, so the search button goes through its click filter.
        tvSearch.singleClickListener {
            search()
        }
        // Only afterTextChanged reacts to text changes; the other two callbacks are required by
        // TextWatcher and left empty.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Uses the trimmed text. Empty input hides suggestions, empties both recommendation
            // columns and asks for new recommendations, which the observer draws again. Any other
            // text requests suggestions for that text.
            override fun afterTextChanged(s: Editable) {
                val str = etSearch.text.toString().trim()
                when (str.isEmpty()) {
                    true -> {
                        rvSearchTermsSearchActivity.gone()
                        llGuessLeft.removeAllViews()
                        llGuessRight.removeAllViews()
                        initRequestData()
                    }
                    else -> {
                        initSearchTermsList(str)
                    }
                }
            }
        })

        // The keyboard's search action goes through the same handler as tapping the search button.
        etSearch.onSearch {
            tvSearch.callOnClick()
        }

        // On focus with text, showing results opens SearchInputActivity instead of editing in
        // place; without results it shows suggestions. On focus with empty text, a field left
        // read-only by search or voice input is made editable again.
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //当输入内容不为空时，获得焦点判断是该请求接口查询搜索词还是进入详情
                val input = etSearch.text.toString().trim()
                if (input.isNotEmpty()) {
                    if (llSearchResult.isVisible) {
                        // Clearing focus first stops this listener from firing again before the
                        // other activity opens.
                        mBinding.etSearch.clearFocus()
                        SearchInputActivity.start(
                            this@SearchActivity,
                            etSearch.text.toString().trim()
                        )

                    } else {
                        initSearchTermsList(etSearch.text.toString().trim())
                    }

                } else {
                    // A null keyListener means search() or voice input locked the field.
                    if (etSearch.keyListener == null) {
                        etSearch.keyListener = defaultKeyListener
                        etSearch.requestFocus()
                        etSearch.isCursorVisible = true
                    }

                }

            } else {
                //失去焦点时，隐藏搜索词列表
                rvSearchTermsSearchActivity.gone()
            }
        }

        // height > 0 means the keyboard is shown. Each show with the field focused replaces any
        // speech component in rootView with a new one, and a hide releases and removes the first
        // one found.
        KeyboardUtils.registerSoftInputChangedListener(this@SearchActivity) { height: Int ->
            imeHeight = height
            // Suggestions are refreshed only when the field has text and focus, so opening the
            // keyboard after a search does not bring the list back.
            when (height > 0) {
                true -> {
                    if (etSearch.text.toString().trim().isNotEmpty() && etSearch.hasFocus()) initSearchTermsList(
                        etSearch.text.toString().trim()
                    )

                    // A new component is built on every keyboard-show event, but it is only
                    // attached when the field has focus.
                    val ssmSpeechComponent = SSMSpeechV2Component(this@SearchActivity)
                    ssmSpeechComponent.setHintText("说说想搜的内容")
                    if (etSearch.hasFocus()) {
                        try {
                            // Releases and removes any component still attached, so at most one
                            // component added this way stays in rootView.
                            rootView.findFirstSSMSpeechComponentRecursive()?.run {
                                release()
                                (parent as ViewGroup).removeView(this as View)
                            }
                            // The add runs in a coroutine on lifecycleScope; the layout params and
                            // voice listener below are set on the same instance.
                            lifecycleScope.launch {
                                rootView.addView(ssmSpeechComponent)
                            }

                            if (etSearch.text.toString().trim().isNotEmpty()) imgClear.visible()
                            val params = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Pins the component to the bottom-right corner, lifted by the
                                // keyboard height so it sits on top of the keyboard.
                                gravity = Gravity.BOTTOM or Gravity.END
                                bottomMargin = height
                            }
                            ssmSpeechComponent.layoutParams = params
                            ssmSpeechComponent.visibility = View.VISIBLE
                            // While voice input is active the field is locked like after a search;
                            // when it stops, editing and focus come back.
                            ssmSpeechComponent.setOnVoiceInputListener { isStart ->
                                if (isStart) {
                                    imgClear.visible()
                                    etSearch.keyListener = null
                                    etSearch.isCursorVisible = false
                                    etSearch.clearFocus()
                                    etSearch.scrollTo(0, 0)
                                } else {
                                    etSearch.keyListener = defaultKeyListener
                                    etSearch.isCursorVisible = true
                                    etSearch.requestFocus()

                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                else -> {
                    // Keyboard hidden: the speech component is released and detached; any
                    // exception is printed and ignored.
                    try {
                        rootView.findFirstSSMSpeechComponentRecursive()?.run {
                            release()
                            (parent as ViewGroup).removeView(this as View)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        // One button with two actions, chosen by its label. With the delete label it enters
        // batch-delete mode (label changes to clear, confirm button shown). With the clear label
        // it opens a confirmation dialog for wiping all history.
        tvSearchHistoryDelete.setOnClickListener {
            if (tvSearchHistoryDelete.text == string(R.string.txt_search_del)) {
                //是点击批量删除
                tvSearchHistoryDelete.text = string(R.string.txt_search_clear)
                imgSearchHistoryDelete.gone()
                historyStatus = HISTORY_DEL_STATUS
                tvSearchHistoryConfirm.visible()
                vHistoryDelLine.visible()
                initHistory()
            } else {
                //是点击清空历史记录
                historyStatus = HISTORY_NORMAL_STATUS
                // Dialog with a 30% black mask. Closing it keeps the history, while confirming
                // clears the list, saves the empty string and redraws.
                val dialog = CustomDialog.build()
                dialog.setMaskColor(color(R.color.black30))
                dialog.setCustomView(object : OnBindView<CustomDialog>(R.layout.search_del_all_confirm) {
                    override fun onBind(customDialog: CustomDialog, v: View) {
                        val closeDialog: AppCompatImageView = v.findViewById(R.id.close_dialog)
                        val tvDeleteProtocol: AppCompatTextView = v.findViewById(R.id.tvDeleteProtocol)
                        closeDialog.singleClickListener {
                            customDialog.dismiss()
                        }
                        tvDeleteProtocol
                            .singleClickListener {
                                customDialog.dismiss()
                                // Clears the underlying list directly, then persists and redraws
                                // so storage and UI match.
                                newHistoryList.list.clear()
                                saveHistoryList()
                                initHistory()
                            }
                    }
                })
                dialog.show()
            }

        }
        // The icon forwards to the delete label's handler.
        imgSearchHistoryDelete.singleClickListener {
            mBinding.tvSearchHistoryDelete.callOnClick()
        }
        //批量删除后确认按钮，点击退出删除模式
        tvSearchHistoryConfirm.setOnSingleClickListener {
            // Leaves delete mode and puts back the delete label, which initHistory checks before
            // showing the icon again.
            historyStatus = HISTORY_NORMAL_STATUS
            tvSearchHistoryDelete.text = string(R.string.txt_search_del)
            tvSearchHistoryConfirm.gone()
            vHistoryDelLine.gone()
            // The icon comes back only when more than 6 entries are stored.
            if ((newHistoryList.list.size > 6)) {
                imgSearchHistoryDelete.visible()
            }
            initHistory()
        }
        // Each tap asks for a new recommendation set, which the observer redraws.
        tvSearchGuessChange.singleClickListener {
            initRequestData()
        }
        imgSearchGuessChange.singleClickListener {
            tvSearchGuessChange.callOnClick()
        }
        // The clear icon empties the input, which runs the empty-text branch of the TextWatcher.
        imgClear.singleClickListener {
            etSearch.text.clear()
            imgClear.gone()
        }
        // Returns false so the touch is not consumed and children still get it; only ACTION_DOWN
        // closes the keyboard.
        root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyBoardUtils.closeKeybord(this@SearchActivity, etSearch)
            }
            false
        }
        // Field is focused at once, and the keyboard is requested 200 ms later through
        // postDelayed.
        etSearch.requestFocus()
        etSearch.postDelayed(Runnable { KeyBoardUtils.showKeybord(this@SearchActivity, etSearch) }, 200)

        // Draws history from the list loaded above, then sets up the result pager and tabs.
        initHistory()
        initSearchResultLayout()
    }

    /**
     * Connects the ViewPager to the fragments and TabLayout, keeps all pages loaded, and styles
     * tabs by selection.
     */
    private fun initSearchResultLayout() {
        val searchVpAdapter = SearchVpAdapter(this, fragments)
        mBinding.viewPager.fixSensitivity()
        mBinding.viewPager.adapter = searchVpAdapter
        // With 7 fragments this is 6, so every tab page stays created next to the current one.
        mBinding.viewPager.offscreenPageLimit = fragments.size - 1 // 设置预加载页面数量
        // Tabs use custom views, so selection state is drawn by hand: underline view, theme colour
        // and bold text. Selecting a tab also hides the keyboard.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                val tvTitle: AppCompatTextView? = tabView?.findViewById(R.id.tvTitle)
                val div: View? = tabView?.findViewById(R.id.div)
                div?.visibility = View.VISIBLE
                tvTitle?.setTextColor(ThemeKtx.getThemeColor(this@SearchActivity, R.attr.skin_text_tab_selected))
                tvTitle?.paint?.isFakeBoldText = true
                KeyboardUtils.hideSoftInput(this@SearchActivity)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                val tvTitle: AppCompatTextView? = tabView?.findViewById(R.id.tvTitle)
                val div: View? = tabView?.findViewById(R.id.div)
                div?.visibility = View.INVISIBLE
                tvTitle?.setTextColor(ThemeKtx.getThemeColor(this@SearchActivity, R.attr.skin_text_tab_unselect))
                tvTitle?.paint?.isFakeBoldText = false
                // Resets the typeface as well, since addTabView may have set BOLD on it.
                tvTitle?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Each tab gets a custom view titled from tabTitles at the same position.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.customView = addTabView(position, tabTitles[position])
        }.attach()
    }

    /**
     * Inflates one tab view with no parent and styles it selected only when index equals
     * currentIndex.
     */
    private fun addTabView(index: Int, title: String): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.search_tab_item, null)
        val tvTitle = tabView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val div = tabView.findViewById<View>(R.id.div)
        if (index == currentIndex) {
            div.visibility = View.VISIBLE
            tvTitle.setTextColor(ThemeKtx.getThemeColor(this@SearchActivity, R.attr.skin_text_tab_selected))
            tvTitle?.setTypeface(null, Typeface.BOLD)
        } else {
            div.visibility = View.INVISIBLE
            tvTitle.setTextColor(ThemeKtx.getThemeColor(this@SearchActivity, R.attr.skin_text_tab_unselect))
            tvTitle?.setTypeface(null, Typeface.NORMAL)
        }
        tvTitle.text = title
        return tabView
    }

    /**
     * Every non-null recommendation list rebuilds the guess columns; null values are ignored.
     */
    override fun initObserve() {
        mViewModel.recommendSearchFeedList.observe(this@SearchActivity) {
            it?.apply {
                recommendSearchList(this)
            }
        }

    }

    /**
     * Asks for recommended searches; results arrive through recommendSearchFeedList.
     */
    override fun initRequestData() {
        mViewModel.getRecommendSearch()
    }


    /**
     * 初始化搜索历史
     */

     fun initHistory() {
        //历史记录无数据时，文字、清空、按钮、历史等都不显示
        when (newHistoryList.list.isEmpty()) {
            // With no history, every history control is hidden, including the delete-mode ones.
            true -> {
                mBinding.tvSearchHistory.gone()
                mBinding.tvSearchHistoryDelete.gone()
                mBinding.imgSearchHistoryDelete.gone()
                mBinding.rvSearchHistoryLabel.gone()
                mBinding.vHistoryLine.gone()
                mBinding.tvSearchHistoryConfirm.gone()
                mBinding.vHistoryDelLine.gone()
            }
            else -> {
                mBinding.tvSearchHistory.visible()
                mBinding.tvSearchHistoryDelete.visible()

                // The delete icon shows only outside delete mode, which the button label tells
                // apart.
                if (mBinding.tvSearchHistoryDelete.text.toString() == string(R.string.txt_search_del)) {
                    mBinding.imgSearchHistoryDelete.visible()
                }
                mBinding.rvSearchHistoryLabel.visible()
                mBinding.vHistoryLine.visible()
            }
        }

        // Shows at most the first 6 entries; e.g. 9 stored gives subList(0, 6).
        val listr = when {
            newHistoryList.list.size > 6 -> newHistoryList.list.subList(0, 6)
            else -> newHistoryList.list
        }
        // The adapter gets a copy of the shown slice and the current mode, and is rebuilt on each
        // call.
        searchHistoryAdapter = SearchHistoryAdapter(historyStatus, listr.toMutableList())
        // Two-column grid of history labels.
        mBinding.rvSearchHistoryLabel.layoutManager = GridLayoutManager(this@SearchActivity, 2, GridLayoutManager.VERTICAL, false)
        mBinding.rvSearchHistoryLabel.adapter = searchHistoryAdapter
        searchHistoryAdapter?.addChildClickViewIds(R.id.img_del)
        // The per-item delete icon removes the entry by value, then persists and redraws.
        searchHistoryAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.getViewId()) {
                    R.id.img_del -> {
                        newHistoryList.remove(searchHistoryAdapter!!.data[position])
                        searchHistoryAdapter?.notifyDataSetChanged()
                        saveHistoryList()
                        initHistory()
                    }
                }
            }
        })

        // In delete mode (confirm visible) a tap removes the entry at that position; the shown
        // slice starts at index 0, so positions match the full list. Otherwise the tapped keyword
        // is searched.
        searchHistoryAdapter?.setOnItemClickListener { adapter, _, position ->
            when (mBinding.tvSearchHistoryConfirm.visibility == View.VISIBLE) {
                true -> {
                    //搜索历史删除时
                    newHistoryList.list.removeAt(position)
                    saveHistoryList()
                    initHistory()
                }
                else -> {
                    //不是正在删除搜索历史时
                    mBinding.etSearch.setText(adapter.data[position].toString())
                    // Searches from history are not reported to analytics.
                    search(false)
                }
            }
        }
    }

    /**
     * @param isNeedEventReport 需要上报搜索事件
     */
    fun search(isNeedEventReport: Boolean = true) {
        // Uses the trimmed input or, when that is empty, the hint (the first recommendation); e.g.
        // empty input with hint "abc" searches "abc".
        val searchHint = mBinding.etSearch.text.toString().trim().let {
            if (it.isEmpty()) mBinding.etSearch.hint.toString() else it
        }
        // Analytics event fires before the empty check, so empty attempts are reported too.
        if (isNeedEventReport) {
            SensorsAnalyticsAPI.getInstance().track("SSM_APP_SEARCH_CLICK",searchHint)
        }
        // Stops when both input and hint are empty.
        if (searchHint.isEmpty()) {
            toast("请输入要搜索的内容")
            return
        }

        // Writes the searched term into the field, so a hint-based search shows the hint as text;
        // cursor goes to the start.
        if (mBinding.etSearch.hint.toString().isNotEmpty()) {
            mBinding.etSearch.setText(searchHint)
            mBinding.etSearch.setSelection(0)
        }
        // Locks the field read-only with no cursor. The focus listener unlocks it only when it is
        // empty; with text, focusing opens SearchInputActivity.
        mBinding.etSearch.keyListener = null
        mBinding.etSearch.isCursorVisible = false
        mBinding.etSearch.clearFocus()
        mBinding.etSearch.scrollTo(0, 0)
        // keywords keeps the last searched term and is sent in the event below.
        keywords = searchHint
        mBinding.rvSearchTermsSearchActivity.gone()
        //查询结果布局显示
        mBinding.llSearchResult.visible()
        // Added to history before the redraw and save below.
        newHistoryList.add(searchHint)
        //隐藏键盘
        if (currentFocus != null) {
            // Hides the keyboard from the focused view's window, if a view has focus.
            val inputManger =
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            inputManger.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

        // Redraws history, then persists it.
        initHistory()

        saveHistoryList()
        // Sends the keyword in a SearchResultKeyWordsEvent.
        sendEvent(SearchResultKeyWordsEvent(keywords))
        // invisible keeps the clear icon's layout space.
        mBinding.imgClear.invisible()
    }
    /**
     * 历史搜索保存
     */
    private fun saveHistoryList() {
        // Saves the whole list as one comma-separated string under "HISTORY", the same key
        // initView reads.
        val stringBuilder = StringBuilder()
        newHistoryList.list.joinTo(stringBuilder, separator = ",")
        L.i("saveHistoryList:$stringBuilder")
        SpUtils.put("HISTORY", stringBuilder.toString())
    }
    /**
     * Rebuilds both recommendation columns from scratch. A non-empty list sets the first word as
     * the field hint and shows up to 10 words; an empty list hides the section.
     */
    private fun recommendSearchList(recommendSearchResBean: RecommendSearchResBean) {
        mBinding.apply {
            llGuessLeft.removeAllViews()
            llGuessRight.removeAllViews()
            recommendSearchResBean.takeIf { it.isNotEmpty() }?.let {

                // This hint is what search() uses when the input is empty.
                etSearch.hint = it[0]
                tvSearchGuess.visible()
                tvSearchGuessChange.visible()
                llGuessLeft.visible()
                llGuessRight.visible()
                // Index 0 to 9 are drawn, even indexes on the left and odd on the right, so each
                // column gets at most 5.
                it.forEachIndexed { index, s ->
                    if (index > 9) {
                        return@forEachIndexed
                    }
                    val textView = TextView(this@SearchActivity)
                    val layoutParams: LinearLayout.LayoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.topMargin = dp2px(15f)
                    textView.layoutParams = layoutParams
                    textView.textSize = 15f
                    textView.letterSpacing = 0.06f
                    textView.setTextColor(ThemeKtx.getThemeColor(this@SearchActivity, R.attr.skin_text_main))
                    textView.isSingleLine = true
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.text = s
                    if (index % 2 == 0) {
                        llGuessLeft.addView(textView)
                    } else {
                        llGuessRight.addView(textView)
                    }
                    // Finds the tapped view in the left column, falling back to the right
                    // (indexOfChild gives -1 and getChildAt null when absent), and searches its
                    // text without analytics.
                    textView.singleClickListener {
                        etSearch.setText(
                            llGuessLeft.getChildAt(
                                llGuessLeft.indexOfChild(
                                    textView
                                )
                            )?.takeIf { vv ->
                                (vv as TextView).text.isNotEmpty()
                            }?.run {
                                (this as TextView).text.toString()
                            } ?: llGuessRight.getChildAt(
                                llGuessRight.indexOfChild(
                                    textView
                                )
                            )?.takeIf { vv ->
                                (vv as TextView).text.isNotEmpty()
                            }?.run {
                                (this as TextView).text.toString()
                            } ?: "")
                        search(false)
                    }
                }
            } ?: kotlin.run {
                // Empty result: the guess title, refresh control and both columns are hidden.
                tvSearchGuess.gone()
                tvSearchGuessChange.gone()
                llGuessLeft.gone()
                llGuessRight.gone()
            }
        }
    }

    /**
     * System back closes the activity only when no results are shown; otherwise isBack clears
     * them.
     */
    override fun onBackPressed() {
        if (isBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Shows the suggestion list for str and requests terms; each response replaces the adapter,
     * and a null result gives an empty list.
     */
    internal fun initSearchTermsList(str: String) {
        mBinding.rvSearchTermsSearchActivity.visible()
        mBinding.rvSearchTermsSearchActivity.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyBoardUtils.closeKeybord(this@SearchActivity, mBinding.etSearch)
            }
            false
        }
        // The callback's adapter highlights against the str given here, even if the text has
        // changed since.
        mViewModel.searchTerms(str){
            searchTermsAdapter = SearchTermsAdapter(str, it ?: arrayListOf())
            mBinding.rvSearchTermsSearchActivity.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mBinding.rvSearchTermsSearchActivity.adapter = searchTermsAdapter
            searchTermsAdapter?.setOnItemClickListener { _, _, position ->
                mBinding.etSearch.setText(searchTermsAdapter?.getItem(position).toString())
                search(false)
            }
        }
    }
    /**
     * Last searched term, set by search().
     */
    var keywords = ""
    //历史记录列表
    internal var newHistoryList: UniqueList = UniqueList()

    /**
     * Returns false and resets the screen when results are visible (clears the input and hides the
     * result pane), so the first back only leaves results; returns true otherwise.
     */
    private fun isBack(): Boolean {
        return when (mBinding.llSearchResult.visibility) {
            View.VISIBLE -> {
                mBinding.etSearch.setText("")
                mBinding.llSearchResult.gone()
                false
            }
            else -> {
                true
            }
        }

    }

    /**
     * Hides the keyboard and clears focus before the activity closes.
     */
    override fun finish() {
        KeyBoardUtils.closeKeybord(this@SearchActivity, mBinding.etSearch)
        mBinding.etSearch.clearFocus()
        super.finish()
    }

    /**
     * Lazily looks up the window's content FrameLayout, where the speech component is added and
     * removed.
     */
    val rootView: FrameLayout by lazy {
        window.decorView.findViewById(android.R.id.content)
    }

    /**
     * A RESULT_OK from SearchInputActivity with a "keyword" extra puts that keyword in the field
     * and runs the search handler as if tapped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SearchInputActivity.CODE_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.apply {
                            this.getStringExtra("keyword")?.run {
                                mBinding.etSearch.setText(this)
                                mBinding.tvSearch.callOnClick()
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Screen name given to ScreenAutoTracker.
     */
    override fun getScreenUrl(): String {
        return "search"
    }

    /**
     * No extra screen properties; always an empty object.
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject()
    }

    /**
     * Releases the speech component and detaches it, ignoring any failure, then unregisters the
     * keyboard listener before the usual teardown.
     */
    override fun onDestroy() {
        try {
            rootView.findFirstSSMSpeechComponentRecursive()?.release()
            rootView.removeView(rootView.findFirstSSMSpeechComponentRecursive())
        } catch (e: Exception) {

        }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    /**
     * Exposes the search field to other code.
     */
    fun providerSearchEt(): EditText = mBinding.etSearch

    /**
     * History adapter modes stored in historyStatus.
     */
    companion object {
        const val HISTORY_NORMAL_STATUS = 0
        const val HISTORY_DEL_STATUS = 1
    }
}
