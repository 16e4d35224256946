/*
 * Returns the same Fragment instance, given at construction, on every invoke call.
 */
package com.aldafen.ssm.module.together.publish

import androidx.fragment.app.Fragment

class FragmentHostProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
