/*
 * Empty abstract base for data entity classes; declares no members.
 */
package com.lanvozo.photo.base.base_view;

public abstract class BaseEntity {
}
