/*
 * Parses province, city and area data from the given file via MapManager.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.manage.MapManager

import kotlinx.coroutines.CoroutineScope

class ProvinceParser(private val callback:(MapManager.ProvinceCityAreaBean)->Unit,private val fileName:String) {

    suspend operator fun invoke(scope: CoroutineScope){
        // 此函数用于解析province
        val province = MapManager.parseProvince(fileName)
        // The callback runs only after parsing returns, on the same coroutine.
        callback(province)
    }
}
