/*
 * Declares a class with no constructor parameters, fields or members.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

class ZBJWorkBean
