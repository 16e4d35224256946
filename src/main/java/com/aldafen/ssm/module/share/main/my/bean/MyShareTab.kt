/*
 * Three tabs, each pairing a code from 0 to 2 with a label.
 */
package com.aldafen.ssm.module.share.main.my.bean

enum class MyShareTab(val code: Int, val des: String) {

    MY_DEMAND(0, "我的需求"),
    MY_WORK(1, "我的创意"),
    MY_PROJECT(2, "我的项目")
}
