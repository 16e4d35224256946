/*
 * Pairs an avatar and name with a check flag, the only mutable field.
 */
package com.aldafen.ssm.common.bean

data class LabeSelectBeanItem(val avatar: String,
        val name: String,
                              var check: Boolean)
