/*
 * Turns each recording state from the view model into camera, file and UI actions. Preparing
 * starts recording if permission is granted, Saving stops it, and Finished stores the file path.
 * Deleting removes that file and resets, while Confirm opens the publish page, saves to the
 * gallery and closes the activity. currentFilePath carries the Finished result to the later
 * Deleting or Confirm state.
 */
package com.aldafen.ssm.module.publish.activity

import com.hjq.permissions.XXPermissions
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.media.utils.MediaSaver
import com.aldafen.ssm.module.publish.bean.RecordState
import java.io.File
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class RecordStateCollector(
    private val mActivity: PublishActivity
) : FlowCollector<RecordState> {
    override suspend fun emit(value: RecordState) {
        when (value) {
            is RecordState.Idle -> {
                mActivity.mBinding.tabLayout.visible()
            }

            is RecordState.Preparing -> {
                val permission = mActivity.getPermission()
                if (XXPermissions.isGrantedPermissions(mActivity, permission)) {
                    // The first callback marks the real start of recording. The second gets either
                    // the saved file or an error, with fallback text when the error is null.
                    mActivity.cameraManager.startRecordVideo(
                        { mActivity.mViewModel.onRecordingRealStart() },
                        { file, error ->
                            if (file != null) {
                                mActivity.mViewModel.onRecordingSaved(file)
                            } else {
                                mActivity.mViewModel.onError(error ?: "Unknow error")
                            }
                        }
                    )
                    // The tabs stay hidden during recording and are shown again only on Idle.
                    mActivity.mBinding.tabLayout.invisible()
                } else {
                    // The state is reset rather than left in Preparing, and then permissions are
                    // requested.
                    mActivity.mViewModel.resetRecordState()
                    mActivity.requestPermissions()
                }
            }

            is RecordState.Saving -> {
                // Saving only stops the camera; the resulting file is reported through the
                // callback registered at Preparing.
                mActivity.cameraManager.stopRecordVideo()
            }

            is RecordState.Finished -> {
                // This path is stored so that a later Deleting or Confirm acts on the same
                // recording.
                mActivity.currentFilePath = value.file.path
            }

            is RecordState.Deleting -> {
                // With a null path nothing is deleted, but the reset and clearing below still run.
                val filePath = mActivity.currentFilePath
                if (filePath != null) {
                    val file = File(filePath)
                    if (file.isFile && file.exists()) {
                        file.delete()
                    }
                }
                mActivity.mViewModel.resetRecordState()
                mActivity.currentFilePath = null
            }

            is RecordState.Confirm -> {
                val filePath = mActivity.currentFilePath
                // With a null path, Confirm does nothing at all, and the activity stays open.
                if (filePath != null) {
                    // 跳转到发布编辑页面
                    RouterHelper.toPublishVideo(
                        filePath,
                        mActivity.returnHomeAfterPublish,
                        mActivity.returnHomeTabKey,
                        mActivity.finishActivityAfterPublishClassName
                    )
                    // NonCancellable lets the gallery save finish even if the collecting coroutine
                    // is cancelled meanwhile.
                    withContext(NonCancellable) {
                        MediaSaver.saveToGallery(mActivity, File(filePath), true)
                    }
                    // The activity finishes only after the save has returned.
                    mActivity.finish()
                }
            }

            else -> {}
        }
    }
}
