/*
 * Shows a form for creating or editing a budget project and sends it through BudgetViewModel. init
 * registers with EventBus, builds the region, date, build-type and industry-type pickers and wires
 * the views. When an "id" extra is present, it also loads the project and fills the fields, the
 * selected codes and the attachment set. Pickers, the ProjectTypeEvent subscriber and
 * onActivityResult write into the selected* fields, deptId, attachInfo and surveyData. submitData
 * reads those together with the field text. Submit runs checkData first, because submitData parses
 * the total investment with no fallback for blank or non-numeric text.
 */
package com.obleren.contactspace.ui.environment.business.budget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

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
import com.obleren.contactspace.data.api.environment.request.BudgetBuildRequest
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.response.SurveyData
import com.obleren.contactspace.databinding.ActivityBudgetBinding
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.event.ProjectTypeEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.business.MaterialListActivity
import com.obleren.contactspace.ui.environment.business.ProjectTypeFirstActivity
import com.obleren.contactspace.ui.environment.business.budget.vm.BudgetViewModel
import com.obleren.contactspace.ui.mine.ChooseOrganizationActivity
import com.obleren.contactspace.util.CityUtil
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.isDigit
import com.obleren.contactspace.util.extensions.toast

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * The layout id is a constructor parameter with a default, and getLayout returns it, so
 * BaseActivity binds activity_budget into mBinding unless another layout is passed.
 */
class BudgetActivity(private val layout: Int = R.layout.activity_budget) : BaseActivity<ActivityBudgetBinding>() {
    companion object {
        /**
         * Request codes for startActivityForResult. onActivityResult tells results apart by these
         * two codes and by the literal 279 that is also passed to MaterialListActivity.start.
         */
        const val REQUEST_CODE_SUMMARY = 0x101
        const val REQUEST_CODE_DEPARTMENT = 0X202
        /**
         * The default empty id opens the form in create mode. Any non-blank id makes init load
         * that project and makes submitData call updateBudget instead of budget.
         */
        fun start(context: Context, id: String = "") {
            context.startActivity<BudgetActivity>(
                "id" to id
            )
        }
    }

    /**
     * Two-level province/city picker. It is assigned in initCityPicker during init, before any
     * click can show it.
     */
    private lateinit var picker: OptionsPickerView<String>
    private var projectTypePicker: OptionsPickerView<String>? = null
    /**
     * Both dictionary pickers are assigned only inside a successful view-model callback, so the
     * click handlers check isInitialized before calling show.
     */
    lateinit var buildTypePicker: OptionsPickerView<String>
    lateinit var industryTypePicker: OptionsPickerView<String>
    private lateinit var datePicker: TimePickerView

    /**
     * Kept so the select listeners can turn a chosen index back into the item's value and label.
     * The picker rows come from list.map in the same order.
     */
    lateinit var buildTypeList: List<DictItem>
    lateinit var industryTypeList: List<DictItem>

    /**
     * Id of the chosen city (the second level), as text. It stays empty until a city is picked or
     * a project is loaded.
     */
    private var selectedRegion = ""
    var selectedBuildType = ""
    /**
     * Sent as the industry value unless the industry picker or a loaded project replaces it.
     */
    var selectedIndustryType = "19"
    private var selectedProjectType = ""

    /**
     * Set from the department chooser result or from the loaded project's dept.id. checkData
     * checks only the department label, not this value.
     */
    private var deptId = ""   //部门Id


    private var projectTypeList: List<DictItem>? = null

    /**
     * Created lazily on first use, which happens in init when the dictionary pickers are built.
     */
    val viewModel: BudgetViewModel by lazy { ViewModelProviders.of(this).get(BudgetViewModel::class.java) }
    /**
     * These lists are parallel. province[i] is the name of CityUtil.cities[i], and city[i] holds
     * the names of its children in order, so picker indices map straight back into
     * CityUtil.cities.
     */
    private val province: ArrayList<String> = ArrayList()
    private val city: ArrayList<MutableList<String>> = ArrayList()
    override fun getLayout(): Int = layout

    /**
     * Read from the launching intent on first use. A missing extra becomes "", which means create
     * mode.
     */
    private val id by lazy { intent.getStringExtra("id") ?: "" }

