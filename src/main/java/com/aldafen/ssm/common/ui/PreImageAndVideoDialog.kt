/*
 * A full-screen dialog that pages through a list of images and videos in a banner, starting at a
 * given index. One AliPlayer is created before the adapter, handed to it, and shared by all pages.
 * Selecting a page starts that player when the item's type is 1 and pauses it otherwise. When
 * there is more than one item, a colored "current/total" indicator tracks the page. dismiss stops
 * and releases the player.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.banner.util.BannerUtils
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class PreImageAndVideoDialog(
    context: Context, private val images: List<ImageX>, private val position: Int
) : BaseDialog(context), IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnInfoListener {

    internal var aliPlayer: AliPlayer? = null
    private var tvBannerIndicator: AppCompatTextView? = null

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_pre_image_or_video)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The width scale of 1.0 makes the dialog span the full width, and the dim amount of 1.0
        // fully darkens what lies behind it.
        mWidthScale = 1.0f
        mDimAmount = 1.0f
        gravity = Gravity.CENTER
    }

    override fun initView() {
        // Must come first: the adapter is built with the aliPlayer reference, which would still be
        // null otherwise.
        initAliPlayer()
        val adapter = PreImageOrVideoAdapter(images, context, true, aliPlayer, this)
        findViewById<View>(R.id.imageClose).singleClickListener {
            dismiss()
        }
        val image = findViewById<Banner<ImageX, PreImageOrVideoAdapter>>(R.id.imgBanner)
        tvBannerIndicator = findViewById(R.id.tvBannerIndicator)
        // The banner fills the screen height minus 50dp.
        image.layoutParams.height = getScreenHeight() - getDp(50)
        // With one item the indicator is hidden. Otherwise it shows the 1-based position, e.g.
        // position 0 of 4 shows "1/4".
        if (images.size == 1) {
            tvBannerIndicator?.gone()
        } else {
            tvBannerIndicator?.visible()
            setBannerIndicator(position + 1)
        }
        image.setStartPosition(position)
        image.setAdapter(adapter)
        image.isAutoLoop(false)
        image.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This playback switch uses the shared player: type 1 starts it and any other item or
            // a null item pauses it. After dismiss the player is null, so these calls do nothing.
            override fun onPageSelected(position: Int) {
                val data = adapter.getData(position)
                setBannerIndicator(position + 1)
                if (data != null && data.type == 1) {
                    aliPlayer?.start()
                } else {
                    aliPlayer?.pause()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        image.setCurrentItem(BannerUtils.getRealPosition(false, position, images.size))
    }

    private fun initAliPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        aliPlayer?.apply {
            setOnErrorListener(this@PreImageAndVideoDialog)
            setOnPreparedListener(this@PreImageAndVideoDialog)
            setOnInfoListener(this@PreImageAndVideoDialog)
            scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
            // Playback is set to autoplay, and onPrepared also calls start.
            isAutoPlay = true
            // The player's current config is read and set back without changes.
            val config = this.config
            this.setConfig(config)
            prepare()
        }
    }

    /**
     * The player is released after the dialog closes. Nulling the field makes the later null-safe
     * calls from page changes or callbacks do nothing.
     */
    override fun dismiss() {
        super.dismiss()
        aliPlayer?.apply {
            stop()
            release()
            aliPlayer = null
        }
    }

    override fun onError(errInfo: ErrorInfo?) {
        aliPlayer?.stop()
    }

    override fun onInfo(infoBean: InfoBean?) {}
    override fun onPrepared() {
        aliPlayer?.start()
    }

    /**
     * Only the number before the slash gets the theme's highlight color. For i = 3 with 12 images,
     * the text is "3/12" and the span covers index 0 up to 1, which is the "3".
     */
    internal fun setBannerIndicator(i: Int) {
        val text = (i.toString() + "/" + images.size)
        val content = SpannableString(text)
        content.setSpan(
            ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_text_indicator_count_highlight)),
            0,
            i.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvBannerIndicator?.text = content
    }
}
