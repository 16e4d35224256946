/*
 * Holds the settings for starting a live stream: a camera, beauty and filter config read once from
 * MMKV (or built from defaults) and a LiveData working copy of it. The update methods change the
 * working copy in place and publish it again. Saving copies the changed values into the cached
 * config and writes them under the same key. It also supplies the filter choices with preview
 * bitmaps, and three promotion lists whose checked entries getProductList turns into product DTOs.
 */
package com.aldafen.ssm.module.live.vm

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.hutool.core.bean.BeanUtil

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.aldafen.ssm.base.utils.BitmapUtil
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveConfig
import com.aldafen.ssm.module.live.bean.LiveConfigByBeauty
import com.aldafen.ssm.module.live.bean.LiveConfigByFilter
import com.aldafen.ssm.module.live.bean.LiveFilterType
import com.aldafen.ssm.module.live.bean.req.LiveProductDto
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryItem
import com.aldafen.ssm.module.live.bean.resp.LivePromotionCulturalInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionShareInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionTogetherInfo

import com.tencent.mmkv.MMKV

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

class LiveConfigViewModel @Inject constructor() : ViewModel() {

    /**
     * List order is the order the filters are offered in, with None first; None has no entry in
     * filterMap, so getBitmap returns null for it.
     */
    val liveFilterList by lazy {
        arrayListOf<LiveFilterType.LiveFilterPair>(
            LiveFilterType.None,
            LiveFilterType.BaiLan,
            LiveFilterType.BaiXi,
            LiveFilterType.ChaoTuo,
            LiveFilterType.ChunZhen,
            LiveFilterType.FenNen,
            LiveFilterType.HuaiJiu,
            LiveFilterType.LanDiao,
            LiveFilterType.LangMan,
            LiveFilterType.Normal,
            LiveFilterType.QingLiang,
            LiveFilterType.QingXin,
            LiveFilterType.RiXi,
            LiveFilterType.WeiWei,
            LiveFilterType.White,
            LiveFilterType.XiangFen,
            LiveFilterType.YingHong,
            LiveFilterType.YuanQi,
            LiveFilterType.YunShang,
            LiveFilterType.ZiRan
        )
    }

