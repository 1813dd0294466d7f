/*
 * Holds the result of responses that carry only boolean flags. It is the payload type of the album
 * delete request. Each of the three flags is false until a setter is called.
 */
package com.lanvozo.moudle_base.widget.web;

public class EmptyEntity {

    private boolean agreeOrRejectFlag;
    private boolean isSuccess;
    private boolean result;

    public boolean isAgreeOrRejectFlag() {
        return agreeOrRejectFlag;
    }

    public void setAgreeOrRejectFlag(boolean agreeOrRejectFlag) {
        this.agreeOrRejectFlag = agreeOrRejectFlag;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "EmptyEntity{" +
                "agreeOrRejectFlag=" + agreeOrRejectFlag +
                ", isSuccess=" + isSuccess +
                ", result=" + result +
                '}';
    }
}
