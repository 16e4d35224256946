package com.aldafen.ssm.common.bean.province

/**
 * One region of res/raw/provice.json (label, value, children): a province with its cities under
 * it, a city with its areas.
 */
data class JsonBean(
    val label: String = "",
    val children: List<JsonBean> = emptyList()
) {
    val pickerViewText: String get() = label
    val name: String get() = label
    val cityList: List<JsonBean> get() = children
    val area: List<String> get() = children.map { it.label }
}
