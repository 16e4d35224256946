/*
 * Provides one app-wide speech recognition manager, built from the application context and the
 * speech kit's app id, secret id and key constants. Singleton scope means every injection point
 * shares that one instance.
 */
package com.aldafen.ssm.common.di

import android.content.Context
import com.aldafen.ssm.common.asr.TencentAsrManager
import com.tencent.speechkit.SSMSpeechConstant
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The speech-to-text client, on the app's Tencent cloud speech account.
 */
@Module
@InstallIn(SingletonComponent::class)
object AsrModule {

    @Provides
    @Singleton
    fun provideTencentAsrManager(@ApplicationContext context: Context): TencentAsrManager =
        TencentAsrManager(
            context,
            SSMSpeechConstant.AppId.toString(),
            SSMSpeechConstant.SecretId,
            SSMSpeechConstant.Secretkey
        )
}
