/*
 * Holds one record as a data class whose nullable fields default to false, empty strings, zero or
 * null, so a caller must supply only viewType, the one parameter without a default.
 */
package com.aldafen.ssm.module.together

import com.aldafen.ssm.common.bean.CultureCreate
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.InviteInfo
import com.aldafen.ssm.common.ui.comment.Video

/**
 * Generated equals, hashCode and copy cover every constructor property, including mutable vars, so
 * changing a field alters the hash of an instance already stored in a hash set.
 */
data class TogetherResBean(
    var auditFailIf: Boolean? = false,
    var content: String? = "",
    var counter: Counter? = null,
    var creator: Creator? = null,
    var extraInfo: ExtraInfo? = null,
    var inviteIf: Boolean? = null,
    var inviteInfo: InviteInfo? = null,
    val labels: List<String>? = null,
    var likeIf: Boolean? = false,
    var location: Location? = null,
    var favoriteIf: Boolean? = false,
    var postId: Int? = 0,
    var title: String? = "",
    var type: String = "",
    var video: Video? = null,
    var roomNum: Int = 0,
    var playAuth: String? = "",
    var liveShowUrl: String? = "",
    var livePhotoUrl: String? = "",
    var chatId: Int? = 0,
    var isFull: Boolean = false,
    var isTeen: Boolean = false,
    var copyrightSetIf: Boolean = false,
    var culture: CultureCreate? = null,
    var cultureCreativeIf: Boolean = false,
    var publishTime: String? = "",
    var viewType: Int
)
