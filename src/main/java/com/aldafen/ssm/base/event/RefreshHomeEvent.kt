/*
 * Data holder with one Boolean isFresh flag; equal instances have equal flags.
 */
package com.aldafen.ssm.base.event

data class RefreshHomeEvent(
    val isFresh:Boolean
)
