/*
 * A text-view follow button that shows one of several follow states through its label, text color
 * and background color, and can swap the label for a spinning ring while loading. Clicks go
 * through performClick, which drops taps while loading or inside the debounce window and, when
 * loading is enabled, enters loading before the click listener runs. setFollowStatus is the only
 * place that applies the look. It leaves loading without restoring, while setLoading(false)
 * restores by applying the stored status again. The ring is a RotateDrawable whose level a
 * ValueAnimator drives, and onDraw paints it centered. Attaching and detaching restart and cancel
 * that animator.
 */
package com.aldafen.ssm.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ExtraInfo.FollowStatusEnum
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 统一的关注按钮控件
 *
 * 功能特性：
 * - 支持多种关注状态：未关注、已关注、对方已关注、互相关注
 * - 支持加载状态和旋转动画
 * - 支持防抖处理
 * - 支持自定义样式（圆角、加载动画颜色、已关注文本颜色）
 *
 * 可用的 XML 属性：follow_corner_radius、follow_enable_loading、
 * follow_loading_color、follow_followed_text_color、follow_debounce_time
 *
 * @param context 上下文
 * @param attrs 属性集
 * @param defStyleAttr 默认样式属性
 */
class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Starts as ALL_NO_FOLLOW, and init passes it to setFollowStatus, so the first look is the
     * not-followed style. A null status is later stored as NO, which renders the same way.
     */
    private var currentFollowStatus: String = FollowStatusEnum.ALL_NO_FOLLOW.status
    private var isLoading: Boolean = false
    private var enableLoading: Boolean = false
    /**
     * Starting at 0 lets the first click through, because the current epoch time in milliseconds
     * is far beyond any debounce window.
     */
    private var lastClickTime: Long = 0
    private var debounceTime: Long = DEFAULT_DEBOUNCE_TIME

    // 自定义UI配置
    private var cornerRadius: Float = 0f
    /**
     * Stays 0 until init resolves it. Only I_FOLLOWED and MUTUALLY_FOLLOWED use it.
     */
    private var followedTextColor: Int = 0

    // 背景drawable
    private val backgroundDrawable = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }

    // 加载动画drawable
    private val loadingDrawable = RotateDrawable().apply {
        drawable = ContextCompat.getDrawable(context, R.drawable.common_follow_loading_ring)
        fromDegrees = 0f
        toDegrees = 360f
        pivotX = 0.5f
        pivotY = 0.5f
    }

    // 加载动画
    private val loadingAnimator = ValueAnimator.ofInt(0, 10000).apply {
        duration = LOADING_ANIM_DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            loadingDrawable.level = it.animatedValue as Int
            // Needed because the ring is painted by this view's onDraw rather than attached as a
            // background or compound drawable, so changing only its level would not redraw
            // anything.
            invalidate()
        }
    }

    /**
     * Runs after the property initializers above, so loadingDrawable already exists when it is
     * tinted here.
     */
    init {
        // 设置基础属性
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true

        // 读取自定义属性
        context.obtainStyledAttributes(attrs,R.styleable.FollowButton, defStyleAttr, 0).apply {
            try {
                // 圆角半径
                cornerRadius = getDimension(
                    R.styleable.FollowButton_follow_corner_radius,
                    context.resources.getDimension(R.dimen.dp_8)
                )

                // 是否启用加载动画
                enableLoading = getBoolean(
                    R.styleable.FollowButton_follow_enable_loading, false
                )

                // 防抖时间
                debounceTime = getInt(
                    R.styleable.FollowButton_follow_debounce_time, DEFAULT_DEBOUNCE_TIME.toInt()
                ).toLong()

                // 加载动画颜色
                val loadingColor =
                    getColor(R.styleable.FollowButton_follow_loading_color, 0)
                // A color of 0 counts as unset, so even an explicitly transparent color falls back
                // to the theme color.
                if (loadingColor != 0) {
                    DrawableCompat.setTint(loadingDrawable, loadingColor)
                } else {
                    DrawableCompat.setTint(
                        loadingDrawable, ThemeKtx.getThemeColor(context, R.attr.skin_color_theme)
                    )
                }

                // 已关注状态文本颜色
                val textColor =
                    getColor(R.styleable.FollowButton_follow_followed_text_color, 0)
                followedTextColor = if (textColor != 0) {
                    textColor
                } else {
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_button_followed)
                }
            } finally {
                // Called in finally so the TypedArray is returned even if a lookup throws.
                recycle()
            }
        }

        // 应用背景圆角
        backgroundDrawable.cornerRadius = cornerRadius
        // This single GradientDrawable is kept, and setFollowStatus changes its color instead of
        // replacing the background.
        background = backgroundDrawable

        // 默认为未关注
        setFollowStatus(currentFollowStatus)
    }

    /**
     * 点击事件处理（包含防抖逻辑）
     */
    override fun performClick(): Boolean {
        // 检查是否正在加载
        if (isLoading) {
            // Returning before super.performClick means the click listener does not fire while a
            // request is pending.
            return false
        }

        // 防抖逻辑
        val currentTime = System.currentTimeMillis()
        // Example with a 500 ms window: an accepted click at 10000 and a tap at 10300 gives 300,
        // which is less than 500, so the tap is rejected. lastClickTime is not updated, so a tap
        // at 10500 passes.
        if (currentTime - lastClickTime < debounceTime) {
            return false
        }
        lastClickTime = currentTime

        // 如果启用了加载动画，自动显示加载状态
        if (enableLoading) {
            // Loading is entered before the listener runs, so the listener already sees
            // isLoading() as true. Restoring is turned off because the caller is expected to end
            // loading by setting a new status.
            setLoadingInternal(true, false)
        }

        return super.performClick()
    }

    /**
     * 设置关注状态
     */
    fun setFollowStatus(status: String?) {
        // Null is stored as NO, and the when below tests the stored value. An unknown status
        // gets the default follow appearance.
        currentFollowStatus = status ?: FollowStatusEnum.NO.status

        // 如果正在加载，退出加载状态
        if (isLoading) {
            setLoadingInternal(false, false)
        }

        // Compares the stored string against each status. NO and ALL_NO_FOLLOW share one look.
        when (currentFollowStatus) {
            FollowStatusEnum.NO.status, FollowStatusEnum.ALL_NO_FOLLOW.status -> {
                text = context.getString(R.string.txt_common_follow)
                isSelected = false
                setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_button_temp))
                backgroundDrawable.setColor(ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_temp).defaultColor)
            }

            FollowStatusEnum.I_FOLLOWED.status -> {
                text = FollowStatusEnum.I_FOLLOWED.desc
                isSelected = true
                setTextColor(followedTextColor)
                backgroundDrawable.setColor(ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_light_temp).defaultColor)
            }

            FollowStatusEnum.TA_FOLLOWED.status -> {
                text = FollowStatusEnum.TA_FOLLOWED.desc
                isSelected = false
                setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_button_temp))
                backgroundDrawable.setColor(ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_temp).defaultColor)
            }

            FollowStatusEnum.MUTUALLY_FOLLOWED.status -> {
                text = FollowStatusEnum.MUTUALLY_FOLLOWED.desc
                isSelected = true
                setTextColor(followedTextColor)
                backgroundDrawable.setColor(ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_light_temp).defaultColor)
            }

            else -> {
                text = context.getString(R.string.txt_common_follow)
                isSelected = false
                setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_button_temp))
                backgroundDrawable.setColor(ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_temp).defaultColor)
            }
        }
    }

    /**
     * 简化的关注状态设置
     */
    fun setFollowSimple(isFollow: Boolean) {
        val status = if (isFollow) {
            FollowStatusEnum.I_FOLLOWED.status
        } else {
            FollowStatusEnum.ALL_NO_FOLLOW.status
        }
        setFollowStatus(status)
    }

    /**
     * 获取当前关注状态
     */
    fun getFollowStatus(): String {
        return currentFollowStatus
    }

    /**
     * 设置加载状态
     */
    fun setLoading(loading: Boolean) {
        // The public path always restores, so turning loading off brings back the cleared label
        // and colors. Turning it on does nothing unless loading was enabled in XML.
        setLoadingInternal(loading, true)
    }

    /**
     * 内部加载状态设置
     */
    private fun setLoadingInternal(loading: Boolean, restoreStatus: Boolean) {
        // 检查是否启用加载动画
        if (!enableLoading && loading) {
            // Starting loading requires enableLoading, but stopping is always allowed.
            return
        }

        // Guards against restarting the animator on a repeat call and against applying the status
        // again when loading is already off.
        if (isLoading == loading) {
            return
        }

        isLoading = loading
        // Disables the view during loading, on top of the isLoading check in performClick.
        isEnabled = !loading

        if (loading) {
            // 隐藏文本
            text = ""
            // 设置加载动画大小（12dp）
            val size = (LOADING_DRAWABLE_SIZE_DP * resources.displayMetrics.density).toInt()
            loadingDrawable.setBounds(0, 0, size, size)
            // Removes compound drawables so the ring painted in onDraw is the only graphic, with
            // the label already emptied.
            setCompoundDrawables(null, null, null, null)
            // 启动加载动画
            if (!loadingAnimator.isStarted) {
                loadingAnimator.start()
            }
        } else {
            // 停止加载动画
            loadingAnimator.cancel()
            // 只有在明确要求恢复状态时才恢复
            if (restoreStatus) {
                // isLoading is already false at this point, so setFollowStatus skips its own exit
                // branch and does not call back here.
                setFollowStatus(currentFollowStatus)
            }
        }

        invalidate()
    }

    /**
     * 检查是否处于加载状态
     */
    fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * 检查是否启用了加载动画
     */
    fun isLoadingEnabled(): Boolean {
        return enableLoading
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 如果是加载状态，绘制加载动画
        if (isLoading) {
            // Example: a 200 by 80 view with a 36 px ring is translated by (82, 22) before
            // drawing. The save and restore keep the translation from leaking into later drawing.
            val saveCount = canvas.save()
            // 将加载动画居中显示
            canvas.translate(
                (width - loadingDrawable.bounds.width()) / 2f,
                (height - loadingDrawable.bounds.height()) / 2f
            )
            loadingDrawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Stops the infinite animator so it does not keep invalidating a view that is off screen.
     * isLoading itself is left unchanged.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理动画
        loadingAnimator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the spin if the view was detached while loading and is attached again.
        if (isLoading && !loadingAnimator.isStarted) {
            loadingAnimator.start()
        }
    }

    companion object {
        // 默认防抖时间（毫秒）
        private const val DEFAULT_DEBOUNCE_TIME = 500L

        // 加载动画时长
        private const val LOADING_ANIM_DURATION = 1000L

        // 加载动画大小（dp）
        private const val LOADING_DRAWABLE_SIZE_DP = 12
    }
}
