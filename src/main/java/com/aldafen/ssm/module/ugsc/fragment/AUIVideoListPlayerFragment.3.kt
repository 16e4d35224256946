package com.aldafen.ssm.module.ugsc.fragment

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.utils.VisibilityTracker
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerActivityBinding
import com.aldafen.ssm.module.ugsc.feed.FeedActionRouter
import com.aldafen.ssm.module.ugsc.feed.FeedScenarioMapper
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel
import com.aldafen.ssm.module.ugsc.feed.element.ElementCenter
import com.aldafen.ssm.module.ugsc.feed.element.ThemePromptElement
import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore
import com.aldafen.ssm.module.ugsc.view.video.AUIVideoListView
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 视频列表全屏播放 Fragment。
 *
 * 入参通过 [Bundle] 注入：
 * - from_type   [Int]    来源类型，默认 1
 * - action_type [String] 动作类型
 */
@AndroidEntryPoint
class AUIVideoListPlayerFragment :
    BaseFragment<UgscVideoPlayerActivityBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    /** 参数 action_type 的值。 */
    private var actionType: String? = null

    private lateinit var binding: UgscVideoPlayerActivityBinding
    var videoListView: AUIVideoListView? = null
    private var visibilityTracker: VisibilityTracker? = null

    /**
     * 需排除的作品 id 列表
     */
    private val excludePostIds: ArrayList<Int> by lazy {
        ArrayList()
    }

    /**
     * 需排除的房间号列表
     */
    private val mExcludeRoomNumList: ArrayList<Int> by lazy {
        ArrayList()
    }

    /**
     * 来源类型，取自参数 from_type，默认 1。
     */
    private var fromType: Int = 1

    override val mViewModel: UGSCViewModel by viewModels()

    private val commonViewModel: CommonViewModel by activityViewModels()

    private val themePromptViewModel: ThemePromptViewModel by activityViewModels()

    /**
     * Fragment-scoped, so feed state such as currentIndex is dropped with this fragment.
     */
    private val feedVm: FeedViewModel by viewModels()

    private val interactStore: PostInteractStore by lazy { PostInteractStore() }

    private val router: FeedActionRouter by lazy { FeedActionRouter(this) }

    private val themePromptElement: ThemePromptElement by lazy { ThemePromptElement(themePromptViewModel) }

    private val elementCenter: ElementCenter by lazy { ElementCenter() }

    private fun getPostId(): String? = getCurrentVideoInfo()?.postId?.toString()

    /**
     * Returns -1 while the feed state holds no value, so callers must handle a position outside
     * the list.
     */
    fun getCurrentPos(): Int = feedVm.uiState.value?.currentIndex ?: -1

    //获取当前视频信息
    private fun getCurrentVideoInfo(): VideoDetailsBean? {
        // getOrNull turns -1 or any index past the end into null instead of throwing.
        return videoListView?.mDataList?.getOrNull(getCurrentPos())
    }

    private fun selectPage(position: Int) {
        feedVm.dispatch(FeedAction.PageSelected(position))
    }

    override fun createVB(): UgscVideoPlayerActivityBinding {
        // The elvis covers missing arguments; the getInt default covers a missing key. Both fall
        // back to 1.
        fromType = arguments?.getInt("from_type", 1) ?: 1
        actionType = arguments?.getString("action_type")
        binding = UgscVideoPlayerActivityBinding.inflate(layoutInflater)
        videoListView = AUIVideoListView(
            requireActivity(),
            fromType,
        )

        val param = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        videoListView?.layoutParams = param

        // Index 0 draws the list view beneath every other child of frRoot, so views in the layout
        // stay on top of the video.
        binding.frRoot.addView(videoListView, 0)

        // 仅来源类型为 1 时开启主题提示
        themePromptViewModel.setPromptEnable(fromType == 1)
        feedVm.initialize(FeedScenarioMapper.fromArguments(arguments))

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 页面可见性跟踪：来源类型为 1 时同步页面活跃状态到主题提示
        visibilityTracker = VisibilityTracker(this) { visible ->
            if (fromType == 1) {
                themePromptViewModel.setPageActive(visible)
            }
        }
    }
}
