/*
 * Creates or edits a report task for a project. init reads the project id and an optional
 * "editTask" extra to choose the mode, prefills fields when editing, and wires up the buttons. The
 * technician button goes through onActivityResult, the two date buttons open pickers, and the
 * confirm button runs checkData and then addTask or editTask. startTime, endTime and selectedUser
 * are shared state: the edit prefill, the pickers and the selection result write them, and
 * checkData reads them. On success the view model's returned task goes back to the caller as the
 * activity result, and the screen finishes.
 */
package com.obleren.contactspace.ui.environment.manager

import com.obleren.contactspace.ui.project.manager.TechniqueSelectActivity
import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.response.ReportTask
import com.obleren.contactspace.databinding.ActivityAddTaskBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.vm.ReportTaskViewModel
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivityForResult
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 报告任务发布
 */
class AddTaskActivity(private val layoutRes: Int = R.layout.activity_add_task) :
    BaseActivity<ActivityAddTaskBinding>() {
    companion object {
        /**
         * Result extra key for the returned task; the boolean extra "isNew" sent with it tells the
         * caller whether the task was added or edited.
         */
        const val SEND_DATA = "reportTask"
        /**
         * Request code for the technician selection screen, matched in onActivityResult.
         */
        const val REQUEST_TECHNIQUE = 0x101
    }

    val viewModel by lazy {
        ViewModelProviders.of(this).get(ReportTaskViewModel::class.java)
    }

    override fun getLayout(): Int = layoutRes

    /**
     * Defaults to 0 when the launching intent has no "projectId" extra; it is sent to the view
     * model as a string.
     */
    private var projectId: Int = 0

    /**
     * Milliseconds parsed from the displayed date text, so local midnight of the chosen day; stays
     * 0 until picked or prefilled, and checkData compares the two values.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Both the edit prefill and the pickers parse text with this pattern; text that does not match
     * makes parse throw ParseException.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private lateinit var startDatePicker: TimePickerView
    private lateinit var endDatePicker: TimePickerView
    /**
     * Empty means no technician is chosen, which checkData rejects; the edit prefill sets it to
     * techUser.accId, a selection result sets it to the returned "id".
     */
    private var selectedUser = ""
    private lateinit var task: ReportTask
    /**
     * Chooses which view model call the confirm button makes.
     */
    private var isAdd = true

    override fun init() {
        projectId = intent.getIntExtra("projectId", 0)

        //编辑
        if (intent.getSerializableExtra("editTask") != null) {
            // In edit mode techUser must be non-null or the !! throws; times are parsed so
            // checkData compares real values instead of 0.
            isAdd = false
            task = intent.getSerializableExtra("editTask") as ReportTask
            mBinding.addTaskTitleValue.setText(task.taskName)
            mBinding.addTaskNameValue.setText(task.techUser!!.realName)
            mBinding.addTaskStartTimeValue.setText(task.startTime)
            mBinding.addTaskEndTimeValue.setText(task.endTime)
            selectedUser = task.techUser!!.accId
            startTime = simpleDateFormat.parse(task.startTime).time
            endTime = simpleDateFormat.parse(task.endTime).time
        } else {
            //发布
            isAdd = true
        }

        mBinding.btnPersonName.setOnClickListener {
            // Passes role "2" to the selection screen; the pick comes back through
            // onActivityResult.
            startActivityForResult<TechniqueSelectActivity>(REQUEST_TECHNIQUE, "userRole" to "2")
        }

        mBinding.btnStartTime.setOnClickListener {
            // Pickers are lateinit but assigned at the end of init, before any click can run.
            startDatePicker.show()
        }
        mBinding.btnEndTime.setOnClickListener {
            endDatePicker.show()
        }

        mBinding.btnConfirmAddTask.setOnClickListener {
            if (checkData()) {
                if (!isAdd) {
                    editTask()
                } else {
                    addTask()
                }
            }
        }

        //初始化开始时间
        initStartDatePicker()
        //初始化结束时间
        initEndDatePicker()
    }

    /**
     * 验证输入项是否合法
     */
    private fun checkData(): Boolean {
        // The when stops at the first failing check in the order written and shows its message;
        // isPass becomes true only if every check passes.
        var isPass = false
        when {
            mBinding.addTaskTitleValue.isBlank() -> toast(this, "请输入任务标题")
            selectedUser.isEmpty() -> toast(this, "请选择技术人员")
            mBinding.addTaskStartTimeValue.isBlank() -> toast(this, "请选择开始时间")
            mBinding.addTaskEndTimeValue.isBlank() -> toast(this, "请选择结束时间")
            // Times are day-precision, so picking the same day for both gives equal values and is
            // rejected by the next branch.
            startTime > endTime ->toast(this,"结束时间不能小于开始时间")
            startTime == endTime->toast(this,"结束时间不能等于开始时间")
            else -> isPass = true
        }
        return isPass
    }

    private fun editTask() {
        // Loading is hidden in both the success and error callbacks.
        showLoading()
        // Sends the existing task id plus the current field values; dates are sent as the
        // displayed strings, not as startTime/endTime.
        viewModel.editReportTask(projectId.toString(),
            task.id.toString(),
            mBinding.addTaskTitleValue.text.toString(),
            selectedUser,
            mBinding.addTaskStartTimeValue.text.toString(),
            mBinding.addTaskEndTimeValue.text.toString(),
            success = {
                hideLoading()
                //将编辑后的任务实体类返回到前一个页面
                intent.putExtra("isNew", false)
                intent.putExtra(SEND_DATA, it)
                setResult(RESULT_OK, intent)
                finish()
            }, error = { code, msg ->
                hideLoading()
                when (code) {
                    // Code 1001 is handled as an expired login: stored user cleared, chat helper
                    // logged out, then MainActivity.logout; other codes just show the server
                    // message.
                    1001 -> {
                        toast(this, "登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)

                    }
                    else -> {
                        toast(this, msg)
                    }
                }

            })
    }

    private fun addTask() {
        showLoading()

        // Same flow as editTask without a task id; the caller receives isNew true.
        viewModel.addReportTask(projectId.toString(),
            mBinding.addTaskTitleValue.text.toString(),
            selectedUser,
            mBinding.addTaskStartTimeValue.text.toString(),
            mBinding.addTaskEndTimeValue.text.toString(),
            success = {
                hideLoading()
                //将添加后的任务实体类返回到前一个页面
                intent.putExtra("isNew", true)
                intent.putExtra(SEND_DATA, it)
                setResult(RESULT_OK, intent)
                finish()
            }, error = { code, msg ->
                hideLoading()
                when (code) {
                    // Same expired-login handling as in editTask.
                    1001 -> {
                        toast(this, "登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)

                    }
                    else -> {
                        toast(this, msg)
                    }
                }
            })
    }

    /***
     * 开始时间选择器
     */
    private fun initStartDatePicker() {
        // Selectable range runs from now to two years ahead, so past dates cannot be picked.
        val startDate = Calendar.getInstance()

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 2)
        startDatePicker = TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based; +1 gives the calendar month for display.
                val month = calendar.get(Calendar.MONTH) + 1
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                mBinding.addTaskStartTimeValue.text = DateUtil.getDate(year, month,dayOfMonth)
                // Re-parsing the displayed text drops the time of day, keeping startTime at
                // midnight so days compare evenly.
                startTime = simpleDateFormat.parse(mBinding.addTaskStartTimeValue.text.toString()).time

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
            .setCancelColor(resources.getColor(R.color.black3))
            .setSubmitColor(resources.getColor(R.color.lightGreen))
            .setOutSideCancelable(false)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build()
    }

    /**
     * 初始化结束时间
     */
    private fun initEndDatePicker() {
        // This range is anchored at now, not at the chosen start, so an end before the start can
        // be picked; checkData rejects it.
        val startDate = Calendar.getInstance()

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 2)
        endDatePicker = TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                mBinding.addTaskEndTimeValue.text = DateUtil.getDate(year, month,dayOfMonth)
                // Like the start picker, endTime becomes midnight of the shown day.
                endTime = simpleDateFormat.parse(mBinding.addTaskEndTimeValue.text.toString()).time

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
            .setCancelColor(resources.getColor(R.color.black3))
            .setSubmitColor(resources.getColor(R.color.lightGreen))
            .setOutSideCancelable(false)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled selections leave the current technician unchanged.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_TECHNIQUE -> {
                    // A null data skips the update; a missing "id" extra reads as 0, becomes "0",
                    // and passes the check below.
                    val user = data?.getIntExtra("id", 0)?.toString()
                    val name = data?.getStringExtra("name")
                    if (user != null && user.isNotEmpty()) {
                        selectedUser = user

                        // name comes from the result without a null check, so the label shows
                        // whatever was returned.
                        mBinding.addTaskNameValue.text = name
                    }
                }
            }
        }

    }
}
