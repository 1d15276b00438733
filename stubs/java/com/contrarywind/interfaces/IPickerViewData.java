// Stand-in for the Android-PickerView wheel library's IPickerViewData (item text for a picker wheel).
package com.contrarywind.interfaces;

/**
 * An option that supplies its own text for a picker wheel.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
