/*
 * Receives gesture results: the distance moved in a drag, the start point and velocity of a fling,
 * and the scale factor around a focus point.
 */
package com.lanvozo.moudle_base.widget.zoom.zoonview;

public interface OnGestureListener {
	
	void onDrag(float dx, float dy);
	
	void onFling(float startX, float startY, float velocityX,
				 float velocityY);
	
	void onScale(float scaleFactor, float focusX, float focusY);

}
