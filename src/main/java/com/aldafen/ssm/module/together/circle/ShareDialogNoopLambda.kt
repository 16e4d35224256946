/*
 * A callback that takes an Int and does nothing with it.
 */
package com.aldafen.ssm.module.together.circle

import kotlin.jvm.internal.Lambda

internal object ShareDialogNoopLambda : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
