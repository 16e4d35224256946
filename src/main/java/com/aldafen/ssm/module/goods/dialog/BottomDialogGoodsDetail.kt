/*
 * A fixed-height bottom dialog that shows one block of text and a debounced close button. The text
 * comes from the constructor, and it is saved and restored so that a re-created dialog shows the
 * same content. initView writes the text into the view once, after onCreate may have replaced it
 * with the saved copy.
 */
package com.aldafen.ssm.module.goods.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.module.goods.databinding.GoodsDialogGoodsDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "商品详情弹窗")
class BottomDialogGoodsDetail(
    private var mContent: String = ""
) : Hilt_BottomDialogGoodsDetail<GoodsDialogGoodsDetailBinding>() {

    /**
     * 472 dp is turned into pixels once, when the dialog is constructed.
     */
    override var dialogHeight: Int = SizeUtils.dp2px(472f)

    /**
     * The content is kept in the saved state, so a dialog the system re-creates (rotation,
     * process restore) shows the same text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current value is the default, so a bundle without the key keeps the constructor's
        // text.
        savedInstanceState?.let { mContent = it.getString(KEY_CONTENT, mContent) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CONTENT, mContent)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = GoodsDialogGoodsDetailBinding.inflate(layoutInflater)

    override fun initView(view: View) {

        // Ignore repeated clicks within 800 ms
        var hasClick = false
        var lastClickTime = 0L
        mViewBinding.ivClose.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Clicks within 800 ms of the last accepted one are dropped. The timestamps are local
            // to this initView call and captured by the listener.
            if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = elapsedRealtime
                dismissAllowingStateLoss()
            }
        }
        // The text is set a single time per view creation; it is not updated again afterwards.
        mViewBinding.tvContent.text = mContent
    }

    companion object {
        private const val KEY_CONTENT = "goods_detail_content"
    }
}
