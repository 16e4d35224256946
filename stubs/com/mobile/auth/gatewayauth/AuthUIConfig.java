// Stand-in for the Aliyun number sign-in SDK (com.mobile.auth.gatewayauth): the look of the sign-in page, kept as named settings.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings are only recorded in this stub: each setter puts one named entry in a map that create
 * copies and nothing reads, so none of them changes a page, unlike the sign-in SDK, which draws
 * its sign-in page from them.
 */
public class AuthUIConfig {
    final Map<String, Object> settings;

    AuthUIConfig(Map<String, Object> settings) { this.settings = settings; }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavHidden(boolean v) { return put("NavHidden", v); }
        public Builder setSwitchAccHidden(boolean v) { return put("SwitchAccHidden", v); }
        public Builder setLogoHidden(boolean v) { return put("LogoHidden", v); }
        public Builder setLogBtnToastHidden(boolean v) { return put("LogBtnToastHidden", v); }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean v) { return put("PrivacyAlertMaskIsNeedShow", v); }
        public Builder setLightColor(boolean v) { return put("LightColor", v); }
        public Builder setPrivacyAlertIsNeedShow(boolean v) { return put("PrivacyAlertIsNeedShow", v); }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) { return put("PrivacyAlertIsNeedAutoLogin", v); }
        public Builder setPrivacyAlertCloseBtnShow(boolean v) { return put("PrivacyAlertCloseBtnShow", v); }
        public Builder setTapPrivacyAlertMaskCloseAlert(boolean v) { return put("TapPrivacyAlertMaskCloseAlert", v); }
        public Builder setNumberColor(int v) { return put("NumberColor", v); }
        public Builder setNumFieldOffsetY_B(int v) { return put("NumFieldOffsetY_B", v); }
        public Builder setNumberSizeDp(int v) { return put("NumberSizeDp", v); }
        public Builder setLogBtnOffsetY_B(int v) { return put("LogBtnOffsetY_B", v); }
        public Builder setLogBtnHeight(int v) { return put("LogBtnHeight", v); }
        public Builder setLogBtnTextColor(int v) { return put("LogBtnTextColor", v); }
        public Builder setLogBtnMarginLeftAndRight(int v) { return put("LogBtnMarginLeftAndRight", v); }
        public Builder setLogBtnTextSizeDp(int v) { return put("LogBtnTextSizeDp", v); }
        public Builder setSloganTextColor(int v) { return put("SloganTextColor", v); }
        public Builder setSloganOffsetY_B(int v) { return put("SloganOffsetY_B", v); }
        public Builder setSloganTextSizeDp(int v) { return put("SloganTextSizeDp", v); }
        public Builder setPrivacyOffsetY_B(int v) { return put("PrivacyOffsetY_B", v); }
        public Builder setPrivacyTextSizeDp(int v) { return put("PrivacyTextSizeDp", v); }
        public Builder setPrivacyMargin(int v) { return put("PrivacyMargin", v); }
        public Builder setPrivacyOneColor(int v) { return put("PrivacyOneColor", v); }
        public Builder setPrivacyTwoColor(int v) { return put("PrivacyTwoColor", v); }
        public Builder setPrivacyThreeColor(int v) { return put("PrivacyThreeColor", v); }
        public Builder setPrivacyOperatorColor(int v) { return put("PrivacyOperatorColor", v); }
        public Builder setProtocolGravity(int v) { return put("ProtocolGravity", v); }
        public Builder setNavColor(int v) { return put("NavColor", v); }
        public Builder setStatusBarColor(int v) { return put("StatusBarColor", v); }
        public Builder setStatusBarUIFlag(int v) { return put("StatusBarUIFlag", v); }
        public Builder setPrivacyAlertOffsetY(int v) { return put("PrivacyAlertOffsetY", v); }
        public Builder setPrivacyAlertBackgroundColor(int v) { return put("PrivacyAlertBackgroundColor", v); }
        public Builder setPrivacyAlertBtnWidth(int v) { return put("PrivacyAlertBtnWidth", v); }
        public Builder setPrivacyAlertBtnHeigth(int v) { return put("PrivacyAlertBtnHeigth", v); }
        public Builder setPrivacyAlertBtnHorizontalMargin(int v) { return put("PrivacyAlertBtnHorizontalMargin", v); }
        public Builder setPrivacyAlertTitleAlignment(int v) { return put("PrivacyAlertTitleAlignment", v); }
        public Builder setPrivacyAlertAlignment(int v) { return put("PrivacyAlertAlignment", v); }
        public Builder setPrivacyAlertTitleBackgroundColor(int v) { return put("PrivacyAlertTitleBackgroundColor", v); }
        public Builder setPrivacyAlertContentHorizontalMargin(int v) { return put("PrivacyAlertContentHorizontalMargin", v); }
        public Builder setPrivacyAlertWidth(int v) { return put("PrivacyAlertWidth", v); }
        public Builder setPrivacyAlertHeight(int v) { return put("PrivacyAlertHeight", v); }
        public Builder setPrivacyAlertTitleTextSize(int v) { return put("PrivacyAlertTitleTextSize", v); }
        public Builder setPrivacyAlertTitleColor(int v) { return put("PrivacyAlertTitleColor", v); }
        public Builder setPrivacyAlertContentTextSize(int v) { return put("PrivacyAlertContentTextSize", v); }
        public Builder setPrivacyAlertContentColor(int v) { return put("PrivacyAlertContentColor", v); }
        public Builder setPrivacyAlertContentBaseColor(int v) { return put("PrivacyAlertContentBaseColor", v); }
        public Builder setPrivacyAlertBtnTextColor(int v) { return put("PrivacyAlertBtnTextColor", v); }
        public Builder setPrivacyAlertContentBackgroundColor(int v) { return put("PrivacyAlertContentBackgroundColor", v); }
        public Builder setPrivacyAlertContentAlignment(int v) { return put("PrivacyAlertContentAlignment", v); }
        public Builder setLogBtnText(String v) { return put("LogBtnText", v); }
        public Builder setPrivacyBefore(String v) { return put("PrivacyBefore", v); }
        public Builder setPrivacyEnd(String v) { return put("PrivacyEnd", v); }
        public Builder setVendorPrivacyPrefix(String v) { return put("VendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return put("VendorPrivacySuffix", v); }
        public Builder setPrivacyAlertBefore(String v) { return put("PrivacyAlertBefore", v); }
        public Builder setPrivacyAlertEnd(String v) { return put("PrivacyAlertEnd", v); }
        public Builder setLogBtnTypeface(Typeface v) { return put("LogBtnTypeface", v); }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return put("LogBtnBackgroundDrawable", v); }
        public Builder setCheckedImgDrawable(Drawable v) { return put("CheckedImgDrawable", v); }
        public Builder setUncheckedImgDrawable(Drawable v) { return put("UncheckedImgDrawable", v); }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) { return put("PrivacyAlertBtnBackgroundImgDrawable", v); }
        public Builder setPrivacyAlertMaskAlpha(float v) { return put("PrivacyAlertMaskAlpha", v); }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v) { return put("PrivacyAlertCornerRadiusArray", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyThree(String name, String url) { return put("AppPrivacyThree", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("AppPrivacyColor", new int[]{baseColor, linkColor}); }

        public AuthUIConfig create() { return new AuthUIConfig(new HashMap<>(settings)); }
    }
}
