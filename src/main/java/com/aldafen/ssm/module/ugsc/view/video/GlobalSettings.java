/*
 * Holds mutable static settings for caching and a duration; none is final, so any code can
 * reassign them at runtime. CACHE_FREE_STORAGE_SIZE has no initializer and starts at 0.
 */
package com.aldafen.ssm.module.ugsc.view.video;

public class GlobalSettings {
    /**
     * 缓存开关
     */
    public static boolean CACHE_IS_ENABLE = true;

    /**
     * 缓存文件目录
     */
    public static String CACHE_DIR = "";

    /**
     * 缓存过期时间
     */
    public static int CACHE_EXPIRED_TIME = 30;

    /**
     * 缓存大小
     */
    public static int CACHE_SIZE = 20480;

    /**
     * Memory缓存大小
     */
    public static int CACHE_MEMORY_SIZE = 10;

    /**
     * 剩余存储最小值
     */
    public static int CACHE_FREE_STORAGE_SIZE;

    public static int DURATION = 5000;
}
