/*
 * Dagger module that builds one ShareService per component from the injected Retrofit, so every
 * injection point gets that instance.
 */
package com.aldafen.ssm.module.share.common.api

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DIShareServiceModule() {
    @Provides
    @Singleton
    fun provideShareService(retrofit: Retrofit): ShareService = retrofit.create(ShareService::class.java)


}
