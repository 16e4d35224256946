/*
 * Passes each save and restore call on to the parent helper, so an override that calls super also
 * runs every ancestor's handling.
 */
package com.aldafen.ssm.base.utils.status

import android.os.Bundle

abstract class ViewStatusHelper(val parentViewStatusHelper: ViewStatusHelper?) {
    open fun onSaveInstanceState(bundle: Bundle) {
        parentViewStatusHelper?.onSaveInstanceState(bundle)
    }

    open fun onRestoreInstanceStatus(savedInstanceState: Bundle?) {
        parentViewStatusHelper?.onRestoreInstanceStatus(savedInstanceState)
    }
}
