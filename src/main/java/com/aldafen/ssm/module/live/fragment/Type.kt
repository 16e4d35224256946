/*
 * Source-only marker for the adapter's row mode; it adds no check, so any Int passes.
 */
package com.aldafen.ssm.module.live.fragment

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class Type
