// Stand-in for fresco-helper (com.facebook.fresco.helper): starts the served Fresco image pipeline
// and loads images into drawee views or as bitmaps through it.
package com.facebook.fresco.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.datasource.DataSource;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;

public final class Phoenix {
    private Phoenix() {
    }

    public static void init(Context context) {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context);
    }

    public static ViewLoader with(SimpleDraweeView view) {
        return new ViewLoader(view);
    }

    public static BitmapLoader with(Context context) {
        return new BitmapLoader();
    }

    public static boolean isInDiskCacheSync(Uri uri) {
        return Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }

    public static void prefetchToBitmapCache(String url) {
        if (url == null || url.isEmpty()) return;
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(url), null);
    }

    public static final class ViewLoader {
        private final SimpleDraweeView view;

        ViewLoader(SimpleDraweeView view) { this.view = view; }

        public void load(String url) {
            view.setImageURI(url == null || url.isEmpty() ? null : Uri.parse(url));
        }
    }

    public interface OnResultListener {
        void onResult(Bitmap bitmap);
    }

    public static final class BitmapLoader {
        private String url;
        private int width;
        private int height;
        private OnResultListener listener;

        public BitmapLoader setUrl(String url) { this.url = url; return this; }

        public BitmapLoader setWidth(int width) { this.width = width; return this; }

        public BitmapLoader setHeight(int height) { this.height = height; return this; }

        public BitmapLoader setResult(OnResultListener listener) { this.listener = listener; return this; }

        public void load() { fetch(ImageRequest.RequestLevel.FULL_FETCH); }

        public void loadLocalDiskCache() { fetch(ImageRequest.RequestLevel.DISK_CACHE); }

        private void fetch(ImageRequest.RequestLevel level) {
            if (url == null || url.isEmpty()) return;
            ImageRequestBuilder b = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setLowestPermittedRequestLevel(level);
            if (width > 0 && height > 0) b.setResizeOptions(new ResizeOptions(width, height));
            Fresco.getImagePipeline().fetchDecodedImage(b.build(), null).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // The pipeline recycles its bitmap after this returns, so the listener gets a copy.
                    if (bitmap != null && listener != null) listener.onResult(bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
