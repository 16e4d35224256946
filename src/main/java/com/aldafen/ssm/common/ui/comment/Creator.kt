/*
 * Holds a user's avatar, nickname, id and optional live data, and derives whether that user is the
 * stored one and whether they are live.
 */
package com.aldafen.ssm.common.ui.comment

import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.manage.SpManager
import java.io.Serializable

data class Creator(
    var avatar: String,
    val nickname: String,
    val userId: Int,
    val createTimeStr: String? = "",
    val livingDto: LivingDto? = null
) : Serializable {
    val name: String
        get() = nickname

    val isSelf: Boolean
        get() = userId == SpManager.userId()

    val isLiving: Boolean
        get() {
            // Any non-null livingDto counts as live, whatever its contents.
            return livingDto != null
        }
}
