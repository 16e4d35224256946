/*
 * Supplies a Glide data fetcher that turns a sight message into a Bitmap by reading one frame of
 * its media with MediaMetadataRetriever. loadData passes the media URL string to
 * getVideoFrameFromVideo and hands the result to Glide's callback, and any exception on that path
 * goes to onLoadFailed.
 */
package io.rong.imkit.conversation.messgelist.glide;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import io.rong.message.SightMessage;

import java.io.IOException;

public class SightDateFetch implements DataFetcher<Bitmap> {

    private final SightMessage sightMessage;
    private final String TAG = "SightDateFetch";

    public SightDateFetch(SightMessage sightMessage){
        this.sightMessage = sightMessage;

    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
        try {
            Bitmap videoFrameFromVideo = getVideoFrameFromVideo(sightMessage.getMediaUrl().toString());
            callback.onDataReady(videoFrameFromVideo);
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @Override
    public DataSource getDataSource() {
        // Glide uses this source when choosing what to cache.
        return DataSource.LOCAL;
    }


    private Bitmap getVideoFrameFromVideo(String videoUrl) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            mmr.setDataSource(videoUrl);
            // The time is in microseconds, so 0 with OPTION_CLOSEST_SYNC takes the key frame
            // nearest the start.
            bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            mmr.release();
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
            return null;
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                Log.d(TAG, String.valueOf(e.getMessage()));
            }
        }
        return bitmap;
    }
}
