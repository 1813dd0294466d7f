/*
 * Tracks touch gestures: it takes MotionEvents, reports whether a scale or drag is in progress,
 * and passes the results to an OnGestureListener.
 */
package com.lanvozo.moudle_base.widget.zoom.zoonview;

import android.view.MotionEvent;

public interface GestureDetector {
	
	boolean onTouchEvent(MotionEvent ev);
	
	boolean isScaling();
	
	boolean isDragging();
	
	void setOnGestureListener(OnGestureListener listener);
	
}
