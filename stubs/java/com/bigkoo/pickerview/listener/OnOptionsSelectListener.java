// Stand-in for the Android-PickerView library's OnOptionsSelectListener (confirm callback of an options picker).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen index of each wheel (0 for wheels the picker does not have) when the picker
 * is confirmed; v is the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