    /**
     * Every category starts as an empty list, so getCount gives 0 and a new project is submitted
     * with empty lists until a material-list result or a loaded project replaces this object.
     */
    private var attachInfo = AttachInfo(
        otherAttachList = ArrayList<UploadFile>(),
        invoiceList = ArrayList<UploadFile>(),
        commitmentList = ArrayList<UploadFile>(),
        businessLicenceList = ArrayList<UploadFile>(),
        emissionList = ArrayList<UploadFile>(),
        landCertList = ArrayList<UploadFile>(),
        propertyCertList = ArrayList<UploadFile>(),
        environmentList = ArrayList<UploadFile>(),
        wasteList = ArrayList<UploadFile>(),
        productList = ArrayList<UploadFile>(),
        materialsList = ArrayList<UploadFile>(),
        envQualityList = ArrayList<UploadFile>(),
        protectedObjList = ArrayList<UploadFile>(),
        issuesList = ArrayList<UploadFile>(),
        pollutantList = ArrayList<UploadFile>(),
        rectPlanList = ArrayList<UploadFile>(),
        geoLocationList = ArrayList<UploadFile>(),
        areaPlanList = ArrayList<UploadFile>(),
        factoryDistList = ArrayList<UploadFile>(),
        workshopList = ArrayList<UploadFile>(),
        livePictureList = ArrayList<UploadFile>()
    )

    /**
     * Handed to MaterialListActivity when non-null. It is null in create mode until setData builds
     * it from an attachment result.
     */
    private var surveyData: SurveyData? = null

