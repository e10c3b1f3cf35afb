/*
 * Collects the fields of a project dispatch request and submits them through DispatchViewModel.
 * init builds two date pickers and starts loading report types for an options picker, then wires
 * the click, toggle and text listeners. Picker callbacks store the chosen values both in the views
 * and in fields such as selectedType, startTime and endTime. The chosen technician returns through
 * onActivityResult into selectedUser. The dispatch button runs checkData first and then sends a
 * RequestDispatch. On success or code 1005 it marks ProjectDetailActivity,
 * AcceptanceDetailActivity and EmergencyDetailActivity for refresh and finishes; on code 1001 it
 * runs the logout path.
 */
package com.obleren.contactspace.ui.project.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.project.request.RequestDispatch
import com.obleren.contactspace.databinding.ActivityDispatchBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.vm.DispatchViewModel
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast

import java.text.SimpleDateFormat
import java.util.Calendar

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class DispatchActivity : BaseActivity<ActivityDispatchBinding>() {
    /**
     * Turns the date text shown in the views back into milliseconds for the start/end comparison.
     * parse gives local midnight of that day and throws ParseException if the text does not follow
     * yyyy-MM-dd.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    //===================================================================
    //初始化VM
    //===================================================================
    val viewModel by lazy {
        // Created lazily through ViewModelProvider, so the ViewModel is scoped to this activity
        // rather than rebuilt on each access.
        ViewModelProvider(this).get(DispatchViewModel::class.java)
    }

    //===================================================================
    //界面属性
    //===================================================================
    private lateinit var typePicker: OptionsPickerView<String>
    private lateinit var startDatePicker: TimePickerView
    /**
     * Stays 0 until a start date is picked. checkData compares it with endTime only after both
     * date views are non-blank.
     */
    private var startTime: Long = 0L
    private lateinit var endDatePicker: TimePickerView
    /**
     * Set only by the end picker callback, in the same midnight-based form as startTime.
     */
    private var endTime: Long = 0L

    //===================================================================
    //intent参数
    //===================================================================
    val id by lazy {
        // The !! throws on first access, the dispatch click, if the activity was started without
        // an "id" extra; the companion start always supplies one.
        intent.getStringExtra("id")!!
    }
    private val projectType by lazy {
        // Falls back to 1 when the extra is absent and is passed to viewModel.dispatch unchanged.
        intent.getIntExtra("projectType", 1)
    }
    //===================================================================
    //选择结果
    //===================================================================
    private var selectedType = ""
    /**
     * Holds the technician id as text from onActivityResult. It stays empty until a pick is made,
     * which checkData rejects only while toggleTechnique is on.
     */
    private var selectedUser = ""

    //===================================================================
    //数据
    //===================================================================
    private var types: List<DictItem> = arrayListOf()


    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        ImmersionBar.with(this)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init()

        // The date pickers are built synchronously here, so their buttons can call show()
        // directly. typePicker depends on a network response, so its button must check
        // isInitialized.
        initStartDatePicker()
        initEndDatePicker()
        initTypePicker()
        initListener()
    }

    private fun initListener() {
        mBinding.apply {

            btnDispatch.setOnClickListener {
                if (checkData()) {
                    // Both the success and the error callback call hideLoading, so the spinner is
                    // cleared whichever way the request ends.
                    showLoading()

                    // Every field is read from the current view state at click time. The dates go
                    // out as the displayed text, not as startTime/endTime.
                    viewModel.dispatch(projectType, RequestDispatch(SPUtil.getToken(), id, selectedType, tvStartTime.text.toString(),
                            tvEndTime.text.toString(), toggleExpert.isChecked, etPlan.text.toString(), selectedUser, etMoney.text.toString()),
                            {
                                toast("提交成功")
                                hideLoading()
                                (ProjectDetailActivity).setNeedRefresh(true)
                                (AcceptanceDetailActivity).setNeedRefresh(true)
                                (EmergencyDetailActivity).setNeedRefresh(true)
                                finish()
                            },
                            { code, msg ->
                                hideLoading()
                                // 1001 clears the stored user and calls LogoutHelper and
                                // MainActivity.logout. 1005 shows the server message but then
                                // refreshes and finishes exactly like success. Any other code only
                                // shows the message and keeps the form open for another try.
                                when (code) {
                                    1001 -> {
                                        toast("登录已过期")
                                        SPUtil.clearUser()
                                        LogoutHelper.logout()
                                        MainActivity.logout(this@DispatchActivity, false)
                                    }
                                    1005 -> {
                                        toast(msg)
                                        (ProjectDetailActivity).setNeedRefresh(true)
                                        (AcceptanceDetailActivity).setNeedRefresh(true)
                                        (EmergencyDetailActivity).setNeedRefresh(true)
                                        finish()
                                    }
                                    else -> toast(msg)
                                }
                            })
                }
            }

            btnTechnique.setOnClickListener {
                // The picked technician comes back to onActivityResult under REQUEST_TECHNIQUE.
                startActivityForResult<TechniqueSelectActivity>(REQUEST_TECHNIQUE, "userRole" to "2")
            }

            btnReportType.setOnClickListener {
                // Hides the keyboard opened by the fee field before a picker overlays the screen.
                KeyboardUtil.hideKeyboard(etMoney)
                // Without this check, a tap before the report types arrive would throw
                // UninitializedPropertyAccessException on the lateinit property.
                if (::typePicker.isInitialized) typePicker.show()
            }

            btnStartTime.setOnClickListener {
                KeyboardUtil.hideKeyboard(etMoney)
                startDatePicker.show()
            }

            btnEndTime.setOnClickListener {
                KeyboardUtil.hideKeyboard(etMoney)
                endDatePicker.show()
            }

            // Switches between choosing a technician and typing a fee. checkData mirrors this
            // choice: a fee is required when the toggle is off and a technician when it is on.
            toggleTechnique.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    titleTechnique.text = "是"
                    techniqueLayout.visibility = View.VISIBLE
                    moneyLayout.visibility = View.GONE
                } else {
                    titleTechnique.text = "否"
                    techniqueLayout.visibility = View.GONE
                    moneyLayout.visibility = View.VISIBLE
                }
            }

            toggleExpert.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    titleExpert.text = "是"
                } else {
                    titleExpert.text = "否"
                }
            }

            etMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        // Empty text skips checkDouble, so a cleared field is left for checkData
                        // to report.
                        StringUtils.checkDouble(s.toString(), etMoney, 8)
                    }
                }
            })

            etPlan.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        // Shows the current character count against 100 and resets to zero for
                        // null or empty text.
                        tvPlanNumber.text = "0/100"
                    } else {
                        tvPlanNumber.text = "${s.length}/100"
                    }
                }
            })
        }
    }

    private fun initTypePicker() {
        showLoading()
        // types and typePicker are set only inside this success callback and only when its data is
        // non-null. A failure just shows the message.
        viewModel.getReportType({
            hideLoading()
            it?.let {
                types = it.children
                // typePicker is assigned only when the response is non-null, so btnReportType
                // shows nothing until then.
                typePicker = createPicker(it.children.map { child -> child.label }) { option0, option1, option2, v ->
                    mBinding.tvReportType.text = types[option0].label
                    // The picker reports row indexes into the list of labels, so they map straight
                    // back to types. For example, choosing row 2 shows types[2].label and stores
                    // types[2].`val`, which is the value the request sends.
                    selectedType = types[option0].`val`
                }
            }
        }, { code, msg ->
            hideLoading()
            toast(msg)
        })
    }

    private fun createPicker(data: List<String>, listener: OnOptionsSelectListener): OptionsPickerView<String> {
        // setPicker gets a single list, so the picker has one column. Tapping outside does not
        // dismiss it.
        return OptionsPickerBuilder(this, listener)
                .setDividerColor(getResourcesColor(R.color.lightGreen))
                .setTextColorCenter(getResourcesColor(R.color.black3))
                .setContentTextSize(20)
                .setCancelColor(getResourcesColor(R.color.black3))
                .setSubmitColor(getResourcesColor(R.color.lightGreen))
                .setOutSideCancelable(false)
                .build<String>().apply {
                    setPicker(data)
                }
    }

    private fun initStartDatePicker() {
        val calendar = Calendar.getInstance()
        // Both date pickers share the same range: from now to two years ahead.
        val endCalendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, 2)
        }
        startDatePicker = TimePickerBuilder(this,
                OnTimeSelectListener() { date, v ->
                    Calendar.getInstance().apply {
                        time = date
                        val year = get(Calendar.YEAR)
                        // Calendar months start at zero, so a date in March reads MONTH 2 and is
                        // passed to DateUtil.getDate as 3.
                        val month = get(Calendar.MONTH) + 1
                        val day = get(Calendar.DAY_OF_MONTH)
                        mBinding.tvStartTime.text = DateUtil.getDate(year, month, day)
                        // The value is re-parsed from the formatted text rather than taken from
                        // date.time, so it lands on midnight. Picking the same day for start and
                        // end then gives equal values, which checkData accepts.
                        startTime = simpleDateFormat.parse(mBinding.tvStartTime.text.toString()).time
                    }
                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("开始时间")
                .setOutSideCancelable(false)
                .setDividerColor(getResourcesColor(R.color.lightGreen))
                .setTextColorCenter(getResourcesColor(R.color.black3))
                .setCancelColor(getResourcesColor(R.color.black3))
                .setSubmitColor(getResourcesColor(R.color.lightGreen))
                .setOutSideCancelable(false)
                .setRangDate(calendar, endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build()
    }

    private fun initEndDatePicker() {
        val calendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, 2)
        }
        endDatePicker = TimePickerBuilder(this,
                OnTimeSelectListener() { date, v ->
                    Calendar.getInstance().apply {
                        time = date
                        val year = get(Calendar.YEAR)
                        val month = get(Calendar.MONTH) + 1
                        val day = get(Calendar.DAY_OF_MONTH)
                        mBinding.tvEndTime.text = DateUtil.getDate(year, month, day)
                        // Same midnight conversion as the start picker, which keeps the two values
                        // comparable.
                        endTime = simpleDateFormat.parse(mBinding.tvEndTime.text.toString()).time
                    }
                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("结束时间")
                .setOutSideCancelable(false)
                .setDividerColor(getResourcesColor(R.color.lightGreen))
                .setTextColorCenter(getResourcesColor(R.color.black3))
                .setCancelColor(getResourcesColor(R.color.black3))
                .setSubmitColor(getResourcesColor(R.color.lightGreen))
                .setOutSideCancelable(false)
                .setRangDate(calendar, endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build()
    }

    /**
     * The checks run in order and only the first failing one shows a message. The method returns
     * true only when none of them fail.
     */
    private fun checkData(): Boolean {
        if (selectedType.isBlank()) {
            toast("请选择报告类型")
        } else if (mBinding.tvStartTime.isBlank()) {
            toast("请选择开始时间")
        } else if (mBinding.tvEndTime.isBlank()) {
            toast("请选择结束时间")
        } else if (startTime > endTime) {
            toast("结束时间不能小于开始时间")
        } else if (mBinding.toggleTechnique.isChecked.not() && mBinding.etMoney.isBlank()) {
            toast("请输入编写费用")
        } else if ((!mBinding.etMoney.isBlank() && mBinding.etMoney.text.toString().contains(".") && checkNumber(mBinding.etMoney.text.toString()))) {
            toast("编写费用请保留小数点后两位")
        } else if (mBinding.toggleTechnique.isChecked && selectedUser.isBlank()) {
            toast("请选择技术员")
        } else if (mBinding.etPlan.isBlank()) {
            toast("请输入项目计划内容")
        } else return true
        return false
    }


    private fun checkNumber(price: String): Boolean {
        val index = price.indexOf(".")
        // Counts the characters after the first dot. "12.345" gives 6 - 2 - 1 = 3 and is rejected;
        // "12.34" gives 2 and passes.
        return price.length - index - 1 > 2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, or cancelled picks, leave the current technician
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TECHNIQUE) {
            val id = data?.getIntExtra("id", 0)
            val name = data?.getStringExtra("name")
            // An id of 0, the default when the extra is missing, keeps the previous selection and
            // label.
            if (id == null || id != 0) {
                selectedUser = "$id"
                mBinding.tvTechnique.text = name
            }
        }
    }


    private fun getResourcesColor(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    companion object {
        /**
         * The request code sent by btnTechnique and matched in onActivityResult.
         */
        const val REQUEST_TECHNIQUE = 0x101
        /**
         * Supplies both extras that id and projectType read lazily, so activities launched this
         * way never reach the !! failure.
         */
        fun start(context: Context, id: String, projectType: Int) {
            context.startActivity<DispatchActivity>("id" to id, "projectType" to projectType)
        }
    }
}
