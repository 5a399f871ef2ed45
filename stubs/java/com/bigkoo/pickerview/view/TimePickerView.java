// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (served by no
// registry): a NumberPicker for each of year, month, day, hour, minute and second that the type
// shows, each value followed by its label. The date is kept within the range (1900 to 2100 unless
// set) and the day within its month.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Turning any wheel reads all of them, rewrites every wheel from the date kept in range and
 * reports that date to the change listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        mOptions = options;
        mStart = options.startDate != null ? options.startDate : dayOf(1900, Calendar.JANUARY, 1);
        mEnd = options.endDate != null ? options.endDate : dayOf(2100, Calendar.DECEMBER, 31);
        for (int i = 0; i < FIELDS.length; i++) {
            final String label = options.labels[i];
            NumberPicker picker = addPicker();
            picker.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            picker.setFormatter(value -> value + label);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                Calendar date = read();
                write(date);
                if (mOptions.timeSelectChangeListener != null) {
                    mOptions.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
                }
            });
            mPickers[i] = picker;
        }
        write(clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance()));
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private Calendar clamp(Calendar date) {
        return date.before(mStart) ? (Calendar) mStart.clone() : date.after(mEnd) ? (Calendar) mEnd.clone() : date;
    }

    /** The date the pickers show (the month picker shows 1 to 12). */
    private Calendar read() {
        Calendar date = dayOf(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(mPickers[2].getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            date.set(FIELDS[i], mPickers[i].getValue());
        }
        return clamp(date);
    }

    /**
     * The month and day wheels always span the whole year and month here, so a choice past the
     * range snaps back only after the turn, while the library narrows them in the range's first
     * and last year.
     */
    private void write(Calendar date) {
        set(0, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), date.get(Calendar.YEAR));
        set(1, 1, 12, date.get(Calendar.MONTH) + 1);
        set(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, date.get(Calendar.MINUTE));
        set(5, 0, 59, date.get(Calendar.SECOND));
    }

    private void set(int index, int min, int max, int value) {
        mPickers[index].setMinValue(min);
        mPickers[index].setMaxValue(max);
        mPickers[index].setValue(value);
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(read().getTime(), v);
        }
    }
}
