/*
 * Extension on UgscRepository with an empty body, so calling it has no effect.
 */
package com.aldafen.ssm.module.ugsc.net.repo

suspend fun UgscRepository.recommendFeedsByPicTextBlock() {
}
