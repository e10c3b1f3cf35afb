/*
 * Lets the user edit a summary passed in the launching intent under "summary". Back closes without
 * a result, and save returns the edited text under the same key.
 */
package com.obleren.contactspace.ui.environment.business.budget

import android.widget.EditText
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivitySummaryEditBinding

class SummaryEditActivity(private val layout: Int = R.layout.activity_summary_edit) : BaseActivity<ActivitySummaryEditBinding>(){
    override fun getLayout() = layout

    override fun init() {
        // A missing extra gives null here.
        mBinding.etSummary.setText(intent.getStringExtra("summary"))
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.btnSave.setOnClickListener {
            // The text is written into the launching intent, which is then returned as the result,
            // so any other extras it carried go back too.
            intent.putExtra("summary",findViewById<EditText>(R.id.etSummary).text.toString())
            setResult(RESULT_OK,intent)
            finish()
        }
    }
}