    /**
     * Built on the first getBitmap call, which decodes every preview bitmap at once; keys must
     * match the LiveFilterPair objects in liveFilterList, since lookup goes through HashMap
     * equality.
     */
    private val filterMap by lazy {
        hashMapOf(
            LiveFilterType.BaiLan to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_bailan)),
            LiveFilterType.BaiXi to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_baixi)),
            LiveFilterType.ChaoTuo to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_chaotuo)),
            LiveFilterType.ChunZhen to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_chunzhen)),
            LiveFilterType.FenNen to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_fennen)),
            LiveFilterType.HuaiJiu to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_huaijiu)),
            LiveFilterType.LanDiao to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_landiao)),
            LiveFilterType.LangMan to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_langman)),
            LiveFilterType.Normal to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_normal)),
            LiveFilterType.QingLiang to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_qingliang)),
            LiveFilterType.QingXin to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_qingxin)),
            LiveFilterType.RiXi to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_rixi)),
            LiveFilterType.WeiWei to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_weimei)),
            LiveFilterType.White to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_white)),
            LiveFilterType.XiangFen to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_xiangfen)),
            LiveFilterType.YingHong to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_yinghong)),
            LiveFilterType.YuanQi to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_yuanqi)),
            LiveFilterType.YunShang to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_yunshang)),
            LiveFilterType.ZiRan to BitmapUtil.drawableToBitmap(ResourceUtils.getDrawable(R.mipmap.live_filter_type_ziran))
        )
    }

    /**
     * Read only once per ViewModel; if defaultMMKV() is null or nothing is stored under the key,
     * `it` is null and the default config is used instead.
     */
    private val _liveConfig: LiveConfig by lazy {
        MMKV.defaultMMKV()?.decodeParcelable(
            "key_live_config_params",
            LiveConfig::class.java,
            null
        ).let {

            // Whichever branch runs, the result becomes the baseline that saveLiveConfig compares
            // against and updates.
            if (it != null) {
                LogUtils.d("_liveConfig：查询到本地缓存配置 cacheConfig=$it")
                it
            } else LiveConfig.getDefault().also {
                LogUtils.d("_liveConfig：本地没有缓存配置，使用默认配置=$it")
            }
        }
    }

    // Working copy of the cached config, so edits don't touch the cached instance directly
    val liveConfig: MutableLiveData<LiveConfig> = MutableLiveData<LiveConfig>(
        LiveConfig(
            _liveConfig.camera.copy(),
            _liveConfig.beauty.copy(),
            _liveConfig.filter.copy(),
        )
    )

    /**
     * No replay and no extra buffer, so a value emitted while nobody is collecting is lost, and
     * collectors see only values emitted after they subscribe.
     */
    val liveCategoryConfig: MutableSharedFlow<LiveCategoryItem> = MutableSharedFlow(0, 0)

    /**
     * Starts as false until a caller sets the full mode.
     */
    val liveModeIsFull = MutableLiveData<Boolean>(false)

    val livePromotionShare = MutableLiveData<List<LivePromotionShareInfo>>()

    val livePromotionTogether = MutableLiveData<List<LivePromotionTogetherInfo>>()

    val livePromotionCultural = MutableLiveData<List<LivePromotionCulturalInfo>>()

    /**
     * Collects checked entries as share (type 0, no activity id), then together (type 1), then
     * cultural (type 2, with its activityId); lists that were never set are skipped, so with
     * nothing checked the result is empty.
     */
    fun getProductList(): List<LiveProductDto> {
        val dtoList = mutableListOf<LiveProductDto>()
        livePromotionShare.value?.forEach {
            if (it.isChecked) {
                dtoList.add(
                    LiveProductDto(null, 0, it.targetId)
                )
            }
        }
        livePromotionTogether.value?.forEach {
            if (it.isChecked) {
                dtoList.add(
                    LiveProductDto(null, 1, it.targetId)
                )
            }
        }
        livePromotionCultural.value?.forEach {
            if (it.isChecked) {
                dtoList.add(
                    LiveProductDto(it.activityId, 2, it.targetId)
                )
            }
        }
        return dtoList
    }


    /**
     * Returns the same object held by liveConfig, not a copy, so callers that change it change the
     * working state; the `!!` throws only if the LiveData was set to null.
     */
    fun getLiveConfig(): LiveConfig {
        return liveConfig.value!!
    }

    /**
     * Writes only when the given config differs from the cached baseline, so repeated saves of
     * unchanged settings cost nothing.
     */
    fun saveLiveConfig(liveConfig: LiveConfig) {
        // 鉴别如果配置未修改的话不存入缓存
        if (BeanUtil.isCommonFieldsEqual(liveConfig, _liveConfig)) return

        LogUtils.d("saveLiveConfig：保存了新的配置=" + liveConfig)
        // Copying into the cached nested objects keeps the baseline current, so the next
        // comparison is made against what was just saved, while the baseline stays a separate
        // object from the working copy.
        BeanUtil.copyProperties(liveConfig.camera, _liveConfig.camera)
        BeanUtil.copyProperties(liveConfig.beauty, _liveConfig.beauty)
        BeanUtil.copyProperties(liveConfig.filter, _liveConfig.filter)
        // Persists under the same key that _liveConfig is read from, so the next ViewModel starts
        // from these values.
        SpUtils.putParcelable("key_live_config_params", liveConfig)
    }


    /**
     * Flips the front/back camera flag on the working copy; when isSave is true the change is
     * saved before observers are notified.
     */
    fun updateCameraOrientationValue(isSave: Boolean = false) {
        getLiveConfig().apply {
            camera.isFront = !camera.isFront
            if (isSave)
                saveLiveConfig(this)
        }.let {
            // Setting the same instance again still notifies observers, because LiveData's
            // setValue dispatches on every call; it must run on the main thread.
            liveConfig.value = it
        }
    }

    /**
     * Same flow as the camera toggle, for the mirror flag.
     */
    fun updateMirrorValue(isSave: Boolean = false) {
        getLiveConfig().apply {
            camera.isMirror = !camera.isMirror
            if (isSave)
                saveLiveConfig(this)
        }.let {
            liveConfig.value = it
        }
    }

    /**
     * Copies the four beauty fields into the working copy but does not save; callers must call
     * saveLiveConfig to persist them.
     */
    fun updateBeautyValue(beauty: LiveConfigByBeauty) {
        getLiveConfig().apply {
            this.beauty.beautyLevel = beauty.beautyLevel
            this.beauty.whitenessLevel = beauty.whitenessLevel
            this.beauty.ruddyLevel = beauty.ruddyLevel
            this.beauty.enableSharpnessEnhancement = beauty.enableSharpnessEnhancement
        }.let {
            liveConfig.value = it
        }
    }

    /**
     * Copies the filter and its level into the working copy without saving.
     */
    fun updateFilterValue(filter: LiveConfigByFilter) {
        getLiveConfig().apply {
            this.filter.filter = filter.filter
            this.filter.level = filter.level
        }.let {
            liveConfig.value = it
        }
    }


    /**
     * Returns null for None or any filter without a preview image; the first call triggers loading
     * of all bitmaps.
     */
    fun getBitmap(filterType: LiveFilterType.LiveFilterPair): Bitmap? {
        return filterMap[filterType]
    }
}
