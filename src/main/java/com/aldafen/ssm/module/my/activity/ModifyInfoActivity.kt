/*
 * Edits one profile field (nickname, the 柴门号 ID, or the introduction) picked by the TYPE intent
 * extra. initView reads that type, fills and shows only the matching input group, and wires text
 * watchers that refresh "n/max" counters and the confirm button's enabled state. The confirm click
 * validates the text and posts an UpdateUserInfoRequest on EventBus. Nickname and introduction
 * close the screen at once; the ID first needs the user to agree in a dialog, and the screen then
 * closes only when an UpdateInfoEvent arrives through the LiveEventBus observer registered in
 * initObserve.
 */
package com.aldafen.ssm.module.my.activity

import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.CityUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.UpdateInfoEvent
import com.aldafen.ssm.module.my.databinding.MyModifyPersonalInfoActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ModifyInfoActivity : Hilt_ModifyInfoActivity<MyModifyPersonalInfoActivityBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyModifyPersonalInfoActivityBinding =
        MyModifyPersonalInfoActivityBinding.inflate(layoutInflater)


    /**
     * Holds the TYPE extra read at the start of initView, or an empty string when it is absent;
     * both the layout choice and the confirm handler branch on it.
     */
    private var type: String = ""

    /**
     * Intent extra keys (TYPE, UPDATENAME, UPDATESLOGAN, UPDATE_SSM_ID) and the type codes that
     * TYPE may carry.
     */
    companion object {
        const val UPDATESLOGAN = "UPDATESLOGAN"

        /**
         * 修改个性签名
         */
        const val TYEP_UPDATESOLOGEN = "2"

        /**
         * 修改昵称
         */
        const val TYPE_UPDATENAME = "1"

        /**
         * type
         */
        const val TYPE = "TYPE"

        /**
         * name
         */
        const val UPDATENAME = "UPDATENAME"

        const val UPDATE_SSM_ID = "UPDATE_SSM_ID"

        const val TYPE_UPDATE_SSM_ID = "3"
    }

    override fun MyModifyPersonalInfoActivityBinding.initView() {
        // This must run before the branches below, which compare it against the type codes.
        type = intent.getStringExtra(TYPE).orEmpty()
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        fixedViewPaddingTop(mBinding.llRoot)
        mBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any non-empty nickname enables confirm, e.g. "abc" shows "3/8". The 2–8 length limit
            // is enforced only when confirm is clicked.
            override fun afterTextChanged(s: Editable?) {
                // 输入框输入后文案变化回调
                val content = s.toString()
                if (content.isNotEmpty()) {
                    mBinding.tvLen.setText("${content.length}/8")
                    mBinding.tvConfirm.alpha = 1f
                    mBinding.tvConfirm.isEnabled = true
                    updateTxyLen(mBinding.tvLen)
                } else {
                    mBinding.tvLen.setText("0/8")
                    mBinding.tvConfirm.alpha = 0.3f
                    mBinding.tvConfirm.isEnabled = false
                }
            }
        })
        mBinding.etSsmId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Confirm is enabled from 8 characters on. For example, 7 characters show "7/15" with
            // the button dimmed, and 8 show "8/15" with it active. Character rules are checked
            // later in confirmUpdateSsmId.
            override fun afterTextChanged(s: Editable?) {
                // 输入框输入后文案变化回调
                val content = s.toString()
                if (content.length > 7) {
                    mBinding.tvSsmIdLen.setText("${content.length}/15")
                    mBinding.tvConfirm.alpha = 1f
                    mBinding.tvConfirm.isEnabled = true
                    updateTxyLen(mBinding.tvSsmIdLen)
                } else {
                    mBinding.tvSsmIdLen.setText("${content.length}/15")
                    mBinding.tvConfirm.alpha = 0.3f
                    mBinding.tvConfirm.isEnabled = false
                }
            }
        })
        // 多行输入
        mBinding.etIntroduce.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        mBinding.etIntroduce.setSingleLine(false)
        mBinding.etIntroduce.setMaxLines(10)
        mBinding.etIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The introduction counter only updates its label; this watcher never changes the
            // confirm button.
            override fun afterTextChanged(s: Editable?) {
                // 输入框输入后文案变化回调
                val sloganLen = s.toString().length
                mBinding.tvIntroduceLen.setText("${sloganLen}/200")
                if (s.toString().isNotEmpty()) {
                    updateTxyLen(mBinding.tvIntroduceLen)
                } else {
                    mBinding.tvIntroduceLen.setText(
                        "0/200"
                    )
                }
            }
        })
        // Any type other than "1" or "3", including a missing one, falls to the introduction
        // layout.
        if (type == TYPE_UPDATENAME) {
            mBinding.titleBar.setTitle("修改昵称")
            // setText fires the watcher above, so the counter and confirm state already match the
            // prefilled nickname.
            mBinding.etNickname.setText(intent.getStringExtra(UPDATENAME).orEmpty())
            mBinding.clNickname.visible()
            mBinding.clSsmId.gone()
            mBinding.clIntroduce.gone()
            mBinding.etNickname.requestFocus()
            // Puts the cursor after the prefilled text.
            mBinding.etNickname.setSelection(mBinding.etNickname.text.toString().length)
        } else if (type == TYPE_UPDATE_SSM_ID) {
            mBinding.titleBar.setTitle("修改柴门号")
            mBinding.etSsmId.setText(intent.getStringExtra(UPDATE_SSM_ID).orEmpty())
            mBinding.clIntroduce.gone()
            mBinding.clNickname.gone()
            mBinding.clSsmId.visible()
            mBinding.etSsmId.requestFocus()
            mBinding.etSsmId.setSelection(mBinding.etSsmId.text.toString().length)
        } else {
            mBinding.titleBar.setTitle("修改简介")
            mBinding.etIntroduce.setText(intent.getStringExtra(UPDATESLOGAN).orEmpty())
            mBinding.clIntroduce.visible()
            mBinding.clNickname.gone()
            mBinding.clSsmId.gone()
            mBinding.etIntroduce.requestFocus()
            mBinding.etIntroduce.setSelection(mBinding.etIntroduce.text.toString().length)
        }
        // 确认后提交 EVENTBUS发送事件
        mBinding.tvConfirm.setOnClickListener {
            if (type == TYPE_UPDATENAME) {
                val nick = mBinding.etNickname.text?.toString()?.trim().orEmpty()
                // The length check runs on the trimmed text, so "  a  " counts as 1 character and
                // is rejected.
                if (nick.isEmpty() || nick.length < 2 || nick.length > 8) {
                    Toaster.show("请设置2-8个字符")
                } else {
                    EventBus.getDefault().post(
                        UpdateUserInfoRequest(nickname = nick)
                    )
                    finish()
                }
            } else if (type == TYEP_UPDATESOLOGEN) {
                // The introduction is posted without any length or content check, so it may be
                // empty.
                val text = mBinding.etIntroduce.text?.toString()?.trim()
                val textNew = CityUtils.removeLeadingTrailingNewLines(text)
                EventBus.getDefault().post(
                    UpdateUserInfoRequest(slogan = textNew)
                )
                finish()
            } else if (type == TYPE_UPDATE_SSM_ID) {
                // Unlike the other two branches, this does not finish the activity; that waits for
                // the update event.
                confirmUpdateSsmId(mBinding.etSsmId.text?.toString()?.trim().orEmpty())
            }
        }

    }

    /**
     * Applies the rules in order and toasts only the first one that fails. For example, "12345678"
     * passes length and charset but fails the letter rule, "_abc12345" fails the underscore-edge
     * rule, and "ab__c1234" fails the double-underscore rule. A value passing all five, such as
     * "abc_12345", opens a confirmation dialog.
     */
    private fun confirmUpdateSsmId(ssmId: String) {
        // 1. 校验长度8-15
        if (ssmId.length !in 8..15) {
            toast("柴门号长度需在8-15位之间")
            return
        }
        // 2. 校验字母数字下划线
        if (!ssmId.matches(Regex("^[a-zA-Z0-9_]+$"))) {
            toast("仅支持字母、数字及下划线")
            return
        }
        // 3. 校验至少一位英文字母
        if (!ssmId.matches(Regex(".*[a-zA-Z].*"))) {
            toast("需包含最少一位英文字母")
            return
        }
        if (ssmId.startsWith("_") || ssmId.endsWith("_")) {
            toast("请勿使用下划线开头或结尾")
            return
        }
        if (ssmId.contains("__")) {
            toast("请勿使用连续的下划线")
            return
        }
        // Agreeing posts the ID change and closes only the dialog; cancelling just closes it.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialog.setMaskColor(color(R.color.color_4D000000))
                val binding = CommonDialogConfirmBinding.bind(v)
                binding.tvAgree.singleClickListener {
                    EventBus.getDefault().post(
                        UpdateUserInfoRequest(ssmId = ssmId)
                    )
                    dialog.dismiss()
                }
                binding.tvDisagree.singleClickListener {
                    dialog.dismiss()
                }
                binding.tvTitle.text = "柴门号修改"
                binding.tvContent.visible()
                // The warning text embeds the already validated ID, so the user sees exactly what
                // will be sent.
                binding.tvContent.text = "柴门号仅可修改一次,确定修改为${ssmId}吗?"
            }

        })
    }

    /**
     * Recolors the part before "/" in a counter label with the theme's main text color and leaves
     * "/max" as it is. For "3/8", index is 1, so only "3" is colored. Every caller sets text
     * containing "/" first, so index is never -1 here.
     */
    private fun updateTxyLen(textView: TextView) {
        val text = textView.text.toString()
        val context = textView.context
        val spannableString = SpannableStringBuilder(text)
        val index = textView.text.toString().indexOf("/")
        val color = ThemeKtx.getThemeColor(context, R.attr.skin_text_main)
        // Passing 0 to index as the range colors exactly the digits before the slash.
        spannableString.setSpan(ForegroundColorSpan(color), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    override fun initObserve() {
        super.initObserve()
        // 修改成功后finish
        LiveEventBus.get(UpdateInfoEvent::class.java).observe(this) {
            finish()
        }
    }

}
