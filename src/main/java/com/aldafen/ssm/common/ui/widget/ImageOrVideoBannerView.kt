/*
 * Shows a list of ImageX items as a swipeable banner inside a card, with a "current/total" page
 * counter. Every constructor calls init, which inflates the layout and binds the three lateinit
 * views, so it must run before setData. setData sizes the card from the first item, gives the list
 * to the banner, and keeps the counter in step through a page listener. Taps on a page are passed
 * on to bannerItemClick.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.PreImageOrVideoAdapter
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class ImageOrVideoBannerView : ConstraintLayout {
    private lateinit var imgBanner: Banner<ImageX, PreImageOrVideoAdapter>
    private lateinit var cardView: CardView
    private lateinit var tvBannerIndicator: AppCompatTextView

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.view_image_or_video_layout, this)
        imgBanner = findViewById(R.id.imgBanner)
        cardView = findViewById(R.id.cardView)
        tvBannerIndicator = findViewById(R.id.tvBannerIndicator)
    }

    private var data: List<ImageX>? = null
    /**
     * images must not be empty, because element 0 is read first. reduceWidth is subtracted from
     * the screen width only for landscape or square items.
     */
    fun setData(
        images: List<ImageX>,
        reduceWidth: Int = getDp(85),
        isDialog: Boolean = false,
        showShadow: Boolean = true,
        canPreDialog: Boolean = true,
    ) {
        val imgWidth = images[0].width
        val imgHeight = images[0].height
        val layoutParams = cardView.layoutParams
        // Only the first item decides the card size. It gets the fixed portrait size only when it
        // is strictly taller than wide.
        if (imgHeight > imgWidth) {
            layoutParams.height = getDp(269)
            layoutParams.width = getDp(202)
        } else {
            // Landscape or square: fill the available width with a 4:3 card
            layoutParams.width = getScreenWidth() - reduceWidth
            // For example, with 1000 px left after reduceWidth, the height is 1000 / 4 * 3 = 750.
            layoutParams.height = (layoutParams.width / 4f * 3f).toInt()
        }
        if (images.size == 1) {
            tvBannerIndicator.gone()
        } else {
            tvBannerIndicator.visible()
            tvBannerIndicator.text = setBannerIndicator(1, images.size)
        }
        // The adapter is built only once, so only the first call's isDialog, showShadow and
        // canPreDialog reach it. The click lambda reads bannerItemClick at tap time, so
        // reassigning that property later still takes effect.
        if (imgBanner.adapter == null) {
            imgBanner.adapter =
                PreImageOrVideoAdapter(
                    ArrayList(),
                    context,
                    isDialog,
                    showShadow = showShadow,
                    canPreDialog = canPreDialog
                ) { position ->
                    bannerItemClick(position)
                }
        }
        imgBanner
            .setStartPosition(1)
            .setDatas(images.toMutableList())
            .isAutoLoop(false)
            .setIntercept(images.size > 1)
        imgBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // position is zero-based, so 1 is added to count pages from 1. The total is the size
            // of the list captured by this listener.
            override fun onPageSelected(position: Int) {
                tvBannerIndicator.text = setBannerIndicator(position + 1, images.size)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Receives the position of the tapped page and does nothing by default.
     */
    var bannerItemClick: (Int) -> Unit = {}

    /**
     * Builds "i/size" and colours the part before the slash with the theme's highlight colour. For
     * example, "2/5" colours only "2". A single page gives an empty string.
     */
    private fun setBannerIndicator(i: Int, size: Int): SpannableString {
        if (size == 1) return SpannableString("")
        val s = "$i/$size"
        val k = s.indexOf("/")
        val builder = SpannableString(s)
        val indicatorColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_indicator_count_highlight)
        builder.setSpan(
            ForegroundColorSpan(indicatorColor),
            0,
            k,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
