/*
 * A call starts with code 1, and 2 means nobody answered.
 */
package com.aldafen.ssm.module.home.activity

/** Values of CallStartInfoBean.statusType. */
object CallModuleStatusCode {
    const val INITIATE_CALL = 1
    const val CALL_NO_ANSWER = 2
}
