/*
 * Declares the FontManager singleton, which holds no state or methods.
 */
package com.aldafen.ssm.common.manage

object FontManager
