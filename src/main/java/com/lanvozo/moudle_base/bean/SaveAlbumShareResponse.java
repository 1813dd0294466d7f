package com.lanvozo.moudle_base.bean;

/**
 * Data of saveAlbumShare. No caller reads a field.
 */
public class SaveAlbumShareResponse {
}
