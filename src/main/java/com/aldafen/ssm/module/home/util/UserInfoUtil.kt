/*
 * Copies the binding flags from a BindUserInfo into shared preferences under fixed string keys.
 */
package com.aldafen.ssm.module.home.util

import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.manage.SpManager

object UserInfoUtil {
    fun binUserInfo(info:BindUserInfo){
        if (info.openChildRenModel && SpManager.isTeen())
            SpUtils.put("BINDINVITECODEIF", info.bindInviteCodeIf)

        SpUtils.put("BINDING_GENDER", info.genderIf)
        SpUtils.put("BINDING_REALNAME", info.realNameIf)
        SpUtils.put("BINDING_LABELS", info.labelIf)
        SpUtils.put("BINDINVITECODEIF", info.bindInviteCodeIf)
        SpUtils.putBoolean("teen", info.openChildRenModel)

        // Stored as text, so a reader gets the code's string form back.
        SpUtils.put("AUTHENTICATIONNOTTOFACE", info.infoCompleteCode.toString())

    }
}
