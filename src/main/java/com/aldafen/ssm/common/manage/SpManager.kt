/*
 * Wraps the app's key-value preferences, read and written through SpUtils, behind typed getters
 * and setters for login state, user identity, device ids, player and danmu settings, and UI flags.
 * Each getter supplies its own default for an absent key, and the ?: and orEmpty() fallbacks turn
 * a null from SpUtils into that default, so every getter except the upload cache lookup returns a
 * non-null value. saveUserInfo writes the identity keys that userId, username, ssmId, avatar,
 * isUserSelf and isBoundPhoneNumber read back. The upload video path cache is kept as one JSON
 * object string keyed by post id.
 */
package com.aldafen.ssm.common.manage

import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.UserInfo
import org.json.JSONObject

object SpManager {
    const val LOGIN_WAY_KEY = "key_login_way"
    const val KEY_KEYBOARD_HEIGHT = "keyboard_height"
    const val KEY_THEME_GUIDE = "key_theme_guide"
    const val KEY_THEME_GUIDE_LAST_SHOW = "key_theme_guide_last_show"
    /**
     * Stored under LOGIN_WAY_KEY by the three logIn methods below; isLogInByWeChat compares the
     * stored value against these.
     */
    const val LOGIN_WAY_VALUE_PHONE_NUMBER = 0
    const val LOGIN_WAY_VALUE_WX = 1
    const val LOGIN_WAY_VALUE_QQ = 2
    private const val UPLOAD_VIDEO_PATH_CACHE = "uploadVideoPathCache"
    private const val KEY_BIND_PHONE_NUMBER = "KEY_BIND_PHONE_NUMBER"
    private const val KEY_IS_SHOP_WINDOW_ENTRY = "isShopWindowEntry"

    fun isBoundPhoneNumber(): Boolean {
        return SpUtils.getBoolean(KEY_BIND_PHONE_NUMBER, false)
    }

    fun updateBindPhoneNumber(binded: Boolean) {
        SpUtils.put(KEY_BIND_PHONE_NUMBER, binded)
    }

    fun logInByPhoneNumber() {
        SpUtils.put(LOGIN_WAY_KEY, LOGIN_WAY_VALUE_PHONE_NUMBER)
    }

    fun logInByWeChat() {
        SpUtils.put(LOGIN_WAY_KEY, LOGIN_WAY_VALUE_WX)
    }

    fun logInByQq() {
        SpUtils.put(LOGIN_WAY_KEY, LOGIN_WAY_VALUE_QQ)
    }

    /**
     * An unset login way reads as -1, which matches none of the three login values, so this stays
     * false until a logIn call is made.
     */
    fun isLogInByWeChat(): Boolean {
        return SpUtils.getInt(LOGIN_WAY_KEY, -1) == LOGIN_WAY_VALUE_WX
    }

    fun isShopWindowEntry(): Boolean {
        return SpUtils.getBoolean(KEY_IS_SHOP_WINDOW_ENTRY, false)
    }

    /**
     * Passing null removes the key, so isShopWindowEntry falls back to its false default instead
     * of keeping an earlier value.
     */
    fun updateShopWindowEntry(entry: Boolean?) {
        if (entry != null) {
            SpUtils.put(KEY_IS_SHOP_WINDOW_ENTRY, entry)
        } else {
            SpUtils.remove(KEY_IS_SHOP_WINDOW_ENTRY)
        }
    }

    /**
     * Compares with the id saved by saveUserInfo; with no id saved the stored value reads as 0, so
     * a userId of 0 would match.
     */
    fun isUserSelf(userId: Int): Boolean {
        return SpUtils.getInt("USERID", 0) == userId
    }

    fun ssmId(): String {
        return SpUtils.getString("SSMAPPID", "").orEmpty()
    }

    fun token(): String {
        return SpUtils.getString("TOKEN", "").orEmpty()
    }

    fun userId(): Int {
        return SpUtils.getInt("USERID", 0) ?: 0
    }

    fun username(): String {
        return SpUtils.getString("USERNAME", "").orEmpty()
    }

    fun avatar(): String {
        return SpUtils.getString("AVATAR", "").orEmpty()
    }

    /**
     * Defaults to true, so with no LOGIN_STATUS key stored the user counts as not logged in.
     */
    fun isNotLogin(): Boolean {
        return SpUtils.getBoolean("LOGIN_STATUS", true)
    }

    fun isTeen(): Boolean {
        return SpUtils.getBoolean("teen", false)
    }

    fun longitude(): Double {
        return SpUtils.getDouble("LONGITUDE", 0.0) ?: 0.0
    }

