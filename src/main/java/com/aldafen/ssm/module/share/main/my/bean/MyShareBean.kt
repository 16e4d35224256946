/*
 * Declares an empty class with no fields or other members.
 */
package com.aldafen.ssm.module.share.main.my.bean

class MyShareBean
