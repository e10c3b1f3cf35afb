/*
 * Pages over a fixed list of prebuilt views. Each view is added to the pager when its page is
 * shown and removed when the page is destroyed, and the view itself serves as the page's key.
 */
package com.obleren.contactspace.ui.welcome.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Shows the guide pages, one view per page.
 */
class GuideAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    /**
     * An identity check is enough because instantiateItem returns the view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
