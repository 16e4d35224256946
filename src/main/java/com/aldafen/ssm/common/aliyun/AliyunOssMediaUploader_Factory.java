/*
 * Dagger factory for AliyunOssMediaUploader. get takes the Context from the provider on every call
 * and passes it to newInstance, so each call yields a new uploader. create and newInstance let
 * component code build the factory or the object directly.
 */
package com.aldafen.ssm.common.aliyun;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliyunOssMediaUploader_Factory implements Factory<AliyunOssMediaUploader> {
  private final Provider<Context> contextProvider;

  public AliyunOssMediaUploader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AliyunOssMediaUploader get() {
    return newInstance(contextProvider.get());
  }

  public static AliyunOssMediaUploader_Factory create(Provider<Context> contextProvider) {
    return new AliyunOssMediaUploader_Factory(contextProvider);
  }

  public static AliyunOssMediaUploader newInstance(Context context) {
    return new AliyunOssMediaUploader(context);
  }
}
