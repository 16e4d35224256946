/*
 * Shows one product's question list with a product summary bar, pull-to-refresh and adapter-driven
 * paging, plus buttons to ask a question and to open the order dialog. The product id comes from
 * the launch intent. initRequestData rejects a non-positive id, then loads the product summary and
 * page one of the questions. Pull-to-refresh, load-more, the "goods_question_changed" event and a
 * successful ask all go through loadQuestionPage. While a load is running, loadQuestionPage
 * ignores new requests. After a successful ask, the new question id is stored in pinQuestionId and
 * passed with every later list query, and the order dialog's merchant id comes from the intent or
 * from the loaded product info.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.ui.widget.CommentLoadMoreView
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsQuestionListAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsActivityQuestionBinding
import com.aldafen.ssm.module.goods.dialog.GoodsQuestionInputDialog
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureOrderFragment
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.net.bean.SimpleGoodsInfo
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 商品提问列表页
 */
@AndroidEntryPoint
@Route(path = "/module_goods/GoodsQuestionActivity")
class GoodsQuestionActivity : Hilt_GoodsQuestionActivity<GoodsActivityQuestionBinding, GoodsViewModel>() {

    override val mViewModel: GoodsViewModel by viewModels()
    private lateinit var questionAdapter: GoodsQuestionListAdapter
    /**
     * Reads 0 when the extra is absent, which initRequestData treats as invalid and closes the
     * screen.
     */
    private val goodsId by lazy { intent.getIntExtra(KEY_GOODS_ID, 0) }
    private val fromGoodsDetail by lazy { intent.getBooleanExtra(KEY_GOODS_FROM_DETAIL, false) }
    /**
     * Empty when the caller passed no merchant id, in which case orderMerchantsId falls back to
     * the loaded product info.
     */
    private val initMerchantsId by lazy { intent.getStringExtra(KEY_MERCHANTS_ID).orEmpty() }
    /**
     * Cached product summary, filled by loadSimpleGoods or lazily by handleBuyClick, and read by
     * orderMerchantsId.
     */
    private var simpleGoodsInfo: SimpleGoodsInfo? = null
    /**
     * Last page that was loaded successfully. It only changes after a non-null response, so a
     * failed load-more retries the same page number.
     */
    private var questionPage = QUESTION_FIRST_PAGE
    /**
     * One job shared by refresh, load-more and event-driven reloads, so at most one list request
     * runs at a time.
     */
    private var questionJob: Job? = null
    private var buyJob: Job? = null
    private var inputDialog: GoodsQuestionInputDialog? = null
    /**
     * Set after a successful ask and sent with every later list query for the rest of this
     * screen's life.
     */
    var pinQuestionId: Long? = null
    /**
     * Keeps typed but unsent question text between dialog openings, and is cleared only after a
     * successful send.
     */
    var askDraft = ""

    override fun createVB(): GoodsActivityQuestionBinding {
        return GoodsActivityQuestionBinding.inflate(layoutInflater)
    }

    override fun GoodsActivityQuestionBinding.initView() {
        ivBack.singleClick { finish() }
        tvTitle.text = getString(R.string.goods_question_title)
        tvQuestionCount.isVisible = true

        rvList.layoutManager = LinearLayoutManager(this@GoodsQuestionActivity)
        rvList.itemAnimator = null
        questionAdapter = GoodsQuestionListAdapter { questionId, _ ->
            RouterHelper.toQuestionDetail(goodsId, questionId, null, fromGoodsDetail, false, orderMerchantsId)
        }
        questionAdapter.loadMoreModule.loadMoreView = CommentLoadMoreView("暂无更多提问")
        // Paging is driven only by the adapter's load-more module, which is why the refresh
        // layout's own load-more is disabled below.
        questionAdapter.loadMoreModule.setOnLoadMoreListener { loadQuestionPage(false) }
        rvList.adapter = questionAdapter
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            loadQuestionPage(true)
        }

