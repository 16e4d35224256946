/*
 * Holds one record's fields as a data class that implements Serializable, so a whole record can be
 * written out and read back with Java serialization; most fields are read-only, while a few var
 * fields can be changed in place.
 */
package com.aldafen.ssm.common.ui.comment

import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import java.io.Serializable

/**
 * Generated equals and hashCode use every constructor property, including var ones such as likeIf,
 * favoriteIf and counter, so changing them after the object is put in a hash set or map changes
 * its hash. Java serialization also needs each nested type, such as ImageX, Counter and Creator,
 * to be serializable at runtime, or writing throws NotSerializableException. Only momentPost and
 * allPayedUser accept null.
 */
data class Content(
    val postId: Int,
    val type: String,
    val title: String,
    val content: String,
    val coverImage: ImageX,
    var counter: Counter,
    val creator: Creator,
    val inviteIf: Boolean,
    val members: Int,
    val auditStatus:String,
    val canDelete: Boolean,
    var enableSelect: Boolean,
    val hiddenMoment:Boolean,
    val id: Int,
    val momentPost: MomentPost?,
    val passIf: Boolean,
    val allPayedUser: Creator?,
    val userDto: Creator,
    val images: List<ImageX>,
    val image: ImageX,
    val slogan: String,
    val video: Video,

    val inviteInfo: InviteInfo,
    val inviteToCity: String,

    val greatComment: String,
    var followStatus: String,
    val inviteBeginEndDate:String,
    var extraInfo: ExtraInfoBean,

    val clicksShow: String,
    val createTime: Long,
    val friends: List<Friend>,
    val labels: List<String>,
    var likeIf: Boolean,
    var select_item: Boolean,
    var favoriteIf:Boolean,
    val location: Location,
    val publicity: String,
    val publishTime: String,
    val topics: List<String>,

    val beginDate:String,
    val endDate:String,
    val fromCity:String,
    val inviteLocation:String,
    val toCity:String,
    val postType:String,
    val videoId:String,
    val playAuth:String,
    val updateTime:Long,
        var isAt: Boolean,
    var isJustLooked:Boolean
):Serializable
