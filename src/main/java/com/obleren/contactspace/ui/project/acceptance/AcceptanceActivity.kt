/*
 * Collects an acceptance record and submits it either as a new record or as an update: build
 * organisation, project name, contact, phone, three year-month dates, a manager and a set of
 * attachment lists. Whether the screen creates or edits depends only on the "id" extra. A
 * non-blank id loads the existing record into the form at startup and later sends submit to the
 * update call, while a blank id sends it to the create call. Three month pickers each write the
 * visible date text and a matching millisecond value, and checkData compares those values before
 * submit. The manager and the attachment set come back from two child screens through
 * onActivityResult, which overwrites managerId and attachInfo.
 */
package com.obleren.contactspace.ui.project.acceptance

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.request.acceptance.AcceptanceBuildRequest
import com.obleren.contactspace.databinding.ActivityAccetpanceBinding
import com.obleren.contactspace.entity.AcceptanceInfo
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.manager.TechniqueSelectActivity
import com.obleren.contactspace.ui.project.vm.BudgetViewModel
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class AcceptanceActivity : BaseActivity<ActivityAccetpanceBinding>() {

    companion object {
        /**
         * Request code used when opening the manager list; onActivityResult matches the same value
         * to read back the chosen manager.
         */
        const val REQUEST_TECHNIQUE: Int = 514

        /**
         * Opens the screen in edit mode when id is non-blank; the default empty id opens create
         * mode with an empty form.
         */
        fun start(context: Context, id: String = "") =
            context.startActivity<AcceptanceActivity>("id" to id)

        /**
         * Opens the screen in create mode with four fields prefilled; initViews applies them only
         * when all four strings are non-empty, so one empty argument leaves all four fields
         * unfilled.
         */
        fun start(
            context: Context,
            projectName: String,
            projectBuild: String,
            projectContact: String,
            projectPhone: String
        ) = context.startActivity<AcceptanceActivity>(
            "projectName" to projectName,
            "projectBuild" to projectBuild,
            "projectContact" to projectContact,
            "projectPhone" to projectPhone
        )
    }

    /**
     * Resolved lazily on first use; ViewModelProvider keeps the instance scoped to this activity.
     */
    val viewModel: BudgetViewModel by lazy {
        ViewModelProvider(this).get(BudgetViewModel::class.java)
    }

    /**
     * A missing extra becomes "", which every later check treats as create mode through
     * isNotBlank.
     */
    private val id: String by lazy {
        intent.getStringExtra("id") ?: ""
    }

    private val projectName: String by lazy {
        intent.getStringExtra("projectName") ?: ""
    }

    private val projectBuild: String by lazy {
        intent.getStringExtra("projectBuild") ?: ""
    }

    private val projectContact: String by lazy {
        intent.getStringExtra("projectContact") ?: ""
    }

    private val projectPhone: String by lazy {
        intent.getStringExtra("projectPhone") ?: ""
    }

    /**
     * Month-only pattern: parsing "2021-03" yields midnight on 1 March 2021 in the default time
     * zone, so every stored time is a first-of-month value and times compare by month.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM")

    /**
     * Built in init and shown only from the date buttons; a lateinit read before assignment throws
     * UninitializedPropertyAccessException, so init must build all three pickers before any date
     * button can be tapped.
     */
    private lateinit var startDatePicker: TimePickerView
    private lateinit var endDatePicker: TimePickerView
    private lateinit var debugDatePicker: TimePickerView

    /**
     * Kept in step with the matching date text by the picker callbacks and by parseMonth on load;
     * only the text is sent in the request, and these values serve checkData alone.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var debugTime = 0L

    /**
     * Sent as a string in the request; stays 0 until a manager is loaded or picked, and a picker
     * result without an "id" extra also resets it to 0.
     */
    private var managerId: Int = 0
    /**
     * Starts with all eleven lists empty, so getCount gives 0 and the attachment screen receives a
     * non-null set; a loaded record or the attachment screen's result replaces it whole, with no
     * merging.
     */
    private var attachInfo = AcceptanceInfo(
        eiaReportList = arrayListOf(),
        eiaReplyList = arrayListOf(),
        subjectPictureList = arrayListOf(),
        auxiliaryPictureList = arrayListOf(),
        storagePictureList = arrayListOf(),
        publicPictureList = arrayListOf(),
        protectPictureList = arrayListOf(),
        emergencyList = arrayListOf(),
        blowDownList = arrayListOf(),
        contractList = arrayListOf(),
        otherAttachList = arrayListOf()
    )

    /**
     * initViews may start the detail load and fill text, initListener wires the buttons, and the
     * three pickers are built last; all of this runs within this call, so the pickers exist before
     * any button tap.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initViews()
        initListener()
        initStartDatePicker()
        initEndDatePicker()
        initDebugDatePicker()
    }

    /**
     * Two independent sources can fill the form: the loaded record when id is set, and the four
     * prefill extras when all are non-empty; both can apply in one launch.
     */
    private fun initViews() {
        if (id.isNotBlank()) {
            showLoading()
            // The success callback receives a result that may be null; a null result only hides
            // the loading indicator and leaves the form empty.
            viewModel.getAcceptanceDetail(id, {
                hideLoading()
                it?.run {
                    hpProjectVo.run {
                        // The loaded attachment set replaces the default empty one, so the
                        // attachment screen and the count label start from the stored files.
                        this@AcceptanceActivity.attachInfo = attachInfo
                        mBinding.etName.setText(projectName)
                        mBinding.etBuildName.setText(buildOrg)
                        mBinding.etContact.setText(contact)
                        mBinding.etPhone.setText(phoneNumber)
                        mBinding.tvStartDate.setText(startProjectDate)
                        mBinding.tvEndDate.setText(endProjectDate)
                        mBinding.tvDebugDate.setText(debugProjectDate)
                        // Times are derived from the displayed text rather than from the record,
                        // so they always match what the fields show; text that cannot be parsed
                        // yields 0 through parseMonth.
                        this@AcceptanceActivity.startTime = parseMonth(mBinding.tvStartDate.text)
                        this@AcceptanceActivity.endTime = parseMonth(mBinding.tvEndDate.text)
                        this@AcceptanceActivity.debugTime = parseMonth(mBinding.tvDebugDate.text)

                        // Keeps the manager id in step with the displayed name, so submitting
                        // again without picking a manager sends the loaded one.
                        managerId = managerUser.id
                        mBinding.tvManager.setText(managerUser.realName)
                        mBinding.tvFileList.text =
                            String.format(
                                getString(R.string.attachment_format),
                                getCount(attachInfo)
                            )
                    }
                }
            }, { code, msg ->
                hideLoading()
                // Code 1001 clears the stored user, runs both logout helpers and leaves through
                // MainActivity.logout; every other code only shows the server message. The same
                // branch repeats in both submit callbacks.
                if (code == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(msg)
                }
            })
        }
        // All four extras must be non-empty; if any one is empty, the prefill is skipped entirely.
        if (projectName.isNotEmpty() && projectBuild.isNotEmpty() && projectContact.isNotEmpty() && projectPhone.isNotEmpty()) {
            mBinding.run {
                etBuildName.setText(projectBuild)
                etName.setText(projectName)
                etContact.setText(projectContact)
                etPhone.setText(projectPhone)
            }
        }
    }

    private fun initListener() {
        // Each date button first hides the soft keyboard through the phone field and then shows
        // its own picker; the picker callback, not the button, updates the text and the time.
        mBinding.btnStartDate.setOnClickListener {
            KeyboardUtil.hideKeyboard(mBinding.etPhone)
            startDatePicker.show()
        }
        mBinding.btnEndDate.setOnClickListener {
            KeyboardUtil.hideKeyboard(mBinding.etPhone)
            endDatePicker.show()
        }
        mBinding.btnDebugDate.setOnClickListener {
            KeyboardUtil.hideKeyboard(mBinding.etPhone)
            debugDatePicker.show()
        }
        mBinding.btnManager.setOnClickListener {
            // Opens the manager list for a result, passing the "userRole" extra "4"; the choice
            // returns through onActivityResult under REQUEST_TECHNIQUE.
            AnkoInternals.internalStartActivityForResult(
                this,
                TechniqueSelectActivity::class.java,
                REQUEST_TECHNIQUE,
                arrayOf("userRole" to "4")
            )
        }
        mBinding.btnFileList.setOnClickListener {
            // Passes the current attachInfo to the attachment screen; the edited set comes back as
            // the "attachInfo" extra under REQUEST_CODE_MATERIAL_LIST.
            AcceptanceListActivity.start(this, AcceptanceListActivity.REQUEST_CODE_MATERIAL_LIST, 0, 0, attachInfo)
        }
        mBinding.btnSubmit.setOnClickListener {
            // Nothing is sent unless every validation rule passes; checkData shows its own message
            // on failure.
            if (checkData()) {
                submitData()
            }
        }
    }

    /**
     * The loading indicator is shown once here, and each callback hides it before doing anything
     * else.
     */
    private fun submitData() {
        showLoading()
        if (id.isNotBlank()) {
            // Edit path: the arguments are positional, so each value must stay in the order
            // AcceptanceBuildRequest declares. The three dates go as their displayed text and the
            // manager id as a decimal string.
            viewModel.updateAcceptance(
                AcceptanceBuildRequest(
                    SPUtil.token,
                    id,
                    mBinding.etBuildName.text.toString(),
                    mBinding.etName.text.toString(),
                    mBinding.etContact.text.toString(),
                    mBinding.etPhone.text.toString(),
                    mBinding.tvStartDate.text.toString(),
                    mBinding.tvEndDate.text.toString(),
                    mBinding.tvDebugDate.text.toString(),
                    managerId.toString(),
                    attachInfo
                ),
                {
                    hideLoading()
                    // Sets the detail screen's refresh flag before finishing; the create path does
                    // not set it.
                    AcceptanceDetailActivity.setNeedRefresh(true)
                    toast("提交成功")
                    finish()
                },
                { code, msg ->
                    hideLoading()
                    if (code == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else if (code == 2503) {
                        // Code 2503 shows a confirm dialog that neither back press nor an outside
                        // tap can dismiss; its confirm action finishes this screen, and the cancel
                        // action does nothing.
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .asConfirm(
                                "提示",
                                msg,
                                "",
                                "确定",
                                { finish() }, {}, true
                            ).show()
                    } else {
                        toast(msg)
                    }
                }
            )
        } else {
            // Create path: same field order as the update, with "" in the id position.
            viewModel.acceptance(
                AcceptanceBuildRequest(
                    SPUtil.token,
                    "",
                    mBinding.etBuildName.text.toString(),
                    mBinding.etName.text.toString(),
                    mBinding.etContact.text.toString(),
                    mBinding.etPhone.text.toString(),
                    mBinding.tvStartDate.text.toString(),
                    mBinding.tvEndDate.text.toString(),
                    mBinding.tvDebugDate.text.toString(),
                    managerId.toString(),
                    attachInfo
                ),
                {
                    hideLoading()
                    toast("提交成功")
                    finish()
                },
                { code, msg ->
                    hideLoading()
                    if (code == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else {
                        toast(msg)
                    }
                }
            )
        }
    }

    private fun checkData(): Boolean {
        // Rules run top to bottom, and the first failure shows its message and returns false, so
        // one tap reports one problem. For example, a blank build name together with a bad phone
        // reports only the build name.
        return when {
            mBinding.etBuildName.isBlank() -> {
                toast("请输入建设单位")
                false
            }
            mBinding.etName.isBlank() -> {
                toast("请输入项目名称")
                false
            }
            mBinding.etContact.isBlank() -> {
                toast("请输入联系人")
                false
            }
            mBinding.etPhone.isBlank() -> {
                toast("请输入联系电话")
                false
            }
            // Runs after the blank check, so an empty phone gets the blank-field message rather
            // than the format message.
            !mBinding.etPhone.checkPhone() -> {
                toast("联系电话格式错误")
                false
            }
            mBinding.tvStartDate.isBlank() -> {
                toast("请选择开工时间")
                false
            }
            mBinding.tvEndDate.isBlank() -> {
                toast("请选择竣工时间")
                false
            }
            mBinding.tvDebugDate.isBlank() -> {
                toast("请选择调试时间")
                false
            }
            mBinding.tvManager.isBlank() -> {
                toast("请选择主管")
                false
            }
            // The three times are epoch millis for the first day of the picked month, and they are
            // set in the picker callbacks and from a loaded record, so a date that was neither
            // picked nor loaded compares as 0. Equal months pass: 2021-03 to 2021-03 is accepted,
            // 2021-05 to 2021-03 is rejected.
            startTime > endTime -> {
                toast("竣工时间不能早于开工时间")
                false
            }
            // The end month and the debug month are each compared only against the start; the
            // debug month is never compared with the end month.
            startTime > debugTime -> {
                toast("调试时间不能早于开工时间")
                false
            }
            else -> true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data are ignored, leaving the current manager and
        // attachments untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_TECHNIQUE -> {
                    // A missing "id" extra falls back to 0, and the returned name may be null.
                    managerId = data.getIntExtra("id", 0)
                    val name = data.getStringExtra("name")
                    mBinding.tvManager.text = name
                }
                // Casts the extra directly to AcceptanceInfo and relabels the count; a null extra
                // leaves the current set in place.
                AcceptanceListActivity.REQUEST_CODE_MATERIAL_LIST -> data.getSerializableExtra("attachInfo")?.run {
                    attachInfo = this as AcceptanceInfo
                    mBinding.tvFileList.text =
                        String.format(getString(R.string.attachment_format), getCount(attachInfo))
                }
            }
        }
    }

    /**
     * Sums the sizes of all eleven lists. For example, 2 reports, 1 reply and 3 contracts give 6,
     * which fills the attachment_format string.
     */
    fun getCount(surveyData: AcceptanceInfo) = surveyData.eiaReportList.size +
            surveyData.eiaReplyList.size +
            surveyData.subjectPictureList.size +
            surveyData.auxiliaryPictureList.size +
            surveyData.storagePictureList.size +
            surveyData.publicPictureList.size +
            surveyData.protectPictureList.size +
            surveyData.emergencyList.size +
            surveyData.blowDownList.size +
            surveyData.contractList.size +
            surveyData.otherAttachList.size

    /**
     * The picker range runs from 1 January 1949 to two years after today, with today preselected;
     * only the year and month wheels are shown.
     */
    private fun initStartDatePicker() {
        val selectedDate = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        // Months are zero-based, so 0 is January; set(1949, 0, 1) keeps the current time of day.
        startDate.set(1949, 0, 1)

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 2)

        //时间选择器
        startDatePicker = TimePickerBuilder(this) { date, _ ->
            //回调函数
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so March gives 2, and the +1 turns it into 3 for
            // DateUtil.
            val month = cal[Calendar.MONTH] + 1
            mBinding.tvStartDate.text = DateUtil.getAcceptanceDate(year, month)
            // The time is parsed back from the text DateUtil produced, so the text and the time
            // stay in agreement; this parse is not wrapped like parseMonth.
            startTime = simpleDateFormat.parse(mBinding.tvStartDate.text.toString()).time
        }.setType(
            booleanArrayOf(
                true,
                true,
                false,
                false,
                false,
                false
            )
        )// 只显示年、月
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setContentTextSize(18)//滚轮文字大小
            .setTitleSize(20)//标题文字大小
            .setTitleText("开始时间")//标题文字
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .setDividerColor(getResourcesColor(R.color.lightGreen))//设置分割线的颜色
            .setTextColorCenter(getResourcesColor(R.color.black3))//设置选中项的颜色
            .setCancelColor(getResourcesColor(R.color.black3))//取消按钮颜色
            .setSubmitColor(getResourcesColor(R.color.lightGreen))//确定按钮颜色
            .setOutSideCancelable(false)
            .setDate(selectedDate)// 注：如果不设置"当前选择时间"，则默认为系统时间
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setLabel("年", "月", "", "", "", "")
            .isCenterLabel(false)//是否只显示中间的label标签，false则每项item全部都带有label
            .build()
    }

    /**
     * Same setup as the start picker; only the title, the target text view and endTime differ.
     */
    private fun initEndDatePicker() {
        val selectedDate = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        startDate.set(1949, 0, 1)

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 2)

        //时间选择器
        endDatePicker = TimePickerBuilder(this) { date, _ ->
            //回调函数
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH] + 1
            mBinding.tvEndDate.text = DateUtil.getAcceptanceDate(year, month)
            endTime = simpleDateFormat.parse(mBinding.tvEndDate.text.toString()).time
        }.setType(
            booleanArrayOf(
                true,
                true,
                false,
                false,
                false,
                false
            )
        )// 只显示年、月
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setContentTextSize(18)//滚轮文字大小
            .setTitleSize(20)//标题文字大小
            .setTitleText("结束时间")//标题文字
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .setDividerColor(getResourcesColor(R.color.lightGreen))//设置分割线的颜色
            .setTextColorCenter(getResourcesColor(R.color.black3))//设置选中项的颜色
            .setCancelColor(getResourcesColor(R.color.black3))//取消按钮颜色
            .setSubmitColor(getResourcesColor(R.color.lightGreen))//确定按钮颜色
            .setOutSideCancelable(false)
            .setDate(selectedDate)// 注：如果不设置"当前选择时间"，则默认为系统时间
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setLabel("年", "月", "", "", "", "")
            .isCenterLabel(false)//是否只显示中间的label标签，false则每项item全部都带有label
            .build()
    }

    /**
     * Same setup as the start picker; only the title, the target text view and debugTime differ.
     */
    private fun initDebugDatePicker() {
        val selectedDate = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        startDate.set(1949, 0, 1)

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 2)

        //时间选择器
        debugDatePicker = TimePickerBuilder(this) { date, _ ->
            //回调函数
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH] + 1
            mBinding.tvDebugDate.text = DateUtil.getAcceptanceDate(year, month)
            debugTime = simpleDateFormat.parse(mBinding.tvDebugDate.text.toString()).time
        }.setType(
            booleanArrayOf(
                true,
                true,
                false,
                false,
                false,
                false
            )
        )// 只显示年、月
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setContentTextSize(18)//滚轮文字大小
            .setTitleSize(20)//标题文字大小
            .setTitleText("调试时间")//标题文字
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .setDividerColor(getResourcesColor(R.color.lightGreen))//设置分割线的颜色
            .setTextColorCenter(getResourcesColor(R.color.black3))//设置选中项的颜色
            .setCancelColor(getResourcesColor(R.color.black3))//取消按钮颜色
            .setSubmitColor(getResourcesColor(R.color.lightGreen))//确定按钮颜色
            .setOutSideCancelable(false)
            .setDate(selectedDate)// 注：如果不设置"当前选择时间"，则默认为系统时间
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setLabel("年", "月", "", "", "", "")
            .isCenterLabel(false)//是否只显示中间的label标签，false则每项item全部都带有label
            .build()
    }

    /**
     * Resolves a color resource to its ARGB value through ContextCompat.
     */
    private fun getResourcesColor(@ColorRes resId: Int): Int =
        ContextCompat.getColor(this, resId)

    /**
     * Returns 0 instead of throwing when the text is null, empty or not in yyyy-MM form. For
     * example, "2021-03" gives midnight on 1 March 2021 local time, while "" and null both give 0.
     */
    private fun parseMonth(text: CharSequence?): Long =
        runCatching { simpleDateFormat.parse(text.toString())?.time ?: 0L }.getOrDefault(0L)
}
