/*
 * Handles the back button and switches between portrait and landscape for a video feed. onAttach
 * stores the context and registers one back callback tied to the fragment. A back press first
 * restores a cleared screen, then leaves landscape, and only then passes the press on.
 * SwitchLandscape and SwitchPortrait item actions become orientation events on RxBus. After
 * onDetach the callback is disabled and the context is dropped, so switchLandscape and
 * handlePortraitConfigurationChange return without acting.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import android.content.pm.ActivityInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.VideoOrientationEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

class ScreenLayoutElement(
    private val fragment: () -> Fragment
) : FeedElement() {

    /**
     * Set in onAttach and cleared in onDetach; null means detached.
     */
    private var ctx: FeedElementContext? = null

    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val c = ctx
            if (c?.videoListView?.isClearScreen() == true) {
                c.videoListView?.showScreen(0)
                return
            }
            // Only this exact constant counts as landscape; any other requested orientation falls
            // through to normal back handling.
            if (c?.activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                c.videoListView?.switchOrientation(false)
                return
            }
            // Disabling first makes the dispatcher skip this callback, so the re-dispatch reaches
            // the next handler instead of coming back here. It is enabled again afterwards, so later
            // back presses still check for a cleared screen.
            isEnabled = false
            c?.activity?.onBackPressedDispatcher?.onBackPressed()
            isEnabled = true
        }
    }

    override fun onAttach(context: FeedElementContext) {
        ctx = context
        // Passing the fragment as lifecycle owner removes the callback when that fragment is
        // destroyed.
        context.activity.onBackPressedDispatcher.addCallback(fragment(), onBackPressedCallback)
    }

    override fun onDetach() {
        onBackPressedCallback.isEnabled = false
        ctx = null
    }

    /**
     * Returns true when the action is handled here and false for every other action.
     */
    override fun onVideoItemAction(position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction): Boolean {
        return when (action) {
            VideoItemAction.SwitchLandscape -> {
                switchLandscape()
                true
            }
            VideoItemAction.SwitchPortrait -> {
                switchPortrait()
                true
            }
            else -> false
        }
    }

    fun switchLandscape() {
        val c = ctx ?: return
        // Re-enabled in case it was left disabled.
        onBackPressedCallback.isEnabled = true
        // Removing and re-adding moves the callback to the top, since the dispatcher tries the
        // most recently added callbacks first.
        onBackPressedCallback.remove()
        c.activity.onBackPressedDispatcher.addCallback(fragment(), onBackPressedCallback)
        // Nothing is posted if videoListView is null, and the delayed event is dropped if the
        // fragment has lost its view within the 20 ms.
        c.videoListView?.postDelayed({
            if (fragment().isAdded && fragment().view != null) {
                // 1 = landscape
                RxBus.post(VideoOrientationEvent(1))
            }
        }, 20)
    }

    fun switchPortrait() {
        // 0 = portrait
        RxBus.post(VideoOrientationEvent(0))
    }

    fun handlePortraitConfigurationChange() {
        val c = ctx ?: return
        // The context is captured now, so the posted block still uses it even if onDetach runs
        // before it.
        fragment().view?.post {
            c.videoListView?.setPortraitUIAfterRoted()
        }
    }
}
