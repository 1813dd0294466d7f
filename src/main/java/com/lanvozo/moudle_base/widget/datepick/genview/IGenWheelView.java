/*
 * Contract that returns the view for one wheel item, given its index and item object.
 */
package com.lanvozo.moudle_base.widget.datepick.genview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IGenWheelView {

    View setup(Context context, int index, View view, ViewGroup parent, Object object);
}
