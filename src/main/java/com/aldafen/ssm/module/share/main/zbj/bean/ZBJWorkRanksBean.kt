/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

class ZBJWorkRanksBean
