// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener (served
// by no registry): the confirmed positions of an OptionsPickerView (0 for a level not shown) and the
// view given to show.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
