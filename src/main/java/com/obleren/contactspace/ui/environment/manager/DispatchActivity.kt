/*
 * Collects the details for dispatching one item, identified by the "id" extra, and submits them:
 * technician, payment, report type, start and end dates, plan and the expert toggle. init prefills
 * the form from the extras that start writes, builds both date pickers, loads report types into an
 * options picker, and then wires the click listeners. The pickers and the technician result write
 * into startTime, endTime, selectedType and selectedUser, which checkData reads before each
 * submit. A successful submit sets refresh flags on three other screens and finishes; error code
 * 1001 clears the stored user and logs out.
 */
package com.obleren.contactspace.ui.environment.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.environment.request.RequestDispatch
import com.obleren.contactspace.databinding.ActivityDispatchBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.business.ProjectDetailActivity
import com.obleren.contactspace.ui.environment.manager.vm.DispatchViewModel
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * the platform uses to create activities.
 */
class DispatchActivity(private val layout: Int = R.layout.activity_dispatch) : BaseActivity<ActivityDispatchBinding>() {

    /**
     * Scoped to this activity through ViewModelProviders, so the same instance is returned for the
     * activity's lifetime.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(DispatchViewModel::class.java) }
    /**
     * Read once, on first access, and sent as-is in RequestDispatch; it is null if the extra was
     * not supplied.
     */
    val id by lazy { intent.getStringExtra("id") }
    internal lateinit var typePicker: OptionsPickerView<String>
    /**
     * Epoch milliseconds at midnight of the chosen start day, or 0 when nothing could be parsed;
     * compared with endTime in checkData.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private lateinit var startDatePicker: TimePickerView
    private lateinit var endDatePicker: TimePickerView
    /**
     * One pattern serves both the prefilled intent dates and the text the pickers write, so both
     * turn into comparable midnight timestamps.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    internal var selectedType = "" //报告类型
    internal var selectedUser = ""  //选择的派单人员
    internal var types: MutableList<DictItem> = ArrayList() // 报告类型集合

    override fun getLayout() = layout

    override fun init() {
        selectedType = intent.getStringExtra("typeId") ?: ""
        val techUser = intent.getStringExtra("techUser") ?: ""
        mBinding.tvTechnique.text = techUser
        // A prefilled technician hides the payment row, but selectedUser stays empty until a
        // technician is picked in TechniqueSelectActivity.
        if (techUser.isNotEmpty()) {
            mBinding.dispatchMoneyLayout.visibility = View.GONE
        } else {
            mBinding.dispatchMoneyLayout.visibility = View.VISIBLE
        }
        val techPayment = intent.getStringExtra("techPayment") ?: ""
        // A payment of "0" leaves the money field empty instead of showing the zero.
        if (techPayment != "0") {
            mBinding.etMoney.setText(techPayment)
        }
        mBinding.tvReportType.text = intent.getStringExtra("typeLabel") ?: ""
        mBinding.tvStartTime.text = intent.getStringExtra("start") ?: ""
        mBinding.tvEndTime.text = intent.getStringExtra("end") ?: ""
        // Parsed only after the text views are filled, so prefilled dates take part in the
        // start/end check without any picker being opened.
        startTime = parseDay(mBinding.tvStartTime.text.toString())
        endTime = parseDay(mBinding.tvEndTime.text.toString())
        mBinding.etPlan.setText(intent.getStringExtra("plan") ?: "")
        // When the extra is missing the toggle defaults to checked.
        mBinding.toggleExpert.isChecked = intent.getBooleanExtra("expert", true)
        initStartDatePicker()
        initEndDatePicker()
        // Loads asynchronously, so typePicker may still be unassigned when initListener runs.
        initTypePicker()
        initListener()
    }


    private fun initListener() {
        mBinding.btnDispatch.setOnClickListener {
            // checkData toasts its own message on failure, so nothing else happens here.
            if (checkData()) {
                showLoading()
                // Arguments are positional and must follow the order of RequestDispatch's
                // constructor parameters; the dates go in as the displayed text, not as
                // startTime/endTime.
                viewModel.dispatch(RequestDispatch(SPUtil.token,
                        mBinding.tvEndTime.text.toString(),
                        mBinding.toggleExpert.isChecked,
                        id,
                        mBinding.etPlan.text.toString(),
                        selectedType,
                        mBinding.tvStartTime.text.toString(),
                        selectedUser,
                        mBinding.etMoney.text.toString()), success = {
                    toast("提交成功")
                    hideLoading()
                    EnvironmentMainActivity.needRefresh = true
                    ProjectDetailActivity.setNeedRefresh(true)
                    DispatchListActivity.needRefresh = true
                    finish()
                }, error = { code, msg ->
                    hideLoading()
                    // 1001: 登录已过期
                    if (code == 1001) {
                        // Session expiry clears the stored user, then calls both logout helpers in
                        // this order.
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else {
                        // Any other error code just shows the message that came with it.
                        toast(msg)
                    }
                })
            }
        }


        mBinding.tvTechnique.setOnClickListener {
            // The selection comes back in onActivityResult under the same request code.
            startActivityForResult<TechniqueSelectActivity>(REQUEST_TECHNIQUE)
        }

        mBinding.tvReportType.setOnClickListener {
            // Closes the soft keyboard that the money field may have opened, so it does not stay
            // over the picker.
            KeyboardUtil.hideKeyboard(mBinding.etMoney)
            if (::typePicker.isInitialized) typePicker.show()
        }

        mBinding.tvStartTime.setOnClickListener {
            KeyboardUtil.hideKeyboard(mBinding.etMoney)
            startDatePicker.show()
        }

        mBinding.tvEndTime.setOnClickListener {
            KeyboardUtil.hideKeyboard(mBinding.etMoney)
            endDatePicker.show()
        }
    }


    /**
     * typePicker is assigned only when the types load and are non-null; until then it is
     * uninitialized, and the report type click shows it only once assigned.
     */
    private fun initTypePicker() {
        // hideLoading runs in both callbacks, so the loading state ends whichever way the request
        // finishes.
        showLoading()
        viewModel.getReportType(success = {
            hideLoading()
            if (it != null) {
                // A null result leaves typePicker unassigned, and the report type click then does
                // nothing.
                types = it.children
                // Labels are mapped in list order, so the picker index options1 indexes types
                // directly.
                val list: List<String> = types.map { it.label }
                typePicker = createPicker(list, OnOptionsSelectListener { options1, _, _, _ ->
                    mBinding.tvReportType.text = types[options1].label
                    // The label is displayed while `val` is what gets submitted as the report
                    // type.
                    selectedType = types[options1].`val`
                })
            }
        }, error = { _, msg ->
            hideLoading()
            toast(msg)
        })
    }


