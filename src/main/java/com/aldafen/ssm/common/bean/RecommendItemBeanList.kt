/*
 * A named ArrayList of recommended merchant items that adds no members.
 */
package com.aldafen.ssm.common.bean

class RecommendItemBeanList : ArrayList<RecommendMerchantsItemBean>()
