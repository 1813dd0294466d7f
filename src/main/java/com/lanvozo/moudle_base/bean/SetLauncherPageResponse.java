package com.lanvozo.moudle_base.bean;

/**
 * Data of uploadLaunchPage. No caller reads a field.
 */
public class SetLauncherPageResponse {
}
