/*
 * Contract for items whose selected state can be set, cleared or flipped.
 */
package com.lanvozo.moudle_base;

public interface Selectable {
    boolean isSelected();
    void unSelect();
    void select();
    void toggleSelect();
}
