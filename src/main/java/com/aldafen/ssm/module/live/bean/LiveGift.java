package com.aldafen.ssm.module.live.bean;

/** A like gift drawn from a local image resource. */
public class LiveGift extends BaseInfo {
    private int res_id;

    public LiveGift(int res_id) {
        this.res_id = res_id;
    }

    public int getRes_id() {
        return res_id;
    }
}
