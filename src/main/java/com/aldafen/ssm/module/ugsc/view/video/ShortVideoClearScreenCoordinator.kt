/*
 * Runs the clear-screen and show-screen sequences for a short video page as fixed call orders over
 * injected callbacks, keeping no state of its own. Clearing targets the holder found by position,
 * while showing targets whichever holder is currently visible.
 */
package com.aldafen.ssm.module.ugsc.view.video

/**
 * Coordinates clear-screen interactions for short video pages.
 *
 * Page-specific behaviour is supplied through the callbacks; this class only
 * orchestrates the order in which they run.
 */
internal class ShortVideoClearScreenCoordinator<VH : Any>(
    private val holderByPosition: (Int) -> VH?,
    private val visibleHolder: () -> VH?,
    private val setClearScreenState: (Boolean) -> Unit,
    private val isPlaying: () -> Boolean,
    private val copyrightSetIf: () -> Boolean,
    private val clearHolder: (VH) -> Unit,
    private val showHolder: (VH) -> Unit,
    private val showOverlay: (isPlaying: Boolean, copyrightSetIf: Boolean) -> Unit,
    private val hideOverlay: (isPlaying: Boolean) -> Unit,
    private val updateOverlay: (isPlaying: Boolean) -> Unit,
    private val enableScrollAfterShow: () -> Unit,
    private val beforeShow: () -> Unit = {},
    private val onShowHolderResolved: (VH?) -> Unit = {},
    private val afterClear: (Int) -> Unit = {},
    private val afterShow: (Int) -> Unit = {},
) {
    // The holder is cleared only if one resolves at position. The state flag is then set before
    // the overlay is shown, and afterClear runs last.
    fun clearScreen(position: Int) {
        holderByPosition(position)?.let(clearHolder)
        setClearScreenState(true)
        showOverlay(isPlaying(), copyrightSetIf())
        afterClear(position)
    }

    // The position argument only reaches afterShow, because the holder comes from visibleHolder.
    fun showScreen(position: Int) {
        beforeShow()
        setClearScreenState(false)
        val holder = visibleHolder()
        // This callback receives the holder even when it is null. showHolder then runs only for a
        // non-null holder.
        onShowHolderResolved(holder)
        holder?.let(showHolder)
        hideOverlay(isPlaying())
        // Scrolling is re-enabled after the overlay is hidden and before afterShow runs.
        enableScrollAfterShow()
        afterShow(position)
    }

    // This only forwards to updateOverlay and leaves the clear-screen state unchanged.
    fun updateClearPlay(isPlaying: Boolean) {
        updateOverlay(isPlaying)
    }
}
