/*
 * Shows the throwable's message as a toast, or empty text when there is none.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast

class QueryByPostIdErrorHandler {

  fun handle(it: Throwable) {
    toast(it.message.orEmpty())
  }
}
