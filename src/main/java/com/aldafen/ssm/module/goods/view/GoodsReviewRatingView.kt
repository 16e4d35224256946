/*
 * Shows a row of five themed star icons, with the first score stars light and the rest gray. The
 * init block builds the stars once. Each setScore call and each change to this view's own
 * visibility redraw them from the stored score.
 */
package com.aldafen.ssm.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R

/**
 * 商品评论星级评分。
 *
 * 使用固定 0..5 星，星级图标由皮肤属性决定。
 */
class GoodsReviewRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val starViews = ArrayList<AppCompatImageView>(STAR_COUNT)
    private var score = 0
    /**
     * Set only after every star is added, so onVisibilityChanged leaves the stars alone until the
     * list is filled.
     */
    private var starsReady = false

    init {
        orientation = HORIZONTAL
        repeat(STAR_COUNT) { index ->
            val star = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = LayoutParams(STAR_SIZE, STAR_SIZE).apply {
                    if (index > 0) {
                        // The first star has no start margin, so the row is 5 × 14dp plus 4 × 2dp,
                        // or 78dp wide.
                        marginStart = STAR_SPACE
                    }
                }
            }
            starViews += star
            addView(star)
        }
        starsReady = true
        setScore(score)
    }

    /** 直接设置星级，输入会被夹紧到 0..5。 */
    fun setScore(value: Int) {
        // For example, 7 becomes 5 and -1 becomes 0. With a score of 3, indices 0–2 are light and
        // 3–4 are gray.
        score = value.coerceIn(0, STAR_COUNT)
        starViews.forEachIndexed { index, star ->
            star.setThemedStar(
                if (index < score) {
                    R.attr.skin_icon_goods_review_star_light
                } else {
                    R.attr.skin_icon_goods_review_star_gray
                }
            )
        }
    }

    private fun AppCompatImageView.setThemedStar(@AttrRes attrId: Int) {
        setImageDrawable(ThemeKtx.getThemeDrawable(context, attrId))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this && starsReady) {
            // Looks up both drawables again from the theme attributes, so the stars show what
            // those attributes resolve to now.
            setScore(score)
        }
    }

    companion object {
        private const val STAR_COUNT = 5
        private val STAR_SIZE = 14.getDp()
        private val STAR_SPACE = 2.getDp()
    }
}
