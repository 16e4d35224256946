/*
 * A press-and-hold voice recording overlay: touch events drive a six-value state machine, and the
 * host app pushes timer, waveform, countdown and transcription results in through public methods.
 * ACTION_DOWN shows the view and starts in NORMAL. Finger moves above the bottom touch area switch
 * between a left cancel zone and a right transcribe zone, and releasing acts on the current state.
 * Every state change goes through updateState, which restyles the bubble, applies a ConstraintSet
 * and reports the new state. Once a transcription is requested, isLockedInActionPhase stops
 * gesture handling until resetAndHide clears it.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CommonLayoutVoiceRecorderBinding
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 语音录音悬浮层 (状态机版)
 */
class VoiceRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init and attached to this view, so every layout id used with ConstraintSet below
     * refers to a child of this layout.
     */
    private val binding: CommonLayoutVoiceRecorderBinding

    // 状态定义
    enum class RecordState {
        NORMAL,             // 初始录音态
        CANCEL_HOVER,       // 左移悬停取消态
        TRANSCRIBE_HOVER,   // 右移悬停转文字态

        TRANSCRIBING,       // 转写中
        TRANSCRIBED_RESULT, // 转写结果态
        TRANSCRIBE_ERROR    // 转写失败态
    }

    /**
     * The single source of truth for the overlay's mode; it is written only inside updateState.
     */
    private var currentState = RecordState.NORMAL
    /**
     * Set by updateCountdown and cleared only on ACTION_DOWN; while true, a return to NORMAL
     * leaves the visibility of the recording group and text/waveform alone so the countdown text
     * stays on screen.
     */
    var isCountdown = false

    // 各状态下使用的文字颜色
    var normalTextColor = 0
    /**
     * These are public, but a new value only shows after the next updateState, which is where the
     * colors are applied.
     */
    var cancelTextColor = 0
    var errorTextColor = 0

    // 供上层 Activity/ViewModel 监听渲染回调事件
    interface OnRecordListener {
        fun onStart()                // 按下开始录音
        fun onSendVoice()            // 正常松开发送语音
        fun onCancel()               // 取消
        fun onRequestTranscribe()    // 请求转写文字
        fun onSendTranscribedText(text: String) // 确认后发送转写后的文本
        fun onRetryTranscribe()      // 失败后重试
        fun onSendOriginVoice()      // 发送原语音
    }

    /**
     * Every callback is optional; a null listener just skips notification while the UI changes
     * still happen.
     */
    var onRecordListener: OnRecordListener? = null
    /**
     * Fired at the end of every updateState, including repeated calls with the same state from the
     * public setters.
     */
    var onStateChanged: ((RecordState) -> Unit)? = null
    /**
     * Runs last in resetAndHide, after the view is already GONE and back in NORMAL.
     */
    var onResetAndHide: (() -> Unit)? = null

    // 锁定标记：进入转写阶段后不再处理录音手势
    private var isLockedInActionPhase = false

    /**
     * This runs before the rotateAnimator initializer below, so anything started from init that
     * sets rotateAnimator would be overwritten with null afterwards.
     */
    init {
        binding = CommonLayoutVoiceRecorderBinding.inflate(LayoutInflater.from(context), this, true)
        normalTextColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_voice_recorder_bubble_normal)
        cancelTextColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_voice_recorder_bubble_cancel)
        errorTextColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_voice_recorder_bubble_error)

        currentState = RecordState.NORMAL

        setupClickListeners()
    }

    // 旋转动画用于表示转写请求中
    private var rotateAnimator: android.animation.ObjectAnimator? = null

    /**
     * Creates the looping rotation lazily; stopConfirmRotation nulls it, so each TRANSCRIBING
     * entry builds a fresh animator.
     */
    private fun startConfirmRotation() {
        if (rotateAnimator == null) {
            // A linear interpolator with 0 to 360 degrees over 1000 ms and INFINITE repeats gives
            // one full turn per second at constant speed, with no visible jump at each wrap.
            rotateAnimator = android.animation.ObjectAnimator.ofFloat(binding.ivConfirmCheck, "rotation", 0f, 360f).apply {
                duration = 1000
                repeatCount = android.animation.ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        binding.ivConfirmCheck.rotation = 0f
        if (rotateAnimator?.isRunning == false) {
            rotateAnimator?.start()
        }
    }

    /**
     * Called at the start of every updateState, so the spinner only lives while the state stays
     * TRANSCRIBING.
     */
    private fun stopConfirmRotation() {
        // 彻底取消动画，释放所有资源
        rotateAnimator?.removeAllListeners()
        rotateAnimator?.removeAllUpdateListeners()
        rotateAnimator?.cancel()
        rotateAnimator = null  // 重要：设置为 null 而不是保留
        
        // 同时取消 property animator
        binding.ivConfirmCheck.animate().cancel()
        
        // 重置旋转角度
        binding.ivConfirmCheck.rotation = 0f
    }

    private fun setupClickListeners() {
        // [取消]
        binding.btnCancelAction.setOnClickListener {
            // The overlay is hidden and reset before the listener runs, so onCancel sees a NORMAL,
            // GONE view.
            resetAndHide()
            onRecordListener?.onCancel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // [原音频]
        binding.btnSendOriginalAction.setOnClickListener {
            resetAndHide()
            onRecordListener?.onSendOriginVoice()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // [对勾图标发送 (无论是发译稿还是让后端重试)]
        binding.ivConfirmCheck.setOnClickListener {
            // The text is read before resetAndHide, because resetAndHide clears tvTranscribedText;
            // swapping the two calls would send an empty string.
            if (currentState == RecordState.TRANSCRIBED_RESULT) {
                onRecordListener?.onSendTranscribedText(binding.tvTranscribedText.text.toString())
                resetAndHide()
            } else if (currentState == RecordState.TRANSCRIBE_ERROR) {
                onRecordListener?.onRetryTranscribe() // 保留悬浮盘，等待外部状态修改触发
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While locked, gestures fall to the default ConstraintLayout handling, so moves and
        // releases cannot change the transcribe-phase state.
        if (isLockedInActionPhase) return super.onTouchEvent(event)

        val x = event.x
        val y = event.y

        when (event.action) {
            // Returning true claims the gesture so MOVE, UP and CANCEL are delivered to this view;
            // the timer text is reset to zero seconds for the new take.
            MotionEvent.ACTION_DOWN -> {
                visibility = VISIBLE
                isCountdown = false
                binding.tvTimer.text = "0\""
                updateState(RecordState.NORMAL)
                onRecordListener?.onStart()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val newState = checkStateByCoordinates(x, y)
                // Only real transitions restyle, so small moves inside one zone don't restart
                // button animations or fire onStateChanged.
                if (newState != currentState) {
                    updateState(newState)
                }
            }
            MotionEvent.ACTION_UP -> {
                // 按当前状态执行松手后的处理
                handleReleaseAction()
            }
            // A cancelled gesture is treated the same as releasing in the cancel zone.
            MotionEvent.ACTION_CANCEL -> {
                resetAndHide()
                onRecordListener?.onCancel()
            }
        }
        return true
    }

    // 手指松开时执行对接业务
    private fun handleReleaseAction() {
        when(currentState) {
            RecordState.NORMAL -> {
                // 普通松开直接发送
                resetAndHide()
                onRecordListener?.onSendVoice()
            }
            RecordState.CANCEL_HOVER -> {
                resetAndHide()
                onRecordListener?.onCancel()
            }
            RecordState.TRANSCRIBE_HOVER -> {
                // The lock is set before the state change so no further touch can override
                // TRANSCRIBING while the request runs.
                isLockedInActionPhase = true // 交出事件交互权
                updateState(RecordState.TRANSCRIBING) // 松手后进入转写中
                onRecordListener?.onRequestTranscribe()
            }
            else -> {}
        }
    }

    // 根据触摸坐标计算当前状态：
    // Y 以底部触摸区上缘判断，X 以视图中心判断左右
    private fun checkStateByCoordinates(x: Float, y: Float): RecordState {
        val editTop = binding.bottomTouchArea.top
        // Before layout, top or width can be 0, and the zones are meaningless, so the result
        // defaults to NORMAL.
        if (editTop <= 0 || width <= 0) return RecordState.NORMAL

        // 手指在底部触摸区上缘以上才开始判定左右划区（预留 20 像素缓冲）
        if (y < editTop - 20) {
            if (x < width / 2) return RecordState.CANCEL_HOVER
            if (x > width / 2) return RecordState.TRANSCRIBE_HOVER
        }
        return RecordState.NORMAL
    }

    // 引入 ConstraintSet 对气泡里的组件动画约束化管控
    private fun updateState(newState: RecordState) {
        currentState = newState
        
        // 清理之前的旋转动画
        stopConfirmRotation()
        
        // A fresh ConstraintSet per call means changes from the previous state carry over only
        // through the cloned layout, so each branch must restore what other states change.
        val cs = ConstraintSet()
        cs.clone(binding.rootLayout)

        when (newState) {
            RecordState.NORMAL -> {
                // 1. 录音发送状态
                if (!isCountdown) {
                    cs.setVisibility(R.id.groupRecording, View.VISIBLE)
                    cs.setVisibility(R.id.groupTranscribeActions, View.GONE)
                }
                
                // 恢复默认标准大气泡
                binding.layoutBubble.background = ContextCompat.getDrawable(context, R.drawable.common_bg_voice_recorder_bubble)
                // 更新箭头背景
                binding.ivBubbleTail.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_bubble_tail))
                
                // 恢复所有按钮的样式为未激活尺寸
                updateButtonStyle(binding.btnHoverCancel, R.attr.skin_ic_voice_recorder_cancel_normal, false)
                updateButtonStyle(binding.btnHoverText, R.attr.skin_ic_voice_recorder_to_text_normal, false)
                
                // 默认主控文案
                binding.tvActionHint.text = "松开发送"

                // 指示文字的位置重置居中
                cs.connect(R.id.tvActionHint, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(R.id.tvActionHint, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                
                // 基础形位的填充度复归
                cs.setHorizontalBias(R.id.layoutBubble, 0.5f)
                cs.setHorizontalBias(R.id.ivBubbleTail, 0.5f)
                if (!isCountdown) {
                    binding.tvTranscribedText.visibility = View.GONE
                    binding.layoutWaveform.visibility = View.VISIBLE
                }
                
                // 恢复默认文字颜色
                binding.tvTranscribedText.setTextColor(normalTextColor)
                binding.tvTimer.setTextColor(normalTextColor)
                binding.viewWaveform.setColor(normalTextColor)
            }

            RecordState.CANCEL_HOVER -> {
                // 2. 悬浮取消态
                // 切换为取消背景
                binding.layoutBubble.background = ContextCompat.getDrawable(context, R.drawable.common_bg_voice_recorder_bubble_cancel)
                binding.ivBubbleTail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_ic_voice_recorder_bubble_tail_cancel))
                
                // 将主提示文字对齐到左侧取消按钮
                binding.tvActionHint.text = "松开取消"
                // Pinning both start and end of the hint to the cancel button centers the hint
                // over it; NORMAL reconnects both ends to the parent to undo this.
                cs.connect(R.id.tvActionHint, ConstraintSet.START, R.id.btnHoverCancel, ConstraintSet.START)
                cs.connect(R.id.tvActionHint, ConstraintSet.END, R.id.btnHoverCancel, ConstraintSet.END)

                // 放大取消按钮表示激活
                updateButtonStyle(binding.btnHoverCancel, R.attr.skin_ic_voice_recorder_cancel_active, true)
                updateButtonStyle(binding.btnHoverText, R.attr.skin_ic_voice_recorder_to_text_normal, false)

                // 文字颜色切换为取消色
                binding.tvTranscribedText.setTextColor(cancelTextColor)
                binding.tvTimer.setTextColor(cancelTextColor)
                binding.viewWaveform.setColor(cancelTextColor)
                
                // 气泡向左偏移
                cs.setHorizontalBias(R.id.layoutBubble, 0.2f)
                cs.setHorizontalBias(R.id.ivBubbleTail, 0.2f)
            }

            RecordState.TRANSCRIBE_HOVER -> {
                // 3. 悬浮转文字态
                // 使用默认背景
                binding.layoutBubble.background = ContextCompat.getDrawable(context, R.drawable.common_bg_voice_recorder_bubble)
                binding.ivBubbleTail.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_bubble_tail))
                
                // 提示文字对齐到右侧转文字按钮
                binding.tvActionHint.text = "松开转文字"
                cs.connect(R.id.tvActionHint, ConstraintSet.START, R.id.btnHoverText, ConstraintSet.START)
                cs.connect(R.id.tvActionHint, ConstraintSet.END, R.id.btnHoverText, ConstraintSet.END)

                // 恢复取消按钮尺寸并加大“转写”按钮
                updateButtonStyle(binding.btnHoverCancel, R.attr.skin_ic_voice_recorder_cancel_normal, false)
                updateButtonStyle(binding.btnHoverText, R.attr.skin_ic_voice_recorder_to_text_active, true)

                // 主气泡保持中心位，箭头向右偏移
                cs.setHorizontalBias(R.id.layoutBubble, 0.5f)
                // Only the tail moves right, to 0.8, pointing at the transcribe button while the
                // bubble stays centered.
                cs.setHorizontalBias(R.id.ivBubbleTail, 0.8f)
                
                // 恢复默认文字颜色
                binding.tvTranscribedText.setTextColor(normalTextColor)
                binding.tvTimer.setTextColor(normalTextColor)
                binding.viewWaveform.setColor(normalTextColor)
            }

            RecordState.TRANSCRIBING -> {
                // 4. 转写中
                // 隐藏录音组，显示转写操作组
                cs.setVisibility(R.id.groupRecording, View.GONE)
                cs.setVisibility(R.id.groupTranscribeActions, View.VISIBLE)

                binding.layoutWaveform.visibility = View.GONE
                binding.tvTranscribedText.visibility = View.VISIBLE
                binding.tvTranscribedText.setText("...")
                binding.tvActionHint.text = ""
                binding.ivConfirmCheck.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_to_text_loading))
                binding.ivConfirmCheck.visibility = View.VISIBLE
                binding.ivConfirmCheck.isEnabled = false
                startConfirmRotation()

                cs.setHorizontalBias(R.id.layoutBubble, 0.5f)
                cs.setHorizontalBias(R.id.ivBubbleTail, 0.5f)
            }

            RecordState.TRANSCRIBED_RESULT -> {
                // 5. 转写结果
                binding.groupRecording.visibility = View.GONE // 隐藏录音组
                binding.groupTranscribeActions.visibility = View.VISIBLE // 显示转写操作按钮
                
                binding.layoutWaveform.visibility = View.GONE
                binding.tvTranscribedText.visibility = View.VISIBLE
                
                binding.ivConfirmCheck.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_confirm))
                binding.ivConfirmCheck.visibility = View.VISIBLE
                binding.ivConfirmCheck.isEnabled = true
                cs.setHorizontalBias(R.id.layoutBubble, 0.5f)
                cs.setHorizontalBias(R.id.ivBubbleTail, 0.5f)
            }

            RecordState.TRANSCRIBE_ERROR -> {
                // 6. 转写失败
                binding.groupRecording.visibility = View.GONE
                binding.groupTranscribeActions.visibility = View.VISIBLE
                binding.layoutWaveform.visibility = View.GONE
                binding.tvTranscribedText.visibility = View.VISIBLE
                
                // The disabled confirm icon is shown for this state, and the button is disabled
                // with it.
                binding.ivConfirmCheck.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_confirm_disable))
                binding.ivConfirmCheck.visibility = View.VISIBLE
                binding.ivConfirmCheck.isEnabled = false
                
                // 文字颜色切换为错误色
                binding.tvTranscribedText.setTextColor(errorTextColor)
                binding.tvTimer.setTextColor(errorTextColor)
                binding.viewWaveform.setColor(errorTextColor)
                
                // 居中气泡
                cs.setHorizontalBias(R.id.layoutBubble, 0.5f)
                cs.setHorizontalBias(R.id.ivBubbleTail, 0.5f)
            }
        }

        // 应用约束
        cs.applyTo(binding.rootLayout)
        // Resets any leftover angle so the confirm icon never sits tilted outside TRANSCRIBING.
        if (newState != RecordState.TRANSCRIBING) {
            binding.ivConfirmCheck.rotation = 0f
        }

        onStateChanged?.invoke(newState)
    }

    fun updateTimer(timeStr: String) {
        binding.tvTimer.text = timeStr
    }

    /**
     * Marks countdown mode and shows the countdown string in the transcribed-text view in place of
     * the waveform, with the bubble shrunk to wrap its content.
     */
    fun updateCountdown(countdown: String) {
        isCountdown = true
        setBubbleFill(false)
        binding.tvTranscribedText.isEnabled = false
        binding.tvTranscribedText.gravity = android.view.Gravity.CENTER_HORIZONTAL
        binding.layoutWaveform.visibility = View.GONE
        binding.tvTranscribedText.visibility = View.VISIBLE
        binding.tvTranscribedText.setText(countdown)
    }

    /**
     * 设置转写结果（非空时可编辑）
     */
    fun setTranscribeResult(text: String) {
        // Each branch sets the text and fill before updateState, then overrides the confirm icon
        // and enabled flag after it, because updateState(TRANSCRIBED_RESULT) always enables the
        // confirm button with the normal icon.
        binding.tvTranscribedText.gravity = android.view.Gravity.START
        
        // Blank input, including an empty string or whitespace only, shows a fixed placeholder
        // that can't be edited or sent.
        if (text.isBlank()) {
            setBubbleFill(true)
            binding.tvTranscribedText.isEnabled = false
            binding.tvTranscribedText.setText("未识别到文字内容")
            updateState(RecordState.TRANSCRIBED_RESULT)
            binding.ivConfirmCheck.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_confirm_disable))
            binding.ivConfirmCheck.isEnabled = false
        } else {
            setBubbleFill(true)
            binding.tvTranscribedText.isEnabled = true
            binding.tvTranscribedText.setText(text)
            // Puts the cursor after the last character so any edit continues from the end.
            binding.tvTranscribedText.setSelection(binding.tvTranscribedText.text.length)
            updateState(RecordState.TRANSCRIBED_RESULT)
            binding.ivConfirmCheck.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_confirm))
            binding.ivConfirmCheck.isEnabled = true
        }
    }

    /**
     * A width of 0 in ConstraintLayout means match constraints, so true stretches the bubble
     * between its constraints, while false shrinks it to its content.
     */
    private fun setBubbleFill(isFill: Boolean) {
        if (isFill) {
            val params = binding.layoutBubble.layoutParams as ConstraintLayout.LayoutParams
            params.width = 0
            binding.layoutBubble.layoutParams = params
        } else {
            val params = binding.layoutBubble.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.layoutBubble.layoutParams = params
        }
    }

    // 外部调用进入转写中状态
    fun setTranscribing() {
        // Same lock as a release in the transcribe zone, for hosts that start transcription
        // themselves.
        isLockedInActionPhase = true
        updateState(RecordState.TRANSCRIBING)
    }

    /**
     * 转写耗时较长时的提示
     */
    fun setTranscribeSlow() {
        // Only the text changes; the state stays TRANSCRIBING and the spinner keeps running.
        binding.tvTranscribedText.setText("网络波动，努力识别中...")
    }

    /**
     * 转写失败
     * @param message 错误提示文字
     * @param isNetworkError 是否为网络错误（true 显示统一错误提示，false 显示详细错误并禁用确认按钮）
     */
    fun setTranscribeError(message: String, isNetworkError: Boolean) {
        binding.tvTranscribedText.gravity = android.view.Gravity.START
        binding.tvTranscribedText.isEnabled = false
        setBubbleFill(true)
        
        // A network error goes to TRANSCRIBE_ERROR with a fixed hint; any other error reuses
        // TRANSCRIBED_RESULT showing message, with the confirm button disabled after updateState.
        if (isNetworkError) {
            // 网络错误：统一提示
            binding.tvTranscribedText.setText("网络不佳识别失败，请发送原语音")
            updateState(RecordState.TRANSCRIBE_ERROR)
        } else {
            // 其他错误：显示具体错误，禁用发送按钮
            binding.tvTranscribedText.setText(message)
            updateState(RecordState.TRANSCRIBED_RESULT)
            binding.ivConfirmCheck.setImageDrawable(ThemeKtx.getThemeDrawable(context, R.attr.skin_ic_voice_recorder_confirm_disable))
            binding.ivConfirmCheck.isEnabled = false
        }
    }

    /**
     * True only while waiting for a result, not once a result or error is shown.
     */
    val isTranscribe: Boolean
        get() = currentState == RecordState.TRANSCRIBING

    fun getRecordState(): RecordState = currentState

    /**
     * Makes the result text editable by touch, moves the cursor to the end and asks for the soft
     * keyboard.
     */
    fun focusTranscribedText() {
        binding.tvTranscribedText.isFocusableInTouchMode = true
        binding.tvTranscribedText.requestFocus()
        binding.tvTranscribedText.setSelection(binding.tvTranscribedText.text.length)

        // The keyboard request is posted so it runs after the focus change has been processed,
        // since showSoftInput acts on the focused view.
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.tvTranscribedText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * 设置底部留白
     */
    fun setBottomInset(inset: Int) {
        // Replaces all padding, setting left, top and right to 0.
        binding.rootLayout.setPadding(0, 0, 0, inset)
    }

    fun reset() {
        resetAndHide()
    }

    /**
     * Full teardown: hides the view, releases the gesture lock, restyles to NORMAL (firing
     * onStateChanged), clears text and timer, then notifies onResetAndHide.
     */
    private fun resetAndHide() {
        visibility = GONE
        isLockedInActionPhase = false
        updateState(RecordState.NORMAL)
        binding.tvTranscribedText.setText("")
        binding.tvTimer.text = ""
        onResetAndHide?.invoke()
    }

    /**
     * 重置为新的录音初始状态
     */
    fun restartNewRecord() {
        // Unlike resetAndHide, this keeps the view visible, leaves the lock flag as it is and
        // fires no onResetAndHide.
        updateState(RecordState.NORMAL)
        binding.tvTranscribedText.setText("")
        binding.tvTimer.text = ""
    }

    fun updateWaveform(db: Int) {
        // The integer level is passed through as a float with no scaling or clamping here.
        binding.viewWaveform.setVolume(db.toFloat())
    }

    /**
     * 更新按钮的图标和尺寸动画
     * @param view 目标按钮视图
     * @param imageAttr 主题图标属性
     * @param isLarge 是否放大激活
     */
    private fun updateButtonStyle(view: android.widget.ImageView, imageAttr: Int, isLarge: Boolean) {
        // The icon swaps at once while the scale animates, 1.25 for the active button and 1.0
        // otherwise over 150 ms; a new animate() call replaces any scale animation still running
        // on the view.
        view.setImageDrawable(ThemeKtx.getThemeDrawable(context, imageAttr))

        val targetScale = if (isLarge) 1.25f else 1.0f
        view.animate()
            .scaleX(targetScale)
            .scaleY(targetScale)
            .setDuration(150)
            .start()
    }
}
