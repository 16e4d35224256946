/*
 * One shared Int callback whose invoke ignores its argument and does nothing.
 */
package com.aldafen.ssm.module.together.circle

internal object PostDetailShowInputIntListener : (Int) -> Unit {
    override fun invoke(value: Int) {

    }

}
