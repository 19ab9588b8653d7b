/*
 * Stand-in for the QuadFlask colour picker's wheel view (com.flask.colorpicker.ColorPickerView,
 * not served). The app only names its wheel types, which unnamed.ColorPickerBuilder takes.
 */
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER
    }
}
