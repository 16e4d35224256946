/*
 * A stateless singleton callback that shows a fixed toast saying a setting was saved.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 设置成功后的轻提示。
 */
internal object SettingSuccessToastAction : () -> Unit {

    override fun invoke() {
        toastBlack("设置成功")
    }
}
