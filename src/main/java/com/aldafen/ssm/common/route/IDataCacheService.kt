package com.aldafen.ssm.common.route

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 统一数据缓存服务接口
 * 用于在不同 Activity/Module 间传递对象。
 */
interface IDataCacheService : IProvider {
    
    /**
     * 存入数据，返回一个自动生成的缓存 Key
     * @param data 任意对象
     * @return String 生成的 Key，可用于后续 get/remove
     */
    fun <T> put(data: T): String

    /**
     * 存入数据，使用指定的自定义 Key
     * @param key 自定义的缓存 Key
     * @param data 任意对象
     * @return String 也是传入的 Key
     */
    fun <T> put(key: String, data: T): String
    
    /**
     * 根据 Key 获取数据
     * @param key 缓存 Key
     * @return 存入的对象，不存在则返回 null
     */
    fun <T> get(key: String): T?
    
    /**
     * 移除数据
     * @param key 缓存 Key
     */
    fun remove(key: String)
}
