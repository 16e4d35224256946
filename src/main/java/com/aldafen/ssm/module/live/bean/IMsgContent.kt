/*
 * Contract shared by chat message payloads, each with a settable room number.
 */
package com.aldafen.ssm.module.live.bean

interface IMsgContent {
    var roomNum: Int
}
