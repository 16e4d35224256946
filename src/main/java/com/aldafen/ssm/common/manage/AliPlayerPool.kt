/*
 * Keeps up to four player kernels. A repeated key gets its existing kernel back. A new key takes a
 * pre-created warm kernel if one exists, or else a fresh one from the factory. init must run
 * before getPlayer can create kernels, and it first clears any earlier state through release.
 * After each new handout, a delayed main-thread task adds warm kernels one at a time until active
 * plus warm reach four. A generation counter lets release cancel warmups still pending. Pool
 * changes happen under the active map's lock, while kernel stop and release run outside it.
 */
package com.aldafen.ssm.common.manage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.aldafen.ssm.common.player.IPlayerFactory
import com.aldafen.ssm.common.player.IPlayerKernel
import com.aldafen.ssm.common.player.ali.SsmAliPlayerFactory

/**
 * 播放器池：分离引擎实例创建与页面编排。
 *
 * - 维护最多 4 个播放器实例（active + warm）。
 * - 提供创建 / 复用入口。
 * - 空闲名额用预热实例填充，给下一个即将播放的视频使用。
 */
class AliPlayerPool(
    private val factory: IPlayerFactory = SsmAliPlayerFactory()
) {
    companion object {
        private const val TAG = "[AUI]AliPlayerPool"
        private const val PLAY_DIAG_PREFIX = "AUI_PLAY_DIAG"
        private const val MAX_POOL_SIZE = 4
        private const val WARMUP_DELAY_MS = 80L
    }

    /**
     * 维护一个播放器池
     * mPlayerPool: <key, IPlayerKernel>，按访问顺序排列
     * warmPlayerPool：预热池，tail 进入，head 取出复用
     */
    private var mContext: Context? = null
    /**
     * The true access-order flag moves a key to the tail on every get or put, so the first key is
     * always the least recently used.
     */
    private val mPlayerPool = LinkedHashMap<String, IPlayerKernel>(MAX_POOL_SIZE, 0.75f, true)
    private val warmPlayerPool = ArrayDeque<IPlayerKernel>(MAX_POOL_SIZE)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each warmup task captures this value and gives up if release has changed it in the meantime.
     */
    private var warmupGeneration: Int = 0

    private fun diag(message: String) {
        Log.i(TAG, "$PLAY_DIAG_PREFIX pool $message")
    }

    /** 初始化上下文，进入预热 */
    fun init(context: Context?) {
        diag("init context=${context?.javaClass?.simpleName}")
        release()
        mContext = context
        scheduleWarmup()
    }

    /** 释放全部 */
    fun release() {
        diag("release start active=${mPlayerPool.size} warm=${warmPlayerPool.size}")
        // Bumping the generation makes a warmup already past its first locked check discard its
        // kernel. Removing callbacks drops warmups that are still queued.
        warmupGeneration += 1
        mainHandler.removeCallbacksAndMessages(null)
        val toDestroy = ArrayList<IPlayerKernel>()
        synchronized(mPlayerPool) {
            toDestroy.addAll(mPlayerPool.values)
            toDestroy.addAll(warmPlayerPool)
            mPlayerPool.clear()
            warmPlayerPool.clear()
            mContext = null
        }
        // Kernels are stopped outside the lock so that a slow release cannot block getPlayer.
        toDestroy.forEach { destroyKernelInstance(it) }
        diag("release end destroyed=${toDestroy.size}")
    }

    /**
     * 获取播放器：优先复用已有，其次复用预热实例，最后创建。
     * @param key 视频 key
     * @return 返回对应 key 的播放器
     */
    fun getPlayer(key: String): IPlayerKernel {
        var evictedInstance: IPlayerKernel? = null
        val player = synchronized(mPlayerPool) {
            // This lookup also refreshes the key's recency in the access-ordered map.
            val reused = mPlayerPool[key]
            if (reused != null) {
                Log.i(TAG, "[REUSE][$key]")
                diag("get reuse key=$key kernel=${System.identityHashCode(reused)} active=${mPlayerPool.size} warm=${warmPlayerPool.size}")
                VideoPlaybackDebugMetrics.playerReuse(key, reused)
                // This returns from getPlayer itself, out of the inline synchronized block, so a
                // plain reuse never schedules a warmup.
                return reused
            } else {
                // Example: with keys A, B, C, D and A least recent, getPlayer("E") removes A, so
                // the size stays four. A's kernel is destroyed only after the lock is left.
                if (mPlayerPool.size == MAX_POOL_SIZE) {
                    val evictKey = mPlayerPool.keys.first()
                    evictedInstance = mPlayerPool.remove(evictKey)
                    diag("evict oldestKey=$evictKey newKey=$key kernel=${System.identityHashCode(evictedInstance)}")
                }

                val resolved = warmPlayerPool.removeFirstOrNull()
                    ?.also {
                        Log.i(TAG, "[WARM_REUSE][$key]")
                        diag("get warmReuse key=$key kernel=${System.identityHashCode(it)} active=${mPlayerPool.size} warm=${warmPlayerPool.size}")
                        VideoPlaybackDebugMetrics.playerReuse(key, it)
                    }
                    ?: run {
                        // Without init, or after release, this throws IllegalStateException.
                        val ctx = mContext ?: error("AliPlayerPool not initialized; call init(context) first")
                        factory.create(ctx).also {
                            Log.i(TAG, "[CREATE][$key]")
                            diag("get create key=$key kernel=${System.identityHashCode(it)} active=${mPlayerPool.size} warm=${warmPlayerPool.size}")
                            VideoPlaybackDebugMetrics.playerCreate(key, it)
                        }
                    }
                mPlayerPool[key] = resolved
                scheduleWarmup()
                resolved
            }
        }

        destroyKernelInstance(evictedInstance)
        return player
    }

    private fun scheduleWarmup() {
        val generation = warmupGeneration
        diag("warmup schedule generation=$generation active=${mPlayerPool.size} warm=${warmPlayerPool.size}")
        mainHandler.postDelayed({ warmupOne(generation) }, WARMUP_DELAY_MS)
    }

    private fun warmupOne(generation: Int) {
        val ctx = synchronized(mPlayerPool) {
            // This return exits warmupOne entirely, so no kernel is created.
            if (generation != warmupGeneration) return
            if (totalKernelCountLocked() >= MAX_POOL_SIZE) return
            mContext
        } ?: return

        // The kernel is created without holding the lock, so generation, context and count are
        // checked again before it is kept.
        val kernel = factory.create(ctx)
        var destroyUnused = false
        var reschedule = false
        synchronized(mPlayerPool) {
            // A null context here means release ran while the kernel was being created.
            if (generation != warmupGeneration || mContext == null || totalKernelCountLocked() >= MAX_POOL_SIZE) {
                destroyUnused = true
            } else {
                warmPlayerPool.addLast(kernel)
                // The chain continues only while a slot remains. After init with an empty pool,
                // four tasks about 80 ms apart fill the warm queue to four.
                reschedule = totalKernelCountLocked() < MAX_POOL_SIZE
                Log.i(TAG, "[WARM_CREATE]: $kernel")
                diag("warmup create generation=$generation kernel=${System.identityHashCode(kernel)} active=${mPlayerPool.size} warm=${warmPlayerPool.size}")
                VideoPlaybackDebugMetrics.playerCreate("warm", kernel)
            }
        }
        if (destroyUnused) {
            diag("warmup destroyUnused generation=$generation kernel=${System.identityHashCode(kernel)}")
            destroyKernelInstance(kernel)
            return
        }
        if (reschedule) {
            scheduleWarmup()
        }
    }

    private fun totalKernelCountLocked(): Int = mPlayerPool.size + warmPlayerPool.size

    /**
     * Null is accepted so that getPlayer can pass its possibly absent evicted kernel. A failing
     * stop or release is logged and swallowed, and the release metric is still recorded.
     */
    private fun destroyKernelInstance(kernel: IPlayerKernel?) {
        if (kernel == null) return
        val start = System.currentTimeMillis()
        runCatching {
            kernel.stop()
            kernel.release()
        }.onFailure {
            Log.w(TAG, "[DESTROY_FAIL]: $kernel", it)
            diag("destroy fail kernel=${System.identityHashCode(kernel)} error=${it.message}")
        }
        VideoPlaybackDebugMetrics.playerRelease(kernel)
        val cost = System.currentTimeMillis() - start
        Log.i(TAG, "[DESTROY]: $kernel cost:$cost")
        diag("destroy kernel=${System.identityHashCode(kernel)} cost=${System.currentTimeMillis() - start}ms")
    }
}
