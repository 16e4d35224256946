// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for the chosen fields of year..second, kept inside the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The library draws its own WheelView, but this stub uses Android's NumberPicker for each field
 * that type turns on.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] F = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAX = {9999, 11, 31, 23, 59, 59};
    private final TimePickerBuilder b;
    private final Calendar start, end;
    private final int[] vals = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder b) {
        super(b);
        this.b = b;
        start = b.startDate != null ? b.startDate : new GregorianCalendar(1900, 0, 1);
        end = b.endDate != null ? b.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar d = b.date != null ? b.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            vals[i] = d.get(F[i]);
            if (i < b.type.length && b.type[i]) {
                final int k = i, off = i == 1 ? 1 : 0;
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener((p, old, n) -> { vals[k] = n - off; refresh(); });
            }
        }
        refresh();
    }

    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = i == 2 ? 1 : 0;
            int hi = i == 2 ? new GregorianCalendar(vals[0], vals[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            if (atStart) lo = Math.max(lo, start.get(F[i]));
            if (atEnd) hi = Math.min(hi, end.get(F[i]));
            vals[i] = Math.max(lo, Math.min(hi, vals[i]));
            atStart &= vals[i] == start.get(F[i]);
            atEnd &= vals[i] == end.get(F[i]);
            NumberPicker p = pickers[i];
            if (p != null) {
                int off = i == 1 ? 1 : 0;
                p.setMinValue(lo + off);
                p.setMaxValue(hi + off);
                p.setValue(vals[i] + off);
                p.setWrapSelectorWheel(o.cyclic);
            }
        }
    }

    @Override
    void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(vals[0], vals[1], vals[2], vals[3], vals[4], vals[5]);
        b.listener.onTimeSelect(c.getTime(), v);
    }
}
