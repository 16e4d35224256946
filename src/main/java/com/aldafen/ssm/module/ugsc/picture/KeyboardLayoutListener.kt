/*
 * Global-layout listener that compares the window's visible height with a recorded height to
 * detect the soft keyboard opening or closing. It then sizes the label search panel to sit above
 * the keyboard. The recorded height lives in an IntRef shared with the activity, and each run
 * unregisters the listener after one pass.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.graphics.Rect
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.screenHeight
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.module.ugsc.databinding.PictureTextPublishActivityBinding

import kotlin.jvm.internal.Ref

/**
 * 监听软键盘状态，实时调整标签展示的样式
 */
class KeyboardLayoutListener(
    private val binding: PictureTextPublishActivityBinding,
    private val rootViewVisibleHeight: Ref.IntRef,
    private val activity: PictureTextPublishActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        binding.llRoot.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.height()
        // Zero means no height has been recorded yet, so the first pass stores the current height
        // and both checks below see no change.
        if (rootViewVisibleHeight.element == 0) {
            rootViewVisibleHeight.element = visibleHeight
        }

        // A drop of more than 200 means the keyboard opened. A rise of more than 200 means it
        // closed and also scrolls the activity: stored 1200 with visible 2000 records 2000 and
        // scrolls.
        if (rootViewVisibleHeight.element - visibleHeight > 200) {
            rootViewVisibleHeight.element = visibleHeight
        }
        if (visibleHeight - rootViewVisibleHeight.element > 200) {
            rootViewVisibleHeight.element = visibleHeight
            activity.scrollBy()
        }
        L.i("viewTreeObserver" + visibleHeight + ":" + rootViewVisibleHeight.element + ":" + screenHeight)
        val layoutParams =
            binding.llSearchLabel.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = binding.rvLabel.top
        // With screenHeight 2200, a stored height of 1200 is below 1900, so the bottom margin
        // becomes 1000 and the overlay shows; a stored height of 2000 resets the margin to 0.
        if (rootViewVisibleHeight.element < screenHeight - 300) {
            layoutParams.bottomMargin = screenHeight - rootViewVisibleHeight.element
            binding.viewTransparent.visible()
        } else {
            binding.viewTransparent.gone()
            layoutParams.bottomMargin = 0
        }
        binding.llSearchLabel.layoutParams = layoutParams
        binding.llRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
