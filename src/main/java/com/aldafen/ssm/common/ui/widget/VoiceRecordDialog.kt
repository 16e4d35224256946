/*
 * Hosts a VoiceRecordView in a full-screen, transparent dialog that a caller drives with forwarded
 * gestures and status updates. dispatchRecordGesture shows the dialog if needed and replays raw
 * touch coordinates on the view, while thin pass-through methods push timer, waveform and
 * transcription updates. While recording, the window is neither touchable nor focusable. When the
 * view reports a transcription state, the window becomes interactive and the navigation bar turns
 * transparent, and the view's reset callback closes the dialog.
 */
package com.aldafen.ssm.common.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.widget.VoiceRecordView.OnRecordListener
import com.aldafen.ssm.common.ui.widget.VoiceRecordView.RecordState
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import kotlin.math.max

class VoiceRecordDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    private val voiceRecordView = VoiceRecordView(context)
    /**
     * Stored on the view, which exists from construction, so it can be set before the dialog is
     * created.
     */
    var onRecordListener:OnRecordListener?
        get() = voiceRecordView.onRecordListener
        set(value ) {
            voiceRecordView.onRecordListener = value
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(voiceRecordView, ViewGroup.LayoutParams(-1, -1))
        // Neither back nor an outside touch closes the dialog; dismissRecordView does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setupInsets()
        setupStateListener()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show, so each session starts with input disabled even if the last one
        // ended interactive.
        setupWindow()
        disableInteraction()
    }

    /**
     * 将手势事件转发给 voiceRecordView。
     * 对话框随手势事件按需显示。
     */
    fun dispatchRecordGesture(action: Int, rawX: Float, rawY: Float) {
        // Callers need not call show before the first gesture.
        if (!isShowing) show()
        // 将屏幕绝对坐标换算为 voiceRecordView 的本地坐标
        val loc = IntArray(2)
        voiceRecordView.getLocationOnScreen(loc)
        val now = SystemClock.uptimeMillis()
        // Example: raw (500, 1800) with the view at screen (0, 80) gives local (500, 1720); down
        // and event time are both now, meta state 0.
        val ev = MotionEvent.obtain(now, now, action, rawX - loc[0], rawY - loc[1], 0)
        voiceRecordView.onTouchEvent(ev)
        // The event comes from the pool, so it is returned once handled.
        ev.recycle()
    }

    fun updateTimer(timeStr: String) = voiceRecordView.updateTimer(timeStr)
    fun updateCountdown(countdown: String) = voiceRecordView.updateCountdown(countdown)
    fun updateWaveform(db: Int) = voiceRecordView.updateWaveform(db)
    fun setTranscribing() = voiceRecordView.setTranscribing()
    fun setTranscribeSlow() = voiceRecordView.setTranscribeSlow()
    fun setTranscribeResult(text: String) = voiceRecordView.setTranscribeResult(text)
    fun setTranscribeError(message: String, isNetworkError: Boolean) =
        voiceRecordView.setTranscribeError(message, isNetworkError)
    fun isTranscribe(): Boolean = voiceRecordView.isTranscribe
    fun getRecordState(): RecordState = voiceRecordView.getRecordState()
    fun restartNewRecord() = voiceRecordView.restartNewRecord()
    fun dismissRecordView() {
        // Runs before dismiss so the view still has a window token.
        hideKeyboard()
        dismiss()
    }

    private fun setupWindow() {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            decorView.setPadding(0, 0, 0, 0)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Content draws behind the system bars, and setupInsets supplies the bottom space
            // instead.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = ThemeKtx.getThemeColor(context, R.attr.skin_bg_page)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isNavigationBarContrastEnforced = false
            }
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            val controller = WindowInsetsControllerCompat(window!!, decorView)
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
            // The window is not resized for the keyboard; the IME height arrives through the
            // insets listener.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(voiceRecordView) { _, insets ->
            val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // Takes the larger value, e.g. nav bar 48 and keyboard 800 gives 800, keyboard closed
            // gives 48, so content clears whichever is on top.
            voiceRecordView.setBottomInset(max(navBar, imeBottom))
            insets
        }
    }

    private fun setupStateListener() {
        voiceRecordView.onStateChanged = { state ->
            updateSystemBarByState(state)
            if (state == RecordState.TRANSCRIBING || state == RecordState.TRANSCRIBED_RESULT || state == RecordState.TRANSCRIBE_ERROR) {
                enableInteraction()
            } else {
                disableInteraction()
            }
        }
        voiceRecordView.onResetAndHide = {
            dismissRecordView()
        }
    }

    private fun enableInteraction() {
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        // Re-requests insets so the bottom inset is recomputed once the window can take focus and
        // show the keyboard.
        ViewCompat.requestApplyInsets(voiceRecordView)
    }

    private fun disableInteraction() {
        window?.apply {
            // Touches and focus pass to the window below; the view then sees only gestures
            // forwarded through dispatchRecordGesture.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(voiceRecordView.windowToken, 0)
    }

    private fun updateSystemBarByState(state: RecordState) {
        window?.apply {
            navigationBarColor = when (state) {
                RecordState.TRANSCRIBING, RecordState.TRANSCRIBED_RESULT, RecordState.TRANSCRIBE_ERROR -> Color.TRANSPARENT
                else -> ThemeKtx.getThemeColor(context, R.attr.skin_bg_page)
            }
        }
    }
}
