/*
 * Declares an empty class with no properties, so its instances carry no data.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

class EnterpriseBean
