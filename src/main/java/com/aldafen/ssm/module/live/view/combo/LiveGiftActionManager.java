/*
 * Queues incoming live-room gifts, room entries, special effects and secretary messages, and feeds
 * each queue to its registered animation views one item per poll. Each add method appends to its
 * queue and then calls the matching poll method. A poll takes the head item and hands it to a
 * matching or idle listener; if every listener is busy, it puts the item back at the head. A later
 * poll call is therefore needed to drain the rest of the queue. Null or unusable items are
 * dropped, and the poll recurses to try the next item.
 */
package com.aldafen.ssm.module.live.view.combo;

import android.os.Bundle;
import android.text.TextUtils;

import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.module.live.bean.LiveChestInfo;
import com.aldafen.ssm.module.live.bean.LiveEntryInfo;
import com.aldafen.ssm.module.live.bean.LiveGiftInfo;
import com.aldafen.ssm.module.live.bean.LiveGiftResponse;
import com.aldafen.ssm.module.live.bean.LiveRoomEffectInfo;
import com.aldafen.ssm.module.live.bean.LiveRoomSecretaryInfo;
import com.aldafen.ssm.module.live.utils.GiftAnimationVideoPlayHelper;
import com.aldafen.ssm.module.live.utils.LiveGiftUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class LiveGiftActionManager implements LiveGiftActionListener, LiveEntryActionListener {

    /**
     * Pending gifts per route. Each poll takes from the head, and a gift that cannot be shown yet
     * goes back in at index 0, so arrival order is kept.
     */
    private LinkedList<LiveGiftResponse> comboGifts = new LinkedList<>();
    /**
     * Filled only by addNativeGift and served only by comboNativeGiftAnimListeners, separate from
     * the comboGifts route.
     */
    private LinkedList<LiveGiftResponse> comboNativeGifts = new LinkedList<>();
    private LinkedList<LiveGiftResponse> otherGifts = new LinkedList<>();
    private LinkedList<LiveChestInfo> chestGifts = new LinkedList<>();

    /**
     * Listener lists are scanned in registration order, so an earlier-registered slot wins
     * whenever several could take the same gift.
     */
    private ArrayList<LiveComboGiftAnimListener> comboGiftAnimListeners = new ArrayList<>();
    private ArrayList<LiveComboGiftAnimListener> comboNativeGiftAnimListeners = new ArrayList<>();
    private ArrayList<LiveOtherGiftAnimListener> otherGiftAnimListeners = new ArrayList<>();
    /**
     * The only chest slot; when it is null, pollChestGift still removes the chest from the queue
     * and discards it.
     */
    private LiveChestGiftAnimListener chestGiftAnimListener;


    /**
     * Entries waiting for an idle slot in entryAnimListeners.
     */
    private LinkedList<LiveEntryInfo> entryLists = new LinkedList<>();
    private ArrayList<LiveEntryAnimListener> entryAnimListeners = new ArrayList<>();

    /**
     * Effects and secretary messages each have one queue and at most one listener; a later
     * add...AnimListener call replaces the earlier listener.
     */
    private LinkedList<LiveRoomEffectInfo> effects = new LinkedList<>();
    private LiveSpecialEffectListener mEffectListener;

    private LinkedList<LiveRoomSecretaryInfo> secretary = new LinkedList<>();
    private LiveSpecialSecretaryListener mSecretaryListener;

    /**
     * Nulls the gift, entry and effect queues and the gift and entry listener lists. After this,
     * add calls store nothing and polls return at once. comboNativeGifts,
     * comboNativeGiftAnimListeners, secretary, mEffectListener and mSecretaryListener are left
     * untouched.
     */
    public void clear() {
        if (comboGifts != null) {
            comboGifts.clear();
            comboGifts = null;
        }

        if (otherGifts != null) {
            otherGifts.clear();
            otherGifts = null;
        }

        if (chestGifts != null) {
            chestGifts.clear();
            chestGifts = null;
        }
        if (entryLists != null) {
            entryLists.clear();
            entryLists = null;
        }
        if (effects != null) {
            effects.clear();
            effects = null;
        }
        if (comboGiftAnimListeners != null) {
            comboGiftAnimListeners.clear();
            comboGiftAnimListeners = null;
        }
        if (otherGiftAnimListeners != null) {
            otherGiftAnimListeners.clear();
            otherGiftAnimListeners = null;
        }
        if (entryAnimListeners != null) {
            entryAnimListeners.clear();
            entryAnimListeners = null;
        }

        if (chestGiftAnimListener != null) {
            chestGiftAnimListener = null;
        }
    }

    private void unrecognizedGift() {
        Bundle bundle = new Bundle();
    }


    @Override
    public void addGift(LiveGiftResponse liveGiftResponse) {
        if (liveGiftResponse == null) {
            return;
        }
        // The animation URL is passed to the download helper before routing, whatever the gift's
        // type.
        if (!TextUtils.isEmpty(liveGiftResponse.getAnimation_url())) {
            GiftAnimationVideoPlayHelper.download(liveGiftResponse.getAnimation_url());
        }
        if (TextUtils.equals("1", liveGiftResponse.getAnimate())) {//连击礼物
            if (comboGifts != null) {
                comboGifts.add(liveGiftResponse);
            }
            pollComboGift();
        } else if (TextUtils.equals("3", liveGiftResponse.getAnimate())) {//宝箱礼物
            if (chestGifts != null) {
                chestGifts.add(liveGiftResponse);
            }
            pollChestGift();
        } else {//其他礼物
            if (otherGifts != null) {
                otherGifts.add(liveGiftResponse);
            }
            pollOtherGift();
        }
    }


    @Override
    public void pollComboGift() {
        if (comboGifts == null || comboGifts.size() <= 0) {
            return;
        }
        // Returns before polling, so the gift stays queued until listeners exist.
        if (comboGiftAnimListeners == null) {
            return;
        }
        LiveGiftResponse liveGiftResponse = comboGifts.poll();
        // LinkedList accepts null elements; a null is skipped. Recursion depth grows with each
        // consecutive skipped item.
        if (liveGiftResponse == null) {
            pollComboGift();
            return;
        }
        LiveGiftInfo liveGiftInfo = null;
        // An exception from the lookup is logged, and the gift is then treated like an unknown
        // one.
        try {
            liveGiftInfo = LiveGiftUtils.get().getGift(liveGiftResponse.getGoods_id());
        } catch (Exception e) {
            L.e("observerBind---pollComboGift---" + e.getMessage());
            e.printStackTrace();
        }

        // Gifts missing from the gift list are dropped, not requeued, and the next one is tried.
        if (liveGiftInfo == null) {
            unrecognizedGift();
            pollComboGift();
            return;
        }

        // First pass: the first non-null slot whose current run accepts this gift gets addTimes,
        // so a repeat extends that run.
        boolean isCombo = false;
        for (int i = 0, size = comboGiftAnimListeners.size(); i < size; i++) {
            LiveComboGiftAnimListener liveComboGiftAnimListener = comboGiftAnimListeners.get(i);
            if (liveComboGiftAnimListener == null) {
                continue;
            }
            if (liveComboGiftAnimListener.isCombo(liveGiftResponse)) {
                liveComboGiftAnimListener.addTimes(liveGiftResponse);
                isCombo = true;
                break;
            }
        }

        // Second pass: no run accepted the gift, so the first slot that is not running starts a
        // new animation with it.
        if (!isCombo) {
            for (int i = 0, size = comboGiftAnimListeners.size(); i < size; i++) {
                LiveComboGiftAnimListener liveComboGiftAnimListener = comboGiftAnimListeners.get(i);
                if (!liveComboGiftAnimListener.isRunning()) {
                    liveComboGiftAnimListener.startAnim(liveGiftResponse);
                    isCombo = true;
                    break;
                }
            }
        }
        // All slots are busy; the gift returns to the head and is retried on a later poll.
        if (!isCombo) {
            comboGifts.add(0, liveGiftResponse);
        }
    }

    @Override
    public void pollOtherGift() {
        if (otherGifts == null) {
            return;
        }

        if (otherGiftAnimListeners == null) {
            return;
        }
        if (otherGifts.size() <= 0) {
            return;
        }
        LiveGiftResponse otherGiftBean = otherGifts.poll();
        if (otherGiftBean == null) {
            L.e("isHasRunning:::" + "");
            pollOtherGift();
            return;
        }
        // Gifts whose animate is "effect_batmobile", "effect_dragon" or "2" may be shown even when
        // the gift list does not know their goods id.
        boolean isCarLiveGift = false;
        if (TextUtils.equals("effect_batmobile", otherGiftBean.getAnimate())
                || TextUtils.equals("effect_dragon", otherGiftBean.getAnimate())
                || TextUtils.equals("2", otherGiftBean.getAnimate())) {
            isCarLiveGift = true;
        }
        LiveGiftInfo liveGiftBean = LiveGiftUtils.get().getGift(otherGiftBean.getGoods_id());
        // A non-empty SVGA animate marks the looked-up gift info with show type "2".
        if (liveGiftBean != null && !TextUtils.isEmpty(otherGiftBean.getSvgaAnimate())) {
            liveGiftBean.gift_show_type = "2";
        }
        if (liveGiftBean == null && !isCarLiveGift) {//不是礼物列表里面的礼物

            unrecognizedGift();
            pollOtherGift();
            return;
        }
        // Checks every non-null slot; the first one found running sets isHasRunning and ends the
        // scan.
        boolean isHasRunning = false;
        boolean hasListener = false;
        for (int i = 0, size = otherGiftAnimListeners.size(); i < size; i++) {
            LiveOtherGiftAnimListener liveOtherGiftAnimListener = otherGiftAnimListeners.get(i);
            if (liveOtherGiftAnimListener == null) {
                continue;
            }
            hasListener = true;
            if (liveOtherGiftAnimListener.isRunning()) {
                isHasRunning = true;
                L.e("isHasRunning:::false");
                break;
            }
        }


        // If no non-null slot's getAnimate equals the gift's, this loop ends without starting or
        // requeueing the gift, so it is discarded.
        if (!isHasRunning) {
            for (int i = 0, size = otherGiftAnimListeners.size(); i < size; i++) {
                LiveOtherGiftAnimListener liveOtherGiftAnimListener = otherGiftAnimListeners.get(i);
                if (liveOtherGiftAnimListener == null) {
                    continue;
                }
                if (!TextUtils.equals(otherGiftBean.getAnimate(), liveOtherGiftAnimListener.getAnimate())) {
                    continue;
                }
                if (liveOtherGiftAnimListener.isRunning()) {
                    L.e("isHasRunning:::" + isHasRunning);
                    otherGifts.add(0, otherGiftBean);
                } else {
                    L.e("isHasRunning:::" + isHasRunning);
                    liveOtherGiftAnimListener.startAnim(otherGiftBean);
                }
                break;
            }
        } else {
            // Some slot is busy, so the gift waits at the head of the queue.
            L.e("isHasRunning:::" + isHasRunning);
            otherGifts.add(0, otherGiftBean);
        }
        // no listener at all could take the gift, so drop it and move on
        if (!hasListener) {
            unrecognizedGift();
            pollOtherGift();
        }
    }

    @Override
    public void pollChestGift() {
        if (chestGifts != null && chestGifts.size() > 0) {
            LiveChestInfo liveChestInfo = chestGifts.poll();
            if (liveChestInfo == null) {
                pollChestGift();
                return;
            }

            L.e(">>>>>>>>>>>>>>266");
            if (chestGiftAnimListener != null) {
                if (chestGiftAnimListener.isRunning()) {
                    L.e(">>>>>>>>>>>>>>269");
                    chestGiftAnimListener.addTimes(liveChestInfo);
                } else {
                    L.e(">>>>>>>>>>>>>>269");
                    chestGiftAnimListener.startAnim(liveChestInfo);
                }
            }
        }
    }

    /**
     * Ignored once clear() has nulled the list; the order of calls sets slot priority.
     */
    public void addComboGiftAnimListener(LiveComboGiftAnimListener liveGiftAnimActionListener) {
        if (comboGiftAnimListeners != null) {
            comboGiftAnimListeners.add(liveGiftAnimActionListener);
        }
    }

    public void addOtherGiftAnimListener(LiveOtherGiftAnimListener liveOtherGiftAnimListener) {
        if (otherGiftAnimListeners != null) {
            otherGiftAnimListeners.add(liveOtherGiftAnimListener);
        }
    }

    /**
     * Replaces any earlier chest slot; passing null makes later chests be discarded on poll.
     */
    public void setChestGiftAnimListener(LiveChestGiftAnimListener liveChestGiftAnimListener) {
        this.chestGiftAnimListener = liveChestGiftAnimListener;
    }

    @Override
    public void addEntry(LiveEntryInfo liveEntryInfo) {
        if (liveEntryInfo == null) {
            return;
        }
        if (entryLists != null) {
            entryLists.add(liveEntryInfo);
        }
        pollEntry();
    }

    @Override
    public void pollEntry() {
        if (entryLists == null || entryLists.size() <= 0) {
            return;
        }
        if (entryAnimListeners == null) {
            return;
        }
        LiveEntryInfo liveEntryInfo = entryLists.poll();
        if (liveEntryInfo == null) {
            pollEntry();
            return;
        }

        boolean isNewAnim = false;
        for (int i = 0, size = entryAnimListeners.size(); i < size; i++) {
            LiveEntryAnimListener liveEntryAnimListener = entryAnimListeners.get(i);
            if (liveEntryAnimListener == null) {
                continue;
            }
            if (liveEntryAnimListener.isRunning()) {
                continue;
            }
            isNewAnim = true;
            liveEntryAnimListener.startAnim(liveEntryInfo);
            break;
        }

        if (!isNewAnim) {
            // Keeps arrival order so the entry is retried first on the next poll.
            entryLists.add(0, liveEntryInfo);
        }

    }

    public void addEntryAnimListener(LiveEntryAnimListener liveEntryAnimListener) {
        if (entryAnimListeners != null) {
            entryAnimListeners.add(liveEntryAnimListener);
        }
    }

    @Override
    public void addSpecialEffect(LiveRoomEffectInfo surpriseEffectInfo) {
        if (surpriseEffectInfo == null) {
            return;
        }
        if (effects != null) {
            effects.add(surpriseEffectInfo);
        }
        pollSpecialEffect();
    }

    @Override
    public void pollSpecialEffect() {
        if (effects == null || effects.size() <= 0) {
            return;
        }
        if (mEffectListener == null) {
            return;
        }
        LiveRoomEffectInfo liveRoomEffectInfo = effects.poll();
        // Empty desc falls back to bar_text. Example: desc "" with bar_text "hi" becomes desc
        // "hi"; with both empty, the effect is dropped below.
        if (liveRoomEffectInfo != null && TextUtils.isEmpty(liveRoomEffectInfo.getDesc()) && !TextUtils.isEmpty(liveRoomEffectInfo.getBar_text())) {
            liveRoomEffectInfo.setDesc(liveRoomEffectInfo.getBar_text());
        }

        // Null effects and effects still lacking a desc are skipped, and the next one is tried.
        if (liveRoomEffectInfo == null || TextUtils.isEmpty(liveRoomEffectInfo.getDesc())) {
            pollSpecialEffect();
            return;
        }

        // The single effect slot plays one effect at a time; a busy slot puts the effect back at
        // the head.
        if (mEffectListener.isRunning()) {
            effects.add(0, liveRoomEffectInfo);
        } else {
            mEffectListener.startAnim(liveRoomEffectInfo);
        }
    }

    public void addEffectAnimListener(LiveSpecialEffectListener liveSpecialEffectListener) {
        this.mEffectListener = liveSpecialEffectListener;
    }


    @Override
    public void addSpecialSecretary(LiveRoomSecretaryInfo liveRoomSecretaryInfo) {
        if (liveRoomSecretaryInfo == null) {
            return;
        }
        if (secretary != null) {
            secretary.add(liveRoomSecretaryInfo);
        }
        pollSpecialSecretary();
    }

    @Override
    public void pollSpecialSecretary() {
        if (secretary == null || secretary.size() <= 0) {
            return;
        }
        if (mSecretaryListener == null) {
            return;
        }
        LiveRoomSecretaryInfo liveRoomSecretaryInfo = secretary.poll();
        if (liveRoomSecretaryInfo == null || TextUtils.isEmpty(liveRoomSecretaryInfo.getContent())) {
            pollSpecialSecretary();
            return;
        }

        if (mSecretaryListener.isRunning()) {
            secretary.add(0, liveRoomSecretaryInfo);
        } else {
            mSecretaryListener.startAnim(liveRoomSecretaryInfo);
        }
    }

    public void addSecretaryAnimListener(LiveSpecialSecretaryListener liveSecretaryEffectListener) {
        this.mSecretaryListener = liveSecretaryEffectListener;
    }

    @Override
    public void addNativeGift(LiveGiftResponse availableGiftInfo) {
        if (availableGiftInfo == null) {
            return;
        }
        if (comboNativeGifts != null) {
            comboNativeGifts.add(availableGiftInfo);
        }
        pollComboNativeGift();
    }

    @Override
    public void pollComboNativeGift() {
        if (comboNativeGifts == null || comboNativeGifts.size() <= 0) {
            return;
        }



        if (comboNativeGiftAnimListeners == null) {
            return;
        }
        LiveGiftResponse availableGiftInfo = comboNativeGifts.poll();
        if (availableGiftInfo == null) {
            pollComboNativeGift();
            return;
        }
        boolean isCombo = false;
        // Unlike pollComboGift, an exception from this lookup is not caught here.
        LiveGiftInfo liveGiftInfo = LiveGiftUtils.get().getGift(availableGiftInfo.getGoods_id());

        if (liveGiftInfo == null) {
            unrecognizedGift();
            pollComboNativeGift();
            return;
        }

        for (int i = 0, size = comboNativeGiftAnimListeners.size(); i < size; i++) {
            LiveComboGiftAnimListener liveComboGiftAnimListener = comboNativeGiftAnimListeners.get(i);
            if (liveComboGiftAnimListener == null) {
                continue;
            }
            if (liveComboGiftAnimListener.isCombo(availableGiftInfo)) {
                liveComboGiftAnimListener.addTimes(availableGiftInfo);
                isCombo = true;
                break;
            }
        }

        if (!isCombo) {
            for (int i = 0, size = comboNativeGiftAnimListeners.size(); i < size; i++) {
                LiveComboGiftAnimListener liveComboGiftAnimListener = comboNativeGiftAnimListeners.get(i);
                if (!liveComboGiftAnimListener.isRunning()) {
                    liveComboGiftAnimListener.startAnim(availableGiftInfo);
                    isCombo = true;
                    break;
                }
            }
        }
        // Every native slot is busy, so the gift returns to the head for a later poll.
        if (!isCombo) {
            comboNativeGifts.add(0, availableGiftInfo);
        }
    }

    /**
     * The order of registration decides which native slot is tried first in both passes.
     */
    public void addComboNativeGiftAnimListener(LiveComboGiftAnimListener liveGiftAnimActionListener) {
        if (comboNativeGiftAnimListeners != null) {
            comboNativeGiftAnimListeners.add(liveGiftAnimActionListener);
        }
    }

    /**
     * Empties the four gift queues but keeps them usable, unlike clear(). Entries, effects,
     * secretary messages and all listeners stay as they are.
     */
    public void clearAllGift() {
        if (comboGifts != null) {
            comboGifts.clear();
        }
        if (comboNativeGifts != null) {
            comboNativeGifts.clear();
        }
        if (otherGifts != null) {
            otherGifts.clear();
        }
        if (chestGifts != null) {
            chestGifts.clear();
        }
    }
}
