/*
 * Dagger factory for AliyunVodUploader. get resolves the Context from the provider on every call
 * and passes it to newInstance, so each call builds a new uploader. create and newInstance serve
 * component code directly.
 */
package com.aldafen.ssm.common.aliyun;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliyunVodUploader_Factory implements Factory<AliyunVodUploader> {
  private final Provider<Context> contextProvider;

  public AliyunVodUploader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AliyunVodUploader get() {
    return newInstance(contextProvider.get());
  }

  public static AliyunVodUploader_Factory create(Provider<Context> contextProvider) {
    return new AliyunVodUploader_Factory(contextProvider);
  }

  public static AliyunVodUploader newInstance(Context context) {
    return new AliyunVodUploader(context);
  }
}
