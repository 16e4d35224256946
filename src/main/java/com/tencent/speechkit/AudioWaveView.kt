/*
 * Draws a horizontally centered row of rounded vertical bars, mirrored about the middle, whose
 * heights follow the volume given to setVolume. onSizeChanged fixes the bar count. An animator
 * that runs while the view is attached sweeps phase from 0 to 2π every 1.5 s and invalidates. Each
 * onDraw then eases currentVolume and every bar toward new targets. Below the noise threshold the
 * bars show a small travelling ripple. Above it they blend into a center-weighted, jittering shape
 * scaled by volume and capped at the content height.
 */
package com.tencent.speechkit

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/**
 * 音频波形视图
 * 
 * 竖线从中间向上下对称绘制，高度随音量变化；
 * 安静时保持最小高度并有轻微波动，音量超过预期最大音量后高度不再增长。
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    // 颜色配置
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#808080") // 灰色
        strokeCap = Paint.Cap.ROUND
    }
    
    // 配置参数
    private var barWidth = dpToPx(2f) // 竖线宽度
    private var barGap = dpToPx(4f)   // 竖线间距
    private var minHeight = dpToPx(8f)  // 最小高度 (平稳长度)
    private var quietAmplitude = dpToPx(4f) // 安静状态下的轻微波动幅度
    private var noiseThreshold = 28f // 噪音阈值，低于此值为完全安静
    private var maxExpectedVolume = 80f // 预期的最大音量，用于音量映射
    
    // 输入音量，0-100
    private var targetVolume: Float = 0f // 目标音量，由setVolume设置
    private var currentVolume: Float = 0f // 当前播放的音量，用于平滑过渡
    
    private var phase: Float = 0f // 用于正弦波动画
    private var animator: ValueAnimator? = null
    
    private var numBars: Int = 0 // 竖线数量，在onSizeChanged中计算
    
    // 竖线高度
    private var currentHeights: FloatArray = FloatArray(0) // 空数组，将在onSizeChanged中初始化
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        paint.strokeWidth = barWidth
        
        // 基于宽度动态计算所需的竖线数量以适应视图
        val contentWidth = w - paddingLeft - paddingRight
        // One gap is added to the numerator because n bars need only n-1 gaps. At density 1 with a
        // content width of 100 px, (100+4)/(2+4) gives 17 bars spanning 98 px.
        numBars = (contentWidth + barGap.toInt()) / (barWidth.toInt() + barGap.toInt())
        
        // 如果数量改变，则重置高度
        if (currentHeights.size != numBars) {
            // Heights are reset only when the count changes, so a resize that keeps the count
            // keeps the current heights.
            currentHeights = FloatArray(numBars) { minHeight }
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // Zero or negative content width gives no bars to draw.
        if (numBars <= 0) return
        
        val centerY = height / 2f
        
        // 计算动态总宽度和居中起始点
        val availableWidth = width - paddingLeft - paddingRight
        val totalWidth = numBars * barWidth + (numBars-1)*barGap
        // The leftover width is split evenly on both sides, and half a bar is added because
        // drawLine centers the stroke on x.
        val startX = paddingLeft + (availableWidth - totalWidth) / 2f + barWidth / 2f
        
        // 音量平滑处理 (更快的上升比下降)
        val volumeLerpFactor = if (targetVolume > currentVolume) 0.6f else 0.2f
        // Easing runs once per frame, so its speed depends on frame rate. Rising from 0 toward 80
        // reaches 48 after one frame, while falling from 80 toward 0 only drops to 64.
        currentVolume += (targetVolume - currentVolume) * volumeLerpFactor
        
        // 最大高度
        val maxHeight = height - paddingTop - paddingBottom - barWidth
        
        // 去掉噪音阈值以下的部分
        val adjustedVolume = max(0f, currentVolume - noiseThreshold)
        
        // 安静状态与音量状态之间的混合因子
        val linearFactor = min(adjustedVolume / 15f, 1f)
        
        // 归一化音量 (0-1)，用于计算峰值高度
        val volumeNormalizationDivisor = maxExpectedVolume - noiseThreshold
        // With threshold 28 and maximum 80 the divisor is 52. A volume of 35 gives adjusted 7,
        // blend 0.47 and normalized 0.13. A volume of 54 gives adjusted 26, full blend and
        // normalized 0.5.
        val normalizedVolume = min(adjustedVolume / volumeNormalizationDivisor, 1f)
        
        // 计算中心索引进行正弦分布
        val centerIndex = (numBars - 1) / 2f
        
        // 为每个竖线计算高度
        for (i in 0 until numBars) {
            // 距离中心的归一化距离 (-1 到 1)
            // 只有一个竖线时避免被 0 除
            val normalizedDistance = if (centerIndex == 0f) 0f else (i - centerIndex) / centerIndex
            
            // 1. 安静状态: 随 phase 移动的正弦波
            // (sin(phase + pi*dist) + 1) * 0.5 给出从 0 到 1 的范围
            val sineBase = (1f + sin(phase + PI.toFloat() * normalizedDistance)) * 0.5f
            // The sixth power keeps most bars near zero so that only a narrow crest rises; 0.5
            // becomes about 0.016.
            val wavePeak = sineBase.pow(6f) // 更尖锐、更简洁的峰值
            
            // 安静状态下的高度
            val quietValue = minHeight + (quietAmplitude * wavePeak)
            
            // 2. 音量贡献
            // 沿竖线方向的余弦起伏 (0 到 1)
            val localVolumePattern = cos(normalizedDistance * 4.0 * PI).toFloat()
            // Across distances from -1 to 1 this repeats four times. Bars at distances 0 and ±0.5
            // get the full peak, while those at ±0.25 and ±0.75 get none and stay near minHeight.
            val localRandomness = (1f + localVolumePattern) * 0.5f
            
            // 中心比两端更高
            val centeredShapeFactor = 1f - normalizedDistance.pow(2) * 0.7f
            
            // 可用高度按归一化音量缩放
            val safePeakHeight = (maxHeight - minHeight) * normalizedVolume
            
            // The shape factor falls from 1 at the center to 0.3 at either end.
            val compressedPeakHeight = safePeakHeight * centeredShapeFactor * localRandomness
            
            // 随 phase 变化的跳动因子 (0.2 到 1.0)
            val absDistance = abs(normalizedDistance)
            // Two cosines with different speeds and spatial rates keep neighbouring bars moving
            // out of step.
            val jitter = (cos(phase * 2f + 6f * absDistance) + cos(phase * 4f - absDistance * 12f)) / 2f * 0.4f + 0.6f
            
            // Every factor is at most 1, so volumeValue never exceeds maxHeight.
            val volumeValue = minHeight + compressedPeakHeight * jitter
            
            // 混合静音和音量状态
            val targetHeight = quietValue * (1f - linearFactor) + volumeValue * linearFactor
            
            // 平滑进行单个竖线动画
            val barLerpFactor = if (targetHeight > currentHeights[i]) 0.6f else 0.25f
            // Bars rise faster than they fall. Heights carry over between frames in
            // currentHeights.
            currentHeights[i] += (targetHeight - currentHeights[i]) * barLerpFactor
            
            // 绘制竖线 (从中间垂直绘制)
            val barX = startX + i * (barWidth + barGap)
            // Round caps add half the stroke width at each end, so barWidth is subtracted and the
            // drawn length equals the stored height. The 0.1 floor still leaves a dot.
            val halfHeight = max(0.1f, (currentHeights[i] - barWidth)/2f)
            
            canvas.drawLine(barX, centerY - halfHeight, barX, centerY + halfHeight, paint)
        }
    }
    
    /**
     * 设置音量 (0-100)
     */
    fun setVolume(volume: Float) {
        // Volumes above maxExpectedVolume are accepted but still give a normalized volume of 1.
        targetVolume = volume.coerceIn(0f, 100f)
    }
    
    /**
     * 设置音频条颜色
     */
    fun setColor(color: Int) {
        // The color shows on the next redraw.
        paint.color = color
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 启动动画
        animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            // One full phase cycle lasts 1500 ms.
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // Each update sets phase and invalidates the view; this drives all the easing done in
            // onDraw.
            addUpdateListener { 
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
    
    override fun onDetachedFromWindow() {
        // Cancelling stops the redraw loop; a fresh animator is created on every attach.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
    
    private fun dpToPx(dp: Float): Float {
        // For example, 4 dp at density 2.0 gives 8 px.
        return dp * context.resources.displayMetrics.density
    }
}
