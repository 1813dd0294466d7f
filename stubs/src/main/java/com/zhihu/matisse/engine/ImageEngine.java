// Stand-in for ImageEngine (com.zhihu:matisse, not served here): the app's thumbnail loader for the
// picker. The system picker used by this stand-in draws its own thumbnails, so no method is required.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
