// Stand-in for the Aliyun player SDK (com.aliyun.player): process-wide network and cache settings.
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    static boolean networkBalance, localCache;
    static int cacheMemoryKb, cacheExpireMinutes, cacheMaxMb, cacheFreeStorageMb;
    static String cacheDir;

    /**
     * Only stores the value, whereas in the SDK these settings change how its players network and
     * cache.
     */
    public static void enableNetworkBalance(boolean enable) { networkBalance = enable; }

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        localCache = enable;
        cacheMemoryKb = maxBufferMemoryKB;
        cacheDir = localCacheDir;
    }

    public static void setCacheFileClearConfig(int expireMin, int maxCapacityMB, int freeStorageMB) {
        cacheExpireMinutes = expireMin;
        cacheMaxMb = maxCapacityMB;
        cacheFreeStorageMb = freeStorageMB;
    }
}
