/*
 * Shows a centered progress dialog that cannot be cancelled by back press or an outside tap. The
 * close icon dismisses it, with repeated taps suppressed. On show, a coroutine tied to the
 * dialog's lifecycle advances the bar to a random stop in the 90s. Callers then call finish() to
 * animate the bar to 100 and dismiss. mJob holds the running coroutine so each new run, finish()
 * and dismissal cancel it first.
 */
package com.aldafen.ssm.module.goods.dialog

import android.content.DialogInterface
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SizeUtils
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.module.goods.databinding.GoodsDialogAntiBiddingMatchLoadingBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AntiBiddingMatchLoadingDialog : BaseDialogFragment<GoodsDialogAntiBiddingMatchLoadingBinding>() {

    /**
     * With cancel and outside-touch both off, the close icon, finish() or a direct dismiss() are
     * the ways this dialog closes.
     */
    override var isEnableCancel: Boolean = false
    override var isCanceledOnTouchOutside: Boolean = false
    override var gravity: Int = Gravity.CENTER
    override var horizontalPadding: Int = getDp(20)
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GoodsDialogAntiBiddingMatchLoadingBinding = GoodsDialogAntiBiddingMatchLoadingBinding.inflate(layoutInflater)

    override var dialogHeight = SizeUtils.dp2px(172f)

    /**
     * Holds the single active progress coroutine, so starting a new run replaces the old one
     * instead of running alongside it.
     */
    private var mJob: Job? = null

    companion object {
        fun show(manager: FragmentManager): AntiBiddingMatchLoadingDialog {
            return AntiBiddingMatchLoadingDialog().apply {
                show(manager)
            }
        }
    }

    override fun initView(view: View) {
        // Ignore repeated taps within 800 ms
        var hasClick = false
        var lastClickTime = 0L
        mViewBinding.ivClose.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // hasClick lets the first tap through even when elapsedRealtime is still under 800 ms
            // since boot. With lastClickTime at 0, that first tap would otherwise be ignored.
            if (!hasClick || now - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = now
                dismiss()
            }
        }
        startProgress()
    }

    /**
     * Cancelling here stops the loop from updating a bar that is being torn down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mJob?.cancel()
    }

    /**
     * Dismissal is posted 580 ms later, which is 80 ms after the 500 ms animation, so the full bar
     * is visible briefly. Cancelling first stops the step loop from overwriting the animation.
     */
    fun finish() {
        mJob?.cancel()
        mViewBinding.progressBar.setProgressWithAnimation(100f, 500)
        mViewBinding.progressBar.postDelayed({
            dismiss()
        }, 80 + 500)
    }


    // Advances the bar step by step and stops at a random point near the end; finish() completes it
    private fun startProgress() {
        mJob?.cancel()
        mJob = lifecycleScope.launch {
            for (i in 0..100) {
                // The stop point is re-drawn on every step. Below 92 it never matches. From 92 to
                // 96 each step has a one-in-five chance of stopping. If every draw misses, the bar
                // continues to 100.
                if (i == (92..96).random()) {
                    break
                }
                mViewBinding.progressBar.setProgress(i.toFloat())
                // At 100 ms per step, the bar reaches 92 after about 9.2 s.
                delay(100)
            }

        }
    }
    /**
     * Records the elapsed milliseconds since startTime as of the latest update.
     */
    var mProgressTime = 0L

    /**
     * Progress here follows wall-clock time over 5 s, not a step count, and finishCallback runs
     * once the bar reaches 100. For example, 2.5 s after startTime the bar shows 50.
     */
    private fun startProgress(startTime: Long = System.currentTimeMillis(), finishCallback: () -> Unit) {
        mJob?.cancel()
        mJob = lifecycleScope.launch {
            val expectedFinishInSeconds = 5
            val expectedFinishMillis = expectedFinishInSeconds * 1000L
            while (System.currentTimeMillis() < startTime + expectedFinishMillis) {
                mProgressTime = System.currentTimeMillis() - startTime
                val progress = (mProgressTime.toFloat() / expectedFinishMillis) * 100
                // Time keeps passing during this pause, so the next reading jumps ahead. A pause
                // at 92, about 4.6 s in, often carries the elapsed time past 5 s and ends the
                // loop.
                if (progress in 92.0..96.0) {
                    delay((500..1500).random().toLong())
                }
                mViewBinding.progressBar.setProgress(progress)

                delay(30)
            }
            // The loop's last value is below 100, so the bar is set to full explicitly before the
            // callback runs.
            mViewBinding.progressBar.setProgress(100f)
            delay(30)
            finishCallback()
        }
    }
}
