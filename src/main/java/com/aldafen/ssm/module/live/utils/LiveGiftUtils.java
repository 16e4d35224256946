/*
 * Keeps a process-wide gift catalogue and a sparse map of like gifts in a lazily created
 * singleton. getGift searches the cached list by id. When no list is cached, it reads the "gift"
 * row from the LitePal config table and parses its JSON. It stores the result through setGiftList,
 * which also asks Phoenix to prefetch every gift image, and then searches again. release drops the
 * map and the singleton, so the next get() builds a fresh instance with empty state.
 */
package com.aldafen.ssm.module.live.utils;

import android.util.SparseArray;

import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldafen.ssm.base.utils.GsonUtils;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.module.live.bean.LiveGift;
import com.aldafen.ssm.module.live.bean.LiveGiftInfo;
import io.rong.imkit.db.ConfigDBInfo;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LiveGiftUtils {

    private static LiveGiftUtils instance;

    private ArrayList<LiveGiftInfo> mGiftList;
    private SparseArray<LiveGift> mapGiftLike;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static LiveGiftUtils get() {
        if (instance == null) {
            synchronized (LiveGiftUtils.class) {
                if (instance == null) {
                    instance = new LiveGiftUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Linear search by id that returns null when nothing matches. Only the first config row is
     * parsed, and the cache is filled only for a non-empty list, so an empty catalogue makes every
     * call reread the table.
     */
    public LiveGiftInfo getGift(int giftId) {
        if (mGiftList != null) {
            for (int i = 0, size = mGiftList.size(); i < size; i++) {
                LiveGiftInfo giftEntity = mGiftList.get(i);
                if (giftId == giftEntity.id) {
                    return giftEntity;
                }
            }
        } else {
            List<ConfigDBInfo> infos = LitePal.where("keydictionaries = ?", "gift").find(ConfigDBInfo.class);

            if ((infos != null) && (infos.size() > 0)) {
                Gson gson = GsonUtils.get().getGson();
                // Logs the raw stored JSON value re-encoded through Gson before it is parsed.
                L.e(gson.toJson(infos.get(0).getValueDictionaries()));
                ArrayList<LiveGiftInfo> giftInfos = gson.fromJson(infos.get(0).getValueDictionaries(), new TypeToken<List<LiveGiftInfo>>() {
                }.getType());
                if (giftInfos != null && giftInfos.size() > 0) {
                    get().setGiftList(giftInfos);
                }

                // Checked again because setGiftList is skipped when the parsed list is null or
                // empty.
                if (mGiftList != null) {
                    for (int i = 0, size = mGiftList.size(); i < size; i++) {
                        LiveGiftInfo giftEntity = mGiftList.get(i);
                        if (giftId == giftEntity.id) {
                            return giftEntity;
                        }
                    }
                }
            }
        }

        return null;
    }

    public ArrayList<LiveGiftInfo> getGiftList() {
        return mGiftList;
    }

    /**
     * Stores the given list reference itself and starts one bitmap-cache prefetch per entry's
     * giftUrl; a null or empty list clears or replaces the cache without prefetching.
     */
    public void setGiftList(ArrayList<LiveGiftInfo> giftList) {
        this.mGiftList = giftList;

        //预加载礼物图片
        if (mGiftList != null && mGiftList.size() > 0) {
            for (int i = 0, size = mGiftList.size(); i < size; i++) {
                LiveGiftInfo entity = mGiftList.get(i);
                Phoenix.prefetchToBitmapCache(entity.giftUrl);
            }
        }
    }

    public SparseArray<LiveGift> getMapGiftLike() {
        return mapGiftLike;
    }

    /**
     * Looks up by key, not by position; returns null when the map is missing or empty, or when
     * SparseArray has no entry for that key.
     */
    public LiveGift getGiftLike(int index) {
        if ((getMapGiftLike() != null) && (getMapGiftLike().size() > 0)) {
            try {
                return getMapGiftLike().get(index);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Looks up by position (0 to size-1, in ascending key order). It first creates an empty map if
     * none exists, so with nothing ever added it still returns null.
     */
    public LiveGift getGiftLikeByIndex(int index) {
        if (mapGiftLike == null) setLiveGift();

        if ((getMapGiftLike() != null) && (getMapGiftLike().size() > 0) && (index >= 0) && (index < getMapGiftLike().size())) {
            try {
                return getMapGiftLike().valueAt(index);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    public void release() {
        if (mapGiftLike != null) {
            mapGiftLike.clear();
            mapGiftLike = null;
        }
        // Clearing the static reference makes later get() calls build a new instance, so the
        // cached gift list is dropped as well.
        instance = null;
    }

    /**
     * 点赞礼物详情
     */
    public void setLiveGift() {
        // Creates the map only once; an existing map and its entries are kept.
        if (mapGiftLike == null) mapGiftLike = new SparseArray<>();
    }

}
