// Stand-in for Android-PickerView (com.bigkoo.pickerview): builds a one to three column option wheel dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder extends BasePickerBuilder<OptionsPickerBuilder> {
    public final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) { super(context); this.listener = listener; }

    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(this); }
}
