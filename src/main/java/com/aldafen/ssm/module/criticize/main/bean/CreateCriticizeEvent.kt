/*
 * Wraps one integer type value in an immutable data class.
 */
package com.aldafen.ssm.module.criticize.main.bean

data class CreateCriticizeEvent(val type:Int)
