package com.aldafen.ssm.base.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Runs show with the fragment's child manager unless a dialog with this tag is already there,
 * so repeated taps open one dialog.
 */
fun bottomDialogWrap(fragment: Fragment, tag: String, show: (FragmentManager) -> Unit) {
    val fm = fragment.childFragmentManager
    if (fm.findFragmentByTag(tag) == null) show(fm)
}
