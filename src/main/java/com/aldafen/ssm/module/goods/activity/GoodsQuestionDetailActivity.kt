/*
 * Shows one goods question with its paged answers and lets the user answer, like, report or delete
 * them, or open an order dialog for the goods. initRequestData checks the intent ids, then loads
 * the goods summary and the first answer page. The first page binds the question header and
 * decides whether the answer button shows. A "check before answer" result is cached per question
 * id; it is prefetched in the background or fetched on click, and cleared when login status
 * changes or answering becomes unavailable. Successful writes post the goods id on the
 * "goods_question_changed" event.
 */
package com.aldafen.ssm.module.goods.activity

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.utils.singleClick
import com.aldafen.ssm.common.utils.singleClickLoginIntercept
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.ui.widget.CommentLoadMoreView
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.AnswerQuestionReq
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.adapter.GoodsQuestionAnswerAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsActivityQuestionBinding
import com.aldafen.ssm.module.goods.databinding.GoodsDialogQuestionAnswerReportActionBinding
import com.aldafen.ssm.module.goods.databinding.GoodsLayoutQuestionDetailHeaderBinding
import com.aldafen.ssm.module.goods.dialog.GoodsQuestionInputDialog
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureOrderFragment
import com.aldafen.ssm.module.goods.net.bean.CheckBeforeAnswerResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion
import com.aldafen.ssm.module.goods.net.bean.SimpleGoodsInfo
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Single-question screen; the answer list adapter carries the question as a header view and pages
 * answers twenty at a time.
 */
@AndroidEntryPoint
class GoodsQuestionDetailActivity : Hilt_GoodsQuestionDetailActivity<GoodsActivityQuestionBinding, GoodsViewModel>() {

    override val mViewModel: GoodsViewModel by viewModels()
    /**
     * Used only to back ReportDialog in showReportDialog.
     */
    private val commonViewModel by viewModels<CommonViewModel>()

    /**
     * Defaults to 0 when the extra is absent, which makes initRequestData close the screen.
     */
    internal val goodsId by lazy { intent.getIntExtra("key_goods_id", 0) }
    private val initQuestionId by lazy { intent.getLongExtra("key_goods_question_id", 0L) }
    /**
     * Stays 0 until initRequestData sets it. Every loader guards on a positive id, so nothing runs
     * before then. The first answer page may replace it with the id the server returns.
     */
    private var currentQuestionId = 0L
    /**
     * Sent with every answer list query; seeded from the intent and otherwise never changed here.
     */
    internal var currentAnswerId = 0L
    private val initAnswerId by lazy { intent.getLongExtra("key_goods_answer_id", 0L) }
    private val fromGoodsDetail by lazy { intent.getBooleanExtra("key_goods_from_detail", false) }
    /**
     * When true, the answer input opens once after the first page loads, if answering is allowed;
     * hasShownEnterAnswerInput keeps it from reopening on later refreshes.
     */
    private val showAnswerInputOnEnter by lazy { intent.getBooleanExtra("key_goods_show_answer_input", false) }
    /**
     * Takes precedence over the merchant id from the goods summary when ordering.
     */
    private val initMerchantsId by lazy { intent.getStringExtra("key_merchants_id").orEmpty() }

    private lateinit var answerAdapter: GoodsQuestionAnswerAdapter
    private lateinit var detailHeaderBinding: GoodsLayoutQuestionDetailHeaderBinding

    private var simpleGoodsInfo: SimpleGoodsInfo? = null
    /**
     * Guards against overlapping page loads; a refresh requested while any page is loading is
     * dropped.
     */
    private var answerJob: Job? = null
    /**
     * Holds the goods lookup for a buy tap, so repeated taps while it runs start no second
     * request.
     */
    private var buyJob: Job? = null
    /**
     * Silent background checks (prefetch and post-change refresh). User-initiated checks use
     * requestCheckBeforeAnswerJob, so the two kinds do not block each other.
     */
    private var checkBeforeAnswerJob: Job? = null
    private var requestCheckBeforeAnswerJob: Job? = null
    private var canAnswerCurrentQuestion = false
    /**
     * Last page loaded successfully; the next load-more asks for this plus one.
     */
    private var answerPage = 1
    private var hasShownEnterAnswerInput = false
    /**
     * Together with checkBeforeAnswerResp this forms a one-entry cache, valid only while it equals
     * currentQuestionId; 0 means empty.
     */
    private var checkedAnswerQuestionId = 0L
    private var checkBeforeAnswerResp: CheckBeforeAnswerResp? = null
    var inputDialog: GoodsQuestionInputDialog? = null
    var askDraft = ""
    /**
     * The answer draft belongs to this question id and is discarded when a different question is
     * answered.
     */
    private var answerDraftQuestionId = 0L
    private var answerDraft = ""

