/*
 * Shows a full-screen dialog that pages vertically through PreImageSet items, where a page can
 * hold an image or video Banner. initView starts a fresh player in the PlayerManager singleton,
 * stores it in ownPlayer, and gives the manager to PreImageVerticalAdapter, so every page shares
 * one AliPlayer. On each page change the dialog asks the current BannerViewHolder to check
 * auto-play. When syncKey is non-empty, it also posts the position on LiveEventBus. A page
 * transformer adjusts the banner on a page that has scrolled fully away, and dismiss releases the
 * player only while it is still this dialog's own.
 */
package com.aldafen.ssm.common.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.view.DragDismissLayout
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.adapter.PreImageVerticalAdapter
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.EventSyncPreImageAndVideoPositionToList

/**图片和视频纵向连续滑动预览的全屏弹窗*/
class PreImageAndVideoDialogV39(
    context: Context,
    private val initPosition: Int,
    private val images: ArrayList<PreImageSet>,
    private val positionBanner: Int,
    private val syncKey: String? = null,
    private val isEnableDragDismiss: Boolean = false
) : BaseDialog(context, R.style.Theme_Full_Screen_Dialog) {
    /**
     * Both are assigned in initView, so submitList and the page callbacks must not run before it.
     */
    lateinit var vp: ViewPager2
    lateinit var adapterVp: PreImageVerticalAdapter
    private val _dismissNotify = MutableLiveData<Boolean>()
    /**
     * Records the player this dialog created, so dismiss can tell whether a later dialog has since
     * replaced PlayerManager.aliPlayer.
     */
    private var ownPlayer: AliPlayer? = null

    /**
     * The object is a process-wide singleton, so all dialog instances share its player and state.
     */
    object PlayerManager : IPlayer.OnErrorListener,IPlayer.OnPreparedListener,IPlayer.OnInfoListener,IPlayer.OnStateChangedListener {
        var aliPlayer: AliPlayer? = null
        /**
         * Changes only through onStateChanged, so isPlaying and isPause report the last state the
         * player sent.
         */
        var playerState = IPlayer.idle
        var currentUrl: String? = null

        fun release() {
            aliPlayer?.stop()
            aliPlayer?.release()
            aliPlayer = null
        }

        /**
         * Calls release first, so a second init stops and frees the previous player before
         * creating a new one.
         */
        fun init(context: Context) {
            release()
            aliPlayer = AliPlayerFactory.createAliPlayer(context)
            aliPlayer?.setOnErrorListener(this)
            aliPlayer?.setOnPreparedListener(this)
            aliPlayer?.setOnInfoListener(this)
            aliPlayer?.setOnStateChangedListener(this)
            aliPlayer?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
            aliPlayer?.isAutoPlay = true

            // Reads the config and writes it back unchanged.
            val config = aliPlayer?.config
            aliPlayer?.config = config
            aliPlayer?.prepare()
        }

        override fun onInfo(p0: InfoBean?) {

        }

        override fun onError(p0: ErrorInfo?) {
            aliPlayer?.stop()
        }

        /**
         * With isAutoPlay also set, playback starts as soon as preparation finishes.
         */
        override fun onPrepared() {
            aliPlayer?.start()
        }

        override fun onStateChanged(p0: Int) {
            playerState = p0
        }

        fun isPlaying(): Boolean {
            return playerState == com.aliyun.player.IPlayer.started
        }

        fun isPause(): Boolean {
            return playerState == com.aliyun.player.IPlayer.paused
        }
    }
    companion object {
        const val EVENT_SELECT_POSITION = "event_select_position"
        const val EVENT_SELECT_BANNER_POSITION = "event_select_banner_position"
    }

    /**
     * The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is needed for the transparent status and
     * navigation bar colours to apply. setDecorFitsSystemWindows(false) lets content draw under
     * those bars.
     */
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_pre_image_or_video_v39)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 0f
        h = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.CENTER
        window?.let { window ->
            // 设置窗口尺寸
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // 移除背景变暗
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // 让布局延伸到全屏
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // 配置系统栏样式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT  // 状态栏透明
            window.navigationBarColor = Color.TRANSPARENT  // 导航栏透明
            // 系统栏图标使用浅色
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }

    }

    private fun getActivityFromContext(context: Context?): Activity? {
        return when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> getActivityFromContext(context.baseContext)
            else -> null
        }
    }


    override fun initView() {
        vp = findViewById<ViewPager2>(R.id.viewPager)
        vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        vp.setOffscreenPageLimit(1) //预加载相邻一页
        PlayerManager.init(context)
        ownPlayer = PlayerManager.aliPlayer
        // The trailing lambda lets the adapter jump the pager to a position without animation.
        adapterVp =  PreImageVerticalAdapter.getInstance(
            images,
            PlayerManager,
            initPosition,
            positionBanner,
            this@PreImageAndVideoDialogV39,
            syncKey
        ) {position,_ ->
            vp.setCurrentItem(position,false)
            L.e("PreImageOrVideoAdapterV39---initView---relocation")
        }
        // The list is submitted before the adapter is attached, so the first layout already has
        // items.
        adapterVp.submitList(images)
        vp.adapter =adapterVp//刷新item
        // The pager is set to the screen height minus 50 dp rather than filling the window.
        vp.layoutParams.height = getScreenHeight() - getDp(50)
        // This runs after the adapter is attached, so the initial position exists. Passing false
        // skips the scroll animation.
        vp.setCurrentItem(initPosition,false)
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 让当前页的 banner 检查是否需要自动播放
                val child = vp.getChildAt(0)
                val recyclerView = if (child is RecyclerView) child else null
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
                val bannerViewHolder = viewHolder as? PreImageVerticalAdapter.BannerViewHolder
                bannerViewHolder?.checkAutoPlay()

                val globalPos = vp.currentItem
                if (!syncKey.isNullOrEmpty()){
                    L.e("EventSyncPreImage globalPosition: $globalPos")
                    // If the page is not a BannerViewHolder or is not found, 0 is sent as the
                    // banner position.
                    LiveEventBus.get<Any>(EVENT_SELECT_POSITION).post(EventSyncPreImageAndVideoPositionToList(syncKey, globalPos, bannerViewHolder?.bannerPos ?: 0))
                }
            }

        })

        //页面移出到 -1 或 1 位置时，把 banner 从边界页校正到相邻页
        vp.setPageTransformer { view, position ->
            L.d("setPageTransformer view ${view.id} position $position")
            // This uses exact float equality, so it only fires when a transform lands exactly on
            // -1 or 1, meaning the page is fully off screen.
            if (position == -1f) {
                val  banner= view.findViewById<Banner<*, *>>(R.id.imgBanner)
                // For example, with realCount 5 and the banner on item 4, it moves to item 3. A
                // banner with one item is left alone.
                if (banner != null && banner.getCurrentItem() == banner.getRealCount() - 1 && banner.getRealCount() > 1) {
                    banner.setCurrentItemPost(banner.getRealCount() - 2, false)
                }
            } else if (position == 1f) {
                val  banner= view.findViewById<Banner<*, *>>(R.id.imgBanner)
                // For example, with realCount 5 and the banner on item 0, it moves to item 1.
                if (banner != null && banner.getCurrentItem() == 0 && banner.getRealCount() > 1) {
                    banner.setCurrentItemPost(1, false)
                }
            }
        }

        findViewById<View>(R.id.imageClose).singleClickListener {
            dismiss()
        }
        findViewById<DragDismissLayout>(R.id.dragDismissLayout).apply {
            // Drag-to-dismiss is off unless the caller passed isEnableDragDismiss as true.
            isDragEnabled = isEnableDragDismiss
            onDismissListener = {
                dismiss()
            }
        }

    }

    /**
     * This replaces the adapter's list. It throws if called before initView has assigned
     * adapterVp.
     */
    fun submitList(list: MutableList<PreImageSet>) {
        adapterVp.submitList(list)
    }

    /**
     * The player is released on every dismiss path: the close button, drag-dismiss and cancel,
     * unless a later dialog has replaced it with its own. `postValue` lets observers get the
     * notice on the main thread.
     */
    override fun dismiss() {
        super.dismiss()
        // The check uses reference identity: if another dialog's initView has installed its own
        // player, this dialog leaves that player running.
        if (PlayerManager.aliPlayer === ownPlayer) {
            PlayerManager.release()
        }
        _dismissNotify.postValue(true)
    }

    //窗口尺寸已在 create 中设置，这里保持空实现
    override fun setWindow(width: Int, height: Int) {
    }

}
