/*
 * Plain data holder for a chest: its key, ttl, live id, skip flag, effect file URL, result
 * messages and a local animation flag. Equality depends on the key alone, and toString prints only
 * key, ttl and svgaUrl.
 */
package com.aldafen.ssm.module.live.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class LiveChestInfo extends BaseInfo {

    private String key;
    private int ttl;
    /**
     * Starts as false and is changed only through setAnime, not by either constructor.
     */
    private boolean isAnime = false;
    private int live_id;
    /*是否为跳过倒计时*/
    private boolean is_skip;

    /*特效 svga 文件地址*/
    private String svgaUrl;

    private ArrayList<RichMessage> richMessages; //开启宝箱的结果图文消息

    public ArrayList<RichMessage> getRichMessages() {
        return richMessages;
    }

    public void setRichMessages(ArrayList<RichMessage> richMessages) {
        this.richMessages = richMessages;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getKey() {
        return key;
    }

    /**
     * Sets only key and ttl; every other field keeps its default.
     */
    public LiveChestInfo(String key, int ttl) {
        this.key = key;
        this.ttl = ttl;
    }

    public LiveChestInfo() {

    }

    public boolean isAnime() {
        return isAnime;
    }

    public void setAnime(boolean anime) {
        isAnime = anime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public boolean isIs_skip() {
        return is_skip;
    }

    public void setIs_skip(boolean is_skip) {
        this.is_skip = is_skip;
    }

    @Override
    public String toString() {
        return "LiveChestInfo{" +
                "key='" + key + '\'' +
                ", ttl=" + ttl +
                ", svgaUrl='" + svgaUrl + '\'' +
                '}';
    }

    /**
     * 判断两个实例是否为同一个key
     */
    @Override
    public boolean equals(Object obj) {
        // Two instances with key "a" are equal whatever their ttl; an instance with a null or
        // empty key equals nothing, not even itself.
        if ((null == obj) || !(obj instanceof LiveChestInfo) || (TextUtils.isEmpty(getKey()))
                || !TextUtils.equals(getKey(), ((LiveChestInfo) obj).getKey())) {
            return false;
        }
        return true;
    }

}
