package com.aldafen.ssm.common.bean.province

import com.google.gson.annotations.SerializedName

/**
 * One province of the province.json asset, with its cities and their areas.
 */
data class JsonBean(
    val name: String = "",
    @SerializedName("city")
    val cityList: List<CityBean> = emptyList()
) {
    val pickerViewText: String get() = name

    data class CityBean(
        val name: String = "",
        val area: List<String> = emptyList()
    )
}
