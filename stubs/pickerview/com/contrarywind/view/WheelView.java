// Stand-in for Android-PickerView's com.contrarywind.view.WheelView: one wheel of a picker, here a NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows the given rows; the value is the row index. */
    public void setItems(String[] items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.length - 1));
        setDisplayedValues(items.length == 0 ? new String[]{""} : items);
    }

    /** Shows the numbers min..max followed by label; the value is the number. */
    public void setRange(int min, int max, String label) {
        setDisplayedValues(null);
        int value = getValue();
        setMinValue(min);
        setMaxValue(max);
        setValue(Math.max(min, Math.min(max, value)));
        final String suffix = label == null ? "" : label;
        setFormatter(v -> v + suffix);
    }
}
