/*
 * Configures Glide for the app. applyOptions keeps the disk cache in the app's cache directory
 * with a 300 MiB limit, and makes RGB_565 the default decode format. registerComponents routes
 * GlideUrl loads through an OkHttp client with 5-second timeouts and an added interceptor, and it
 * swaps in loaders that turn SightMessage and CropCoverBean models into Bitmaps. Glide calls both
 * hooks itself during initialization, through the module it finds via the @GlideModule annotation.
 */
package com.aldafen.ssm.base.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.base.utils.media.ucrop.CropCoverBean;
import com.aldafen.ssm.base.utils.media.ucrop.CropCoverLoadFactory;

import io.rong.imkit.conversation.messgelist.glide.SightMessageLoadFactory;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideConfigModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //修改磁盘缓存大小为300m
        builder.setDiskCache(new DiskLruCacheFactory(new DiskLruCacheFactory.CacheDirectoryGetter() {
            // The directory is asked for through this getter, so it is resolved when the disk
            // cache is built rather than here; the limit below is 314,572,800 bytes.
            public File getCacheDirectory() {
                return new File(getGlideCacheDirectory(context));
            }
        }, 300 * 1024 * 1024));
//        设置图片解码格式
        L.INSTANCE.i("applyOptions 565");
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, which halves bitmap memory but
        // drops alpha.
        builder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        //这里使用OKHTTP
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(5, TimeUnit.SECONDS)
                //设置连接超时为5s
                .connectTimeout(5, TimeUnit.SECONDS)
                //设置读取超时为5s
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new ProgressInterceptor())
                .build();

        // replace removes Glide's registered loaders for the GlideUrl-to-InputStream pair, so
        // network URL loads go through this OkHttp client instead of the default stack.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        registry.replace(SightMessage.class, Bitmap.class, new SightMessageLoadFactory());
        registry.replace(CropCoverBean.class, Bitmap.class, new CropCoverLoadFactory());
    }

    /**
     * 获取缓存目录
     */
    public static String getGlideCacheDirectory(Context context) {
        // Returns the app cache root itself, not a subfolder; this is the directory the disk cache
        // getter above points at.
        return context.getCacheDir().getPath();
    }
}
