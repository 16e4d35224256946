/*
 * Shows the user's own invite code and lets them bind someone else's code once. initView reads the
 * stored code, split into one-character items for the list, and the stored BINDINVITECODEIF flag,
 * which picks between the read-only bound layout and the input layout through bindSharCode.
 * Submitting passes the typed code to MyViewModel.bindInviteCode, and a usable result locks the
 * input, stores the flag as false and switches to the bound layout. A TextWatcher enables the
 * submit button only while the input is non-empty, and the share link opens a ShareDialog.
 */
package com.aldafen.ssm.module.my.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.my.adapter.MyInviteCodeAdapter
import com.aldafen.ssm.module.my.databinding.InviteCodeActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteCodeActivity : Hilt_InviteCodeActivity<InviteCodeActivityBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()
    private var type: String = "0"

    override fun createVB(): InviteCodeActivityBinding {
        return InviteCodeActivityBinding.inflate(layoutInflater)
    }

    override fun InviteCodeActivityBinding.initView() {
        mySettingTitleBar.leftView.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        val invitationCode = intent.getStringExtra("key") ?: "0"
        type = invitationCode

        val str = SpUtils.getString("INVITECODE", "") ?: ""
        // Each character of the stored code becomes its own list item, so "AB12" gives four items
        // "A", "B", "1", "2", and a missing or empty value gives an empty list.
        var list: MutableList<String> = arrayListOf()
        for (i: Char in str) {
            list.add(i.toString())
        }
        mBinding.rvInviteCode.adapter = MyInviteCodeAdapter().apply { setNewInstance(list) }
        // The flag defaults to true, so when nothing is stored the screen treats the user as not
        // yet bound, and false means bound.
        val isShow = SpUtils.getBoolean("BINDINVITECODEIF", true)

        if (!isShow) {
            //已绑定邀请码：显示绑定的邀请码，输入框不可用
            mBinding.etInputCode.setText(SpUtils.getString("BINDINVITECODE", ""))
            mBinding.tvBindStatus.text = "绑定成功"
            mBinding.etInputCode.isEnabled = false
            mBinding.etInputCode.isFocusableInTouchMode = false
            bindSharCode(true)

        } else {
            //未绑定邀请码：显示邀请码输入框
            bindSharCode(false)
        }

        mBinding.tvShareCode.setOnSingleClickListener {
            // The dialog receives postId 12 as the string "12", and its title and text come from
            // the fixed values inside showShare.
            showShare("",12,"")
        }
        // Starts dimmed and disabled, as the watcher leaves it for empty input.
        mBinding.inviteSubmit.alpha = 0.33F
        mBinding.inviteSubmit.isEnabled = false

        mBinding.inviteSubmit.setOnSingleClickListener {
            val code: String = mBinding.etInputCode.text.toString()
            // The callback gets the result. Null or "-1" leaves the screen unchanged with the
            // input still editable, and any other value counts as success.
            mViewModel.bindInviteCode(code){
                if(it != null && it != "-1"){
                    mBinding.etInputCode.isEnabled = false
                    mBinding.etInputCode.clearFocus()
                    mBinding.etInputCode.isFocusableInTouchMode = false
                    // Storing false makes the next launch take the bound branch above.
                    SpUtils.putBoolean("BINDINVITECODEIF", false)
                    Toaster.show("绑定成功")
                    bindSharCode(true)
                }
            }
        }

        mBinding.etInputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text, whitespace included, enables submit. The check reads the
                // field itself rather than the s argument.
                if (mBinding.etInputCode.text.toString().length > 0) {
                    mBinding.inviteSubmit.alpha = 1F
                    mBinding.inviteSubmit.isEnabled = true
                } else {
                    mBinding.inviteSubmit.isEnabled = false
                    mBinding.inviteSubmit.alpha = 0.33F
                }
            }

        })
    }

    private fun showShare(text: String, postId: Int, title: String) {
        ShareDialog(
            context = this@InviteCodeActivity,
            shareType = "acquaintance",
            postId = postId.toString(),
            userId = SpManager.userId(),
            sharImageUrl = "https://cdn.example/app-logo.png",
            title = "晨光小站",
            text = "辛苦帮忙体验一下我们的产品哦！晨光小站APP，下面链接是我们的产品介绍，链接最下面点击可下载哦！感谢支持！",
            platformType = 4,
            isOwn = false,
        ) { }.show()
    }

    /**
     * True shows the friend label and bind status and hides the input row and its prompt, and
     * false does the reverse, so the two groups are never visible together.
     */
    fun bindSharCode(isBinding: Boolean) {
        if (isBinding) {
            mBinding.tvFriend.visible()
            mBinding.tvBindStatus.visible()
            mBinding.llInput.gone()
            mBinding.tvBindInviteCode.gone()
        } else {
            mBinding.tvFriend.gone()
            mBinding.tvBindStatus.gone()
            mBinding.llInput.visible()
            mBinding.tvBindInviteCode.visible()
        }
    }
}