        layoutGoodsInfo.singleClick {
            openGoodsDetail()
        }
        btnAsk.text = getString(R.string.goods_question_go_ask)
        btnAsk.singleClickLoginIntercept {
            showAskInput()
        }
        btnBuy.singleClickLoginIntercept {
            handleBuyClick()
        }
    }

    /**
     * 防重复点击，间隔内的再次点击被忽略
     */
    private fun View.singleClick(duration: Long = 800L, onClick: (View) -> Unit) {
        // Both variables are captured once per view, so each view throttles independently, and the
        // first click always passes because hasClick starts false.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            // With duration 800, clicks at 1000, 1500 and 1900 ms run, skip (500 < 800), and run
            // (900 ≥ 800). The tracking call below still fires for skipped clicks.
            if (!hasClick || now - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = now
                onClick(view)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 防重复点击，并要求已登录（needBind 时还需已绑定手机号）
     */
    private fun View.singleClickLoginIntercept(
        duration: Long = 1000L,
        needBind: Boolean = true,
        onClick: (View) -> Unit
    ) {
        // Not logged in sends a login event, logged in but unbound (when needBind) routes to phone
        // binding, and otherwise the action runs.
        singleClick(duration) { view ->
            if (!com.aldafen.ssm.common.utils.isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind || SpManager.isBoundPhoneNumber()) {
                onClick(view)
            } else {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        if (goodsId <= 0) {
            toastBlack("商品信息异常")
            finish()
            return
        }
        loadSimpleGoods()
        loadQuestionPage(true)
    }

    override fun initObserve() {
        super.initObserve()
        // The event carries a product id, and only events for this screen's product trigger a
        // reload from page one.
        LiveEventBus.get("goods_question_changed", Int::class.java).observe(this) {
            if (it == goodsId) {
                loadQuestionPage(true)
            }
        }
    }

    /**
     * 加载商品信息
     */
    private fun loadSimpleGoods() {
        lifecycleScope.launch {
            val info = mViewModel.querySimpleGoods(goodsId)
            // The result is stored and bound even when null, so the bar then shows the default
            // name and no cover.
            simpleGoodsInfo = info
            bindGoodsInfo(info)
        }
    }

    /**
     * 处理购买按钮点击
     */
    private fun handleBuyClick() {
        SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_PRE_ORDER", goodsId)
        // A merchant id that is already known opens the dialog immediately with no network call
        // and no buyJob check.
        if (orderMerchantsId.isNotBlank()) {
            showOrderDialog(orderMerchantsId)
            return
        }
        // Ignores taps while a previous lookup is still running.
        if (buyJob?.isActive == true) return
        buyJob = lifecycleScope.launch {
            // Uses the cached summary if present, otherwise fetches it, caching and binding it
            // only when non-null.
            val info = simpleGoodsInfo ?: mViewModel.querySimpleGoods(goodsId)?.also {
                simpleGoodsInfo = it
                bindGoodsInfo(it)
            }
            val merchantsId = info?.merchantsId.orEmpty()
            if (merchantsId.isBlank()) {
                toastBlack("商品信息异常")
                return@launch
            }
            showOrderDialog(merchantsId)
        }
    }

    /**
     * The intent's merchant id wins when non-blank, otherwise the loaded product's id is used,
     * otherwise it is empty.
     */
    private val orderMerchantsId: String
        get() = initMerchantsId.takeIf { it.isNotBlank() } ?: simpleGoodsInfo?.merchantsId.orEmpty()

    /**
     * 弹出下单弹窗
     */
    private fun showOrderDialog(merchantsId: String) {
        HomeTraditionalCultureOrderFragment.show(
            supportFragmentManager,
            goodsId,
            null,
            merchantsId
        )
    }

    /**
     * 加载问题列表
     */
    fun loadQuestionPage(refresh: Boolean) {
        if (questionJob?.isActive == true) return
        // For example, with questionPage at 2, a load-more requests page 3 while a refresh
        // requests page 1.
        val targetPage = if (refresh) {
            QUESTION_FIRST_PAGE
        } else {
            questionPage + 1
        }
        questionJob = lifecycleScope.launch {
            val pageRes = mViewModel.queryQuestionList(goodsId, targetPage, QUESTION_PAGE_SIZE, pinQuestionId)
            // Runs on success and on failure, so the refresh spinner stops either way.
            mBinding.refreshLayout.finishRefresh()
            if (pageRes == null) {
                // A null result leaves questionPage and the current items untouched.
                questionAdapter.loadMoreModule.loadMoreFail()
                updateEmptyView()
                return@launch
            }
            mBinding.tvQuestionCount.text = buildQuestionCountText(pageRes.totalCount)
            // A null list counts as an empty page, so it ends paging and may show the empty view.
            val list = pageRes.questionList ?: emptyList()
            if (targetPage == QUESTION_FIRST_PAGE) {
                questionPage = QUESTION_FIRST_PAGE
                questionAdapter.setList(list.toMutableList())
            } else {
                questionPage = targetPage
                questionAdapter.addData(list)
            }
            finishQuestionLoadMore(list.size)
            updateEmptyView()
        }
    }

    private fun finishQuestionLoadMore(size: Int) {
        // A full page of 20 allows another load-more, while a page of 7 (or 0) marks the end.
        if (size >= QUESTION_PAGE_SIZE) {
            questionAdapter.loadMoreModule.loadMoreComplete()
        } else {
            questionAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun updateEmptyView() {
        mBinding.tvEmpty.setText(R.string.goods_question_empty)
        // Depends on the adapter's data, so after a failed refresh that still has items the empty
        // text stays hidden.
        mBinding.tvEmpty.isVisible = questionAdapter.data.isEmpty()
    }

    private fun buildQuestionCountText(count: Int): SpannableString {
        val countText = count.toString()
        val origin = getString(R.string.goods_question_count, count)
        // Finds where the count's digits first appear in the formatted string. For count 12 the
        // span covers those two characters, and if they are not found the text is returned
        // uncoloured.
        val countStart = origin.indexOf(countText)
        return SpannableString(origin).apply {
            if (countStart < 0) return@apply
            setSpan(
                ForegroundColorSpan(ThemeKtx.getThemeColor(this@GoodsQuestionActivity, R.attr.skin_text_goods_question_main)),
                countStart,
                countStart + countText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun bindGoodsInfo(info: SimpleGoodsInfo?) {
        // A null or blank name shows the default product label.
        mBinding.tvGoodsName.text = info?.name?.takeIf { it.isNotBlank() }
            ?: getString(R.string.goods_question_goods_default)
        val imgUrl = info?.mainPic?.url
        if (imgUrl.isNullOrBlank()) {
            // Clears any earlier image when there is no URL, so a stale cover is not left in
            // place.
            Glide.with(this).clear(mBinding.ivGoodsCover)
        } else {
            mBinding.ivGoodsCover.loadImgByCenterCrop(imgUrl)
        }
    }

    fun showAskInput() {
        showInputDialog(
            hint = getString(R.string.goods_question_input_hint),
            initialContent = askDraft,
            onContentChanged = { askDraft = it }
        ) { content ->
            lifecycleScope.launch {
                val questionId = mViewModel.askQuestion(AskQuestionReq(goodsId, content, null))
                // Only a positive id counts as success. Otherwise the dialog stays open and the
                // draft is kept.
                if (questionId > 0) {
                    // The new id is pinned before the refresh so the page-one query includes it.
                    pinQuestionId = questionId
                    askDraft = ""
                    inputDialog?.dismissAfterSendSuccess()
                    toast(getString(R.string.goods_question_ask_success))
                    loadQuestionPage(true)
                }
            }
        }
    }

    private fun showInputDialog(
        hint: String,
        initialContent: String,
        onContentChanged: (String) -> Unit,
        onSend: (String) -> Unit
    ) {
        // Closes any open dialog first so only one input dialog exists at a time.
        inputDialog?.dismiss()
        val dialog = GoodsQuestionInputDialog(
            this,
            GoodsQuestionInputDialog.InputMode.ASK,
            hint,
            initialContent,
            onContentChanged
        ) { content ->
            onSend(content)
        }
        dialog.show()
        // Kept so the ask-success path can dismiss this dialog.
        inputDialog = dialog
    }

    fun openGoodsDetail() {
        // When opened from the product detail page, closing this screen returns to that page
        // instead of opening another detail page.
        if (fromGoodsDetail) {
            finish()
        } else {
            RouterHelper.toGoodsDetail(goodsId, null)
        }
    }

    companion object {
        private const val KEY_GOODS_ID = "key_goods_id"
        private const val KEY_GOODS_FROM_DETAIL = "key_goods_from_detail"
        private const val KEY_MERCHANTS_ID = "key_merchants_id"
        private const val QUESTION_FIRST_PAGE = 1
        private const val QUESTION_PAGE_SIZE = 20

        /**
         * Defaults assume the caller is the detail page and no merchant id is known.
         */
        fun start(goodsId: Int, fromGoodsDetail: Boolean = true, merchantsId: String = "") {
            ARouter.getInstance()
                .build("/module_goods/GoodsQuestionActivity")
                .withInt(KEY_GOODS_ID, goodsId)
                .withString(KEY_MERCHANTS_ID, merchantsId)
                .withBoolean(KEY_GOODS_FROM_DETAIL, fromGoodsDetail)
                .navigation()
        }
    }
}