    fun latitude(): Double {
        return SpUtils.getDouble("LATITUDE", 0.0) ?: 0.0
    }

    fun videoSpeed(): Float {
        return SpUtils.getFloat("key_video_speed", 1f) ?: 1f
    }

    fun isRealNameAuth(): Boolean {
        return SpUtils.getBoolean("BINDING_REALNAME", false)
    }

    fun danmuIsOpen(): Boolean {
        return SpUtils.getBoolean("key_video_danmu_switch", true)
    }

    fun danmuAlpha(): Float {
        return SpUtils.getFloat("key_video_danmu_alpha", 1f) ?: 1f
    }

    fun danmuLineNum(): Int {
        return SpUtils.getInt("key_video_danmu_line_num", 3) ?: 3
    }

    /**
     * An absent key reads as true here, the same as a stored true.
     */
    fun isTestEnv(): Boolean {
        return SpUtils.getBoolean("key_current_env", true)
    }

    fun hasFollower(): Boolean {
        return SpUtils.getBoolean("friend_has_follower", false)
    }

    fun oaid(): String {
        return SpUtils.getString("OAID", "").orEmpty()
    }

    fun oaidPem(): String {
        return SpUtils.getString("OAID_PEM", "").orEmpty()
    }

    fun oaidOrigin(): String {
        return SpUtils.getString("ORIGINALDEVICEID", "").orEmpty()
    }

    fun deviceManufacturer(): Int {
        return SpUtils.getInt("key_push_device_manufacturer", 0) ?: 0
    }

    fun getPushToken(): String {
        return SpUtils.getString("key_push_device_token", "").orEmpty()
    }

    fun saveUploadVideoPathCache(postId: String, path: String?) {
        var cacheJson = SpUtils.getString(UPLOAD_VIDEO_PATH_CACHE)
        // An empty cache or the literal string "null" starts a fresh object; unparseable JSON is
        // logged and replaced as well, which drops every earlier entry on the next write.
        val obj = if (cacheJson.isNullOrEmpty() || cacheJson == "null") {
            JSONObject()
        } else {
            try {
                JSONObject(cacheJson)
            } catch (e: Exception) {
                e.printStackTrace()
                JSONObject()
            }
        }
        // org.json removes the key when the value is null, so passing a null path clears that
        // post's entry.
        obj.put(postId, path)
        cacheJson = obj.toString()
        SpUtils.putString(UPLOAD_VIDEO_PATH_CACHE, cacheJson)
    }

    fun getUploadVideoPathCache(postId: String): String? {
        var path: String? = null
        val cacheJson = SpUtils.getString(UPLOAD_VIDEO_PATH_CACHE)
        if (!cacheJson.isNullOrEmpty() && cacheJson != "null") {
            try {
                val obj = JSONObject(cacheJson)
                // getString throws when postId is absent; the catch turns that, and any parse
                // failure, into a null result.
                path = obj.getString(postId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return path
    }

    fun saveKeyboardHeight(height: Int) {
        SpUtils.put(KEY_KEYBOARD_HEIGHT, height)
    }

    fun getKeyboardHeight(): Int {
        return SpUtils.getInt(KEY_KEYBOARD_HEIGHT, 0) ?: 0
    }

    fun saveThemeGuide(theme: String?) {
        SpUtils.putString(KEY_THEME_GUIDE, theme)
    }

    /**
     * True while no theme guide value is saved or an empty one is saved, so any non-empty
     * saveThemeGuide call hides the guide.
     */
    fun isShowThemeGuide(): Boolean {
        return SpUtils.getString(KEY_THEME_GUIDE).isNullOrEmpty()
    }

    fun getLastShowThemeGuide(): Long {
        return SpUtils.getLong(KEY_THEME_GUIDE_LAST_SHOW, 0L) ?: 0L
    }

    fun setLastShowThemeGuide(time: Long) {
        SpUtils.putLong(KEY_THEME_GUIDE_LAST_SHOW, time)
    }

    fun saveUserInfo(userInfo: UserInfo) {
        SpUtils.apply {
            put("USERNAME", userInfo.nickname)
            put("USERID", userInfo.userId)
            put("SSMAPPID", userInfo.ssmId)
            // The bind flag follows the mobile field: a null or empty mobile stores false.
            updateBindPhoneNumber(userInfo.mobile.isNullOrEmpty().not())
            // Phone and avatar are written only when non-null, so a null here leaves any earlier
            // stored value in place.
            userInfo.mobile?.let { put("USERPHONE", it) }
            userInfo.avatar?.let { put("AVATAR", it) }
        }
    }
}
