package com.obleren.contactspace.ui.welcome

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 欢迎页面滑动效果
 *
 */
class DepthPageTransformer : ViewPager.PageTransformer {
    private val MIN_SCALE = 0.75f
    override fun transformPage(page: View, position: Float) {
        val width: Int = page.width
        if (position < -1) { // [-Infinity,-1)
// This page is way off-screen to the left.
            page.alpha = 0F
        } else if (position <= 0) { // [-1,0]
//use default slid animation
            page.alpha = 1F
            // Undo the offset and scale set by the (0,1] branch, because the same page moves
            // through both ranges while being swiped.
            page.translationX = 0F
            page.scaleX = 1F
            page.scaleY = 1F
        } else if (position <= 1) { // (0,1]
//Fade the page out.
            page.alpha = 1 - position
//Counteract the default slid transition
            page.translationX = width * -position //Scale the page down (between MIN_SCALE and 1)
            // The page shrinks from 1 at the centre to MIN_SCALE at the right edge. At position
            // 0.5 the factor is 0.75 + 0.25 * 0.5 = 0.875.
            val scaleFactor: Float = MIN_SCALE + ((1 - MIN_SCALE) * (1 - Math.abs(position)))
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        } else { // (1,+Infinity]
// This page is way off-screen to the right.
            page.alpha = 0F
        }
    }
}