    /**
     * Builds a styled single-column picker; outside taps do not dismiss it.
     */
    internal fun createPicker(data: List<String>, listener: OnOptionsSelectListener): OptionsPickerView<String> {
        val view = OptionsPickerBuilder(this, listener)
                .setDividerColor(resources.getColor(R.color.lightGreen))
                .setTextColorCenter(resources.getColor(R.color.black3))
                .setContentTextSize(20)
                .setCancelColor(resources.getColor(R.color.black3))
                .setSubmitColor(resources.getColor(R.color.lightGreen))
                .setOutSideCancelable(false)
                .build<String>()
        view.setPicker(data)
        return view
    }

    /**
     * Empty or malformed text throws ParseException and yields 0, so a missing start date leaves
     * startTime at 0.
     */
    private fun parseDay(text: String): Long =
            try {
                simpleDateFormat.parse(text).time
            } catch (e: ParseException) {
                0
            }

    private fun initStartDatePicker() {
        // Both bounds start as now; endCalendar is then moved two years ahead to cap the range.
        val startCalendar: Calendar = Calendar.getInstance()
        val endCalendar: Calendar = Calendar.getInstance()
        // 可选范围为今天起两年内
        endCalendar.add(Calendar.YEAR, 2)

        // Runs only when the user confirms a date; cancelling leaves the text and startTime
        // unchanged.
        startDatePicker = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year: Int = calendar[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so the picker's January (0) is passed to
            // DateUtil.getDate as 1.
            val month: Int = calendar[Calendar.MONTH] + 1
            val day: Int = calendar[Calendar.DAY_OF_MONTH]
            mBinding.tvStartTime.text = DateUtil.getDate(year, month, day)
            // Re-parsing the displayed text means startTime comes from the same string that is
            // submitted, at midnight, whatever time of day the picker's Date carried.
            val parse = simpleDateFormat.parse(mBinding.tvStartTime.text.toString())
            startTime = parse.time
        })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("开始时间")
                .setOutSideCancelable(false)
                .setDividerColor(resources.getColor(R.color.lightGreen))
                .setTextColorCenter(resources.getColor(R.color.black3))
                .setCancelColor(resources.getColor(R.color.black3))//取消按钮文字颜色
                .setSubmitColor(resources.getColor(R.color.lightGreen))
                .setOutSideCancelable(false)
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build()
    }

    /**
     * Mirrors initStartDatePicker but writes tvEndTime and endTime.
     */
    private fun initEndDatePicker() {
        val startCalendar: Calendar = Calendar.getInstance()
        val endCalendar: Calendar = Calendar.getInstance()
        //可选范围为今天起两年内
        endCalendar.add(Calendar.YEAR, 2)

        // Confirming a date writes the end text and sets endTime from that same text, exactly as
        // the start picker does for startTime.
        endDatePicker = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year: Int = calendar[Calendar.YEAR]
            val month: Int = calendar[Calendar.MONTH] + 1
            val day: Int = calendar[Calendar.DAY_OF_MONTH]
            mBinding.tvEndTime.text = DateUtil.getDate(year, month, day)
            val parse = simpleDateFormat.parse(mBinding.tvEndTime.text.toString())
            endTime = parse.time
        })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("结束时间")
                .setOutSideCancelable(false)
                .setDividerColor(resources.getColor(R.color.lightGreen))
                .setTextColorCenter(resources.getColor(R.color.black3))
                .setCancelColor(resources.getColor(R.color.black3))//取消按钮文字颜色
                .setSubmitColor(resources.getColor(R.color.lightGreen))
                .setOutSideCancelable(false)
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build()
    }


    /**
     * Checks run in order and stop at the first failure, so the user sees one message per tap.
     */
    internal fun checkData() =
            when {
                // Payment is required only while no technician has been picked; picking one hides
                // the payment row and clears this requirement.
                selectedUser.isBlank() && mBinding.etMoney.isBlank() -> {
                    toast("请输入薪酬")
                    false
                }
                // Filled from the "typeId" extra or from the type picker.
                selectedType.isBlank() -> {
                    toast("请选择报告类型")
                    false
                }
                mBinding.tvStartTime.isBlank() -> {
                    toast("请选择开始时间")
                    false
                }
                mBinding.tvEndTime.isBlank() -> {
                    toast("请选择结束时间")
                    false
                }
                mBinding.etPlan.isBlank() -> {
                    toast("请填写项目计划")
                    false
                }

                // startTime and endTime start from the dates prefilled from the intent, or 0 when
                // none parses, and follow the matching picker once it confirms a date. Both at
                // midnight, a same-day range compares equal and passes.
                startTime > endTime -> {
                    toast("结束时间不能小于开始时间")
                    false
                }
                else -> true
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are left to the base class.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TECHNIQUE) {
                val user = data?.getStringExtra("user")
                val name = data?.getStringExtra("name")
                // A result without a non-empty user id changes nothing, even though RESULT_OK was
                // returned.
                if (user != null && user.isNotEmpty()) {
                    selectedUser = user
                    mBinding.tvTechnique.text = name
                    mBinding.dispatchMoneyLayout.visibility = View.GONE
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_TECHNIQUE) {
                // Backing out of the selector clears the technician, including one prefilled from
                // the intent, and brings back the payment row.
                mBinding.tvTechnique.text = ""
                selectedUser = ""
                mBinding.dispatchMoneyLayout.visibility = View.VISIBLE
            }
        }
    }


    companion object {
        /**
         * Evaluated left to right: 1 shl 8 is 256, and 256 or 1 is 257.
         */
        const val REQUEST_TECHNIQUE = 1 shl 8 or 1

        /**
         * Writes each value under the extra key that init reads back, with "start" and "end"
         * carrying the date strings.
         */
        fun start(context: Context, id: String, techUser: String, techPayment: String, typeId: String, typeLabel: String, startTime: String, endTime: String, plan: String, expert: Boolean) {
            context.startActivity<DispatchActivity>("id" to id, "techUser" to techUser, "techPayment" to techPayment, "typeId" to typeId, "typeLabel" to typeLabel, "start" to startTime, "end" to endTime, "plan" to plan, "expert" to expert)
        }

    }

}
