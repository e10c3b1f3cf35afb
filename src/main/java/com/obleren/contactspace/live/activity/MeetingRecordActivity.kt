/*
 * Shows two swipeable pages of meeting recordings for one team, all meetings and the user's own,
 * tied to a tab strip, plus a tips banner the user can close. start puts the team id into the
 * launching intent. init reads it back through teamId to build both fragments, gives them to the
 * pager adapter, and then binds the tabs to that pager.
 */
package com.obleren.contactspace.live.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityMeetingRecordBinding
import com.obleren.contactspace.live.adapter.VideoListPageAdapter

class MeetingRecordActivity(private val layout: Int = R.layout.activity_meeting_record) :
    BaseActivity<ActivityMeetingRecordBinding>() {
    override fun getLayout() = layout

    /**
     * Read on first access, which happens in init; it depends on the "teamId" extra that start
     * writes.
     */
    val teamId: String by lazy {
        intent.getStringExtra("teamId")
    }

    /**
     * Titles are matched to mFragments by position, so both lists must keep the same order and
     * length.
     */
    private val mTitles = arrayOf<String>("全部会议", "我的会议")
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun init() {
        mFragments.add(VideoListFragment.getInstance(teamId))
        mFragments.add(MyVideoListFragment.getInstance(teamId))

        mBinding.viewPager.adapter =
            VideoListPageAdapter(
                supportFragmentManager,
                mFragments, 1
            )

        //与ViewPager绑定
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles)


        mBinding.meetingTipsClose.setOnClickListener {
            mBinding.meetingTipsLayout.visibility = View.GONE
        }

    }

    companion object {

        fun start(context: Context, teamId: String) {
            val intent = Intent(context, MeetingRecordActivity::class.java)
            intent.putExtra("teamId", teamId)
            context.startActivity(intent)
        }
    }


}
