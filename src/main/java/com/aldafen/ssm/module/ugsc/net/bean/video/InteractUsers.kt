/*
 * Groups an optional EmployeesBane, a mutable java.util.ArrayList of EmployeesBane and two
 * non-null strings; equality compares the list by its elements.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

import java.util.ArrayList

data class InteractUsers(
    val bestUserDto: EmployeesBane?,
    val userDtoList: ArrayList<EmployeesBane>,
    val whatBestUser: String,
    val bestUserBenefits: String
)
