/*
 * Holds a no-argument callback that does nothing when invoked.
 */
package com.aldafen.ssm.module.together.vm

private val EmptyQueryCallback: () -> Unit = { }