    override fun createVB() = GoodsActivityQuestionBinding.inflate(layoutInflater)

    /**
     * The header is hidden until a question arrives. Paging uses the adapter's load-more module,
     * so the refresh layout's own load-more stays off.
     */
    override fun GoodsActivityQuestionBinding.initView() {
        ivBack.singleClick { finish() }
        tvTitle.text = getString(R.string.goods_question_title)
        tvQuestionCount.isVisible = false
        rvList.layoutManager = LinearLayoutManager(this@GoodsQuestionDetailActivity)
        rvList.itemAnimator = null
        // The three callbacks route like, report and delete taps from answer rows back to this
        // activity.
        answerAdapter = GoodsQuestionAnswerAdapter(
            { toggleAnswerLike(it) },
            { showAnswerReportDialog(it) },
            { showDeleteAnswerConfirm(it) }
        ).apply {
            loadMoreModule.loadMoreView = CommentLoadMoreView("暂无更多回答")
            loadMoreModule.setOnLoadMoreListener { loadAnswerPage(false) }
        }
        // Inflated against rvList without attaching, so the header gets list layout params before
        // the adapter adds it.
        detailHeaderBinding = GoodsLayoutQuestionDetailHeaderBinding.inflate(layoutInflater, rvList, false)
        detailHeaderBinding.root.isVisible = false
        answerAdapter.addHeaderView(detailHeaderBinding.root)
        rvList.adapter = answerAdapter
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { loadAnswerPage(true) }
        layoutGoodsInfo.singleClick { openGoodsDetail() }
        btnAsk.singleClickLoginIntercept { handleBottomActionClick() }
        btnBuy.singleClickLoginIntercept { handleBuyClick() }
        // Keeps the answer button hidden until the first page reports canAnswer.
        updateBottomAction(false)
    }

    /**
     * Both ids must be positive; otherwise the user is told and the screen closes before any
     * request.
     */
    override fun initRequestData() {
        super.initRequestData()
        if (goodsId <= 0 || initQuestionId <= 0L) {
            toastBlack("提问信息异常")
            finish()
            return
        }
        currentQuestionId = initQuestionId
        currentAnswerId = initAnswerId
        loadSimpleGoods()
        loadAnswerPage(true)
    }

