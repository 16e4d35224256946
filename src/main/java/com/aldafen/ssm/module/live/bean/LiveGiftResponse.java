/*
 * Carries the data for one gift sent in a live room: ids, animation names, combo counters, the
 * sender's nickname and head, a timestamp, and text and image strings. Every field is private,
 * with a plain getter and setter and no checks. Any value, including null strings and zero or
 * negative numbers, passes through unchanged. A new instance reads 0 for each number and null for
 * each string until a setter runs.
 */
package com.aldafen.ssm.module.live.bean;

/** One gift sent in the room, queued for its animation (combo, chest or other by animate code). */
public class LiveGiftResponse extends LiveChestInfo {
    /**
     * gift_id and goods_id are ints while uid is a String. An id that was never set reads as 0,
     * which cannot be told apart from a real 0.
     */
    private int gift_id;
    private int goods_id;
    private String animate;
    private String svgaAnimate;
    /**
     * combo_simulate, multiple and combo are independent ints. Nothing here ties one to another or
     * keeps them positive.
     */
    private int combo_simulate;
    private int multiple;
    /**
     * is_combo is an int rather than a boolean, so callers must compare it as a number.
     */
    private int is_combo;
    private int combo;
    private String nickname;
    private String head;
    /**
     * create_time is a long, so it holds values beyond the int range, such as millisecond counts.
     */
    private long create_time;
    private String uid;
    private String desc;
    /**
     * effect_url, animation_url and image are stored as plain strings, with no parsing or
     * validation.
     */
    private String effect_url;
    private String animation_url;
    private String image;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getAnimate() {
        return animate;
    }

    public void setAnimate(String animate) {
        this.animate = animate;
    }

    public String getSvgaAnimate() {
        return svgaAnimate;
    }

    public void setSvgaAnimate(String svgaAnimate) {
        this.svgaAnimate = svgaAnimate;
    }

    public int getCombo_simulate() {
        return combo_simulate;
    }

    public void setCombo_simulate(int combo_simulate) {
        this.combo_simulate = combo_simulate;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getIs_combo() {
        return is_combo;
    }

    public void setIs_combo(int is_combo) {
        this.is_combo = is_combo;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEffect_url() {
        return effect_url;
    }

    public void setEffect_url(String effect_url) {
        this.effect_url = effect_url;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
