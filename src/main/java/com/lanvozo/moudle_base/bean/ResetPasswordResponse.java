package com.lanvozo.moudle_base.bean;

/**
 * Result handed to the reset screen after a successful reset. It carries no data.
 */
public class ResetPasswordResponse {
}
