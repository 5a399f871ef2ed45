// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (served by no
// registry): one to three linked levels of options, each a NumberPicker. An item shows its
// IPickerViewData text, or else its toString(); a level without items is hidden.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Turning the first wheel refills the second and, through it, the third, and each refill starts
 * its wheel again at the first item.
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private final NumberPicker mPicker3;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mListener = options.optionsSelectListener;
        mPicker1 = addPicker();
        mPicker2 = addPicker();
        mPicker3 = addPicker();
        mPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel2());
        mPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel3());
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fill(mPicker1, options1Items);
        fillLevel2();
    }

    private void fillLevel2() {
        int i1 = mPicker1.getValue();
        fill(mPicker2, mOptions2 != null && i1 < mOptions2.size() ? mOptions2.get(i1) : null);
        fillLevel3();
    }

    private void fillLevel3() {
        int i1 = mPicker1.getValue();
        int i2 = mPicker2.getValue();
        fill(mPicker3, mOptions3 != null && i1 < mOptions3.size() && i2 < mOptions3.get(i1).size()
                ? mOptions3.get(i1).get(i2) : null);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSubmit(View v) {
        if (mListener != null) {
            mListener.onOptionsSelect(mPicker1.getValue(), mPicker2.getValue(), mPicker3.getValue(), v);
        }
    }
}
