/*
 * Producer that returns the same fragment it was built with each time it is invoked.
 */
package com.aldafen.ssm.module.share.main.zbj

import androidx.fragment.app.Fragment

internal class ZBJPublishFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
