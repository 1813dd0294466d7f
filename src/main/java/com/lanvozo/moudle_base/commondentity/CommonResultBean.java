package com.lanvozo.moudle_base.commondentity;

/**
 * Data of the simple grab-order calls (accept, reject, register the push client id): whether the
 * server applied the action, and its note.
 */
public class CommonResultBean {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
