/*
 * Declares a class with no fields or methods.
 */
package com.lanvozo.moudle_base.image;

public class EffectImageResourceDecoder {
}
