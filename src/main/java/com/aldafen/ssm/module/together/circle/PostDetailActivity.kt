/*
 * Shows a swipeable pager of post details backed by a DataSession looked up by id in
 * GlobalSessionManager. The session is either an existing one named in the intent or a new
 * one-post session built from a post id. initView must resolve the session before the lazy adapter
 * is first read, because the adapter captures the session id and target post id at that moment.
 * initObserve keeps the pager and banner index in step with the session's flows and opens a media
 * preview on banner clicks. A standalone session is removed from the manager in onDestroy.
 */
package com.aldafen.ssm.module.together.circle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.preview.MediaPreviewDialog
import com.aldafen.ssm.common.sync.BaseSyncFragmentAdapter
import com.aldafen.ssm.common.sync.DataSession
import com.aldafen.ssm.common.sync.DetailSyncDelegate
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.StandaloneSessionBridge
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.together.databinding.TogetherActivityPostDetailBinding
import com.aldafen.ssm.module.together.vm.TogetherSharedViewModel
import com.aldafen.ssm.module.together.vm.TogetherUiEvent
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PostDetailActivity : Hilt_PostDetailActivity<TogetherActivityPostDetailBinding, TogetherViewModel>() {
    /**
     * Set only when this screen created its own session from "post_id". It decides where the
     * adapter's target id comes from and whether onDestroy clears the session.
     */
    private var isStandalone = false

    /**
     * Filled from the "key_scroll_to_comment" extra by the ARouter injector. With the target post
     * id, it picks which page's fragment focuses its comments.
     */
    @JvmField
    var scrollToComment: Boolean = false
    val sharedViewModel: TogetherSharedViewModel by viewModels()
    override val mViewModel: TogetherViewModel by viewModels()
    // 从 Global 获取 session
    var session: DataSession<VideoDetailsBean>? = null
    /**
     * Assigned in setupSessionSource and left unset when neither intent extra is usable, which
     * initView checks before using it.
     */
    lateinit var currentSessionId: String
    var preDialog: MediaPreviewDialog<VideoDetailsBean>? = null
    override fun createVB() = TogetherActivityPostDetailBinding.inflate(layoutInflater)

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(ThemeManager.isStatusDarkFont())
            .init()
    }

    override fun TogetherActivityPostDetailBinding.initView() {
        setupSessionSource()
        // setupSessionSource may have called finish without assigning an id. Stop here, because
        // reading the lazy listAdapter would then throw on the unset id.
        if (!this@PostDetailActivity::currentSessionId.isInitialized) return
        // Re-reads the session, so an id whose session has since disappeared also closes the
        // screen.
        session = GlobalSessionManager.getSession(currentSessionId) ?: run {
            finish(); return
        }
        viewPager.offscreenPageLimit = 1

        // This is the first access to listAdapter, after session is set, so its currentIndex and
        // dataList come from the live session.
        DetailSyncDelegate(currentSessionId, viewPager, listAdapter, this@PostDetailActivity).attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions past the loaded list, and posts without an id, are ignored.
                val postId = session?.dataList?.value?.getOrNull(position)?.postId ?: return
                sharedViewModel.pageSelected(postId.toString())
            }
        })

    }
    private val listAdapter by lazy {
        val currentPos = session?.currentIndex?.value ?: 0
        // A standalone session's list may still be empty here, so the id comes from the intent.
        // For example, post_id 42 gives "42", and a missing extra gives "-1".
        val targetPostIdStr = if (isStandalone) {
            intent.getIntExtra("post_id", -1).toString()
        } else {
            session?.dataList?.value?.getOrNull(currentPos)?.postId?.toString()
        }
        DetailFragmentAdapter(this, currentSessionId, targetPostIdStr, scrollToComment)
    }
    /**
     * 判定数据源：已有 Session 或单条帖子的 Standalone Session
     */
    private fun setupSessionSource() {
        // 1. 尝试从普通路由参数获取
        val idFromSession = intent.getStringExtra("key_session_id")

        // 2. 尝试从 Standalone 路由参数获取
        val idFromStandalone = intent.getIntExtra("post_id", -1)

        // An id with no live session falls through to the post_id branch instead of being used.
        if (idFromSession != null && GlobalSessionManager.getSession<VideoDetailsBean>(idFromSession) != null) {
            // 使用现有 Session
            currentSessionId = idFromSession
        } else if (idFromStandalone > 0) {
            // 创建新的 Standalone Session
            isStandalone = true
            // A random id keeps this standalone session separate from any other session in the
            // global manager.
            currentSessionId = UUID.randomUUID().toString()
            
            // 创建特殊类型的 Bridge
            val bridge = StandaloneSessionBridge<VideoDetailsBean> { 
                // The bridge looks the session up by id each time it runs, not once at creation.
                GlobalSessionManager.getSession(currentSessionId) 
            }
            val newSession = GlobalSessionManager.createSession(currentSessionId, bridge)

            // 开始请求单条数据并填充
            mViewModel.fetchPostDetail(SpManager.userId().toString(), idFromStandalone.toString())
            // Each non-null post replaces the list with a single item, so the pager shows one
            // page. This collector is not tied to STARTED and runs for the activity's scope.
            lifecycleScope.launch {
                mViewModel.postDetail.collect { post ->
                    if (post != null) newSession.dataList.value = listOf(post)
                }
            }
        } else {
            // There is neither a live session id nor a positive post id, so the screen closes and
            // currentSessionId stays unset.
            finish()
        }
    }

    override fun initObserve() {
        super.initObserve()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.uiEvent.collect { event ->
                    when (event) {
                        is TogetherUiEvent.onBannerClick -> {
                            // The current page becomes the dialog's starting set, and the event's
                            // position selects the item inside it.
                            val cur = mBinding.viewPager.currentItem

                            // The mapper turns each post into one image set: the video cover first
                            // when present, then the post's images, keyed by post id or by a
                            // random id when the post has none.
                            preDialog = MediaPreviewDialog<VideoDetailsBean>(
                                context = this@PostDetailActivity,
                                initPosition = cur,
                                positionBanner = event.position,
                                sessionId = this@PostDetailActivity.currentSessionId,
                                mapper = { data: VideoDetailsBean ->
                                    val postIdStr = data.postId?.toString() ?: UUID.randomUUID().toString()
                                    val images = mutableListOf<ImageX>()

                                    // 提取视频封面
                                    data.video?.let { video ->
                                        video.image?.let { imgX ->
                                            imgX.type = 1
                                            // The cover ImageX from the post is changed in place
                                            // to carry the video's id, url and length.
                                            imgX.videoId = video.videoId
                                            imgX.videoUrl = video.videoUrl
                                            // A null time becomes 0; otherwise the value is
                                            // scaled, e.g. 15 becomes 15000.
                                            imgX.videoTime = (video.videoTime ?: 0) * 1000
                                            images.add(imgX)
                                        }
                                    }

                                    data.images?.let { images.addAll(it) }

                                    PreImageSet(setId = postIdStr, imageList = images)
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
                launch {
                    // The session index drives the pager, with no animation and only when the page
                    // differs.
                    session?.currentIndex?.collect { idx ->
                        if (mBinding.viewPager.currentItem != idx) {
                            mBinding.viewPager.setCurrentItem(idx, false)
                        }
                    }
                }
                launch {
                    // The inner index is sent under the post id at session.currentIndex, not the
                    // pager's visible item. Missing data skips the update.
                    session?.currentInnerIndex?.collect { innerIdx ->
                        // 确保 session 不为空
                        val s = session ?: return@collect
                        val page = s.currentIndex.value

                        // 显式提取 postId，如果获取不到则结束闭包
                        val postId = s.dataList.value?.getOrNull(page)?.postId ?: return@collect

                        sharedViewModel.setBannerIndex(postId.toString(), innerIdx)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only sessions created here are cleared; shared sessions passed by id stay in the
        // manager.
        if (isStandalone) GlobalSessionManager.clearSession(currentSessionId)
    }

    // 通过 sessionId 同步数据的 Adapter
    private class DetailFragmentAdapter(
        fragmentActivity: FragmentActivity,
        val sessionId: String,
        val targetPostId: String?,
        val scrollToComment: Boolean
    ) : BaseSyncFragmentAdapter<VideoDetailsBean>(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            val item = getItem(position)
            // Items without a post id get an empty Fragment.
            val id = item.postId?.toString() ?: return Fragment()

            // Only the page matching targetPostId focuses comments, and only when scrollToComment
            // was set.
            val shouldFocus = (scrollToComment && id == targetPostId)
            return PostDetailFragment.newInstance(id, sessionId, shouldFocus)
        }

    }
}
