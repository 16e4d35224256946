/*
 * Shows a swipeable ViewPager2 of circle post detail pages, backed by a DataSession of
 * VideoDetailsBean items. initView first picks the session: an existing one named in the intent,
 * or a new single-item standalone session filled from fetchPostDetail; with neither, the activity
 * finishes. DetailSyncDelegate links the pager to the session. initObserve sends the session's
 * page and banner indexes back to the pager and to TogetherSharedViewModel, and opens a media
 * preview on banner clicks. A standalone session is cleared in onDestroy.
 */
package com.aldafen.ssm.module.together.circle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.preview.MediaPreviewDialog
import com.aldafen.ssm.common.sync.BaseSyncFragmentAdapter
import com.aldafen.ssm.common.sync.DataSession
import com.aldafen.ssm.common.sync.DetailSyncDelegate
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISyncItem
import com.aldafen.ssm.common.sync.StandaloneSessionBridge
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.together.databinding.TogetherActivityCircleDetailBinding
import com.aldafen.ssm.module.together.vm.TogetherSharedViewModel
import com.aldafen.ssm.module.together.vm.TogetherUiEvent
import com.aldafen.ssm.module.together.vm.TogetherViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import kotlinx.coroutines.launch

@AndroidEntryPoint
class CircleDetailActivity :
    Hilt_CircleDetailActivity<TogetherActivityCircleDetailBinding, TogetherViewModel>() {

    override val mViewModel: TogetherViewModel by viewModels()

    /**
     * Activity-scoped model that receives page selection and banner index keyed by post id, and
     * emits UI events such as banner clicks.
     */
    val sharedViewModel: TogetherSharedViewModel by viewModels()

    /**
     * Set from the intent extra of the same key by the injector class; it defaults to false. It
     * only affects the page whose post matches the adapter's target post.
     */
    @JvmField
    @Autowired(name = "key_scroll_to_comment")
    var scrollToComment: Boolean = false

    private var isStandalone = false // 标记当前是否是独立数据源
    private lateinit var currentSessionId: String // 当前实际使用的 ID

    private var session: DataSession<VideoDetailsBean>? = null
    private var preDialog: MediaPreviewDialog<VideoDetailsBean>? = null

    /**
     * Evaluated first when DetailSyncDelegate is built in initView, after currentSessionId and
     * session are set. Reading it earlier would throw for the uninitialised lateinit id. The
     * target is the post at the session's current index at that moment, e.g. index 2 of five
     * posts; a standalone session whose list is still empty yields null, so no page is targeted.
     */
    private val listAdapter by lazy {
        val index = session?.currentIndex?.value ?: 0
        val postId = session?.dataList?.value?.getOrNull(index)?.postId?.toString()
        DetailFragmentAdapter(this, currentSessionId, postId, scrollToComment)
    }

    override fun createVB(): TogetherActivityCircleDetailBinding =
        TogetherActivityCircleDetailBinding.inflate(layoutInflater)

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(ThemeManager.isStatusDarkFont()).init()
    }

    override fun TogetherActivityCircleDetailBinding.initView() {
        setupSessionSource() // 1. 确定数据源
        // Case C calls finish() without assigning the id, and finish() does not stop this method,
        // so the guard skips the remaining setup.
        if (!::currentSessionId.isInitialized) return // 防止设置失败

        // In the standalone case, this finds the session that setupSessionSource has just
        // registered.
        session = GlobalSessionManager.getSession(currentSessionId)
        if (session == null) {
            finish(); return
        }

        viewPager.offscreenPageLimit = 1
        DetailSyncDelegate(
            currentSessionId,
            viewPager,
            listAdapter,
            this@CircleDetailActivity
        ).attach()
        // 初始化页码监听
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                session?.dataList?.value?.getOrNull(position)?.postId?.let {
                    sharedViewModel.pageSelected(it.toString())
                }
            }
        })
    }

    /**
     * Picks the source by priority: valid session id, then positive post id, then finish. Example:
     * a session id whose session no longer exists plus post_id 42 falls through to the standalone
     * branch.
     */
    private fun setupSessionSource() {
        val sessionIdParam = intent.getStringExtra("key_session_id")
        // The -1 default makes a missing extra fail the positive check below.
        val postIdParam = intent.getIntExtra("post_id", -1)
        when {
            sessionIdParam != null && GlobalSessionManager.getSession<VideoDetailsBean>(sessionIdParam) != null -> {
                // 情况 A: 有效的 SessionId，使用列表数据
                currentSessionId = sessionIdParam
            }

            postIdParam > 0 -> {
                // 情况 B: 没有全局 Session，但有单体 ID
                isStandalone = true
                // 使用随机 UUID 作为唯一标识创建独立的 Session
                currentSessionId = UUID.randomUUID().toString()
                // 创建一个只有 "自己" 的单体 Session
                val standaloneSession =
                    GlobalSessionManager.createSession(
                        currentSessionId,
                        loader = StandaloneSessionBridge<ISyncItem> {
                            // The lambda looks the session up by currentSessionId only when
                            // invoked, so it resolves to the session registered under this id.
                            GlobalSessionManager.getSession<ISyncItem>(currentSessionId)
                        })
                // 请求数据并填充 Session
                mViewModel.fetchPostDetail(SpManager.userId().toString(), postIdParam.toString())
                // Runs for the lifetime of lifecycleScope; each non-null detail replaces the whole
                // list with that single item, so the standalone list never holds more than one
                // post.
                lifecycleScope.launch {
                    mViewModel.postDetail.collect { item ->
                        item?.let {
                            standaloneSession.dataList.value = listOf(it)
                        }
                    }
                }
            }

            else -> {
                // 情况 C: 都没有
                finish()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // 监听 SharedViewModel 的事件
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are collected only while the activity is at least STARTED.
                sharedViewModel.uiEvent.collect { event ->
                    when (event) {
                        // 处理 Banner 点击事件
                        is TogetherUiEvent.onBannerClick -> {
                            // This is the outer post page; event.position is the index inside that
                            // post's banner.
                            val currentItemIndex = mBinding.viewPager.currentItem
                            preDialog = MediaPreviewDialog<VideoDetailsBean>(
                                this@CircleDetailActivity,
                                currentItemIndex,
                                event.position,
                                sessionId = currentSessionId,
                                mapper = { item: VideoDetailsBean ->
                                    val imageListId = item.postId?.toString() ?: UUID.randomUUID().toString()
                                    val combinedList = ArrayList<ImageX>()
                                    item.video?.let { video ->
                                        video.image?.let { imgX ->
                                            imgX.apply {
                                                // The video cover is mutated in place into a type-1
                                                // entry placed before the images; videoTime is
                                                // multiplied by 1000, e.g. 15 becomes 15000, and
                                                // null becomes 0.
                                                type = 1
                                                videoId = video.videoId
                                                videoUrl = video.videoUrl
                                                videoTime = (video.videoTime ?: 0) * 1000
                                            }
                                            combinedList.add(imgX)
                                        }
                                    }
                                    item.images?.let { combinedList.addAll(it) }
                                    PreImageSet(imageListId, combinedList)
                                }
                            )
                            preDialog?.show()
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Session 页码 -> ViewPager
                launch {
                    // With no session, nothing is collected. Setting the page only when it differs
                    // skips redundant calls; the jump is not animated.
                    session?.currentIndex?.collect { position ->
                        if (mBinding.viewPager.currentItem != position) {
                            mBinding.viewPager.setCurrentItem(position, false)
                        }
                    }
                }

                // Banner -> SharedVM
                launch {
                    // Each inner index is paired with the post at the session's current outer
                    // index when it is emitted; an index past the list end sends nothing.
                    session?.currentInnerIndex?.collect { innerIndex ->
                        val index = session?.currentIndex?.value ?: return@collect
                        session?.dataList?.value?.getOrNull(index)?.postId?.let { id ->
                            sharedViewModel.setBannerIndex(id.toString(), innerIndex)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the standalone session is created by this activity, so only it is cleared; sessions
        // passed in by id are left alone.
        if (isStandalone) {
            GlobalSessionManager.clearSession(currentSessionId)
        }
    }

    /**
     * Builds one page per session item. The scroll-to-comment flag is true only for the page whose
     * post id equals targetPostId while scrollToComment is set. An item without a postId gets an
     * empty Fragment.
     */
    private class DetailFragmentAdapter(
        fragmentActivity: FragmentActivity,
        val sessionId: String,
        val targetPostId: String?,
        val scrollToComment: Boolean,
    ) : BaseSyncFragmentAdapter<VideoDetailsBean>(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            val item = getItem(position)
            return item.postId?.let {
                val postId = it.toString()
                val isTarget = scrollToComment && postId == targetPostId
                CircleDetailFragment.newInstance(postId, sessionId, isTarget)
            } ?: Fragment()
        }
    }
}
