/*
 * Shows a full-screen, translucent prompt for a one-to-one call: either an incoming call to accept
 * or reject, or an outgoing one to confirm or cancel. The intent supplies name, userId, callId and
 * type. The type picks the button labels and which status each button sends through the view
 * model's call request. A profile lookup fills in the avatar and title when it returns, and
 * accepting or confirming opens the call screen from the request's callback before this screen
 * closes.
 */
package com.aldafen.ssm.module.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.CustomHeadView
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.DialogCallLayoutBinding
import com.aldafen.ssm.module.live.bean.req.CallRequest
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogCallActivity: Hilt_DialogCallActivity<DialogCallLayoutBinding, UGSCViewModel>() {

    private var mTitle: TextView? = null
    private var mTvDisagree: TextView? = null
    private var mTvAgree: TextView? = null
    private var mChHead: CustomHeadView? = null

    /**
     * Stays -1 only until initView reads the intent. A missing "type" extra defaults to 0, so such
     * an intent is handled as an incoming call.
     */
    private var type: Int = -1
    // Named apart from the platform's hidden Context.getUserId().
    @get:JvmName("callUserId")
    var userId: Int = -1
    var callId: Int = -1
    private var name: String = ""

    override val mViewModel: UGSCViewModel by viewModels()

    override fun DialogCallLayoutBinding.initView() {
        overridePendingTransition(R.anim.alert_in, 0)
        setFinishOnTouchOutside(true)
        // The views below are looked up with findViewById on the layout set here, not read from
        // the binding receiver.
        setContentView(R.layout.dialog_call_layout)

        mTitle = findViewById(R.id.special_effect_title_tv)
        mTvDisagree = findViewById(R.id.tv_disagree)
        mTvAgree = findViewById(R.id.tv_agree)

        mChHead = findViewById(R.id.ch_head)
        // The window fills the screen with no system dim. The translucent background colour set
        // below provides the darkening instead.
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        layoutParams.dimAmount = 0f
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@DialogCallActivity, R.color.transparent_40)))

        name = intent.getStringExtra("name").orEmpty()
        userId = intent.getIntExtra("userId", 0)
        callId = intent.getIntExtra("callId", 0)

        // userId is read from the intent before this call because the profile request is keyed on
        // it.
        getUserInfo()

        //0表示接受来电，-2自己呼叫对方
        type = intent.getIntExtra("type", 0)
        if (type == -2) {
            mTvDisagree?.text = "取消"
            mTvAgree?.text = "确定"
        } else {
            mTvDisagree?.text = "拒绝"
            mTvAgree?.text = "接受"
        }


        // On an outgoing call, cancel closes the screen without any request. On an incoming call
        // it sends status 2 and closes only once the request's callback runs. Any other type
        // leaves the button inert.
        mTvDisagree?.setOnSingleClickListener {
            if (type == -2) {
                finish()
            } else if (type == 0) {
                mViewModel.call(CallRequest(userId, 2, callId)) {
                    finish()
                }
            }
        }

        // An outgoing call sends status 0 and opens the call screen with type 0. An incoming call
        // sends status 1 and opens it with type 1. In both cases this screen finishes after
        // navigation.
        mTvAgree?.setOnSingleClickListener {
            if (type == -2) {
                mViewModel.call(CallRequest(userId, 0, callId)) {
                    ARouter.getInstance().build("/module_ugsc/CallActivity")
                        .withInt("type", 0)
                        .withInt("userId", userId)
                        .withInt("callId", callId)
                        .navigation()
                    finish()
                }

            } else if (type == 0) {
                mViewModel.call(CallRequest(userId, 1, callId)) {
                    ARouter.getInstance().build("/module_ugsc/CallActivity")
                        .withInt("type", 1)
                        .withInt("userId", userId)
                        .withInt("callId", callId)
                        .navigation()
                    finish()
                }
            }
        }

        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            finish()
        }

    }

    /**
     * Replaces the intent-supplied name with the display name UserRemarkManager returns for this
     * user, given the fetched nickname. The title's format string is chosen from type at the
     * moment the response arrives.
     */
    private fun getUserInfo() {
        mViewModel.postMyPersonal(userId.toString()) {
            mChHead?.setHeadUrl(it.baseInfo.avatar)
            name = UserRemarkManager.getDisplayName(
                userId.toLong(),
                it.baseInfo.nickname
            )
            val s = if (type == -2) {
                getString(R.string.txt_call_invite)
            } else {
                getString(R.string.txt_call_invited)
            }
            mTitle?.text = String.format(s, name)

        }
    }

    /**
     * No observers are registered; results come back through the per-call callbacks instead.
     */
    override fun initObserve() {
    }

    override fun createVB(): DialogCallLayoutBinding {
        return DialogCallLayoutBinding.inflate(layoutInflater)
    }

    override fun initRequestData() {
    }
}
