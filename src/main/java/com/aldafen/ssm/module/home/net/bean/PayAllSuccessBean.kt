/*
 * Bundles a group member with two boolean flags into one immutable value.
 */
package com.aldafen.ssm.module.home.net.bean

import com.aldafen.ssm.module.home.net.bean.group.Member

data class PayAllSuccessBean(val member: Member, val meiliClickedIf: Boolean, val allPayedShowIf: Boolean)
