/*
 * Shows a full-screen dialog that pages through images and videos in a banner, with one shared
 * player for video items. initView creates the player first and hands it to the adapter, then sets
 * up the banner and a "current/total" indicator. Page changes start the player on video items and
 * pause it on anything else. Player callbacks start playback once prepared, stop it on error and
 * record its state; dismiss stops and releases the player.
 */
package com.aldafen.ssm.module.together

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
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.banner.util.BannerUtils
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.circle.CircleListImageImageAdapter

class TogetherPreImageAndVideoDialog(
    context: Context,
    private val images: List<TogetherListImageVideo>,
    private val position: Int
) : BaseDialog(context),
    IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnStateChangedListener {

    var aliPlayer: AliPlayer? = null
    /**
     * Holds the last status reported by onStateChanged; stays 0 until the first callback arrives.
     */
    var playStatus = 0
    private var tvBannerIndicator: AppCompatTextView? = null

    override fun create(bundle: Bundle?) {
        setContentView(R.layout.together_pre_image_or_video_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 1f
        gravity = Gravity.CENTER
    }

    override fun initView() {
        //视频播放器初始化
        initAliPlayer()

        // The adapter receives aliPlayer, so initAliPlayer must run before this line or the
        // adapter would get null.
        val adapter = CircleListImageImageAdapter(images, context, true, aliPlayer, this)

        findViewById<View>(R.id.imageClose).singleClickListener { dismiss() }
        val imgBanner = findViewById<Banner<TogetherListImageVideo, CircleListImageImageAdapter>>(R.id.imgBanner)
        tvBannerIndicator = findViewById(R.id.tvBannerIndicator)

        // Example: on a 2000px screen where 50dp is 150px, the banner is 1850px tall.
        imgBanner.layoutParams.height = getScreenHeight() - getDp(50)
        // A single item needs no "1/1" counter, so the indicator is hidden and only set for two or
        // more items.
        if (images.size == 1) {
            //隐藏指示器
            tvBannerIndicator?.gone()
        } else {
            tvBannerIndicator?.visible()
            //设置指示器
            setBannerIndicator(position + 1)
        }


        imgBanner.setStartPosition(position)
        imgBanner.setAdapter(adapter)
        //设置不能自己轮播
        imgBanner.isAutoLoop(false)
        imgBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                //获取下一个展示item
                val itemDate = adapter.getData(position)
                setBannerIndicator(position + 1)
                // Type 1 is handled as video; any other type, or a null item, pauses the single
                // shared player.
                if (itemDate != null && itemDate.type == 1) {
                    //视频
                    aliPlayer?.start()
                } else {
                    //图片
                    aliPlayer?.pause()
                }
            }

        })
        imgBanner.setCurrentItem(BannerUtils.getRealPosition(false, position, images.size))
    }

    private fun initAliPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        aliPlayer?.setOnErrorListener(this)
        aliPlayer?.setOnPreparedListener(this)
        aliPlayer?.setOnStateChangedListener(this)
        //设置拖动播放的最大精度
        aliPlayer?.setMaxAccurateSeekDelta(2 * 60 * 1000)
        //默认等比缩小，画面可能有黑边
        aliPlayer?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        //设置能否自动播放
        aliPlayer?.isAutoPlay = true
        val config = aliPlayer?.config
        aliPlayer?.config = config
        //提前准备
        aliPlayer?.prepare()
    }

    override fun dismiss() {
        // aliPlayer is set to null after release, so later callbacks or page selections using ?.
        // do nothing.
        super.dismiss()
        //释放掉播放器
        aliPlayer?.stop()
        aliPlayer?.release()
        aliPlayer = null
    }

    override fun onError(errorInfo: ErrorInfo?) {
        aliPlayer?.stop()
    }

    override fun onPrepared() {
        aliPlayer?.start()
    }

    override fun onStateChanged(status: Int) {
        // Only stores the status; nothing in this class reads playStatus.
        playStatus = status
    }

    /**
     * The whole current page number is coloured, for example "12" in "12/15".
     */
    fun setBannerIndicator(position: Int) {

        // Example: position 12 and 15 images give "12/15", and the span covers 0 to "12".length,
        // which is 2, so only "12" is coloured.
        val allSize = "$position" + "/" + "${images.size}"
        val span = SpannableString(allSize)
        val textColor = ThemeKtx.getThemeColor(
            context,
            R.attr.skin_text_indicator_count_highlight
        )
        span.setSpan(
            ForegroundColorSpan(textColor),
            0,
            position.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvBannerIndicator?.text = span
    }
}
