package com.obleren.contactspace.util

import com.zhihu.matisse.engine.ImageEngine

/**
 * 图片选择器的图片加载引擎, handed to Matisse by the screens that pick pictures. The picker in use
 * loads its thumbnails itself and asks the engine for nothing, so the engine has no members.
 */
class GlideEngine : ImageEngine
