package com.lanvozo.moudle_base.guideview.event;

/**
 * Asks the base screens to show (true) or hide (false) the order-taking guide.
 */
public class BaseOrderShowTipEvent {

    private boolean show;

    public BaseOrderShowTipEvent() {
    }

    public BaseOrderShowTipEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
