/*
 * LitePal-backed row that stores one text message's id, content, channel id and time, all as
 * strings. LitePalSupport supplies the save and query operations, and each field has a plain
 * getter and setter pair.
 */
package io.rong.imkit.db;

import org.litepal.crud.LitePalSupport;

public class EMUserInfoDB extends LitePalSupport {

    private String emMsgId;

    //文本消息内容
    private String content;

    private String emChannelId;
    //消息时间
    private String time;

    /**
     * Any field that a shorter constructor does not take stays null, so rows built with two or
     * three arguments keep a null channel id or time.
     */
    public EMUserInfoDB(String emMsgId, String content, String emChannelId, String time) {
        this.emMsgId = emMsgId;
        this.content = content;
        this.emChannelId = emChannelId;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * No-argument form, which leaves every field null until a setter fills it.
     */
    public EMUserInfoDB() {
    }

    public EMUserInfoDB(String emMsgId, String content, String emChannelId) {
        this.emMsgId = emMsgId;
        this.content = content;
        this.emChannelId = emChannelId;
    }

    public EMUserInfoDB(String emMsgId, String content) {
        this.emMsgId = emMsgId;
        this.content = content;
    }

    public String getEmMsgId() {
        return emMsgId;
    }

    public String getEmChannelId() {
        return emChannelId;
    }

    public void setEmChannelId(String emChannelId) {
        this.emChannelId = emChannelId;
    }

    public void setEmMsgId(String emMsgId) {
        this.emMsgId = emMsgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
