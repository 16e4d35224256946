/*
 * Applies a changed camera lens direction to the activity's camera manager and then restarts the
 * camera.
 */
package com.aldafen.ssm.module.publish.activity

import kotlinx.coroutines.flow.FlowCollector

internal class LensFacingCollector(
    private val mActivity: PublishActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (mActivity.cameraManager.lensFacing != value) {
            mActivity.cameraManager.lensFacing = value
            // The posted block runs later on the UI thread, and it refreshes the supported
            // resolutions for the new lens before the camera restarts.
            mActivity.mBinding.root.post {
                mActivity.mViewModel.refreshSupportedResolutions(mActivity.cameraManager)
                mActivity.startCamera()
            }
        }
    }
}
