/*
 * Supplies the environment survey layout to the base activity and leaves setup empty, so the
 * screen shows only its inflated layout.
 */
package com.obleren.contactspace.ui.environment

import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityEnvironmentSurveyBinding

class EnvironmentSurveyActivity(private val layout: Int = R.layout.activity_environment_survey) :
    BaseActivity<ActivityEnvironmentSurveyBinding>() {
    override fun getLayout(): Int {
        return layout
    }

    /**
     * Left empty, so no views are wired or data loaded.
     */
    override fun init() {

    }
}
