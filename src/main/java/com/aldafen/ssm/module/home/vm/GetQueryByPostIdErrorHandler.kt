/*
 * When loading comments by post fails, shows the error message as a toast, with empty text for a
 * null message.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlinx.coroutines.flow.FlowCollector

class GetQueryByPostIdErrorHandler  {

    suspend operator fun invoke(
        collector: FlowCollector<List<FirstContent>>, e: Throwable
    ) {
        toast(e.message ?: "")
    }
}
