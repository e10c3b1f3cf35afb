// Stand-in for Matisse's com.zhihu.matisse.engine.ImageEngine; the stand-in picks through the system picker, so it loads no thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
