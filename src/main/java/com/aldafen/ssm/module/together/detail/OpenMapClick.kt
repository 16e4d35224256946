/*
 * Opens the map screen at an invite's destination. Nothing happens when the destination is missing
 * or either coordinate is not above zero, since missing coordinates default to 0.0.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean

/** Click listener for opening the map at the invite's destination. */
internal class OpenMapClick(private val item: VideoDetailsBean) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        val latitude = item.inviteInfo?.toLocation?.latitude ?: 0.0
        val longitude = item.inviteInfo?.toLocation?.longitude ?: 0.0
        // The point name is preferred, and the city is used when the point is null or empty.
        val address = if (item.inviteInfo?.toLocation?.point.isNullOrEmpty()) item.inviteInfo?.toLocation?.city else item.inviteInfo?.toLocation?.point
        if (item.inviteInfo?.toLocation != null && latitude > 0 && longitude > 0)
            // The payload is one comma-joined string of latitude, longitude, name and address,
            // e.g. "30.5,114.3,Park,Main St". A null name or address becomes the text "null".
            aRouterJump("/module_home/AMapActivity", "JUMP_TO_AMAP", latitude.toString() + "," + longitude.toString() + "," + address + "," + item.inviteInfo?.toLocation?.address)
    }
}
