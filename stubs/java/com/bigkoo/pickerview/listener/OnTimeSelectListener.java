// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener (served by
// no registry): the confirmed date of a TimePickerView and the view given to show.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
