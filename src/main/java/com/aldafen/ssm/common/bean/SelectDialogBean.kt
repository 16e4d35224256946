/*
 * An open, mutable pairing of a nullable display name and nullable id.
 */
package com.aldafen.ssm.common.bean

open class SelectDialogBean(var selectName: String?, var selectId: Int?)
