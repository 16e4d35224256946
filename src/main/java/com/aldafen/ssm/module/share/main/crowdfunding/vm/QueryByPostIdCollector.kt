/*
 * Forwards each non-null List<FirstContent> from the flow to the callback; a null emission is
 * dropped, so the callback never receives null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import kotlinx.coroutines.flow.FlowCollector

class QueryByPostIdCollector(
  private val callback: (List<FirstContent>) -> Unit
) : FlowCollector<List<FirstContent>?> {

  override suspend fun emit(value: List<FirstContent>?) {
    if (value != null) {
      callback(value)
    }
  }
}
