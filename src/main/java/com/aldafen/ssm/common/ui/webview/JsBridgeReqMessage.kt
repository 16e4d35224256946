/*
 * Describes one request that a web page sends over the JS bridge: an action name, a string-keyed
 * payload map, a numeric request id and the name of the function to call with the reply. Every
 * field is nullable, so a message with parts absent still constructs, and callers must check each
 * value before use. ActionEnum pairs each action string with a Chinese description. The string a
 * constant holds can differ from its constant name, as with ADDADDRESS holding "SelectAddress" and
 * TO_GOODS_DETAIL_PAGE holding "ShopDetailPage".
 */
package com.aldafen.ssm.common.ui.webview

/**
 * @ClassName   JsBridgeReqMessage
 * @Description JSBridge 请求消息
 */
data class JsBridgeReqMessage(
    val action: String?,
    val req: Map<String,Any>?,
    val reqId: Int?,
    val respFunction: String?,
){
    /**
     * 请求行为
     * @param action    请求行为
     * @param desc      描述
     */
    enum class ActionEnum(val action:String,val desc:String){

        /**
         * 登录
         */
        LOGIN("Login","登录"),

        /**
         * 获取用户信息
         */
        USERINFO("UserInfo","用户信息"),

        /**
         * 获取用户认证信息
         */
        USERAUTHINFO("UserAuthInfo","用户认证信息"),

        /**
         * 关闭当前页面
         */
        CLOSEPAGE("ClosePage","关闭页面"),

        /**
         * 打开另外一个页面
         */
        OPENPAGE("OpenPage","打开页面"),

        /***
         * 拉起支付
         */
        PAY("Play","拉起支付"),

        /**
         * 分享
         */
        SHARE("Share", "分享"),

        /**
         * 系统相册选取照片
         */
        GETIMAGE("GetImage", "获取相册图片"),
        /**
         * 获取系统相册视频
         */
        GETVIDEO("GetVideo", "获取相册视频"),
        /**
         * 选择地址
         */
        ADDADDRESS("SelectAddress", "添加地址"),

        /**
         * 身份效验
         */
        AUTHENTICATION("Authentication", "身份校验"),
        /**
         * 联系客服
         */
        CONTACTCUSTOMER("ContactCustomer", "联系客服"),
        /***
         * 状态栏的高度
         */
        STATUSBARINFO("StatusBarInfo", "状态栏的高度"),

        /*** 订单页拉起支付 **/
        OrderPay("OrderPay", "订单页拉走支付"),

        /*** 进话题页 */
        TO_TOPIC_PAGE("TopicPage","进话题页"),

        /*** 进商品详情页 **/
        TO_GOODS_DETAIL_PAGE("ShopDetailPage","进商品详情页"),

        /*** 复制到粘贴板 **/
        COPY_PASTEBOARD("CopyPasteboard","复制到粘贴板"),

        /*** 打电话 **/
        PHONE_CALL("PhoneCall","打电话"),

        /*** 获取定位信息 **/
        GET_LOCATION("GetLocation","获取定位信息"),

        /*** 弹出用户信息卡 **/
        SHOW_USER_CARD("ShowUserCard","弹出用户信息卡"),

        /*** 通用进入原生页面 **/
        GO_NATIVE_PAGE("GoNativePage","通用进入原生页面"),

        /*** 认证弹框 **/
        SHOW_AUTHENTICATION("ShowAuthentication","认证弹框"),

        /*** 获取主题 */
        GET_THEME("GetTheme","获取主题"),

        /*** 滑动返回 */
        SLIDER_BACK("SliderBack",""),

        /*** 用户联系商家 */
        USER_TO_MERCHANTS_CUSTOMER("UserContactMerchan","用户联系商家"),
        /*** 商家联系用户 */
        MERCHANTS_CUSTOMER_TO_USER("MerchanContactUser","商家联系用户"),
        /**
         * The semicolon closes the constant list and must stay if functions or properties are
         * added to the enum body; new constants belong above it, and Kotlin accepts the trailing
         * comma left on the last one.
         */
        ;
    }
}
