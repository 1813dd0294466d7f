/*
 * Holds one string result; the field is package-private, so code in this package can read it
 * directly.
 */
package com.lanvozo.moudle_base.bean;

public class RegisterResponse {

    String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
