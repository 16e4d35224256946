/*
 * Applies a choice from the publish screen's visibility list to the activity's state. Partial
 * visibility or hiding from chosen users opens a user picker fed the current ids as JSON, and
 * other choices empty the id list.
 */
package com.aldafen.ssm.module.ugsc.publish

import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump

/**
 * 发布可见范围选择回调
 */
internal class PublishPermissionSelectListener(
    private val activity: PublishVideoActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Indexes map to All, Self, Partly and NotSee in that order, and any other index falls
        // back to All.
        val pub = when (index) {
            0 -> PublishVideoActivity.PublishCreationPermission.All.type
            1 -> PublishVideoActivity.PublishCreationPermission.Self.type
            2 -> PublishVideoActivity.PublishCreationPermission.Partly.type
            3 -> PublishVideoActivity.PublishCreationPermission.NotSee.type
            else -> PublishVideoActivity.PublishCreationPermission.All.type
        }
        activity.mBinding.tvPermission.text = (activity.permissionList[index]).name
        // The id list is cleared only when the type changes, so picking the same scope again keeps
        // the users chosen earlier.
        if (activity.publicity != pub) {
            activity.publicityUserIdList.clear()
            activity.publicity = pub
        }
        if (index == PublishVideoActivity.PublishCreationPermission.Partly.code || index == PublishVideoActivity.PublishCreationPermission.NotSee.code) {
            aRouterJump(
                "/module_ugsc/SelectUserActivity",
                "type",
                index.toString(),
                "value",
                GsonUtils.get().toJson(activity.publicityUserIdList).toString()
            )
        } else {
            activity.publicityUserIdList.clear()
        }
    }
}
