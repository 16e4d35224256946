/*
 * Supplies the same wrapped fragment on every call.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
