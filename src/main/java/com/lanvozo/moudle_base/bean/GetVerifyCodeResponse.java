package com.lanvozo.moudle_base.bean;

/**
 * Data of sendVerifyCode. No caller reads a field.
 */
public class GetVerifyCodeResponse {
}
