/*
 * Hosts a full-screen video or picture-text player. It reads the launch extras and closes itself
 * when the extras its view type requires are missing. Otherwise it resolves one of two player
 * fragments through ARouter, passes most extras on to it and places it in the root container.
 * After that it listens on RxBus for orientation, clear-screen and content-action events and
 * switches the screen orientation or hides and shows the back button and collection title. The top
 * bar state exists only as view visibility, and showTopBar reads view_type from the intent again
 * each time it runs.
 */
package com.aldafen.ssm.module.ugsc.activity

import android.content.pm.ActivityInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.VideoClearScreenEvent
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.event.VideoOrientationEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.UgscVideoPlayerFragmentBinding
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class AUIVideoListPlayerActivity : Hilt_AUIVideoListPlayerActivity<UgscVideoPlayerFragmentBinding, UGSCViewModel>() {

    /**
     * Activity-scoped view model created lazily by the viewModels delegate; mViewModel hands this
     * same instance to the generic base class.
     */
    private val viewModel by viewModels<UGSCViewModel>()

    override val mViewModel: UGSCViewModel
        get() = viewModel


    override fun createVB(): UgscVideoPlayerFragmentBinding =
        UgscVideoPlayerFragmentBinding.inflate(layoutInflater)

    /**
     * Order matters: validate the extras, set up the window and the top bar, build and commit the
     * player fragment, and only then subscribe to the player events.
     */
    override fun UgscVideoPlayerFragmentBinding.initView() {
        val userId = intent.getIntExtra("user_id", 0)
        val postId = intent.getIntExtra("post_id", 0)
        // A missing post_id also reads as 0, so a launch without a post closes at once, before any
        // view or fragment setup runs.
        if (postId == 0) {
            finish()
            return
        }
        // Keeps the display awake for as long as this layout is attached, so playback is not
        // interrupted by screen timeout.
        mBinding.root.keepScreenOn = true
        ImmersionBar.with(this@AUIVideoListPlayerActivity)
            .statusBarDarkFont(false)
            .init()

        // Falls back to 1 when the extra is absent; the checks below compare this value against
        // the VideoFromEnum view types.
        val viewType = intent.getIntExtra("view_type", 1)
        //视频作者
        val posterUserId = intent.getStringExtra("poster_userId")
        //当前视频在数组中的位置
        val myPageDataPosition = intent.getIntExtra("my_page_data_position", 0)
        //当前页码
        val myPageDataPageIndex = intent.getIntExtra("my_page_page_index", 0)
        //是否没有更多数据
        val myPageIsNoMoreData = intent.getBooleanExtra("my_page_is_no_more_data", false)

        val myPagePostVideoList =
            intent.getStringArrayListExtra("my_page_post_convert_video_data")
        //本地帖子数据Key
        val myPagePostVideoListCacheKey =
            intent.getStringExtra("my_page_post_video_list_cache_key")

        //当前视频所属视频合集ID
        val imageCollectionId = intent.getLongExtra("key_video_image_collection_id", 0)
        //当前视频所属视频合集名称
        val imageCollectionName = intent.getStringExtra("key_video_image_collection_name") ?: ""
        //当前视频所属视频合集内视频总数
        val imageCollectionCount = intent.getIntExtra("key_video_image_collection_count", 0)
        //视频合集 前一页的页码
        val imageCollectionPrePageIndex = intent.getIntExtra("key_video_image_collection_pre_page", 0)
        //视频合集 下一页的页码
        val imageCollectionNextPageIndex = intent.getIntExtra("key_video_image_collection_next_page", 0)

        //关键字
        val key = intent.getStringExtra("key")
        //Topic 集合类型
        val topicType = intent.getIntExtra("key_topic_type", 0)
        //Topic 集合标签
        val topicLabel = intent.getStringExtra("key_topic_label")
        //actionType 行为类型
        val actionType = intent.getStringExtra("action_type")

        // Publish and search launches need a non-empty converted video list; a cache key alone is
        // not enough for them.
        if (viewType == VideoFromEnum.VideoPublish.viewType) {
            if (myPagePostVideoList.isNullOrEmpty()) {
                finish()
                return
            }
        }

        if (viewType == VideoFromEnum.VideoSearch.viewType) {
            if (myPagePostVideoList.isNullOrEmpty()) {
                finish()
                return
            }
        }

        // This type accepts either source: it closes only when both the list and the cache key are
        // null or empty.
        if (viewType == VideoFromEnum.VideoOther.viewType) {
            if (myPagePostVideoList.isNullOrEmpty() && myPagePostVideoListCacheKey.isNullOrEmpty()) {
                finish()
                return
            }
        }

        // Collection launches need the cache key, and the list is not checked. View types not
        // tested above skip validation.
        if (viewType == VideoFromEnum.VideoCollection.viewType) {
            if (myPagePostVideoListCacheKey.isNullOrEmpty()) {
                finish()
                return
            }
        }

        // The transaction is opened here but committed only after the fragment is built, so
        // nothing is attached if an early return happened above.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        fixedViewPaddingTop(mBinding.llTab)

        // 显示 合集标题
        if (viewType == VideoFromEnum.VideoCollection.viewType && imageCollectionName.isNotEmpty()) {
            mBinding.tvTitle.text = imageCollectionName
            mBinding.tvTitle.visible()
        } else {
            mBinding.tvTitle.gone()
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // The key extra picks the route: one exact value selects the picture-text fragment, and
        // every other value, null included, selects the video list fragment.
        val fragmentId = R.id.fr_root
        val fragmentPath =
            if (key == "\u56fe")
                "/module_ugsc/PictureTextPlayerFragment" // 图文
            else
                "/module_ugsc/AUIVideoListPlayerFragment"
        // The fragment always receives an empty key and from_type 2, whatever this activity was
        // given; the clear-screen handler below filters on that same 2.
        val fragment = (ARouter.getInstance().build(fragmentPath)
            .withString("key", "")
            .withInt("from_type", 2)
            .withInt("view_type", viewType)
            .withInt("post_id", postId)
            .withString("poster_userId", posterUserId)
            .withInt("user_id", userId)
            .withInt("my_page_data_position", myPageDataPosition)
            .withInt("my_page_page_index", myPageDataPageIndex)
            .withBoolean("my_page_is_no_more_data", myPageIsNoMoreData)
            .withStringArrayList(
                "my_page_post_convert_video_data",
                myPagePostVideoList
            )
            .withString(
                "my_page_post_video_list_cache_key",
                myPagePostVideoListCacheKey
            )
            .withLong("key_video_image_collection_id", imageCollectionId)
            .withString("key_video_image_collection_name", imageCollectionName)
            .withInt("key_video_image_collection_count", imageCollectionCount)
            .withInt("key_video_image_collection_pre_page", imageCollectionPrePageIndex)
            .withInt("key_video_image_collection_next_page", imageCollectionNextPageIndex)
            .withInt("key_topic_type", topicType)
            .withString("key_topic_label", topicLabel)
            .withString("action_type", actionType)
        ).navigation() as Fragment
        // Replace discards any fragment already in the root container, so only one player is
        // hosted.
        transaction.replace(fragmentId, fragment)
        transaction.commit()

        initPostEvent()
    }

    private fun initPostEvent() {
        // 横向全屏
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoOrientationEvent::class.java).subscribe {
                // 全屏播放：横屏并隐藏顶部栏
                if (it.orientation == 1) {
                    // Orientation 1 means full-screen landscape with the navigation bar hidden;
                    // any other value goes back to portrait with the bars shown.
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    hideTopBar()
                    ImmersionBar.with(this)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .init()
                } else {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    showTopBar()
                    ImmersionBar.with(this)
                        .hideBar(BarHide.FLAG_SHOW_BAR)
                        .init()
                }

            }
        )
        // 清屏时隐藏和展示顶部栏
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoClearScreenEvent::class.java).subscribe {
                // Only events tagged with from_type 2, the value given to this activity's
                // fragment, act here.
                if (it.fromType != 2)
                    return@subscribe
                // 0 隐藏，1 显示
                when (it.clearFlag) {
                    // Values other than 0 and 1 leave the top bar unchanged.
                    0 -> {
                        hideTopBar()
                    }
                    1 -> {
                        showTopBar()
                    }
                }
            }
        )
        // 子 Fragment 控制 TopBar 显示和隐藏
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoContentActionEvent::class.java).subscribe {
                // ACTION_VIDEO_CONTENT_FINISH shows the top bar and
                // ACTION_VIDEO_CONTENT_EXPAND_FOR_ACTIVITY hides it. All other actions are ignored
                // here.
                when (it.action) {
                    VideoContentActionEvent.ACTION_VIDEO_CONTENT_FINISH -> {
                        showTopBar()
                    }
                    VideoContentActionEvent.ACTION_VIDEO_CONTENT_EXPAND_FOR_ACTIVITY -> {
                        hideTopBar()
                    }
                }
            }
        )
    }

    /**
     * Any PostFeed delivered on the main thread closes the player, whatever the event's content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PostFeed) {
        finish()
    }

    /**
     * Always restores the back button. The title comes back only for collection launches whose
     * title text initView set, so for other view types it stays hidden.
     */
    private fun showTopBar() {
        mBinding.ivBack.visible()
        // 显示合集标题
        val viewType =
            intent.getIntExtra("view_type", 1)
        if (viewType == VideoFromEnum.VideoCollection.viewType && mBinding.tvTitle.text.isNotEmpty()) {
            mBinding.tvTitle.visible()
        }
    }

    /**
     * Hides the back button and title without checking the view type; showTopBar decides later
     * what comes back.
     */
    private fun hideTopBar() {
        mBinding.ivBack.gone()
        mBinding.tvTitle.gone()
    }



}
