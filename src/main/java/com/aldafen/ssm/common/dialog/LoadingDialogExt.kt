/*
 * Shows and hides one shared loading dialog over an activity, or over a fragment's child
 * fragments. Each show first calls LoadingDialog.clearDismissRequest, even if the show is then
 * skipped. It then stops when the fragment manager has saved state or is destroyed, or when a
 * dialog under the fixed tag already exists, so repeated calls leave one dialog per manager.
 * Hiding calls LoadingDialog.dismissAny for both host types. The short overloads pass cancelable
 * false and dim 0.3.
 */
package com.aldafen.ssm.common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

private fun findLoading(fragmentManager: FragmentManager): LoadingDialog? {
  // The safe cast yields null if the tag holds a fragment that is not a LoadingDialog.
  return fragmentManager.findFragmentByTag("common_loading_dialog") as? LoadingDialog
}

/** Activity coverage loading. */
fun FragmentActivity.showLoading(
  cancelable: Boolean = false,
  dimAmount: Float = 0.3f
) {
  LoadingDialog.clearDismissRequest()
  val fragmentManager = supportFragmentManager
  if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
  // A second show while one is present does nothing, so its arguments are ignored.
  if (findLoading(fragmentManager) != null) return

  LoadingDialog
    .newInstance(cancelable = cancelable, dimAmount = dimAmount)
    .safeShow(fragmentManager)
}

/** Hides any loading dialog. */
fun FragmentActivity.hideLoading() {
  LoadingDialog.dismissAny()
}

/** Fragment coverage loading. */
fun Fragment.showLoading(
  cancelable: Boolean = false,
  dimAmount: Float = 0.3f
) {
  // Reading childFragmentManager before the fragment is attached throws, so this must come first.
  if (!isAdded) return
  LoadingDialog.clearDismissRequest()
  // The duplicate check only sees this child manager, so an activity and a fragment can each hold
  // a dialog.
  val fragmentManager = childFragmentManager
  if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
  if (findLoading(fragmentManager) != null) return

  LoadingDialog
    .newInstance(cancelable = cancelable, dimAmount = dimAmount)
    .safeShow(fragmentManager)
}

/** Hides any loading dialog. */
fun Fragment.hideLoading() {
  // This call does not use this fragment's manager.
  LoadingDialog.dismissAny()
}

/** Common call omits show params. */
fun FragmentActivity.showLoading() = showLoading(cancelable = false, dimAmount = 0.3f)

fun FragmentActivity.showLoading(cancelable: Boolean) = showLoading(
  cancelable = cancelable,
  dimAmount = 0.3f
)

fun Fragment.showLoading() = showLoading(cancelable = false, dimAmount = 0.3f)

fun Fragment.showLoading(cancelable: Boolean) = showLoading(
  cancelable = cancelable,
  dimAmount = 0.3f
)
