/*
 * A shared callback that takes an int and ignores it.
 */
package com.aldafen.ssm.module.together.circle

object CircleDetailShowInputNoOp : Function1<Int, Unit> {

    override fun invoke(value: Int) {

    }

}
