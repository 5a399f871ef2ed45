// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (served by no
// registry): an item of an OptionsPickerView that gives its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
