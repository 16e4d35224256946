/*
 * POI entry: title, region names, snippet, optional map coordinate, and distance defaulting to -1.
 */
package com.aldafen.ssm.common.bean

import com.amap.api.services.core.LatLonPoint

class LocationPoiItem(
    val title: String,
    val provinceName: String = "",
    val cityName: String = "",
    val adName: String = "",
    val snippet: String = "",
    val latLonPoint: LatLonPoint? = null,
    val distance:Int = -1
) {
}
