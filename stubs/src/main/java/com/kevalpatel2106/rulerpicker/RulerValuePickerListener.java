// Stand-in for RulerValuePicker's listener (not served as a jar here): told of the value while dragging and when the drag ends.
package com.kevalpatel2106.rulerpicker;

public interface RulerValuePickerListener {

    void onValueChange(int selectedValue);

    void onIntermediateValueChange(int selectedValue);
}
