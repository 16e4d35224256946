// Stand-in for Android-PickerView (com.bigkoo.pickerview): one to three linked option wheels; each column lists the items under the ones picked to its left.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder b;
    private List<T> l1;
    private List<? extends List<T>> l2;
    private List<? extends List<? extends List<T>>> l3;
    private final int[] sel = new int[3];
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(OptionsPickerBuilder b) { super(b); this.b = b; }

    public void setPicker(List<T> options1Items) { setPicker(options1Items, null, null); }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, List<? extends List<? extends List<T>>> options3Items) {
        l1 = options1Items; l2 = options2Items; l3 = options3Items;
        wheels.removeAllViews();
        int n = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            sel[i] = 0;
            pickers[i] = null;
            if (i < n) {
                final int k = i;
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener((p, old, v) -> { sel[k] = v; refresh(); });
            }
        }
        refresh();
    }

    private static <E> E at(List<? extends E> l, int i) { return l != null && i < l.size() ? l.get(i) : null; }

    private void refresh() {
        for (int i = 0; i < 3 && pickers[i] != null; i++) {
            List<?> l = i == 0 ? l1 : i == 1 ? at(l2, sel[0]) : at(at(l3, sel[0]), sel[1]);
            int size = l == null ? 0 : l.size();
            sel[i] = Math.max(0, Math.min(sel[i], size - 1));
            String[] names = new String[Math.max(1, size)];
            names[0] = "";
            for (int j = 0; j < size; j++) names[j] = String.valueOf(l.get(j));
            NumberPicker p = pickers[i];
            p.setDisplayedValues(null);
            p.setMinValue(0);
            p.setMaxValue(names.length - 1);
            p.setDisplayedValues(names);
            p.setValue(sel[i]);
            p.setWrapSelectorWheel(o.cyclic);
            p.setVisibility(size == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    void onSubmit(View v) { b.listener.onOptionsSelect(sel[0], sel[1], sel[2], v); }
}
