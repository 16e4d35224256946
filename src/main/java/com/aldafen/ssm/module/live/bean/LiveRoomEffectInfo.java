package com.aldafen.ssm.module.live.bean;

/** A room-wide special effect; desc is the text shown, bar_text its fallback. */
public class LiveRoomEffectInfo extends BaseInfo {
    private String desc;
    private String bar_text;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBar_text() {
        return bar_text;
    }

    public void setBar_text(String bar_text) {
        this.bar_text = bar_text;
    }
}
