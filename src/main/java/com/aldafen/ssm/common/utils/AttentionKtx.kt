/*
 * Renders a follow button from a follow-status string by setting its label, selected state, text
 * colour and background tint. Each known status sets all four properties, so a reused view carries
 * nothing over from its last binding. Labels come from a string resource or from the enum's desc.
 * Colours come from theme attributes resolved through ThemeKtx.
 */
package com.aldafen.ssm.common.utils

import android.widget.TextView
import com.aldafen.ssm.base.ktx.setThemeColor
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 扩展：同步关注/已关注文本状态
 */
fun TextView.updateFollowUI(followStatus: String) {
    // There is no else branch, so an unknown status leaves the text, selection and colours as they
    // were before the call.
    when (followStatus) {
        ExtraInfo.FollowStatusEnum.NO.status -> {
            this.text = string(R.string.txt_common_follow)
            this.isSelected = false
            this.setThemeColor(R.attr.skin_text_button_temp)
            this.backgroundTintList = ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_temp)
        }
        // This gives the same output as NO: the plain follow label with unselected, plain-button
        // colours.
        ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status -> {
            this.text = string(R.string.txt_common_follow)
            this.isSelected = false
            this.setThemeColor(R.attr.skin_text_button_temp)
            this.backgroundTintList = ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_temp)
        }
        // Selected, with the followed colours and light background. MUTUALLY_FOLLOWED is styled
        // the same way but shows its own desc text.
        ExtraInfo.FollowStatusEnum.I_FOLLOWED.status -> {
            this.text = ExtraInfo.FollowStatusEnum.I_FOLLOWED.desc
            this.isSelected = true
            this.setThemeColor(R.attr.skin_text_button_followed)
            this.backgroundTintList = ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_light_temp)
        }
        // Shows its desc text but keeps the unselected, plain-button colours, the same as NO.
        ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status -> {
            this.text = ExtraInfo.FollowStatusEnum.TA_FOLLOWED.desc
            this.isSelected = false
            this.setThemeColor(R.attr.skin_text_button_temp)
            this.backgroundTintList = ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_temp)
        }
        ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status -> {
            this.text = ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.desc
            this.isSelected = true
            this.setThemeColor(R.attr.skin_text_button_followed)
            this.backgroundTintList = ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_button_light_temp)
        }
    }
}
