/*
 * Marker interface with no members, so it imposes no contract.
 */
package com.lanvozo.photo.base.base_view;

public interface BaseModeInterface {


}
