package com.aldafen.ssm.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens route planning in the AMap or Baidu Maps app. A start of 0,0 means "from my location".
 */
object MapUtil {
    fun openGaoDeNavi(
        context: Context, sLat: Double, sLon: Double, sName: String?,
        dLat: Double, dLon: Double, dName: String?
    ) {
        val sb = StringBuilder("amapuri://route/plan/?sourceApplication=").append(context.packageName)
        if (sLat != 0.0 || sLon != 0.0) {
            sb.append("&slat=").append(sLat).append("&slon=").append(sLon).append("&sname=").append(Uri.encode(sName.orEmpty()))
        }
        sb.append("&dlat=").append(dLat).append("&dlon=").append(dLon)
            .append("&dname=").append(Uri.encode(dName.orEmpty())).append("&dev=0&t=0")
        open(context, sb.toString(), "com.autonavi.minimap")
    }

    fun openBaiDuNavi(
        context: Context, sLat: Double, sLon: Double, sName: String?,
        dLat: Double, dLon: Double, dName: String?
    ) {
        val sb = StringBuilder("baidumap://map/direction?")
        if (sLat != 0.0 || sLon != 0.0) {
            sb.append("origin=latlng:").append(sLat).append(",").append(sLon)
                .append("|name:").append(Uri.encode(sName.orEmpty())).append("&")
        }
        sb.append("destination=latlng:").append(dLat).append(",").append(dLon)
            .append("|name:").append(Uri.encode(dName.orEmpty()))
            .append("&coord_type=gcj02&mode=driving&src=").append(context.packageName)
        open(context, sb.toString(), "com.baidu.BaiduMap")
    }

    private fun open(context: Context, uri: String, pkg: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
