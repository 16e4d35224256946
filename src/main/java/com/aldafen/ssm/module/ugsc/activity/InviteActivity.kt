/*
 * Shows a received invitation in a full-screen, dialog-style activity whose data arrives as a JSON
 * card in the "key" extra. onCreate sets the entry animation and window layout, and initView
 * parses the card, fills in the inviter's avatar and name, and wires the accept and decline
 * buttons. Each button calls the view model with a callback that toasts and closes the activity,
 * then reports the click to analytics.
 */
package com.aldafen.ssm.module.ugsc.activity

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.CardBeanInvite
import com.aldafen.ssm.common.databinding.DialogInviteBinding
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteActivity : Hilt_InviteActivity<DialogInviteBinding, UGSCViewModel>() {
    var postId=0
    override val mViewModel: UGSCViewModel by viewModels()

    override fun createVB() = DialogInviteBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 as the exit animation leaves the activity underneath unanimated.
        overridePendingTransition(R.anim.alert_in, 0)
        //点击窗口外关闭
        setFinishOnTouchOutside(true)
        // The attributes are changed and then assigned back so the window applies them.
        val lp = window.attributes
        lp.width =  ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.0f //黑暗度
        window.attributes = lp //设置生效
        window.setBackgroundDrawable(
            ContextCompat.getColor(this,
                R.color.color_01000000
            ).toDrawable())
    }

    override fun DialogInviteBinding.initView() {
        val key = intent.getStringExtra("key")
        // A missing extra becomes the string "null" before it is parsed.
        val card = GsonUtils.get().jsonToBean(key.toString(),CardBeanInvite::class.java)
        Glide.with(this@InviteActivity).load(card.inviteAvatar)
            .placeholder(R.drawable.common_bg_shape)
            .into(mBinding.ugscVideoAvatar)
        mBinding.tvName.text=card.inviteNickName.toString()
        mBinding.tvAgree.setOnClickListener {
            if (card!=null)
            // Accepting needs the post, the inviter and the message ids.
            mViewModel.acceptJoinInvitation(card.postId,card.inviteUserId,card.msgId){
                Toaster.show("加入成功")
                finish()
            }
            // Tracking runs on every click, right after the request is started, not after it
            // finishes.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.tvDisagree.setOnClickListener {
            if (card!=null)
            // Refusing needs only the message id.
            mViewModel.refuseInviteJoin(card.msgId){
                Toaster.show("已拒绝")
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
