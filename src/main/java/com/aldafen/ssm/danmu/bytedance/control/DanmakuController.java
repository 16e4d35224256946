/*
 * While playing, the clock is basePlayTime plus the uptime since baseClock. data is kept sorted by
 * showAtTime, and next marks the first comment not yet launched. Each draw launches the comments
 * whose time has come onto the line with most room, places everything shown by elapsed time, drops
 * items past the left edge and draws the rest level by level. It asks for another frame while
 * playing and anything is on screen or pending. Factories are tried newest-registered first, with
 * TextDrawer last.
 */
package com.aldafen.ssm.danmu.bytedance.control;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.aldafen.ssm.danmu.bytedance.data.DanmakuData;
import com.aldafen.ssm.danmu.bytedance.render.DrawItemFactory;
import com.aldafen.ssm.danmu.bytedance.render.draw.text.TextDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Plays bullet comments against the video clock: start(position) runs the clock from that video
 * time, pause() holds it, stop() holds it and takes everything off screen, clear() only takes
 * the comments on screen away. A comment enters at the right edge when the clock reaches its
 * showAtTime and crosses the view in {@link #DURATION_MS}, on one of {@code line} lines.
 */
public class DanmakuController {
    public static final long DURATION_MS = 8000L;

    private final View view;
    /**
     * One paint is shared by all factories, which change its size, colour and style, so its alpha
     * is reset after each item.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<DrawItemFactory> factories = new ArrayList<>();
    private final List<DanmakuData> data = new ArrayList<>();
    private final List<Shown> shown = new ArrayList<>();
    private int next;
    private boolean playing;
    private long basePlayTime;
    private long baseClock;
    /**
     * Video time of the last frame; a frame at an earlier time forces a re-seek.
     */
    private long lastTime = -1;
    private int alpha = 255;
    private int line = 4;
    private int lineHeight = 60;
    private int marginTop = 0;

    private static final class Shown {
        final DanmakuData data;
        final DrawItemFactory factory;
        final long startTime;
        final int line;
        final float width;

        Shown(DanmakuData data, DrawItemFactory factory, long startTime, int line, float width) {
            this.data = data;
            this.factory = factory;
            this.startTime = startTime;
            this.line = line;
            this.width = width;
        }
    }

    public DanmakuController(View view) {
        this.view = view;
        factories.add(TextDrawer.INSTANCE);
    }

    public void registerDrawItemFactory(DrawItemFactory factory) {
        factories.add(0, factory);
    }

    public int getAlpha() { return alpha; }

    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        view.invalidate();
    }

    public int getLine() { return line; }

    public void setLine(int line) {
        // At least one line, so launch always has a line to pick.
        this.line = Math.max(1, line);
        view.invalidate();
    }

    public int getLineHeight() { return lineHeight; }

    public void setLineHeight(int lineHeight) { this.lineHeight = Math.max(1, lineHeight); }

    public int getMarginTop() { return marginTop; }

    public void setMarginTop(int marginTop) { this.marginTop = marginTop; }

    /** Replaces all comments; playing goes on from the current time. */
    public synchronized void setData(List<? extends DanmakuData> list) {
        data.clear();
        data.addAll(list);
        Collections.sort(data, BY_TIME);
        shown.clear();
        // Seeking to the current time skips comments already past and keeps the playing or paused
        // state as it was.
        seek(currentTime());
    }

    /** Adds one comment; when its time has passed already it enters at once (a comment just sent). */
    public synchronized void appendData(DanmakuData item) {
        long now = currentTime();
        if (item.getShowAtTime() <= now) {
            launch(item, now);
        } else {
            int i = 0;
            while (i < data.size() && data.get(i).getShowAtTime() <= item.getShowAtTime()) i++;
            data.add(i, item);
            // Inserted before next, so next moves up to stay on the same unlaunched comment.
            if (i < next) next++;
        }
        view.postInvalidate();
    }

    public void start() { start(currentTime()); }

    public synchronized void start(long playTime) {
        seek(playTime);
        playing = true;
        view.postInvalidate();
    }

    public synchronized void pause() {
        // Freezes the clock at the current video time; uptime no longer counts.
        basePlayTime = currentTime();
        playing = false;
    }

    public synchronized void stop() {
        pause();
        shown.clear();
        view.postInvalidate();
    }

    public synchronized void clear() {
        shown.clear();
        view.postInvalidate();
    }

    public boolean isPlaying() { return playing; }

    /** The video time the comments are at, in ms. */
    public synchronized long currentTime() {
        // With basePlayTime 10000, baseClock 500 and uptime 2500, this gives 12000.
        return playing ? basePlayTime + SystemClock.uptimeMillis() - baseClock : basePlayTime;
    }

    private void seek(long playTime) {
        basePlayTime = playTime;
        baseClock = SystemClock.uptimeMillis();
        lastTime = playTime;
        next = 0;
        while (next < data.size() && data.get(next).getShowAtTime() < playTime) next++;
        shown.clear();
    }

    /** Draws one frame; called by the view. */
    public synchronized void draw(Canvas canvas, int width) {
        long now = currentTime();
        if (now < lastTime) seek(now);
        while (next < data.size() && data.get(next).getShowAtTime() <= now) {
            DanmakuData d = data.get(next++);
            // Launched with its own showAtTime, so after a late frame it appears as far along as
            // if it had started on time.
            launch(d, d.getShowAtTime());
        }
        lastTime = now;
        paint.setAlpha(alpha);
        // Lower levels are drawn first and so lie under higher ones; the range always includes
        // level 0.
        for (int level = minLevel(); level <= maxLevel(); level++) {
            Iterator<Shown> it = shown.iterator();
            while (it.hasNext()) {
                Shown s = it.next();
                float x = xOf(s, now, width);
                // Items fully past the left edge are removed, whatever their level, in the first
                // pass.
                if (x + s.width < 0) {
                    it.remove();
                    continue;
                }
                if (s.data.getLevel() != level) continue;
                s.factory.draw(canvas, s.data, x, marginTop + s.line * lineHeight, lineHeight, paint);
                paint.setAlpha(alpha);
            }
        }
        // When paused no frame is requested; a later start or data change posts the next draw.
        if (playing && !shown.isEmpty() || playing && next < data.size()) view.postInvalidateOnAnimation();
    }

    private void launch(DanmakuData item, long startTime) {
        DrawItemFactory factory = null;
        for (DrawItemFactory f : factories) {
            if (f.canDraw(item)) {
                factory = f;
                break;
            }
        }
        // A comment that no factory can draw is dropped.
        if (factory == null) return;
        float w = factory.measure(item, paint);
        int width = Math.max(view.getWidth(), 1);
        long now = currentTime();
        // The free line: the one whose last comment has moved furthest into the view.
        int best = 0;
        float bestRoom = -Float.MAX_VALUE;
        for (int l = 0; l < line; l++) {
            float room = Float.MAX_VALUE;
            for (Shown s : shown) {
                if (s.line == l) room = Math.min(room, width - (xOf(s, now, width) + s.width));
            }
            if (room > bestRoom) {
                bestRoom = room;
                best = l;
            }
        }
        shown.add(new Shown(item, factory, startTime, best, w));
    }

    private static float xOf(Shown s, long now, int width) {
        // Moves linearly from x = width at startTime to x = minus the item's width after
        // DURATION_MS. With width 1000, an item 200 wide and 4000 ms elapsed, x = 1000 - 1200 ×
        // 0.5 = 400.
        return width - (width + s.width) * (now - s.startTime) / (float) DURATION_MS;
    }

    private int minLevel() {
        int min = 0;
        // Starts at 0, so the range always covers level 0, even with nothing shown.
        for (Shown s : shown) min = Math.min(min, s.data.getLevel());
        return min;
    }

    private int maxLevel() {
        int max = 0;
        for (Shown s : shown) max = Math.max(max, s.data.getLevel());
        return max;
    }

    private static final Comparator<DanmakuData> BY_TIME = (a, b) -> Long.compare(a.getShowAtTime(), b.getShowAtTime());
}