    override fun init() {
        // Registered here and unregistered in onDestroy, so a ProjectTypeEvent posted while
        // ProjectTypeFirstActivity is open reaches event().
        EventBus.getDefault().register(this)
        // The name lists must be filled before initCityPicker gives them to the picker.
        initCityData()
        initCityPicker()
        initDatePicker()
        // The build-type and industry-type calls run through the view model and fill their pickers
        // when they return. Until then, the matching buttons do nothing.
        initBuildTypePicker()
        initIndustryTypePicker()
        initViews()
        // Only edit mode loads data. Create mode shows the empty form with the defaults of the
        // fields above.
        if (!id.isBlank()) {
            showLoading()
            // The success callback fills the form, and the failure callback handles an expired
            // login or shows the server message.
            viewModel.getProjectDetail(id, {
                hideLoading()
                // A null response only hides the loading indicator and leaves the form empty.
                it?.let { response ->
                    val vo = response.hpProjectVo
                    surveyData = response.surveyData
                    mBinding.etName.setText(vo.name)
                    mBinding.tvProjectRegion.text = vo.regionLabel
                    // Storing the region id lets a resubmit without opening the region picker send
                    // the loaded region.
                    selectedRegion = vo.regionId.toString()
                    mBinding.tvSummary.text = vo.summary
                    mBinding.etCreateUnit.setText(vo.buildOrg)
                    mBinding.etCorporate.setText(vo.legalPerson)
                    mBinding.etContact.setText(vo.contact)
                    mBinding.etContactAddress.setText(vo.address)
                    mBinding.etPhone.setText(vo.phoneNumber)
                    mBinding.etCreateAddress.setText(vo.buildAddress)
                    mBinding.etApproveApartment.setText(vo.approvalDepart)
                    mBinding.etRegisterNumber.setText(vo.approvalNumber)
                    mBinding.tvCreateType.text = vo.buildNatureLabel
                    mBinding.tvIndustryType.text = vo.industryLabel
                    // Numeric values are shown with toString, so a Double zero appears as "0.0".
                    mBinding.etCreateArea.setText(vo.coversArea.toString())
                    mBinding.etInvestSum.setText(vo.totalInvest.toString())
                    mBinding.tvDate.text = vo.deliveryDate
                    mBinding.tvProjectType.text = vo.projectTypeLabel
                    mBinding.etWorkDays.setText(vo.workDays.toString())
                    mBinding.etGreenArea.setText(vo.greenArea.toString())
                    mBinding.etEnvironmentSum.setText(vo.envInvest.toString())

                    // The setText calls above already fire the text watchers. This recomputes the
                    // same percentage with two decimals, e.g. 30 of 200 gives "15.00".
                    if (vo.envInvest.toDouble() != 0.0) {
                        mBinding.tvComputeRatio.text =
                            format.format(vo.envInvest.toDouble() / vo.totalInvest.toDouble() * 100.0)
                    }
                    mBinding.etFax.setText(vo.faxNumber)
                    mBinding.etPostalCode.setText(vo.postalcode)
                    mBinding.etPrice.setText(vo.estimatedPrice.toString())
                    mBinding.etLatitude.setText(vo.latitude.toString())
                    mBinding.etLongitude.setText(vo.longitude.toString())
                    mBinding.tvDepartment.text = vo.deptLabel
                    // Kept with the label so that resubmitting sends the loaded department without
                    // visiting the chooser.
                    deptId = vo.dept.id.toString()
                    // Restoring the codes as well as the labels makes a resubmit without touching
                    // the pickers send the loaded codes rather than the defaults.
                    selectedProjectType = vo.projectType
                    selectedIndustryType = vo.industryType
                    selectedBuildType = vo.buildNature
                    // attachment_format receives the total number of files across all categories
                    // of the loaded survey data.
                    mBinding.tvFileNum.text =
                        String.format(resources.getString(R.string.attachment_format), getSurveyCount(surveyData!!))
                    // Green shows that at least one file is attached, and gray shows that there
                    // are none. onActivityResult applies the same rule to returned attachments.
                    if (getSurveyCount(surveyData!!) > 0) {
                        mBinding.tvFileNum.setTextColor(resources.getColor(R.color.lightGreen))
                    } else {
                        mBinding.tvFileNum.setTextColor(resources.getColor(R.color.color_gray_999999))
                    }
                    mBinding.toggleContrast.setChecked(vo.examContract)
                    // Copies the loaded lists into attachInfo so that submitting without opening
                    // the material list sends them unchanged.
                    attachInfo = getAttachInfo(surveyData!!)
                }
            }, { code, msg ->
                if (code == 1001){
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this,false)
                }else{
                    toast(msg)
                }
            })
        }

    }

    /**
     * Wires the click handlers and text watchers. The pickers they open are created in init,
     * except for the two dictionary pickers, which may not be ready yet.
     */
    private fun initViews() {
        mBinding.btnShowPicker.setOnClickListener {
            // Hides the soft keyboard first so it does not cover the bottom picker.
            KeyboardUtil.hideKeyboard(it)
            datePicker.show()
        }

        mBinding.btnCreateType.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            // The picker exists only after the build-type request has succeeded.
            if (::buildTypePicker.isInitialized) buildTypePicker.show()
        }

        mBinding.btnIndustryType.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            if (::industryTypePicker.isInitialized) industryTypePicker.show()
        }

        mBinding.btnProjectType.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            // No result is requested here. The chosen type comes back through a ProjectTypeEvent
            // handled in event().
            startActivity<ProjectTypeFirstActivity>()
        }

        mBinding.btnSubmit.setOnClickListener {
            // Submits only when every validation rule passes. Otherwise checkData has already
            // shown the first failing message.
            if (checkData()) {
                submitData()
            }
        }

        mBinding.tvSummary.setOnClickListener {
            // Opens the editor with the current summary text. The edited text returns under
            // REQUEST_CODE_SUMMARY.
            startActivityForResult<SummaryEditActivity>(
                REQUEST_CODE_SUMMARY, "summary" to findViewById<TextView>(R.id.tvSummary).text.toString()
            )
        }

        // With known survey data, the material list opens with the current files under code 279.
        // Otherwise it opens with no arguments.
        mBinding.tvFileNum.setOnClickListener {
            if (surveyData != null) {
                MaterialListActivity.start(this, 279, 0, 0, surveyData)
            } else {
                MaterialListActivity.start(this)
            }
        }
        // Same behaviour as tapping the attachment count.
        mBinding.btnToFileList.setOnClickListener {
            if (surveyData != null) {
                MaterialListActivity.start(this, 279, 0, 0, surveyData)
            } else {
                MaterialListActivity.start(this)
            }
        }
        // This watcher and the one on etEnvironmentSum keep tvComputeRatio up to date, whichever
        // of the two fields changes.
        mBinding.etInvestSum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A blank value in either field clears the ratio instead of showing a partial
                // result.
                if (s.isNullOrBlank() || mBinding.etEnvironmentSum.isBlank()) {
                    mBinding.tvComputeRatio.text = ""
                } else {
                    // Text that does not parse as a number, such as a lone ".", shows the error
                    // text instead of a ratio.
                    if (s.toString().toDoubleOrNull() != null && mBinding.etEnvironmentSum.text.toString().toDoubleOrNull() != null) {
                        // Both fields are read again from the views, and both are known to parse
                        // at this point.
                        val environmentSum = mBinding.etEnvironmentSum.text.toString().toDouble()
                        val investSum = mBinding.etInvestSum.text.toString().toDouble()
                        // For example, a total of 400 and an environmental investment of 25 show
                        // "6.25".
                        mBinding.tvComputeRatio.text = computeRatio(environmentSum, investSum)
                    } else {
                        mBinding.tvComputeRatio.text = "总投资或环保投资数据有误"
                    }
                }
            }
        })
        mBinding.etEnvironmentSum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Applies the same rules as the total-investment watcher. The values are parsed once
            // as nullable, and the error text is shown when either one fails to parse.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank() || mBinding.etInvestSum.isBlank()) {
                    mBinding.tvComputeRatio.text = ""
                } else {
                    val environmentSum = mBinding.etEnvironmentSum.text.toString().toDoubleOrNull()
                    val investSum = mBinding.etInvestSum.text.toString().toDoubleOrNull()
                    mBinding.tvComputeRatio.text = if (environmentSum != null && investSum != null) {
                        computeRatio(environmentSum, investSum)
                    } else {
                        "总投资或环保投资数据有误"
                    }
                }
            }
        })

        // Hides the keyboard and shows the province/city picker.
        mBinding.btnProjectRegion.setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            picker.show()
        }

        // The chosen department's id and name return under REQUEST_CODE_DEPARTMENT.
        mBinding.tvDepartment.setOnClickListener {
            startActivityForResult<ChooseOrganizationActivity>(REQUEST_CODE_DEPARTMENT)
        }
    }

    /**
     * Flattens CityUtil.cities into the name lists the picker needs, keeping the source order so
     * indices stay valid.
     */
    private fun initCityData() {
        for (city in CityUtil.cities) {
            province.add(city.name)
            val temp = ArrayList<String>()
            for (tempCity in city.children) {
                temp.add(tempCity.name)
            }
            this.city.add(temp)
        }
    }

    private fun initCityPicker() {
        // options1 picks the province and options2 the city inside it. The third index is not used
        // because the picker has two levels.
        picker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, option3, v ->
            selectedRegion = CityUtil.cities[options1].children[options2].id.toString()
            val region =
                (CityUtil.cities[options1].name + " " + CityUtil.cities[options1].children[options2].name)
            mBinding.tvProjectRegion.text = region
        })
            .setDividerColor(resources.getColor(R.color.lightGreen))
            .setTextColorCenter(resources.getColor(R.color.black3))
            .setContentTextSize(20)
            .setCancelColor(resources.getColor(R.color.black3))
            .setSubmitColor(resources.getColor(R.color.lightGreen))
            .setOutSideCancelable(false)
            .build()
        // Passing the city lists as the second level links each province to its own cities.
        picker.setPicker(province, city)
    }

    /**
     * Receives the type chosen in ProjectTypeFirstActivity and stores its label for display and
     * its id for submitting.
     */
    @Subscribe
    fun event(event: ProjectTypeEvent) {
        mBinding.tvProjectType.text = event.type
        selectedProjectType = event.id
    }

    /**
     * Both branches build the same request positionally, so the argument order must follow the
     * BudgetBuildRequest constructor. Only the project id and the view-model call differ between
     * them.
     */
    private fun submitData() {
        if (!id.isBlank()) {
            // Edit mode sends the loaded id to updateBudget. Optional numbers go through
            // parseDouble and parseInt, so blank fields become 0, while the total investment is
            // parsed directly because checkData requires it.
            viewModel.updateBudget(
                BudgetBuildRequest(
                    SPUtil.getToken(),
                    selectedRegion,
                    mBinding.etName.text.toString(),
                    mBinding.tvSummary.text.toString(),
                    mBinding.etCreateUnit.text.toString(),
                    mBinding.etCorporate.text.toString(),
                    mBinding.etContact.text.toString(),
                    mBinding.etContactAddress.text.toString(),
                    mBinding.etPhone.text.toString(),
                    mBinding.etCreateAddress.text.toString(),
                    mBinding.etApproveApartment.text.toString(),
                    mBinding.etRegisterNumber.text.toString(),
                    selectedBuildType,
                    selectedIndustryType,
                    parseDouble(mBinding.etCreateArea.text.toString()),
                    mBinding.etInvestSum.text.toString().toDouble(),
                    mBinding.tvDate.text.toString(),
                    selectedProjectType,
                    parseDouble(mBinding.etGreenArea.text.toString()),
                    parseDouble(mBinding.etEnvironmentSum.text.toString()),
                    mBinding.etFax.text.toString(),
                    mBinding.etPostalCode.text.toString(),
                    mBinding.toggleContrast.isChecked,
                    parseInt(mBinding.etWorkDays.text.toString()),
                    parseDouble(mBinding.etPrice.text.toString()),
                    parseDouble(mBinding.etLongitude.text.toString()),
                    parseDouble(mBinding.etLatitude.text.toString()),
                    id,
                    deptId,
                    attachInfo
                ), {
                    // After success, needRefresh is set so EnvironmentMainActivity can see that
                    // its data changed, and this screen closes.
                    toast("提交成功")
                    EnvironmentMainActivity.needRefresh = true
                    finish()
                }, {code, msg ->
                    if (code == 1001){
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this,false)
                    }else{
                        toast(msg)
                    }
                })
        } else {
            // Create mode sends an empty project id to budget, with all other fields the same as
            // in the update request.
            viewModel.budget(
                BudgetBuildRequest(
                    SPUtil.getToken(),
                    selectedRegion,
                    mBinding.etName.text.toString(),
                    mBinding.tvSummary.text.toString(),
                    mBinding.etCreateUnit.text.toString(),
                    mBinding.etCorporate.text.toString(),
                    mBinding.etContact.text.toString(),
                    mBinding.etContactAddress.text.toString(),
                    mBinding.etPhone.text.toString(),
                    mBinding.etCreateAddress.text.toString(),
                    mBinding.etApproveApartment.text.toString(),
                    mBinding.etRegisterNumber.text.toString(),
                    selectedBuildType,
                    selectedIndustryType,
                    parseDouble(mBinding.etCreateArea.text.toString()),
                    mBinding.etInvestSum.text.toString().toDouble(),
                    mBinding.tvDate.text.toString(),
                    selectedProjectType,
                    parseDouble(mBinding.etGreenArea.text.toString()),
                    parseDouble(mBinding.etEnvironmentSum.text.toString()),
                    mBinding.etFax.text.toString(),
                    mBinding.etPostalCode.text.toString(),
                    mBinding.toggleContrast.isChecked,
                    parseInt(mBinding.etWorkDays.text.toString()),
                    parseDouble(mBinding.etPrice.text.toString()),
                    parseDouble(mBinding.etLongitude.text.toString()),
                    parseDouble(mBinding.etLatitude.text.toString()),
                    "",
                    deptId,
                    attachInfo
                ), {
                    toast("提交成功")
                    EnvironmentMainActivity.needRefresh = true
                    finish()
                }, {code, msg ->
                    if (code == 1001){
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this,false)
                    }else{
                        toast(msg)
                    }
                })
        }
    }

    private fun parseDouble(data: String): Double {
        return if (data == "") {
            0.0
        } else {
            data.toDouble()
        }
    }

    /**
     * Follows the same rule as parseDouble: "" gives 0, "20" gives 20, and other text goes to
     * toInt.
     */
    private fun parseInt(data: String): Int {
        return if (data == "") {
            0
        } else {
            data.toInt()
        }
    }

    /**
     * Returns num1 as a percentage of num2 with two decimals, e.g. (25.0, 400.0) gives 25/400*100
     * = 6.25, formatted as "6.25".
     */
    private fun computeRatio(num1: Double, num2: Double): String {
        return format.format(num1 / num2 * 100)
    }

    /**
     * Property initialisers run when the activity is constructed, before init, so the load
     * callback and the watchers above can use this formatter even though it is declared here. The
     * "0.00" pattern always prints two decimals, so 6.5 becomes "6.50".
     */
    private val format = DecimalFormat("0.00")
    /**
     * Loads the build-type dictionary asynchronously. If the call fails, only the message is shown
     * and buildTypePicker stays uninitialised.
     */
    private fun initBuildTypePicker() {
        viewModel.getBuildType({ list ->
            buildTypeList = list
            buildTypePicker = createPicker(list.map { item -> item.label }, OnOptionsSelectListener { options1, _, _, _ ->
                selectedBuildType = buildTypeList[options1].value
                mBinding.tvCreateType.text = buildTypeList[options1].label
            })
        }, { code, msg ->
            toast(msg)
        })
    }

    /**
     * Follows the same pattern as initBuildTypePicker, but for industry types. A success replaces
     * the default industry value only when the user picks an item.
     */
    private fun initIndustryTypePicker() {
        viewModel.getIndustryType({ list ->
            industryTypeList = list
            industryTypePicker = createPicker(list.map { item -> item.label }, OnOptionsSelectListener { options1, _, _, _ ->
                selectedIndustryType = industryTypeList[options1].value
                mBinding.tvIndustryType.text = industryTypeList[options1].label
            })
        }, { code, msg ->
            toast(msg)
        })
    }

    private fun initDatePicker() {
        // Only year, month and day columns are shown. The selected date is formatted into tvDate,
        // and submitData sends that text unchanged.
        datePicker = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so March comes back as 2 and is shifted to 3.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            mBinding.tvDate.text = DateUtil.getDate(year, month, day)
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText("投产日期")
            .setOutSideCancelable(false)
            .setDividerColor(resources.getColor(R.color.lightGreen))
            .setTextColorCenter(resources.getColor(R.color.black3))
            .setCancelColor(resources.getColor(R.color.black3))
            .setSubmitColor(resources.getColor(R.color.lightGreen))
            .setOutSideCancelable(false)
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build()
    }

    /**
     * Builds a single-column picker with the shared colours and text size. The listener receives
     * the chosen row index as options1.
     */
    fun createPicker(data: List<String>, listener: OnOptionsSelectListener): OptionsPickerView<String> {
        val picker = OptionsPickerBuilder(this, listener)
            .setDividerColor(resources.getColor(R.color.lightGreen))
            .setTextColorCenter(resources.getColor(R.color.black3))
            .setContentTextSize(20)
            .setCancelColor(resources.getColor(R.color.black3))
            .setSubmitColor(resources.getColor(R.color.lightGreen))
            .setOutSideCancelable(false)
            .build<String>()
        picker.setPicker(data)
        return picker
    }

    /**
     * Rules are checked in order, and the first failing one shows its message and returns false.
     * Required fields come first, then formats and ranges, and the department selection last.
     */
    private fun checkData(): Boolean {
        return when {
            mBinding.etName.isBlank() -> {
                toast("请输入项目名称")
                false
            }
            mBinding.tvSummary.isBlank() -> {
                toast("请输入项目概述")
                false
            }
            mBinding.tvProjectType.isBlank() -> {
                toast("请选择项目类型")
                false
            }
            mBinding.etCreateUnit.isBlank() -> {
                toast("请输入建设单位")
                false
            }
            mBinding.etCorporate.isBlank() -> {
                toast("请输入法人代表")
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
            mBinding.etCreateAddress.isBlank() -> {
                toast("请输入建设地点")
                false
            }
            mBinding.etApproveApartment.isBlank() -> {
                toast("请输入立项审批部门")
                false
            }
            mBinding.etRegisterNumber.isBlank() -> {
                toast("请输入批准文号")
                false
            }
            mBinding.etInvestSum.isBlank() -> {
                toast("请输入总投资")
                false
            }
            // Runs only after the phone field is known to be non-blank.
            !mBinding.etPhone.checkPhone() -> {
                toast("联系电话格式错误")
                false
            }
            // Reaching this rule means the total is non-blank. Once it passes, the total can be
            // parsed by the later comparison and by submitData.
            !mBinding.etInvestSum.isDigit() -> {
                toast("总投资必须为数字")
                false
            }
            // Optional fields are format-checked only when they are filled in.
            !mBinding.etCreateArea.isBlank() && !mBinding.etCreateArea.isDigit() -> {
                toast("占地面积必须为数字")
                false
            }
            // The comparison runs only when the environmental investment is numeric, e.g. 300
            // against a total of 200 fails here. A non-numeric value skips this rule and is caught
            // by the environmental-investment digit rule further down.
            !mBinding.etEnvironmentSum.isBlank() && mBinding.etEnvironmentSum.isDigit() && mBinding.etEnvironmentSum.text.toString()
                .toDouble() > mBinding.etInvestSum.text.toString().toDouble() -> {
                toast("环保投资不能大于总投资")
                false
            }
            !mBinding.etGreenArea.isBlank() && !mBinding.etGreenArea.isDigit() -> {
                toast("绿化面积必须为数字")
                false
            }
            !mBinding.etEnvironmentSum.isBlank() && !mBinding.etEnvironmentSum.isDigit() -> {
                toast("环保投资必须为数字")
                false
            }
            // Coordinates must be given as a pair: both filled or both blank.
            !mBinding.etLongitude.isBlank() && mBinding.etLatitude.isBlank() -> {
                toast("纬度不能为空")
                false
            }
            mBinding.etLongitude.isBlank() && !mBinding.etLatitude.isBlank() -> {
                toast("经度不能为空")
                false
            }
            // Each filled coordinate must also match its range pattern. For example, "181" fails
            // the longitude check and "95" fails the latitude check.
            !mBinding.etLongitude.isBlank() && !checkLongitude(mBinding.etLongitude.text.toString()) -> {
                toast("经度范围必须在-180到180之间")
                false
            }
            !mBinding.etLatitude.isBlank() && !checkLatitude(mBinding.etLatitude.text.toString()) -> {
                toast("纬度范围必须在-90到90之间")
                false
            }
            mBinding.tvDepartment.isBlank() -> {
                toast("请选择所属部门")
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Accepts an optional sign and up to 10 decimals. The integer part may be 0, 1–99 or 100–179.
     * 180 is allowed alone or with zeros after the point: "-179.5", "180" and "180.0" pass, "181"
     * does not.
     */
    private fun checkLongitude(longitude: String): Boolean {
        val regex = "^[\\-\\+]?(0(\\.\\d{1,10})?|([1-9](\\d)?)(\\.\\d{1,10})?|1[0-7]\\d{1}(\\.\\d{1,10})?|180(\\.0{1,10})?)$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(longitude)
        // Because the pattern is anchored with ^ and $, find() succeeds only when the whole string
        // matches.
        return if (matcher.find()) {
            true
        } else {
            false
        }
    }

    /**
     * Accepts an optional sign and up to 10 decimals. The integer part may be 0, 1–89 (a leading
     * 1–8 with an optional digit) or 9, and 90 is allowed only with zeros after the point:
     * "-45.123" and "90.00" pass, while "90.5" and "91" do not.
     */
    private fun checkLatitude(latitude: String): Boolean {
        val regex = "^[\\-\\+]?((0|([1-8]\\d?|9))(\\.\\d{1,10})?|90(\\.0{1,10})?)$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(latitude)
        return if (matcher.find()) {
            true
        } else {
            false
        }
    }

    /**
     * Results are handled only when they are RESULT_OK and carry data. A cancelled or empty return
     * leaves the form as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SUMMARY) {
                // Replaces the summary with the edited text.
                findViewById<TextView>(R.id.tvSummary).text = data.getStringExtra("summary")
            } else if (requestCode == 279) {

                // The returned attachment set replaces attachInfo as a whole. The count label and
                // its colour are then updated, and setData mirrors the set into surveyData so the
                // next visit to the material list shows the same files.
                val attachInfoData = data.getSerializableExtra("attachInfo")
                if (attachInfoData != null) {
                    attachInfo = attachInfoData as AttachInfo
                    mBinding.tvFileNum.text =
                        String.format(resources.getString(R.string.attachment_format), getCount(attachInfo))
                    if (getCount(attachInfo) > 0) {
                        mBinding.tvFileNum.setTextColor(resources.getColor(R.color.lightGreen))
                    } else {
                        mBinding.tvFileNum.setTextColor(resources.getColor(R.color.color_gray_999999))
                    }
                    setData(attachInfo)
                }
            } else if (requestCode == REQUEST_CODE_DEPARTMENT) {
                // Stores the chosen department's id for submitting and shows its name, which
                // checkData requires.
                deptId = data.getStringExtra("department_id")
                val deptName = data.getStringExtra("department_name")
                mBinding.tvDepartment.text = deptName
            }
        }
    }

    /**
     * Builds surveyData from the attachment lists so MaterialListActivity can be reopened with
     * them. The same list objects are shared, and contractList is given a new empty list.
     */
    public fun setData(data: AttachInfo) {
        surveyData = SurveyData(
            areaPlanList = data.areaPlanList,
            businessLicenceList = data.businessLicenceList,
            commitmentList = data.commitmentList,
            contractList = ArrayList<UploadFile>(),
            emissionList = data.emissionList,
            envQualityList = data.envQualityList,
            environmentList = data.environmentList,
            factoryDistList = data.factoryDistList,
            geoLocationList = data.geoLocationList,
            invoiceList = data.invoiceList,
            issuesList = data.issuesList,
            landCertList = data.landCertList,
            livePictureList = data.livePictureList,
            materialsList = data.materialsList,
            otherAttachList = data.otherAttachList,
            pollutantList = data.pollutantList,
            productList = data.productList,
            propertyCertList = data.propertyCertList,
            protectedObjList = data.protectedObjList,
            rectPlanList = data.rectPlanList,
            wasteList = data.wasteList,
            workshopList = data.workshopList
        )
    }

    /**
     * Adds up the sizes of the 21 AttachInfo lists, e.g. 2 invoices and 3 live pictures with
     * everything else empty gives 5.
     */
    fun getCount(surveyData: AttachInfo): Int {
        return surveyData.invoiceList.size + surveyData.commitmentList.size +
                surveyData.businessLicenceList.size + surveyData.emissionList.size +
                surveyData.landCertList.size + surveyData.propertyCertList.size +
                surveyData.environmentList.size + surveyData.wasteList.size + surveyData.productList.size +
                surveyData.materialsList.size + surveyData.envQualityList.size + surveyData.protectedObjList.size +
                surveyData.issuesList.size + surveyData.pollutantList.size + surveyData.rectPlanList.size +
                surveyData.geoLocationList.size + surveyData.areaPlanList.size + surveyData.factoryDistList.size +
                surveyData.workshopList.size + surveyData.livePictureList.size + surveyData.otherAttachList.size
    }

    /**
     * Adds up the same 21 categories from SurveyData. Its contractList is not counted.
     */
    private fun getSurveyCount(surveyData: SurveyData): Int {
        return surveyData.invoiceList.size + surveyData.commitmentList.size +
                surveyData.businessLicenceList.size + surveyData.emissionList.size +
                surveyData.landCertList.size + surveyData.propertyCertList.size +
                surveyData.environmentList.size + surveyData.wasteList.size + surveyData.productList.size +
                surveyData.materialsList.size + surveyData.envQualityList.size + surveyData.protectedObjList.size +
                surveyData.issuesList.size + surveyData.pollutantList.size + surveyData.rectPlanList.size +
                surveyData.geoLocationList.size + surveyData.areaPlanList.size + surveyData.factoryDistList.size +
                surveyData.workshopList.size + surveyData.livePictureList.size + surveyData.otherAttachList.size
    }

    /**
     * Arguments are positional, so their order must follow the AttachInfo constructor. The lists
     * are passed by reference, so attachInfo and surveyData share them.
     */
    private fun getAttachInfo(surveyData: SurveyData): AttachInfo {
        return AttachInfo(
            surveyData.otherAttachList,
            surveyData.invoiceList,
            surveyData.commitmentList,
            surveyData.businessLicenceList,
            surveyData.emissionList,
            surveyData.landCertList,
            surveyData.propertyCertList,
            surveyData.environmentList,
            surveyData.wasteList,
            surveyData.productList,
            surveyData.materialsList,
            surveyData.envQualityList,
            surveyData.protectedObjList,
            surveyData.issuesList,
            surveyData.pollutantList,
            surveyData.rectPlanList,
            surveyData.geoLocationList,
            surveyData.areaPlanList,
            surveyData.factoryDistList,
            surveyData.workshopList,
            surveyData.livePictureList
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in init, so this activity no longer receives project-type
        // events once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
