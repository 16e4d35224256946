/*
 * Sets a HomeActivity's aliyunVodUploader field from a Dagger Provider. The constructor and create
 * only store the provider. injectMembers fetches an uploader from it and passes it to the static
 * injectAliyunVodUploader, which does the plain field write.
 */
package com.aldafen.ssm.module.home.activity;

import com.aldafen.ssm.common.aliyun.AliyunVodUploader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AliyunVodUploader> aliyunVodUploaderProvider;

  public HomeActivity_MembersInjector(Provider<AliyunVodUploader> aliyunVodUploaderProvider) {
    this.aliyunVodUploaderProvider = aliyunVodUploaderProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<AliyunVodUploader> aliyunVodUploaderProvider) {
    return new HomeActivity_MembersInjector(aliyunVodUploaderProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // get() runs on every call, so the provider decides whether repeated injections share one
    // uploader.
    injectAliyunVodUploader(instance, aliyunVodUploaderProvider.get());
  }

  public static void injectAliyunVodUploader(HomeActivity instance,
      AliyunVodUploader aliyunVodUploader) {
    instance.aliyunVodUploader = aliyunVodUploader;
  }
}
