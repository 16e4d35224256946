/*
 * Holds a no-argument suspend action whose body does nothing.
 */
package com.aldafen.ssm.module.home.net.reop

val updateGroupInfoAction: suspend () -> Unit = {
}
