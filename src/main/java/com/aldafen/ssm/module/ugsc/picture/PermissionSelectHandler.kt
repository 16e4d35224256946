/*
 * Handles a pick from the visibility options. It maps the option index to a publicity type and
 * shows that option's name. It then either opens the user picker or clears the chosen users.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity.PublishCreationPermission

/**
 * 权限选择回调处理器
 */
private class PermissionSelectHandler(
    private val activity: PictureTextPublishActivity
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Indices 0 to 3 map in order to All, Self, Partly and NotSee; any other index falls back
        // to All.
        val publicityType = when (type) {
            0 -> PublishCreationPermission.All.type
            1 -> PublishCreationPermission.Self.type
            2 -> PublishCreationPermission.Partly.type
            3 -> PublishCreationPermission.NotSee.type
            else -> PublishCreationPermission.All.type
        }
        activity.mBinding.tvPermission.text = activity.permissionList[type].name
        // Choosing the same publicity again keeps the list, so the user picker reopens with the
        // earlier picks.
        if (activity.publicity != publicityType) {
            // 选项不同，清除原有隐私设置
            activity.publicityUserIdList.clear()
            activity.publicity = publicityType
        }
        if (type == PublishCreationPermission.Partly.code || type == PublishCreationPermission.NotSee.code) {
            // 部分可见和部分不可见，弹出选人界面
            aRouterJump(
                "/module_ugsc/SelectUserActivity",
                "type", type.toString(),
                "value", GsonUtils.get().toJson(activity.publicityUserIdList)
            )
        } else {
            // 没有隐私设置，清除数据
            activity.publicityUserIdList.clear()
        }
    }
}
