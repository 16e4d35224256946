/*
 * Toasts the failure's message for the label-list flow, showing empty text if the message is null.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.ui.toast.toastBlack

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class LabelsWithTypeErrorHandler {
    suspend operator fun FlowCollector<ArrayList<LabelSelectItem>>.invoke(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
