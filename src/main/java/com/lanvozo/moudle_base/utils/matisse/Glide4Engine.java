package com.lanvozo.moudle_base.utils.matisse;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image engine (Glide 4).
 */
public class Glide4Engine implements ImageEngine {
}
