/*
 * Shows a three-page swipeable guide and then sends the user to the main screen. init fills
 * mViewList through initViews before building GuideAdapter from it. It then attaches
 * DepthPageTransformer, the adapter and a page listener that switches two indicator dots and their
 * background. The indicator widget is bound to the pager and subscribed to the adapter's data
 * changes. The skip button and the last page's start button both set SPUtil.isFirst to false
 * before opening MainActivity and finishing, and WelcomeActivity reads that flag on later
 * launches.
 */
package com.obleren.contactspace.ui.welcome

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityGuideBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.welcome.adapter.GuideAdapter
import com.obleren.contactspace.util.SPUtil
import org.jetbrains.anko.startActivity

/**
 * 引导页面
 *
 */
class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    private val mViewList: MutableList<View> = mutableListOf()
    private lateinit var adapter: GuideAdapter

    override fun init() {
        // This must run before the adapter is created, because the adapter is built from the list
        // that initViews fills.
        initViews()
        adapter = GuideAdapter(mViewList)
        mBinding.btnSkip.setOnClickListener {
            //点击了跳过按钮，标记isFirst为false，跳转主页
            SPUtil.isFirst = false
            startActivity<MainActivity>()
            finish()
        }
        // Passing false keeps the normal drawing order. The transformer fades and shrinks only the
        // page in the (0,1] position range.
        mBinding.viewPager.setPageTransformer(false, DepthPageTransformer())
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // On page 0 only indicator1 shows and on page 1 only indicator2 shows. On any
                // later page (the third one here, which holds the start button) both dots and
                // their background are hidden.
                when (position) {
                    0 -> {
                        mBinding.viewIndicatorBg.visibility = View.VISIBLE
                        mBinding.viewIndicator1.visibility = View.VISIBLE
                        mBinding.viewIndicator2.visibility = View.GONE
                    }
                    1 -> {
                        mBinding.viewIndicator1.visibility = View.GONE
                        mBinding.viewIndicator2.visibility = View.VISIBLE
                        mBinding.viewIndicatorBg.visibility = View.VISIBLE
                    }
                    else -> {
                        mBinding.viewIndicator1.visibility = View.GONE
                        mBinding.viewIndicator2.visibility = View.GONE
                        mBinding.viewIndicatorBg.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The indicator is bound only after the pager has its adapter. Registering its observer
        // lets it redraw whenever the adapter reports a data change.
        mBinding.indicator.setViewPager(mBinding.viewPager)
        adapter.registerDataSetObserver(mBinding.indicator.getDataSetObserver());
    }

    private fun initViews() {
        val firstView = View.inflate(this, R.layout.item_guide_img2, null)
        val secondView = View.inflate(this, R.layout.item_guide_img3, null)
        val thirdView = View.inflate(this, R.layout.item_guide_img4, null)
        mViewList.add(firstView)
        mViewList.add(secondView)
        mViewList.add(thirdView)
        // Only the third layout is searched for btnStart, so the start button works only from the
        // last page.
        val start = thirdView.findViewById<TextView>(R.id.btnStart)
        start.setOnClickListener {
            //点击了体验按钮，标记isFirst为false，跳转主页
            SPUtil.isFirst = false
            startActivity<MainActivity>()
            finish()
        }
    }
}
