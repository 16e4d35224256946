/*
 * Routes short-video playback commands to view holders of any type, with every lookup and action
 * supplied as a constructor lambda. Toggling, starting, stopping and isPlaying act on whatever
 * currentHolder returns at call time. stopVisibleRange and the mute pass in startPlay walk
 * forEachAdapterHolder, while refreshSound walks forEachLayoutHolder. The delegate keeps no state
 * of its own.
 */
package com.aldafen.ssm.module.ugsc.view.video

/**
 * Delegate to manage short video playback operations.
 * Routes commands to the current and visible holders through the supplied callbacks.
 */
class ShortVideoPlaybackDelegate<VH : Any>(
    private val currentHolder: () -> VH?,
    private val forEachAdapterHolder: ((Int, VH) -> Unit) -> Unit,
    private val forEachLayoutHolder: ((Int, VH) -> Unit) -> Unit,
    private val playToggleHint: (VH) -> Boolean?,
    private val playOrStopOnController: (VH, Boolean?, ((Boolean) -> Unit)?) -> Unit,
    private val startCurrentOnController: (VH) -> Unit,
    private val afterCurrentStart: (VH) -> Unit = {},
    private val stopCurrentHolder: (VH) -> Unit = {},
    private val stopVisibleHolder: (VH) -> Unit,
    private val applyMuteState: (Int, VH) -> Unit,
    private val refreshHolderSound: (VH) -> Unit,
    private val isPlayingProvider: (VH?) -> Boolean
) {
    fun playOrStop(callback: ((Boolean) -> Unit)? = null) {
        // With no current holder this returns early and the callback is never invoked.
        val holder = currentHolder() ?: return
        playOrStopOnController(holder, playToggleHint(holder), callback)
    }

    fun startPlay() {
        currentHolder()?.let {
            startCurrentOnController(it)
            // Runs only after the controller start call; by default it does nothing.
            afterCurrentStart(it)
        }
        // The mute pass runs over adapter holders even when there is no current holder.
        forEachAdapterHolder(applyMuteState)
    }

    fun stopCurrent() {
        currentHolder()?.let(stopCurrentHolder)
    }

    fun stopVisibleRange() {
        forEachAdapterHolder { _, holder -> stopVisibleHolder(holder) }
    }

    fun refreshSound() {
        forEachLayoutHolder { _, holder -> refreshHolderSound(holder) }
    }

    val isPlaying: Boolean
        get() = isPlayingProvider(currentHolder())
}
