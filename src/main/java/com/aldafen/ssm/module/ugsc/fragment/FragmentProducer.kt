/*
 * Wraps a Fragment as a no-argument function returning that same instance.
 */
package com.aldafen.ssm.module.ugsc.fragment

import androidx.fragment.app.Fragment

// Lifecycle ViewModel 委托约定，Kotlin 标准接口
internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
