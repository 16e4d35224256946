/*
 * Wraps AMap one-shot location, nearby POI search and parsing of a bundled region list for
 * three-level pickers. Each location request first checks both coarse and fine location permission
 * and builds a fresh AMapLocationClient. The first result is written to SpUtils under the keys
 * LOCALDEFAULT, ADDRESS, LATITUDE, LONGITUDE, CITYCODE, CITYNAME and POINAME. The caller's
 * callback then runs and the client is destroyed. The POI search maps AMap PoiItems to
 * LocationPoiItem, and in TYPE_LOCATION mode it is bounded around SpManager's coordinates. The
 * object keeps no state of its own; shared state lives in SharedPreferences.
 */
package com.aldafen.ssm.common.manage

import android.app.Activity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.common.bean.province.JsonBean
import org.json.JSONArray
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object MapManager {
    /**
     * Mode values for gaodeNearByPoiSearch: TYPE_LOCATION adds a circular bound around the stored
     * coordinates, and any other value, such as TYPE_ADDRESS, searches without a bound.
     */
    const val TYPE_LOCATION = 0
    const val TYPE_ADDRESS = 1

    /**
     * Needs both coarse and fine permission granted; if either is missing, nothing is requested
     * and callback is never invoked, so callers must not wait on it.
     */
    fun toLocation(activity: Activity, callback: () -> Unit) {
        if (XXPermissions.isGrantedPermission(activity, PermissionLists.getAccessCoarseLocationPermission())
            && XXPermissions.isGrantedPermission(activity, PermissionLists.getAccessFineLocationPermission())
        ) {
            toGaodeLocation(callback)
        }
    }

    /**
     * 获取当前定位信息（用于地址页面回显）
     */
    fun getCurrentLocation(activity: Activity, callback: (CurrentLocationInfo?) -> Unit) {
        // Unlike toLocation, a missing permission still answers the caller, with null, so the
        // callback runs exactly once on every path.
        if (XXPermissions.isGrantedPermission(activity, PermissionLists.getAccessCoarseLocationPermission())
            && XXPermissions.isGrantedPermission(activity, PermissionLists.getAccessFineLocationPermission())
        ) {
            getCurrentLocationFromGaode { locationInfo ->
                callback(locationInfo)
            }
        } else {
            callback(null)
        }
    }

    private fun toGaodeLocation(callback: () -> Unit) {
        // Both privacy calls run before the client is constructed, as the AMap SDK requires; they
        // pass true unconditionally on every request.
        AMapLocationClient.updatePrivacyShow(BaseApplication.application, true, true)
        AMapLocationClient.updatePrivacyAgree(BaseApplication.application, true)
        // A new client is created for each call and destroyed inside its own listener after the
        // first result, so repeated calls do not share a client.
        val locationClient = AMapLocationClient(BaseApplication.application)
        val locationListener =
            AMapLocationListener { location: AMapLocation ->
                L.e("定位回调：$location")
                // A failed fix keeps the saved location; the callback still runs, so callers read
                // that one.
                if (location.errorCode != AMapLocation.LOCATION_SUCCESS) {
                    // The callback takes no arguments, so it has to run on failure too; onDestroy
                    // follows it so the client is released after the caller has been notified.
                    callback()
                    locationClient.onDestroy()
                    return@AMapLocationListener
                }
                var cityName: String
                // LOCALDEFAULT gets the city with everything from the first "市" removed, e.g.
                // "杭州市" gives index 2 and stores "杭州"; a city without "市", or with it at index 0,
                // is stored whole.
                val firstIndex = location.city.indexOf("市")
                if (firstIndex > 0) {
                    cityName = location.city.substring(0, firstIndex)
                    L.e("字符串截取后:$cityName")
                    SpUtils.put("LOCALDEFAULT", cityName)
                } else {
                    SpUtils.put("LOCALDEFAULT", location.city)
                }

                L.e(location.toString())
                // These keys are the same ones getCurrentLocationFromGaode writes, so whichever
                // path ran last decides what readers of SpUtils see.
                SpUtils.put("ADDRESS", location.address)
                SpUtils.putDouble("LATITUDE", location.latitude)
                SpUtils.putDouble("LONGITUDE", location.longitude)
                SpUtils.put("CITYCODE", location.cityCode)
                SpUtils.put("CITYNAME", location.city)
                SpUtils.put("POINAME", location.poiName)
                // Runs only after every SpUtils write, so code in the callback can read the fresh
                // values.
                callback()
                locationClient.onDestroy()
            }
        locationClient.setLocationListener(locationListener)
        val options = AMapLocationClientOption()
        val lOption = AMapLocationClientOption()

        lOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        locationClient.setLocationOption(lOption)
        locationClient.stopLocation()
        locationClient.startLocation()
        options.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式
        // 只定位一次
        options.isOnceLocation = true
        // 获取最近的高精度定位结果
        options.isOnceLocationLatest = true
        //设置是否开启缓存
        options.setLocationCacheEnable(false)
        locationClient.setLocationOption(options) //给定位客户端对象设置定位参数
        //启动定位
        locationClient.startLocation()
    }

    /**
     * 当前定位信息数据类
     */
    data class CurrentLocationInfo(
        val province: String = "",
        val city: String = "",
        val district: String = "",
        val address: String = ""
    ) {
        /**
         * Joins the non-blank parts with no separator, e.g. ("浙江省", "", "西湖区") gives "浙江省西湖区"; all
         * parts blank gives "".
         */
        fun buildAreaText(): String {
            return listOf(province, city, district)
                .filter { it.isNotBlank() }
                .joinToString("")
        }
    }

    /**
     * 从高德地图获取当前定位信息
     */
    private fun getCurrentLocationFromGaode(callback: (CurrentLocationInfo?) -> Unit) {
        AMapLocationClient.updatePrivacyShow(BaseApplication.application, true, true)
        AMapLocationClient.updatePrivacyAgree(BaseApplication.application, true)
        
        val client = AMapLocationClient(BaseApplication.application)
        val locationListener = AMapLocationListener { location: AMapLocation ->
            L.e("定位回调：$location")
            // On failure the caller gets null and nothing is written, so earlier saved values stay
            // in SpUtils.
            if (location.errorCode != AMapLocation.LOCATION_SUCCESS) {
                callback(null)
                client.onDestroy()
                return@AMapLocationListener
            }
            
            // Missing fields become empty strings, so CurrentLocationInfo never holds null and
            // buildAreaText can filter on blank.
            val province = location.province ?: ""
            val city = location.city ?: ""
            val district = location.district ?: ""
            val address = location.address ?: ""
            
            // 保存到SharedPreferences
            if (city.isNotBlank()) {
                val firstIndex = city.indexOf("市")
                // Same trimming rule as toGaodeLocation: "上海市" becomes "上海", and a city without
                // "市" is kept whole.
                val cityName = if (firstIndex > 0) city.substring(0, firstIndex) else city
                SpUtils.put("LOCALDEFAULT", cityName)
            }
            
            SpUtils.put("ADDRESS", address)
            SpUtils.putDouble("LATITUDE", location.latitude)
            SpUtils.putDouble("LONGITUDE", location.longitude)
            SpUtils.put("CITYCODE", location.cityCode)
            SpUtils.put("CITYNAME", city)
            SpUtils.put("POINAME", location.poiName)
            
            val locationInfo = CurrentLocationInfo(
                province = province,
                city = city,
                district = district,
                address = address
            )
            // The callback is invoked before onDestroy, so the client is still alive while the
            // caller handles the result.
            callback(locationInfo)
            
            // 停止定位
            client.onDestroy()
        }
        
        // One-shot, high-accuracy, latest-fix, no-cache options; setting them before startLocation
        // means the single request already uses them.
        val options = AMapLocationClientOption()
        options.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        options.isOnceLocation = true
        options.isOnceLocationLatest = true
        options.setLocationCacheEnable(false)
        options.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        
        client.setLocationListener(locationListener)
        client.setLocationOption(options)
        client.stopLocation()
        client.startLocation()
    }

    /**
     * 高德地图周边列表获取
     */
    fun gaodeNearByPoiSearch(
        queryKey: String,
        code: String,
        selectCity: String,
        pageIndex: Int = 1,
        pageSize: Int = 20,
        type: Int = TYPE_LOCATION,
        callback: (ArrayList<LocationPoiItem>) -> Unit
    ) {
        // 高德地址搜索
        val query = PoiSearch.Query(queryKey, "", "")
        // Apart from this check, selectCity and code play no part in the query; the city argument
        // of Query is passed empty.
        if (selectCity.isNotEmpty()) {
            query.setCityLimit(false)
        }
        // Distance sorting, pageSize and pageNum (1-based by default here) let callers page
        // through results by raising pageIndex.
        query.setDistanceSort(true)
        query.pageSize = pageSize
        query.pageNum = pageIndex

        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域

        val poiSearch = PoiSearch(BaseApplication.application, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
                // The callback always receives a list: null or empty pois give an empty list, and
                // resultCode is not consulted.
                val resultList = ArrayList<LocationPoiItem>()
                val pois = poiResult?.pois
                if (!pois.isNullOrEmpty()) {
                    for (poiItem in pois) {
                        val title: String = poiItem.title
                        val province: String = poiItem.provinceName
                        val city: String = poiItem.cityName
                        val area: String = poiItem.adName
                        // A missing snippet becomes ""; the other fields are taken from the
                        // PoiItem as returned.
                        val address: String = poiItem.snippet ?: ""
                        val lat: Double = poiItem.latLonPoint.latitude
                        val lng: Double = poiItem.latLonPoint.longitude
                        val latlon = LatLonPoint(lat, lng)
                        val distance = poiItem.distance
                        // 实体类接收数据
                        val locationPoiItem = LocationPoiItem(
                            title,
                            province,
                            city,
                            area,
                            address,
                            latlon,
                            distance
                        )
                        resultList.add(locationPoiItem)
                    }
                }
                callback.invoke(resultList)
            }

            // Only logs; searchPOIAsyn reports through onPoiSearched, so the callback is not
            // invoked here.
            override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {
                L.e("$poiItem $resultCode")
            }
        })
        if (type == TYPE_LOCATION) {
            // The search centre is whatever SpManager returns for latitude and longitude, so a
            // location fix should have been stored first for the circle to be meaningful.
            val lp = LatLonPoint(SpManager.latitude(), SpManager.longitude())
            // Radius 10 * 1000 = 10000 metres around lp; the trailing true is the SearchBound
            // distance-sort flag.
            poiSearch.setBound(
                PoiSearch.SearchBound(lp, 10 * 1000, true)
            )
        }
        // Asynchronous: this returns at once, and the result arrives later through onPoiSearched.
        poiSearch.searchPOIAsyn()
    }

    /**
     * Returns three lists with matching indices: province[i], city[i][c] and area[i][c][k], read from
     * the region list res/raw/provice.json (the app packs no assets, so the asset name fileName is
     * not read). If it cannot be read, the IOException is caught and whatever was filled so far is
     * returned.
     */
    fun parseProvince(fileName: String): ProvinceCityAreaBean {
        val province = ArrayList<String>()
        val city = ArrayList<ArrayList<String>>()
        val area = ArrayList<ArrayList<ArrayList<String>>>()

        try {
            val stringBuilder = StringBuilder()
            // The raw resource is read line by line and the lines are concatenated without
            // separators, which is harmless for JSON.
            val open = BaseApplication.context.resources.openRawResource(R.raw.provice)
            val reader = BufferedReader(InputStreamReader(open))//使用字符流读取 包装流
            reader.forEachLine {
                stringBuilder.append(it)
            }
            val jsonBeanList = ArrayList<JsonBean>()
            val jsonArray = JSONArray(stringBuilder.toString())
            for (i in 0 until jsonArray.length()) {
                // Each array element is re-serialised and mapped through Gson into a JsonBean;
                // only IOException is caught below, so a JSON parsing error propagates to the
                // caller.
                val json = GsonUtils.get().fromJson(
                    jsonArray.optJSONObject(i).toString(),
                    JsonBean::class.java
                )
                jsonBeanList.add(json)
            }

            //遍历json数据，填入省市区数据
            for (index in jsonBeanList.indices) {
                //取出省份
                province.add(jsonBeanList[index].pickerViewText)
                //遍历该省份的所有城市
                val cityList = ArrayList<String>()
                //该省份的所有地区列表
                val areaList = ArrayList<ArrayList<String>>()
                // For province index i, city[i] and area[i] get one entry per city in the same
                // order, so area[i][c] holds the districts of city[i][c].
                for (c in 0 until jsonBeanList[index].cityList.size) {
                    val cityName: String = jsonBeanList[index].cityList[c].name
                    cityList.add(cityName)

                    //该城市的所有地区列表
                    val cityAreaList = ArrayList<String>()
                    cityAreaList.addAll(jsonBeanList[index].cityList[c].area)
                    areaList.add(cityAreaList)
                }
                city.add(cityList)
                area.add(areaList)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Reading finishes before any list is filled, so after a caught IOException all three
        // lists come back empty rather than partly aligned.
        return ProvinceCityAreaBean(province, city, area)
    }

    /**
     * province, city and area share indices at each level, as parseProvince builds them, so
     * pickers can look up children by the selected position.
     */
    data class ProvinceCityAreaBean(
        val province: ArrayList<String>,
        val city: ArrayList<ArrayList<String>>,
        val area: ArrayList<ArrayList<ArrayList<String>>>
    )
}
