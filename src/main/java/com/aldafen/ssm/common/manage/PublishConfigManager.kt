/*
 * Keeps the order of the publish tabs, starting from a fixed default and replaced by type names
 * sent from the server, and maps between tab positions and types.
 */
package com.aldafen.ssm.common.manage

object PublishConfigManager {

    // 默认顺序（兜底用）
    private val defaultOrder = listOf(
        PublishType.VIDEO,
        PublishType.TOGETHER,
        PublishType.IMAGE,
        PublishType.SHARE,
        PublishType.LIVE
    )

    // 当前正在使用的类型列表
    private var currentTypeList: List<PublishType> = defaultOrder

    /**
     * 更新配置 (接收服务器返回的顺序)
     * @param apiData 例如: ["IMAGE", "VIDEO", "TOGETHER", "SHARE"]
     */
    fun updateConfig(apiData: List<String>?) {
        if (apiData.isNullOrEmpty()) return
        // Unknown names are dropped and duplicates kept, e.g. ["IMAGE", "FOO", "VIDEO"] becomes
        // [IMAGE, VIDEO]. If no name matches, the previous list stays.
        val newList = apiData.mapNotNull { key ->
            PublishType.values().find { it.name == key }
        }
        if (newList.isNotEmpty()) {
            currentTypeList = newList
        }
    }

    /**
     * 获取排序后的类型列表
     */
    fun getVisibleTypes(): List<PublishType> {
        return currentTypeList
    }

    /**
     * 根据位置获取对应的类型
     */
    fun getTypeAt(index: Int): PublishType {
        // An out-of-range index falls back to VIDEO.
        return currentTypeList.getOrNull(index) ?: PublishType.VIDEO
    }

    /**
     * 根据类型获取位置
     */
    fun getIndex(type: PublishType): Int {
        // A type absent from the list maps to position 0.
        return currentTypeList.indexOf(type).takeIf { it != -1 } ?: 0
    }
}