    /**
     * Back simply finishes, with no extra handling.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
    }

    /**
     * On any login status change the cached check is dropped. When now logged in, a new prefetch
     * is tried, which still requires answering to be allowed.
     */
    override fun initObserve() {
        super.initObserve()
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
            resetCheckBeforeAnswer()
            if (!SpManager.isNotLogin()) {
                prefetchCheckBeforeAnswer()
            }
        })
    }

    /**
     * The result may be null; bindGoodsInfo then shows the default name and clears the cover.
     */
    private fun loadSimpleGoods() {
        lifecycleScope.launch {
            simpleGoodsInfo = mViewModel.querySimpleGoods(goodsId)
            bindGoodsInfo(simpleGoodsInfo)
        }
    }

    /**
     * The analytics event fires on every tap, even when no dialog ends up shown. A known merchant
     * id opens the order dialog at once. Otherwise the goods summary is reused or fetched, and a
     * blank merchant id only shows a toast.
     */
    internal fun handleBuyClick() {
        SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_PRE_ORDER", goodsId)
        var merchantsId = getOrderMerchantsId()
        if (merchantsId.isNotBlank()) {
            showOrderDialog(merchantsId)
            return
        }

        if (buyJob?.isActive == true) return
        buyJob = lifecycleScope.launch {
            val data = simpleGoodsInfo ?: mViewModel.querySimpleGoods(goodsId)?.also {
                simpleGoodsInfo = it
                bindGoodsInfo(it)
            }
            merchantsId = data?.merchantsId.orEmpty()
            if (merchantsId.isBlank()) {
                toastBlack("商品信息异常")
                return@launch
            }
            showOrderDialog(merchantsId)
        }
    }

    /**
     * Example: with an intent extra of "m9" the result is "m9". With a blank extra and goods info
     * carrying "m1" it is "m1". With neither it is empty.
     */
    private fun getOrderMerchantsId(): String {
        return initMerchantsId.ifBlank { simpleGoodsInfo?.merchantsId.orEmpty() }
    }

    private fun showOrderDialog(merchantsId: String) {
        HomeTraditionalCultureOrderFragment.show(
            supportFragmentManager,
            goodsId,
            null,
            merchantsId
        )
    }

    /**
     * Refresh always asks for page 1; load-more asks for answerPage + 1. finishRefresh runs on
     * success and failure alike. A null response marks load-more failed and leaves answerPage
     * unchanged, so a retry asks for the same page.
     */
    fun loadAnswerPage(
        refresh: Boolean,
        refreshCheckBeforeAnswerAfterLoad: Boolean = false
    ) {
        val questionId = currentQuestionId
        if (questionId <= 0L || answerJob?.isActive == true) return
        val nextPage = if (refresh) 1 else answerPage + 1
        answerJob = lifecycleScope.launch {
            val resp =
                mViewModel.queryAnswerList(questionId, currentAnswerId, nextPage, PAGE_SIZE)
            mBinding.refreshLayout.finishRefresh()
            if (resp == null) {
                answerAdapter.loadMoreModule.loadMoreFail()
                updateEmptyView()
                return@launch
            }
            val records = resp.answerList.orEmpty()
            // Page 1 replaces the list, resets the page counter, rebinds the header when a
            // question is returned, and recomputes the button (a null canAnswer counts as false).
            // Later pages append.
            if (nextPage == 1) {
                answerPage = 1
                resp.question?.let {
                    currentQuestionId = it.id
                    detailHeaderBinding.root.isVisible = true
                    bindDetailHeader(it)
                }
                updateBottomAction(resp.canAnswer == true)
                answerAdapter.setList(records.toMutableList())
            } else {
                answerPage = nextPage
                answerAdapter.addData(records)
            }
            // The three branches are exclusive. After the user's own answer was posted, the check
            // is only refreshed, without re-enabling the button. On first entry the input may
            // auto-open through the check. Otherwise the check is prefetched.
            if (nextPage == 1 && refreshCheckBeforeAnswerAfterLoad) {
                refreshCheckBeforeAnswerAfterAnswerChanged(false)
            } else if (nextPage == 1 && canAnswerCurrentQuestion && showAnswerInputOnEnter && !hasShownEnterAnswerInput) {
                hasShownEnterAnswerInput = true
                showAnswerInputAfterCheck()
            } else if (nextPage == 1 && canAnswerCurrentQuestion) {
                prefetchCheckBeforeAnswer()
            }
            finishAnswerLoadMore(records.size)
            updateEmptyView()
        }
    }

    /**
     * A full page of PAGE_SIZE rows means more may exist. For example, 20 rows leaves load-more
     * active, while 7 rows ends it.
     */
    private fun finishAnswerLoadMore(size: Int) {
        if (size >= PAGE_SIZE) {
            answerAdapter.loadMoreModule.loadMoreComplete()
        } else {
            answerAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    /**
     * Visibility depends only on answer rows; the header view is not part of adapter data.
     */
    private fun updateEmptyView() {
        mBinding.tvEmpty.text = getString(R.string.goods_answer_empty)
        mBinding.tvEmpty.isVisible = answerAdapter.data.isEmpty()
    }

    /**
     * One text view serves as either delete or report, depending on showDelete; its click listener
     * is rebound on each first-page load.
     */
    private fun bindDetailHeader(question: GoodsQuestion) {
        detailHeaderBinding.ivAvatar.loadAvatar(question.fromUser?.avatar)
        detailHeaderBinding.tvQuestion.text = question.content
        detailHeaderBinding.tvNickTime.text = buildQuestionUserTime(question)
        detailHeaderBinding.tvReport.text =
            if (question.showDelete == true) getString(R.string.goods_question_delete)
            else getString(R.string.goods_question_report)
        detailHeaderBinding.tvReport.singleClick {
            if (question.showDelete == true) {
                showDeleteQuestionConfirm(question)
            } else {
                showQuestionReportDialog(question)
            }
        }
    }

    /**
     * The screen closes and listeners are notified only when the server reports success; a failed
     * delete leaves everything as it was.
     */
    internal fun showDeleteQuestionConfirm(question: GoodsQuestion) {
        CommonConfirmDialog(
            titleStr = "确认删除提问",
            contentStr = "删除提问将同步删除回答，是否确认删除？",
            confirmStr = getString(R.string.common_dialog_btn_confirm)
        ) {
            lifecycleScope.launch {
                if (mViewModel.deleteQuestion(question.id)) {
                    notifyQuestionChanged()
                    finish()
                }
            }
        }.show(supportFragmentManager, "deleteQuestionConfirm")
    }

    /**
     * On success the row is removed locally and the check is refreshed with the button allowed to
     * come back, since the user may be able to answer again.
     */
    internal fun showDeleteAnswerConfirm(answer: GoodsAnswer) {
        CommonConfirmDialog(
            titleStr = "确认删除回答",
            contentStr = "删除回答后不可恢复，是否确认删除？",
            confirmStr = getString(R.string.common_dialog_btn_confirm)
        ) {
            lifecycleScope.launch {
                if (mViewModel.deleteAnswer(answer.id)) {
                    removeAnswer(answer.id)
                    refreshCheckBeforeAnswerAfterAnswerChanged(true)
                    notifyQuestionChanged()
                }
            }
        }.show(supportFragmentManager, "deleteAnswerConfirm")
    }

    /**
     * An id not present in the list is ignored.
     */
    internal fun removeAnswer(answerId: Long) {
        val index = answerAdapter.data.indexOfFirst { it.id == answerId }
        if (index < 0) return
        answerAdapter.removeAt(index)
        updateEmptyView()
    }

    /**
     * Clears the cache even when logged out, then re-fetches silently. It can turn the answer
     * button on when the check passes and allowAnswerOnPass is set, but never turns it off.
     */
    internal fun refreshCheckBeforeAnswerAfterAnswerChanged(allowAnswerOnPass: Boolean) {
        val questionId = currentQuestionId
        if (questionId <= 0L) return
        resetCheckBeforeAnswer()
        if (SpManager.isNotLogin()) return
        checkBeforeAnswerJob = lifecycleScope.launch {
            val resp = mViewModel.checkBeforeAnswer(questionId, false)
            if (resp != null) {
                checkedAnswerQuestionId = questionId
                checkBeforeAnswerResp = resp
                if (allowAnswerOnPass && resp.errorMsg.isNullOrBlank()) {
                    updateBottomAction(true)
                }
            }
        }
    }

    /**
     * The row changes before the request completes and is restored on failure. Example: 5 likes,
     * not liked, becomes 6 liked; if the request fails it returns to 5. Unliking at 0 stays at 0
     * because of the lower bound.
     */
    internal fun toggleAnswerLike(answer: GoodsAnswer) {
        val oldLikeIf = answer.likeIf == true
        val oldLikes = answer.likes ?: 0L
        val newLikeIf = !oldLikeIf
        val newLikes = if (newLikeIf) oldLikes + 1 else (oldLikes - 1).coerceAtLeast(0L)
        // Update the item optimistically and roll back if the request fails
        syncAnswerLike(answer.id, newLikeIf, newLikes)
        val request = CommonLikeReqBody(answer.id, 2)
        val onResult: (Boolean) -> Unit = { success ->
            if (!success) {
                syncAnswerLike(answer.id, oldLikeIf, oldLikes)
                toastBlack("操作失败，请稍后重试")
            }
        }
        if (newLikeIf) {
            mViewModel.addCommonLike(request, onResult)
        } else {
            mViewModel.cancelCommonLike(request, onResult)
        }
    }

    /**
     * Adapter positions include header views, so the data index is shifted. For example, index 3
     * with one header notifies position 4. The payload limits the rebind to the like part.
     */
    private fun syncAnswerLike(answerId: Long, likeIf: Boolean, likes: Long) {
        val index = answerAdapter.data.indexOfFirst { it.id == answerId }
        if (index < 0) return
        answerAdapter.data[index] = answerAdapter.data[index].copy(likes = likes, likeIf = likeIf)
        answerAdapter.notifyItemChanged(index + answerAdapter.headerLayoutCount, "payload_like")
    }

    internal fun showQuestionReportDialog(question: GoodsQuestion) {
        showReportDialog(question.id, ReportTypeEnum.GOODS_QUESTION.type)
    }

    /**
     * The user's own answers (showDelete true) get no report sheet.
     */
    internal fun showAnswerReportDialog(answer: GoodsAnswer) {
        if (answer.showDelete == true) return
        showAnswerReportActionDialog(answer)
    }

    /**
     * The sheet shows the answer's author and text. The report row closes the sheet before opening
     * the report dialog.
     */
    private fun showAnswerReportActionDialog(answer: GoodsAnswer) {
        BottomDialog.show(object :
            OnBindView<BottomDialog>(R.layout.goods_dialog_question_answer_report_action) {
            override fun onBind(dialog: BottomDialog, v: View) {
                // Drop the default drag handle and title padding of the bottom dialog
                dialog.dialogImpl.imgTab?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
                (dialog.dialogImpl.txtDialogTitle?.parent as? ViewGroup)?.setPadding(0, 0, 0, 0)

                val binding = GoodsDialogQuestionAnswerReportActionBinding.bind(v)
                binding.tvAnswerUser.text = buildAnswerReportUserText(answer)
                binding.ivClose.singleClick { dialog.dismiss() }
                binding.layoutReport.singleClick {
                    dialog.dismiss()
                    showReportDialog(answer.id, ReportTypeEnum.GOODS_ANSWER.type)
                }
            }
        })
    }

    /**
     * A blank display name falls back to the placeholder, so the label always has a name before
     * the content.
     */
    private fun buildAnswerReportUserText(answer: GoodsAnswer): String {
        val user = answer.fromUser
        val displayName = UserRemarkManager.getDisplayName(
            user?.userId?.toLong(),
            user?.nickname
        ).ifBlank { "昵称" }
        return "$displayName：${answer.content}"
    }

    /**
     * The result callback ignores the outcome; nothing on this screen changes after a report.
     */
    internal fun showReportDialog(reportId: Long, reportType: Int) {
        ReportDialog(
            this,
            reportId.toString(),
            reportType,
            commonViewModel
        ) { _, _ -> }.show()
    }

    /**
     * A blank name falls back to the default string. Without a cover URL, Glide clears the view so
     * an earlier image does not remain.
     */
    private fun bindGoodsInfo(info: SimpleGoodsInfo?) {
        mBinding.tvGoodsName.text = info?.name.orEmpty().ifBlank { getString(R.string.goods_question_goods_default) }
        val url = info?.mainPic?.url
        if (!url.isNullOrBlank()) {
            mBinding.ivGoodsCover.loadImgByCenterCrop(url)
        } else {
            Glide.with(this).clear(mBinding.ivGoodsCover)
        }
    }

    /**
     * The ask draft survives closing the dialog and is cleared only when the server returns a
     * positive result. Asking does not reload the answer list.
     */
    private fun showAskInput() {
        showInputDialog(
            mode = GoodsQuestionInputDialog.InputMode.ASK,
            hint = getString(R.string.goods_question_input_hint),
            initialContent = askDraft,
            onContentChanged = { askDraft = it },
            onSend = { content ->
                lifecycleScope.launch {
                    if (mViewModel.askQuestion(AskQuestionReq(goodsId, content)) > 0) {
                        askDraft = ""
                        inputDialog?.dismiss()
                        notifyQuestionChanged()
                    }
                }
            }
        )
    }

    /**
     * Does nothing while answering is not allowed, although the button is hidden then anyway.
     */
    internal fun handleBottomActionClick() {
        if (canAnswerCurrentQuestion) {
            showAnswerInputAfterCheck()
        }
    }

    /**
     * A cached result for the current question is used immediately. Otherwise at most one
     * user-initiated check runs at a time, and a null response fails silently.
     */
    private fun showAnswerInputAfterCheck() {
        val questionId = currentQuestionId
        if (questionId <= 0L) return
        if (SpManager.isNotLogin()) return
        val cachedResp = checkBeforeAnswerResp
            ?.takeIf { checkedAnswerQuestionId == questionId }
        if (cachedResp != null) {
            handleCheckBeforeAnswerResp(cachedResp)
            return
        }
        if (requestCheckBeforeAnswerJob?.isActive == true) return
        requestCheckBeforeAnswerJob = lifecycleScope.launch {
            val resp = mViewModel.checkBeforeAnswer(questionId)
            if (resp == null) return@launch
            checkedAnswerQuestionId = questionId
            checkBeforeAnswerResp = resp
            handleCheckBeforeAnswerResp(resp)
        }
    }

    /**
     * Skipped when there is no question, answering is off, the user is logged out, the cache
     * already covers this question, or a silent check is running.
     */
    private fun prefetchCheckBeforeAnswer() {
        val questionId = currentQuestionId
        if (questionId <= 0L || !canAnswerCurrentQuestion || SpManager.isNotLogin()) return
        if (checkedAnswerQuestionId == questionId) return
        if (checkBeforeAnswerJob?.isActive == true) return
        checkBeforeAnswerJob = lifecycleScope.launch {
            val resp = mViewModel.checkBeforeAnswer(questionId, false)
            if (resp == null) return@launch
            checkedAnswerQuestionId = questionId
            checkBeforeAnswerResp = resp
        }
    }

    /**
     * A blank error opens the answer input; any other message is shown as a toast, and the input
     * stays closed.
     */
    private fun handleCheckBeforeAnswerResp(resp: CheckBeforeAnswerResp) {
        val errorMsg = resp.errorMsg
        if (errorMsg.isNullOrBlank()) {
            showAnswerInput()
        } else {
            toastBlack(errorMsg)
        }
    }

    /**
     * Switching to a different question discards the old draft before the dialog is seeded. The
     * change callback re-binds the draft to this question id.
     */
    private fun showAnswerInput() {
        val questionId = currentQuestionId
        if (questionId <= 0L) return
        if (answerDraftQuestionId != questionId) {
            answerDraftQuestionId = questionId
            answerDraft = ""
        }
        showInputDialog(
            mode = GoodsQuestionInputDialog.InputMode.ANSWER,
            hint = getString(R.string.goods_answer_input_hint),
            initialContent = answerDraft,
            onContentChanged = { content ->
                answerDraftQuestionId = questionId
                answerDraft = content
            },
            onSend = { content ->
                lifecycleScope.launch {
                    // After success the draft is cleared and page 1 reloads with the post-answer
                    // check refresh. That reload is skipped if another page load is still running.
                    if (mViewModel.answerQuestion(AnswerQuestionReq(questionId, content)) > 0) {
                        clearAnswerDraft()
                        inputDialog?.dismiss()
                        loadAnswerPage(true, true)
                        notifyQuestionChanged()
                    }
                }
            }
        )
    }

    /**
     * The previous dialog is dismissed first, so inputDialog always refers to the most recent one.
     */
    private fun showInputDialog(
        mode: GoodsQuestionInputDialog.InputMode,
        hint: String,
        initialContent: String,
        onContentChanged: (String) -> Unit,
        onSend: (String) -> Unit
    ) {
        inputDialog?.dismiss()
        GoodsQuestionInputDialog(this, mode, hint, initialContent, onContentChanged, onSend)
            .also {
                it.show()
                inputDialog = it
            }
    }

    fun clearAnswerDraft() {
        answerDraftQuestionId = 0L
        answerDraft = ""
    }

    /**
     * The label is the same in both states; only visibility follows the flag. Disabling also
     * cancels pending checks and empties the cache.
     */
    private fun updateBottomAction(canAnswer: Boolean) {
        canAnswerCurrentQuestion = canAnswer
        mBinding.btnAsk.text = getString(R.string.goods_question_go_answer)
        mBinding.btnAsk.isVisible = canAnswerCurrentQuestion
        if (!canAnswerCurrentQuestion) {
            resetCheckBeforeAnswer()
        }
    }

    /**
     * Cancelling both jobs keeps a late response from writing a result for an outdated state back
     * into the cache.
     */
    private fun resetCheckBeforeAnswer() {
        requestCheckBeforeAnswerJob?.cancel()
        requestCheckBeforeAnswerJob = null
        checkBeforeAnswerJob?.cancel()
        checkBeforeAnswerJob = null
        checkedAnswerQuestionId = 0L
        checkBeforeAnswerResp = null
    }

    internal fun openGoodsDetail() {
        RouterHelper.toGoodsDetail(goodsId, null)
    }

    /**
     * Blank parts are dropped before joining. With a name "N" and time "T" the result is "N  T提问";
     * with no time it is "N提问".
     */
    private fun buildQuestionUserTime(question: GoodsQuestion): String {
        val user = question.fromUser
        val displayName = UserRemarkManager.getDisplayName(
            user?.userId?.toLong(),
            user?.nickname
        ).ifBlank { "昵称" }
        return listOf(displayName, question.createTimeStr.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString(separator = "  ", postfix = "提问")
    }

    /**
     * The payload is the goods id, not the question id.
     */
    internal fun notifyQuestionChanged() {
        LiveEventBus.get<Int>("goods_question_changed").post(goodsId)
    }

    companion object {
        /**
         * Used both as the request page size and as the full-page threshold in
         * finishAnswerLoadMore.
         */
        private const val PAGE_SIZE = 20
    }
}
