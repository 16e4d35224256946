/*
 * Holds one invitation's dates, origin and destination, chat group id, join state, member and
 * gender counts, payment and transport modes and ready-made display strings as a Serializable
 * value.
 */
package com.aldafen.ssm.common.ui.comment

import com.aldafen.ssm.common.bean.Location
import java.io.Serializable

/**
 * Every property has a default, so an empty instance can be built with no arguments. Only the var
 * fields (join flags and counts) can change after construction. Java serialization also writes
 * non-null locations, so Location must be serializable.
 */
data class InviteInfo(val beginDate: String = "",
                      val endDate: String = "",
                      val fromCity: String = "",
                      val fromProvince: String = "",
                      val fromLocation: Location? = null,
                      val toProvince: String = "",
                      val toLocation: Location? = null,
                      val imGroupId: String = "",
                      val canJoin: Boolean = false,
                      var joinedIf: Boolean = false,
                      var inviteFriendsIf: Boolean = false,
                      var joinedMembers: Int = 0,
                      val members: Int = 0,
                      val payMode: String = "",
                      val toCity: String = "",
                      val transportMode: String = "",
                      val inviteBeginEndDate: String = "",
                      val showInviteDayStr: String = "",
                      val inviteLocation: String = "",
                      var maleNum: Int = 0,
                      var femaleNum: Int = 0) : Serializable
