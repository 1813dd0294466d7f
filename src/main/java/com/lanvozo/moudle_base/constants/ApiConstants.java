/*
 * Declares one shared string constant, baseUrl, that other code can reference.
 */
package com.lanvozo.moudle_base.constants;

public class ApiConstants {

    public static final String baseUrl = "";

}
