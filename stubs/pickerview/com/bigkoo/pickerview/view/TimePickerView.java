// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: year…second wheels, the shown ones chosen by setType.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (start != null && date.before(start)) date = (Calendar) start.clone();
        if (end != null && date.after(end)) date = (Calendar) end.clone();
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(NAMES[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        wheels[0].setRange(minYear, maxYear, options.labels[0]);
        // Months run 1 to 12 in every year here, and nothing narrows them; the library limits the
        // month and day wheels in the start and end years, where this stub only clamps the result
        // in returnData.
        wheels[1].setRange(1, 12, options.labels[1]);
        wheels[3].setRange(0, 23, options.labels[3]);
        wheels[4].setRange(0, 59, options.labels[4]);
        wheels[5].setRange(0, 59, options.labels[5]);
        wheels[0].setValue(date.get(Calendar.YEAR));
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setValue(date.get(Calendar.SECOND));
        wheels[0].setOnValueChangedListener((p, o, n) -> updateDays());
        wheels[1].setOnValueChangedListener((p, o, n) -> updateDays());
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setRange(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), options.labels[2]);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < 6; i++) {
            int value = wheels[i].getValue();
            calendar.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (options.startDate != null && calendar.before(options.startDate)) calendar = options.startDate;
        if (options.endDate != null && calendar.after(options.endDate)) calendar = options.endDate;
        options.timeSelectListener.onTimeSelect(calendar.getTime(), submitView);
    }
}
