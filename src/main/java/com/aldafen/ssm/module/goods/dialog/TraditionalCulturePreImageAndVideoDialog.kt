/*
 * Shows a full-screen dialog that pages through banner items from a given start index, with an
 * "n/total" page counter and one shared AliPlayer. initView creates the player first, then hands
 * it and this dialog to the adapter. Selecting a page starts or pauses that same player depending
 * on the item's type. Dismissing stops and releases the player and nulls the field, so later safe
 * calls on it do nothing.
 */
package com.aldafen.ssm.module.goods.dialog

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
import com.aliyun.player.nativeclass.PlayerConfig
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.dialog.adapter.BannerItemAdapter

class TraditionalCulturePreImageAndVideoDialog(
    context: Context,
    val images: List<BannerItem>,
    val position: Int
) : BaseDialog(context), IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnInfoListener {

    /**
     * Nullable so dismiss can drop it after release; every use in this class goes through a safe
     * call.
     */
    var aliPlayer: AliPlayer? = null

    private var tvBannerIndicator: AppCompatTextView? = null

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.goods_traditional_culture_pre_image_or_video_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1.0f
        mDimAmount = 1.0f
        gravity = Gravity.CENTER
    }

    override fun initView() {
        // Must run before the adapter is built, otherwise the adapter would be handed a null
        // player.
        initLliPlayer()
        val adapter = BannerItemAdapter(images, context, true, aliPlayer, this)
        val imageClose: View = findViewById<View>(R.id.imageClose)
        imageClose.singleClickListener {
            dismiss()
        }
        val banner: Banner<BannerItem, BannerItemAdapter> = findViewById<Banner<BannerItem, BannerItemAdapter>>(R.id.imgBanner) // XML 中的 ID
        tvBannerIndicator = findViewById(R.id.tvBannerIndicator)
        banner.layoutParams.height = getScreenHeight() - getDp(50)

        // A single item hides the counter; otherwise the counter shows the 1-based start page,
        // e.g. position 2 with 5 items shows "3/5".
        if (images.size == 1) {
            tvBannerIndicator?.gone()
        } else {
            tvBannerIndicator?.visible()
            setBannerIndicator(position + 1)
        }

        // The start page is set before the adapter is attached.
        banner.setStartPosition(position)
        banner.setAdapter(adapter)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The counter is updated on every selection; the player starts only when the item
            // exists and its type is 1, and pauses on any other page.
            override fun onPageSelected(position: Int) {
                val item: BannerItem? = adapter.getData(position)
                setBannerIndicator(position + 1)
                if (item != null && item.type == 1) {
                    aliPlayer?.start()
                } else {
                    aliPlayer?.pause()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 可处理滑动状态变化
            }
        })
    }

    private fun initLliPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        aliPlayer?.setOnErrorListener(this)
        aliPlayer?.setOnPreparedListener(this)
        aliPlayer?.setOnInfoListener(this)
        aliPlayer?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        // Autoplay is set, and onPrepared also calls start once preparation finishes.
        aliPlayer?.setAutoPlay(true)
        val config: PlayerConfig? = aliPlayer?.config
        aliPlayer?.config = config
        aliPlayer?.prepare()
    }

    override fun dismiss() {
        super.dismiss()
        // Released after the dialog closes; nulling the field turns later page or player callbacks
        // into no-ops.
        aliPlayer?.let {
            it.stop()
            it.release()
            aliPlayer = null
        }
    }

    override fun onPrepared() {
        aliPlayer?.start()
    }

    override fun onInfo(p0: InfoBean?) {
    }

    override fun onError(p0: ErrorInfo?) {
        // On an error the player is only stopped, not released; release happens only in dismiss.
        aliPlayer?.stop()
    }

    /**
     * 设置 Banner 的图片指示器
     * @param indicatorPosition 当前页码（从 1 开始）
     */
    internal fun setBannerIndicator(indicatorPosition: Int) {
        // 构建显示文本：当前页码/总页数
        val text = "$indicatorPosition/${images.size}"
        // The counter text is wrapped in a SpannableString with no spans applied.
        val spannable = SpannableString(text)
        tvBannerIndicator?.text = spannable
    }
}
