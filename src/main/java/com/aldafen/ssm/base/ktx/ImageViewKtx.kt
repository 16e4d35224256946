/*
 * Adds ImageView helpers: setting an image from a theme attribute, and tap-to-expand. The expand
 * logic keeps its state in locals shared by a post task and a click listener. After layout, the
 * post task records the start height and scales the image to the view width. The click listener
 * animates the layout height between that height and the full image height.
 */
package com.aldafen.ssm.base.ktx

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.util.TypedValue
import android.widget.ImageView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

fun ImageView.setImageResourceFromAttr(attrId: Int) {
    val typedValue = TypedValue()
    // Only a resolved attribute changes the image; otherwise the view keeps what it had.
    if (context.theme.resolveAttribute(attrId, typedValue, true)) {
        this.setImageResource(typedValue.resourceId)
    }
}

fun ImageView.setupImageViewExpandLogic() {
    var isExpanded = false
    var originalHeight = 0
    var targetExpandedHeight = 0
    var currentAnimator: ValueAnimator? = null

    this.scaleType = ImageView.ScaleType.MATRIX

    this.post {
        val drawable = this.drawable ?: return@post
        originalHeight = this.height
        // Scale to the view width so that only the top part of the image is shown
        val matrix = Matrix()
        val scale = this.width / drawable.intrinsicWidth.toFloat()
        matrix.setScale(scale, scale)
        this.imageMatrix = matrix

        val ratio = drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat()
        // Example: a 1000x3000 image in a 360-pixel view gives ratio 3 and an expanded height of
        // 1080.
        targetExpandedHeight = (this.width * ratio).toInt()
    }

    this.setOnClickListener {
        isExpanded = !isExpanded
        val endHeight = if (isExpanded) targetExpandedHeight else originalHeight

        // Cancelling lets a tap mid-animation start again from the current height.
        currentAnimator?.cancel()

        currentAnimator = ValueAnimator.ofInt(this.height, endHeight).apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                val params = this@setupImageViewExpandLogic.layoutParams
                params.height = animatedValue
                this@setupImageViewExpandLogic.layoutParams = params
            }
        }
        currentAnimator?.start()
    }
}

private fun showImageTopPart(imageView: ImageView) {
    val drawable = imageView.drawable ?: return
    val matrix = Matrix()
    val scale = imageView.width / drawable.intrinsicWidth.toFloat()
    matrix.setScale(scale, scale)
    imageView.imageMatrix = matrix
}
