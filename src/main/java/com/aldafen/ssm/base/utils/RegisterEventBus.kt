/*
 * Marker annotation for classes, kept at runtime so reflection can detect it.
 */
package com.aldafen.ssm.base.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterEventBus
