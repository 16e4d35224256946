/*
 * Declares an empty class with no fields or methods.
 */
package com.aldafen.ssm.module.share.main.pay.bean

class SharePayBean
