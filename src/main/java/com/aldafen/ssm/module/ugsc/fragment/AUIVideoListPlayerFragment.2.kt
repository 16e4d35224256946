package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.utils.VisibilityTracker
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.feed.FeedActionRouter
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel
import com.aldafen.ssm.module.ugsc.feed.element.CommentElement
import com.aldafen.ssm.module.ugsc.feed.element.DanmakuElement
import com.aldafen.ssm.module.ugsc.feed.element.ElementCenter
import com.aldafen.ssm.module.ugsc.feed.element.FeedElementContext
import com.aldafen.ssm.module.ugsc.feed.element.FunctionMenuElement
import com.aldafen.ssm.module.ugsc.feed.element.InteractElement
import com.aldafen.ssm.module.ugsc.feed.element.PlaybackElement
import com.aldafen.ssm.module.ugsc.feed.element.PurchaseElement
import com.aldafen.ssm.module.ugsc.feed.element.QuestionElement
import com.aldafen.ssm.module.ugsc.feed.element.ReeditElement
import com.aldafen.ssm.module.ugsc.feed.element.ScreenLayoutElement
import com.aldafen.ssm.module.ugsc.feed.element.ShareElement
import com.aldafen.ssm.module.ugsc.feed.element.ThemePromptElement
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AUIVideoListPlayerFragment :
    BaseFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    private lateinit var binding: UgscVideoPlayerActivityBinding
    var videoListView: AUIVideoListView? = null
    private lateinit var visibilityTracker: VisibilityTracker

    /**
     * A value of 1 is treated as the consume page by isConsumePage and enables observeNextPage.
     */
    private var fromType = 1

    override val mViewModel by viewModels<UGSCViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    private val themePromptViewModel by viewModels<ThemePromptViewModel>()
    private val feedVm by viewModels<FeedViewModel>()

    // Activity 范围共享的互动 Store
    private val interactStore by activityViewModels<PostInteractStore>()

    /**
     * Lazy, so the fragment-scoped view models are not touched before the fragment is attached.
     */
    private val router by lazy {
        FeedActionRouter(
            feedVm = feedVm,
            interactStore = interactStore,
        )
    }

    //弹幕
    private val danmakuElement = DanmakuElement()

    /**
     * Lazy, so fromType is read only once, on first access; later changes to fromType do not
     * change observeNextPage. isConsumePage below reads fromType on every call instead.
     */
    private val themePromptElement by lazy {
        ThemePromptElement(themePromptViewModel, observeNextPage = fromType == 1)
    }
    private val commentElement = CommentElement(
        onShowDialog = { showScaleVideo(it) },
        onHideDialog = { pause, res -> hideDialogScaleVideo(pause, res) },
    )
    private val questionElement = QuestionElement(
        onShowDialog = { showScaleVideo(it) },
        onHideDialog = { pause, res -> hideDialogScaleVideo(pause, res) },
        isLoggedInProvider = { !isToLogin() },
    )
    private val interactElement = InteractElement(
        isLoggedInProvider = { !isToLogin() },
        onLikeStateChanged = { },
    )

    /**
     * visibilityTracker is lateinit, so this callback throws if it runs before the tracker is
     * assigned.
     */
    private val shareElement = ShareElement(
        onShareDialogVisibilityChanged = { visible ->
            visibilityTracker.onViewPagerVisibilityChanged(visible)
        },
        sensitiveWordShowSource = { sensorTitle },
        commonViewModel = { commonViewModel },
        ownerProvider = { viewLifecycleOwner },
    )

    private val reeditElement = ReeditElement(
        isLoggedInProvider = { !isToLogin() }
    )

    //屏幕布局
    private val screenLayoutElement = ScreenLayoutElement(fragmentProvider = { this@AUIVideoListPlayerFragment })

    /**
     * onRenderingStart uses the lateinit binding, which must be assigned before the first frame
     * renders.
     */
    private val playbackElement = PlaybackElement(
        isLoggedInProvider = { !isToLogin() },
        getLikeState = { false },
        onRenderingStart = {
            binding.lottieLoading.cancelAnimation()
            binding.lottieLoading.gone()
        },
        onPlayerPauseChanged = { danmakuElement.onPlayToggle(it) },
        onInputClick = { danmakuElement.showInputDialog() },
    )

    private val purchaseElement = PurchaseElement(
        isLoggedInProvider = { !isToLogin() },
        getIsVideoPlayer = { true },
        isDarkModeProvider = { true },
        onCloseScreenMode = { },
    )

    /**
     * When videoListView is null, onClearText does nothing.
     */
    private val functionMenuElement = FunctionMenuElement(
        onReeditStartPlay = { reeditElement.editPost() },
        delPost = { reeditElement.delAfterEditPost(it) },
        onClearText = { videoListView?.clearScreen(currentPos) },
        showDanmakuSettingDialog = { danmakuElement.showSettingDialog() },
        showEmptyView = { showEmptyView(it) },
        onViewPagerVisibilityChanged = { visibilityTracker.onViewPagerVisibilityChanged(it) },
        commonViewModel = { commonViewModel },
        isConsumePage = { fromType == 1 },
    )

    /**
     * Lazy, so ThemePromptElement, and with it the fromType check, is built on first use of
     * elementCenter rather than at fragment construction.
     */
    private val elementCenter: ElementCenter by lazy {
        ElementCenter()
            .add(danmakuElement)
            .add(themePromptElement)
            .add(commentElement)
            .add(questionElement)
            .add(interactElement)
            .add(shareElement)
            .add(reeditElement)
            .add(functionMenuElement)
            .add(purchaseElement)
            .add(screenLayoutElement)
            .add(playbackElement)
    }

    // 元素上下文
    private val elementContext = object : FeedElementContext {
        // Getters run on every access, so owner is the current view lifecycle. viewLifecycleOwner
        // throws when no view exists, and requireActivity throws when the fragment is detached.
        override val owner: LifecycleOwner get() = viewLifecycleOwner
        override val activity: FragmentActivity get() = requireActivity()
        // The this@AUIVideoListPlayerFragment qualifier is required: an unqualified name here
        // resolves to this object's own property, and the getter would call itself until the stack
        // overflows.
        override val feedVm: FeedViewModel get() = this@AUIVideoListPlayerFragment.feedVm
        override val interactStore: PostInteractStore get() = this@AUIVideoListPlayerFragment.interactStore
        override val router: FeedActionRouter get() = this@AUIVideoListPlayerFragment.router
        override val channel: DataChannel get() = feedVm.channel
        override val videoListView: AUIVideoListView? get() = this@AUIVideoListPlayerFragment.videoListView
        override val mViewModel: UGSCViewModel get() = this@AUIVideoListPlayerFragment.mViewModel
        override val currentPosition: Int get() = this@AUIVideoListPlayerFragment.currentPos
        override val currentVideoInfo get() = this@AUIVideoListPlayerFragment.currentVideoInfo
        override val currentPostId get() = this@AUIVideoListPlayerFragment.postId
    }

}
