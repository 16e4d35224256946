/*
 * On category-list failure, shows the error message via toastBlack, then passes a tagged text
 * containing the same message to L.e.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserCategoryBean>.onUserCategoryListError(e: Throwable) {
            toastBlack(e.message ?: "")
            L.e("tabList--->>>HomeViewModel---getUserCategoryList===catch---" + e.message)
        }
