package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveGiftResponse;
import com.aldafen.ssm.module.live.bean.LiveRoomEffectInfo;
import com.aldafen.ssm.module.live.bean.LiveRoomSecretaryInfo;

/** Takes gifts, effects and secretary notices into their queues; the animation views poll it when they finish. */
public interface LiveGiftActionListener {
    void addGift(LiveGiftResponse liveGiftResponse);

    void pollComboGift();

    void pollOtherGift();

    void pollChestGift();

    void addSpecialEffect(LiveRoomEffectInfo liveRoomEffectInfo);

    void pollSpecialEffect();

    void addSpecialSecretary(LiveRoomSecretaryInfo liveRoomSecretaryInfo);

    void pollSpecialSecretary();

    void addNativeGift(LiveGiftResponse liveGiftResponse);

    void pollComboNativeGift();
}
