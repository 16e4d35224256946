/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

class ZBJPublishBean
