/*
 * Wraps a fixed Fragment as a producer that returns it on each call.
 */
package com.aldafen.ssm.module.ugsc.topic

import androidx.fragment.app.Fragment

private class OwnerFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
