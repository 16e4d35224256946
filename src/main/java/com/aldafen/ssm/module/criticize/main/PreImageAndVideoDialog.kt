/*
 * Shows a full-screen dialog that pages through the given image items, starting at position, with
 * an "index/total" counter and one shared video player. The player is created and prepared before
 * the adapter is built, so the adapter receives it. After that, each page selection starts or
 * pauses the player according to the selected item's type. Dismissing stops and releases the
 * player.
 */
package com.aldafen.ssm.module.criticize.main

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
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
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.screenHeight
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.main.adapter.CriticizeImageAdapter
import com.aldafen.ssm.module.criticize.main.bean.CriticizeImage

class PreImageAndVideoDialog(
    context: Context,
    val images: List<CriticizeImage>,
    val position: Int
) : BaseDialog(context),IPlayer.OnErrorListener,IPlayer.OnPreparedListener,IPlayer.OnInfoListener{

    private var tvBannerIndicator: AppCompatTextView? = null
    /**
     * Null before initView runs and again after dismiss, so every use goes through a safe call.
     */
    public var aliPlayer: AliPlayer? = null

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.pre_image_or_video_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        mWidthScale = 1.0f
        mDimAmount = 1.0f
        gravity = Gravity.CENTER
    }

    override fun initView() {
        initLliPlayer()
        val adapter = CriticizeImageAdapter(images, context, true,aliPlayer,this)
        findViewById<View>(R.id.imageClose).singleClickListener {
            dismiss()
        }
        val banner = findViewById<Banner<CriticizeImage, CriticizeImageAdapter>>(R.id.imgBanner)
        tvBannerIndicator = findViewById(R.id.tvBannerIndicator)
        // The banner height is the screen height less getDp(50).
        banner.layoutParams.height = (screenHeight - getDp(50))
        // A single item needs no counter, so it is hidden; otherwise the counter shows the 1-based
        // index, e.g. position 0 of 3 items gives "1/3".
        if (images.size == 1) {
            tvBannerIndicator?.gone()
        } else {
            tvBannerIndicator?.visible()
            setBannerIndicator(position + 1)
        }
        // The start position is set before the adapter, so the first page shown is the one at
        // position.
        banner.setStartPosition(position)
        banner.setAdapter(adapter)
        banner.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Playback follows the selected page: type 1 starts the shared player, and any other
            // type or a null item pauses it.
            override fun onPageSelected(position: Int) {
                val data = adapter.getData(position)
                setBannerIndicator(position + 1)
                if (data != null && data.type == 1){
                    aliPlayer?.start()
                }else{
                    aliPlayer?.pause()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * Registers this dialog for error, prepared and info callbacks, fits video inside the view
     * keeping its aspect ratio, turns on auto-play and prepares at once.
     */
    private fun initLliPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        aliPlayer?.setOnErrorListener(this)
        aliPlayer?.setOnPreparedListener(this)
        aliPlayer?.setOnInfoListener(this)
        aliPlayer?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
        aliPlayer?.setAutoPlay(true)
        val prePlayerConfig = aliPlayer?.config
        aliPlayer?.config = prePlayerConfig
        aliPlayer?.prepare()
    }

    override
    /**
     * The player is stopped, released and nulled after super.dismiss, so later safe calls do
     * nothing and a second dismiss skips the block.
     */
    fun dismiss() {
        super.dismiss()
        if (aliPlayer != null) {
            aliPlayer?.stop()
            aliPlayer!!.release()
            aliPlayer = null
        }
    }

    /**
     * 播放出错回调
     * @param p0 播放器错误[com.aliyun.player.bean.ErrorInfo]
     */
    override fun onError(p0: ErrorInfo?) {
        // On error, playback stops but the player stays alive until dismiss.
        aliPlayer?.stop()
    }

    /**
     * 准备播放回调，表示视频已经load出来相关信息，可以调用start接口进行播放
     */
    override fun onPrepared() {
        aliPlayer?.start()
    }

    override fun onInfo(p0: InfoBean?) {

    }


    /**
     * Expects a 1-based index and shows it over the item count, e.g. 2 with 5 items gives "2/5".
     */
    fun setBannerIndicator(index: Int) {
        val number = "$index/${images.size}"
        val colorText = SpannableString(number)

        tvBannerIndicator?.text = colorText

    }
}
