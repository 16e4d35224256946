package com.aldafen.ssm.module.ugsc.fragment

import java.util.ArrayList

/**
 * Supplies the initial, empty list of excluded post ids.
 */
internal object ExcludePostIdsProvider : Function0<ArrayList<Int>> {
    override fun invoke(): ArrayList<Int> {
        // Each call returns a new list, so callers never share one.
        return ArrayList<Int>()
    }
}
