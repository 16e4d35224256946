/*
 * Pairs an integer type with a token string; the generated toString includes the token.
 */
package com.aldafen.ssm.base.event

data class InitTokenSdk(val type: Int, val token: String)
