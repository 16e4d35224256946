/*
 * Returns the fragment given at construction on every call, creating or checking nothing.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.Fragment

class FragmentGetterAlt(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
