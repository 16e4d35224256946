/*
 * Shows a full-screen dialog that pages vertically through session items, mapped to PreImageSet,
 * and plays video through one shared Aliyun player. The DataSession found by sessionId feeds its
 * dataList through mapper into the adapter. The pager's position and session.currentIndex are
 * bound both ways. initView creates the player and the adapter before setupReactiveData binds them
 * to the session. dismiss releases the player, and detaching from the window cancels the coroutine
 * scope that holds the collectors.
 */
package com.aldafen.ssm.common.preview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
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
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.base.ktx.bindTwoWaySync
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.databinding.DialogPreImageOrVideoV39Binding
import com.aldafen.ssm.common.sync.DataSession
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISyncItem
import com.aldafen.ssm.common.ui.BaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 图片预览dialog
 *
 */
class MediaPreviewDialog<T : ISyncItem>(
    context: Context,
    private val initPosition: Int,
    private val positionBanner: Int,
    private val isEnableDragDismiss: Boolean = false,
    private val sessionId: String,
    private val mapper: (T) -> PreImageSet
) : BaseDialog(context,R.style.Theme_Full_Screen_Dialog) {

    /**
     * Looked up once, when the dialog is built. If no session exists for sessionId this is null,
     * and setupReactiveData then binds nothing.
     */
    private val session: DataSession<T>? = GlobalSessionManager.getSession(sessionId)

    private lateinit var binding: DialogPreImageOrVideoV39Binding

    /**
     * Main dispatcher, so list updates touch the adapter on the UI thread. SupervisorJob keeps one
     * failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    lateinit var adapterVp: MediaPreviewVerticalAdapter

    /**
     * Set to true on each dismiss. postValue hands the value to the main thread.
     */
    private val _dismissNotify = MutableLiveData<Boolean>()



    override fun create(savedInstanceState: Bundle?) {
        binding = DialogPreImageOrVideoV39Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window is made edge-to-edge with transparent system bars, so content draws behind
        // the status and navigation bars.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1.0f
        mDimAmount = 0f
        h = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.CENTER
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = 0x00000000
            navigationBarColor = 0x00000000
            WindowInsetsControllerCompat(this, decorView).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it finds an Activity. Returns null
     * when the chain ends without one.
     */
    private fun Context?.getActivityFromContext(): Activity? {
        return when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.getActivityFromContext()
            else -> null
        }
    }

    private fun setupReactiveData(){
        val session = session ?: return
        // Seeds the inner index with positionBanner before any collector starts.
        session.currentInnerIndex.value = positionBanner
        scope.launch {
            // Each emission maps the whole list again and hands it to the adapter.
            session.dataList.collect { albums ->
                adapterVp.submitList(albums.map { item -> mapper(item) })
            }
        }

        // Binds the pager to session.currentIndex both ways. Each new index is also stored as
        // pendingRestoreIndex in the session.
        binding.viewPager.bindTwoWaySync(
            scope = scope,
            flow = session.currentIndex
        ) { newIndex ->
            session.pendingRestoreIndex = newIndex
        }

    }

    /**
     * Left empty, so the base class sizing is skipped and the window keeps the MATCH_PARENT layout
     * from create.
     */
    override fun setWindow(widthScale: Int, heightScale: Int) {}

    override fun initView() {
        val viewpager = binding.viewPager
        viewpager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps one page on each side of the current one, so the transformer can adjust the
        // banners of neighbouring pages.
        viewpager.offscreenPageLimit = 1

       // 初始化播放器
        PlayerManager.init(viewpager.context)

       // PlayerManager is passed as the player, so every page shares the single instance.
       adapterVp = MediaPreviewVerticalAdapter.getInstance(
           aliPlayer = PlayerManager,
           positionGlb = initPosition,
           positionBanner = positionBanner,
           sessionId = sessionId,
           dismiss = {
                dismiss()
            },
           relocation = { position, banner ->
               viewpager.setCurrentItem(position, false)
               L.e("PreImageOrVideoAdapterV39---initView---relocation")
           }
       )
        viewpager.adapter = adapterVp
        // Example: a 2400px screen at density 3 gives 2400 - 150 = 2250px.
        viewpager.layoutParams.height = getScreenHeight() - 50.dp

        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 判断 video 是否自动播放
                val recyclerView = viewpager.getChildAt(0) as? RecyclerView
                // The page's view holder may not exist yet, and then no autoplay check runs.
                val holder = recyclerView?.findViewHolderForAdapterPosition(position)
                (holder as? MediaPreviewVerticalAdapter.BannerViewHolder)?.checkAutoPlay()

            }
        })

        viewpager.setPageTransformer { view, position ->
            L.d("setPageTransformer view ${view.id} position $position")
            // Only exact ±1 positions match, meaning a neighbour page resting fully off screen. A
            // page above whose banner sits on its last item is moved to the one before it, so with
            // realCount 3 it goes from item 2 to item 1.
            if (position == -1f) {
                val banner = view.findViewById<Banner<*, *>>(R.id.imgBanner)
                banner?.let { b ->
                    if (b.currentItem == b.realCount - 1 && b.realCount > 1) {
                        b.setCurrentItemPost(b.realCount - 2, false)
                    }
                }
            } else if (position == 1f) {
                // The page below gets the mirror rule: from item 0 it moves to item 1. Banners
                // with one item are left alone.
                val banner = view.findViewById<Banner<*, *>>(R.id.imgBanner)
                banner?.let { b ->
                    if (b.currentItem == 0 && b.realCount > 1) {
                        b.setCurrentItemPost(1, false)
                    }
                }
            }
        }


        binding.imageClose.singleClickListener {
            dismiss()
        }

        // Sets drag dismissal to match isEnableDragDismiss. The listener below still calls dismiss
        // whenever the layout reports a dismiss.
        if (isEnableDragDismiss){
            binding.dragDismissLayout.isDragEnabled = true
        }else{
            binding.dragDismissLayout.isDragEnabled = false
        }

        binding.dragDismissLayout.onDismissListener = {
            dismiss()
        }

        setupReactiveData()
    }

    /**
     * Needs initView to have run first, because adapterVp is lateinit.
     */
    fun submitList(list: List<PreImageSet>) {
        adapterVp.submitList(list)
    }



    /**
     * A process-wide singleton, so its player and state outlive each dialog until release is
     * called.
     */
    object PlayerManager : IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnInfoListener,
        IPlayer.OnStateChangedListener {
        var aliPlayer: AliPlayer? = null
        /**
         * Holds the last value from onStateChanged. isPlaying and isPause read it.
         */
        var playerState: Int = 0
        var currentUrl: String? = null

        fun init(context: Context) {
            // Releasing first leaves at most one live player when init runs again.
            release()
            aliPlayer = AliPlayerFactory.createAliPlayer(context)
            aliPlayer?.apply {
                setOnErrorListener(this@PlayerManager)
                setOnPreparedListener(this@PlayerManager)
                setOnInfoListener(this@PlayerManager)
                setOnStateChangedListener(this@PlayerManager)
                scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
                isAutoPlay = true
                config = config
                prepare()
            }
        }

        fun release() {
            aliPlayer?.stop()
            aliPlayer?.release()
            aliPlayer = null
        }

        // 3: started
        fun isPlaying(): Boolean {
            return playerState == 3
        }

        // 4: paused
        fun isPause(): Boolean {
            return playerState == 4
        }

        /**
         * Starts playback as soon as preparation finishes, together with isAutoPlay.
         */
        override fun onPrepared() {
            aliPlayer?.start()
        }

        override fun onInfo(errorInfo: InfoBean?) {

        }

        /**
         * On any error playback stops, but the player is kept for reuse.
         */
        override fun onError(p0: ErrorInfo?) {
            aliPlayer?.stop()
        }

        override fun onStateChanged(loadingStatus: Int) {
            playerState = loadingStatus
        }
    }

    /**
     * Any path that dismisses the dialog runs this: the close button, drag, the adapter's
     * callback, or cancelling. The shared player is released each time.
     */
    override fun dismiss() {
        super.dismiss()
        PlayerManager.release()
        _dismissNotify.postValue(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the session collectors and the two-way binding that were launched in scope.
        scope.cancel()
    }

}
