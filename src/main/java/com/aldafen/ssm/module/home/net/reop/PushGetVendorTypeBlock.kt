/*
 * Declares a no-op suspending function that returns immediately when called, never suspending.
 */
package com.aldafen.ssm.module.home.net.reop

suspend fun pushGetVendorTypeBlock(){
    // Intentionally empty.
}
