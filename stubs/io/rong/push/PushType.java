// Stand-in for RongCloud IM (io.rong.push): the vendor push channels.
package io.rong.push;

public enum PushType { RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, HONOR, GOOGLE_FCM }
