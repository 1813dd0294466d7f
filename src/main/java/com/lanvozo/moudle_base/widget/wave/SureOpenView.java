/*
 * Single callback that tells the implementer to move on to the following page.
 */
package com.lanvozo.moudle_base.widget.wave;

public interface SureOpenView {

    void onNextPage();
}
