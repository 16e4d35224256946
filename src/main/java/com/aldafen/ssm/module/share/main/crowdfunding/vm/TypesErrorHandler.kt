/*
 * Toasts the error's message, falling back to empty text when it is null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast

class TypesErrorHandler {

  fun handle(it: Throwable) {
    toast(it.message.orEmpty())
  }
}
