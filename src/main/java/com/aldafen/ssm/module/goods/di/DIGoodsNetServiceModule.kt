/*
 * Supplies Dagger with singleton GoodsApiService instances that Retrofit generates from the
 * interface, one unqualified binding and one bound under a name qualifier.
 */
package com.aldafen.ssm.module.goods.di

import com.aldafen.ssm.module.goods.net.GoodsApiService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class DIGoodsNetServiceModule {
    @Provides
    @Singleton
    fun provideGoodsApiService(retrofit: Retrofit): GoodsApiService {
        return retrofit.create(GoodsApiService::class.java)
    }


    @Provides
    @Singleton
    @Named("longTimeout")
    fun provideLongTimeoutGoodsApiService(retrofit: Retrofit): GoodsApiService {
        return retrofit.create(GoodsApiService::class.java)
    }


}
