package com.aldafen.ssm.module.ugsc.fragment

import java.util.ArrayList

/**
 * Supplies the initial, empty list of excluded room numbers.
 */
internal object ExcludeRoomNumListProvider : Function0<ArrayList<Int>> {
    override fun invoke(): ArrayList<Int> {
        // A fresh empty list on every call; instances are never reused.
        return ArrayList<Int>()
    }
}
