/*
 * Holds a fixed list of texts and builds a new centred TextView for every index requested, with no
 * view reuse.
 */
package com.aldafen.ssm.module.live.view.combo.wheels;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Items of a WheelView: one text per entry; the item at currentItem uses maxTextSize, the others minTextSize (sp). */
public class CalendarTextAdapter {
    private final Context context;
    private final List<CharSequence> list;
    /**
     * Fixed at construction, so the large size stays on this index even after the wheel moves
     * elsewhere.
     */
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;

    public CalendarTextAdapter(Context context, List<CharSequence> list, int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.list = list;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public int getItemsCount() {
        return list.size();
    }

    public CharSequence getItemText(int index) {
        // index must lie within 0 to size-1; WheelView wraps or replaces out-of-range positions
        // before asking.
        return list.get(index);
    }

    /**
     * Builds a new view on each call, so every rebuild of the wheel creates fresh text views.
     */
    public View getItem(int index, ViewGroup parent) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        tv.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        tv.setText(getItemText(index));
        return tv;
    }
}
