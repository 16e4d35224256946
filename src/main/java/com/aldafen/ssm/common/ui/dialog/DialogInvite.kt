/*
 * A centered, full-width invite dialog that shows the inviter's avatar and nickname above agree
 * and disagree buttons. initView captures the avatar and name views, and setData later fills them
 * from a CardBeanInvite. Agree runs the constructor callback and then dismisses the dialog.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.bumptech.glide.Glide
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.CardBeanInvite
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.widget.AspectImageView

class DialogInvite(context: Context, val callback: () -> Unit) : BaseDialog(context) {

    /**
     * Both views stay null until initView assigns them.
     */
    private var ivHead: AspectImageView? = null
    private var tvName: TextView? = null
    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_invite)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        mWidthScale = 1f
        mDimAmount = 0.5f
        gravity = Gravity.CENTER
    }

    override fun cancel() {
        super.cancel()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            callback.invoke()
            dismiss()
        }
        // These lookups must run before setData, or its safe calls leave the views unchanged.
        ivHead = findViewById(R.id.ugsc_video_avatar)
        tvName = findViewById(R.id.tv_name)
    }

    /**
     * If it is called before initView, both views are still null and nothing is shown. Glide loads
     * the avatar asynchronously, tied to the dialog's context.
     */
    fun setData(data: CardBeanInvite){
        tvName?.text = data.inviteNickName
        ivHead?.let { Glide.with(context).load(data.inviteAvatar).into(it) }
    }
}
