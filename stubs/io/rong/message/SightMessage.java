// Stand-in for RongCloud IMLib (io.rong.message): a short video message.
package io.rong.message;

import android.net.Uri;

public class SightMessage {
    private final Uri mediaUrl;
    private final int duration;

    protected SightMessage(Uri mediaUrl, int duration) {
        this.mediaUrl = mediaUrl;
        this.duration = duration;
    }

    /** duration in seconds */
    public static SightMessage obtain(Uri localUrl, int duration) {
        return new SightMessage(localUrl, duration);
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public int getDuration() {
        return duration;
    }
}
