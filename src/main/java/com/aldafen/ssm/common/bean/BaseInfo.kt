/*
 * Holds one user's profile, along with flags for that user's standing in the current room, such as
 * manager, muted, blacklisted or taken off the mic. The room flags, token, gender and a few other
 * fields are var, so they can be changed after the object is built.
 */
package com.aldafen.ssm.common.bean

data class BaseInfo(
    val age: Any,
    val avatar: String,
    val bindRealName: Boolean,
    var gender: String?,
    val hometown: Any,
    val mobile: String,
    val nickname: String,
    val slogan: String?,
    val ssmId: String,
    val inviteCode: String,
    val bindInviteCode: String?,
    val userId: Int,
    val bgImage: String? = "",
    val birthday: String? = "",
    var token: String? = "",

    var createTimeStr: String? = null,
    var bgImageUrlList: List<String>? = null,
    //是否可以修改ssm
    val ssmIdModifiable: Boolean? = false,
    //ip城市
    val ipCity: String? = "",
    //是否当前房间属于本人
    var selfRoomManagerIf: Boolean = false,
    //是否为房间管理员
    var roomManagerIf: Boolean = false,
    //是否被禁言
    var roomProhibitionIf: Boolean = false,
    //是否被拉入黑名单
    var blockUserIf: Boolean = false,
    //是否被踢出红麦
    var takeOutIf: Boolean = false,
    //是否有官方等级
    val officialIf: Boolean = false,
    //商家名字
    var merchantsName: String? = null,
    private val livingDto: LivingDto? = null, //直播间
) {
    /**
     * Being live depends only on livingDto being non-null; none of its contents are checked.
     */
    fun isLiving():Boolean = livingDto != null

    /**
     * Gives read access to the private livingDto, which is null whenever isLiving() returns false.
     */
    fun getLivingDto(): LivingDto? = livingDto
}
