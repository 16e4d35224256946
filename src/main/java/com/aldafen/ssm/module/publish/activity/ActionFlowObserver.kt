/*
 * Collects the view model's action flow for as long as it keeps emitting, and passes each
 * OpenGallery action's publish type to the activity's openGallery; any other action is ignored.
 */
package com.aldafen.ssm.module.publish.activity

import com.aldafen.ssm.module.publish.bean.PublishAction

class ActionFlowObserver(private val activity: PublishActivity) {
    
    suspend fun collectActions() {
        activity.mViewModel.actionFlow.collect { action ->
            when (action) {
                is PublishAction.OpenGallery -> {
                    activity.openGallery(action.publishType)
                }
                else -> {}
            }
        }
    }
}
