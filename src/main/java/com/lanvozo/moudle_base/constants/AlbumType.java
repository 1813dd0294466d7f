/*
 * Defines two int codes, LIVE as 1 and MICRO as 2, that tell album kinds apart.
 */
package com.lanvozo.moudle_base.constants;

public class AlbumType {
    public static final int LIVE = 1;
    public static final int MICRO = 2;
}
