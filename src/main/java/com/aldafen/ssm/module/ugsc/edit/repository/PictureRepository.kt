/*
 * Empty repository that only inherits BaseRepository and is built by injection.
 */
package com.aldafen.ssm.module.ugsc.edit.repository

import com.aldafen.ssm.base.mvvm.m.BaseRepository

import javax.inject.Inject

class PictureRepository @Inject constructor() :
	BaseRepository()
