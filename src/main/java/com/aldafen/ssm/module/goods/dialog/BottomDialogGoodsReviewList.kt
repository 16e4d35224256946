/*
 * Shows a goods item's reviews in a bottom sheet with four tabs, each backed by its own page state
 * that loads pages of reviews through the view model. The tab row and a ViewPager2 stay in step:
 * tapping a tab scrolls the pager, and selecting a page highlights its tab and refreshes that
 * page. Like taps update every tab's copy of the review at once and roll back if the request
 * fails. Media taps gather the loaded reviews that have media into a global session and open a
 * preview over it; the session is cleared when the preview is dismissed, when a new preview
 * replaces it, or when the view is destroyed.
 */
package com.aldafen.ssm.module.goods.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.preview.MediaPreviewDialog
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISessionBridge
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.adapter.GoodsReviewListAdapter
import com.aldafen.ssm.module.goods.adapter.GoodsReviewPagerAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsDialogGoodsReviewListBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsReviewUiModel
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint

@SensorsDataFragmentTitle(title = "商品评价列表弹窗")
@AndroidEntryPoint
class BottomDialogGoodsReviewList(
    private var goodsId: Int = 0,
) : Hilt_BottomDialogGoodsReviewList<GoodsDialogGoodsReviewListBinding>() {

    /**
     * Screen height minus 170dp, but never below 420dp: a 600dp screen gives 430dp, while a 560dp
     * screen gives 390dp, which is raised to 420dp.
     */
    override var dialogHeight = (getScreenHeight() - getDp(170)).coerceAtLeast(getDp(420))

    private val viewModel by viewModels<GoodsViewModel>()
    /**
     * Set in initView with one entry per REVIEW_TABS item, in the same order, so a list index is
     * both the tab index and the pager position; anything reading it must run after initView.
     */
    private lateinit var pageStates: List<GoodsReviewPageState>
    private var pagerAdapter: GoodsReviewPagerAdapter? = null
    /**
     * Id of the preview session currently open, or null when none is open.
     */
    private var previewSessionId: String? = null

    /**
     * The goods id is kept in the saved state, so a dialog the system re-creates (rotation,
     * process restore) lists the same goods' reviews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the constructor value when the saved bundle has no id.
        savedInstanceState?.let { goodsId = it.getInt(KEY_GOODS_ID, goodsId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_GOODS_ID, goodsId)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): GoodsDialogGoodsReviewListBinding {
        return GoodsDialogGoodsReviewListBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        // The captured index lets each page's data change refresh its own pager page, and
        // requestPage fixes that tab's type.
        pageStates = REVIEW_TABS.mapIndexed { index, tab ->
            GoodsReviewPageState(
                scope = viewLifecycleOwner.lifecycleScope,
                adapter = GoodsReviewListAdapter(
                    onLikeClick = ::toggleLike,
                    onMediaClick = ::openMediaPreview,
                ),
                onDataChanged = { pagerAdapter?.refreshPage(index) },
                requestPage = { page -> requestReviewList(tabType = tab.type, page = page) },
            )
        }

        mViewBinding.ivClose.singleClick { dismissAllowingStateLoss() }
        initTabs()
        initViewPager()
        // Only the first tab is loaded here; the other tabs load when their page is selected.
        pageStates.firstOrNull()?.refresh()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet's height and expanded state are set again each time
        // the dialog becomes visible.
        applyDialogHeight()
        applyNavigationBarStyle()
    }

    private fun applyDialogHeight() {
        val height = dialogHeight
        mViewBinding.root.minimumHeight = height
        // Creates layout params if the root has none, then forces the same fixed height that is
        // set as its minimum.
        mViewBinding.root.layoutParams = (mViewBinding.root.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )).apply {
            this.height = height
        }
        mViewBinding.root.requestLayout()
        // The material sheet container gets the same height, and a peek height equal to it plus
        // STATE_EXPANDED makes the sheet open fully; the behavior is kept in mBehavior.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            sheet.layoutParams = (sheet.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )).apply {
                this.height = height
            }
            sheet.requestLayout()
            BottomSheetBehavior.from(sheet).apply {
                peekHeight = height
                state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior = this
            }
        }
    }

    private fun applyNavigationBarStyle() {
        dialog?.window?.let { window ->
            window.navigationBarColor = requireActivity().window.navigationBarColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later, this stops the system from drawing a contrast scrim
                // over that color.
                window.isNavigationBarContrastEnforced = false
            }
        }
    }

    private fun initTabs() {
        // Children are matched to REVIEW_TABS by position; a child with no matching tab gets an
        // empty title, and a child that is not a TextView gets no title but still gets the click.
        mViewBinding.layoutTabs.children.forEachIndexed { index, tabView ->
            (tabView as? TextView)?.text = REVIEW_TABS.getOrNull(index)?.title.orEmpty()
            tabView.singleClick { mViewBinding.viewPager.setCurrentItem(index, true) }
        }
        selectTab(0)
    }

    private fun initViewPager() {
        pagerAdapter = GoodsReviewPagerAdapter(pageStates)
        mViewBinding.viewPager.adapter = pagerAdapter
        // Keeps every tab's page alive, so lists already loaded are not dropped when the user
        // swipes away.
        mViewBinding.viewPager.offscreenPageLimit = REVIEW_TABS.size
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
                pageStates.getOrNull(position)?.refresh()
            }
        })
    }

    private fun selectTab(index: Int) {
        mViewBinding.layoutTabs.children.forEachIndexed { tabIndex, tabView ->
            tabView.isSelected = tabIndex == index
            (tabView as? TextView)?.isSelected = tabIndex == index
        }
    }

    /**
     * Passes the page number through unchanged with a fixed page size of 10, and returns whatever
     * the view model returns, including null.
     */
    private suspend fun requestReviewList(tabType: Int, page: Int): List<GoodsReviewUiModel>? {
        return viewModel.queryGoodsReviewList(
            goodsId = goodsId,
            tabType = tabType,
            pageNum = page,
            pageSize = PAGE_SIZE,
        )
    }

    private fun toggleLike(item: GoodsReviewUiModel) {
        val nextLike = !item.likeIf
        // The old values are captured before syncLike runs, because syncLike writes into the
        // list's models, which can include this same item.
        val originLike = item.likeIf
        val originLikes = item.likes
        // Update the UI right away; restored if the request fails
        syncLike(
            reviewId = item.id,
            likeIf = nextLike,
            likes = if (nextLike) originLikes + 1 else (originLikes - 1).coerceAtLeast(0),
        )
        val body = CommonLikeReqBody(
            contentId = item.id,
            contentType = 1,
        )
        // On success nothing more is done, since the UI already shows the new state; on failure
        // the captured values are written back to every tab.
        val callback: (Boolean) -> Unit = { ok ->
            if (!ok) {
                syncLike(item.id, originLike, originLikes)
                toastBlack("操作失败，请稍后重试")
            }
        }
        if (nextLike) {
            viewModel.addCommonLike(body, callback)
        } else {
            viewModel.cancelCommonLike(body, callback)
        }
    }

    private fun syncLike(reviewId: Long, likeIf: Boolean, likes: Int) {
        // The same review can appear in several tabs, so each tab's list is searched; in each tab
        // only the first match is updated and rebound with a like payload.
        pageStates.forEach { state ->
            val data = state.adapter.data
            val index = data.indexOfFirst { it.id == reviewId }
            if (index >= 0) {
                data[index].likeIf = likeIf
                data[index].likes = likes
                state.adapter.notifyItemChanged(index, "payload_like")
            }
        }
    }

    private fun openMediaPreview(item: GoodsReviewUiModel, initialMediaPosition: Int) {
        // Merges every tab's loaded reviews in tab order and keeps the first copy of each id, so
        // the preview can page across tabs without repeats.
        val allReviews = pageStates.flatMap { it.adapter.data }
            .distinctBy { it.id }
        val mediaReviews = allReviews.filter { it.mediaList().isNotEmpty() }
        val reviewIndex = mediaReviews.indexOfFirst { it.id == item.id }
        // If the tapped review is not found among the reviews with media, no preview opens.
        if (reviewIndex < 0) return
        // The goods id and the current time keep each new session id distinct from the one it
        // replaces.
        val sessionId = "goods_review_preview_${goodsId}_${System.currentTimeMillis()}"
        // Clears any earlier preview session before tracking the new one, so the manager does not
        // keep it.
        previewSessionId?.let(GlobalSessionManager::clearSession)
        previewSessionId = sessionId
        val session = GlobalSessionManager.createSession(
            sessionId = sessionId,
            loader = object : ISessionBridge<GoodsReviewUiModel> {
                // The bridge does nothing, so the preview cannot load further pages or send item
                // changes back to these lists.
                override fun loadNextPage() = Unit
                override fun updateItem(newItem: GoodsReviewUiModel) = Unit
            },
        )
        session.dataList.value = mediaReviews
        session.updateCurrentIndex(reviewIndex)
        MediaPreviewDialog(
            requireContext(),
            reviewIndex,
            initialMediaPosition,
            true,
            sessionId,
        ) { it: GoodsReviewUiModel -> it.toPreImageSet() }.apply {
            setOnDismissListener {
                GlobalSessionManager.clearSession(sessionId)
                // Resets the field only if no newer preview has replaced this session.
                if (previewSessionId == sessionId) {
                    previewSessionId = null
                }
            }
            show()
        }
    }

    override fun onDestroyView() {
        // Clears an open preview's session so it does not outlive this dialog's view.
        previewSessionId?.let(GlobalSessionManager::clearSession)
        previewSessionId = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_GOODS_ID = "goods_id"
        private const val PAGE_SIZE = 10
        /**
         * List order sets the pager positions, and each type is the value sent to the view model
         * as tabType.
         */
        private val REVIEW_TABS = listOf(
            ReviewTab(title = "全部", type = 0),
            ReviewTab(title = "好评", type = 1),
            ReviewTab(title = "差评", type = 2),
            ReviewTab(title = "图/视频", type = 3),
        )
    }
}
