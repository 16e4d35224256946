/*
 * Hands Dagger one shared LoginApiService per component, generated by Retrofit from the interface
 * using the Retrofit instance the graph supplies.
 */
package com.aldafen.ssm.module.login.di

import com.aldafen.ssm.module.login.LoginApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DILoginNetServiceModule {
    @Provides
    @Singleton
    fun provideLoginApiService(retrofit: Retrofit): LoginApiService = retrofit.create(LoginApiService::class.java)
}
