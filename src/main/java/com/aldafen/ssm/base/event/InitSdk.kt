/*
 * Wraps one boolean flag named initSdk; equality and hashCode depend only on it.
 */
package com.aldafen.ssm.base.event

data class InitSdk(val initSdk: Boolean)
