// Stand-in for ShareSDK (cn.sharesdk): one share platform; with no platform client here, checks say not installed, shares fail and sign-ins are cancelled.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    static final int ACTION_USER_INFO = 1, ACTION_SHARE = 2;

    public interface ClientValidCallback { void onResult(boolean valid); }

    public static class ShareParams {
        private int shareType;
        private String title, text, imageUrl, imagePath, url;

        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }

        @Override public String toString() {
            return "ShareParams{type=" + shareType + ", title=" + title + ", text=" + text + ", imageUrl=" + imageUrl
                    + ", imagePath=" + imagePath + ", url=" + url + "}";
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) { this.name = name; }

    public String getName() { return name; }
    public PlatformActionListener getPlatformActionListener() { return listener; }
    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    public void isClientValid(ClientValidCallback callback) { main.post(() -> callback.onResult(false)); }

    /** No account is kept here, so there is none to remove. */
    public void removeAccount(boolean removeCookie) { }

    /**
     * The params are ignored and each share ends in onError with ACTION_SHARE, where ShareSDK
     * hands them to the platform's client.
     */
    public void share(ShareParams params) {
        main.post(() -> {
            PlatformActionListener l = listener;
            if (l != null) l.onError(this, ACTION_SHARE, new Throwable(name + " client not available"));
        });
    }

    /**
     * Each sign-in ends in onCancel with ACTION_USER_INFO, where ShareSDK fetches the user's data
     * and reports it through onComplete.
     */
    public void showUser(String account) {
        main.post(() -> {
            PlatformActionListener l = listener;
            if (l != null) l.onCancel(this, ACTION_USER_INFO);
        });
    }
}
