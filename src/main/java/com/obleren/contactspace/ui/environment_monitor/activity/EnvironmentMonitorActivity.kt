/*
 * Collects the fields of an environment monitoring project and sends them through
 * EnvironmentMonitorViewModel, either as a new project or as a change to one passed in under the
 * "detailData" extra. Child screens for attachments, location, monitoring company and scheme
 * report back through onActivityResult, which writes their results into the private fields. The
 * date picker writes to those fields too, and so does the region popup. init wires the listeners,
 * stores an empty scheme through SPUtil, loads city data and finally fills the form from the edit
 * extra. submitProject validates with checkData, then builds the modify or initiate request from
 * those fields plus the text inputs.
 */
package com.obleren.contactspace.ui.environment_monitor.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.project.request.EnvironmentInitiateProjectRequest
import com.obleren.contactspace.data.api.project.request.EnvironmentModifyProjectRequest
import com.obleren.contactspace.data.api.project.response.EnvironmentMonitorProjectDetailResponse
import com.obleren.contactspace.databinding.ActivityEnvironmentMonitorBinding
import com.obleren.contactspace.entity.EnvironmentInitiateTestItem
import com.obleren.contactspace.entity.MonitorInfo
import com.obleren.contactspace.entity.MonitorSchemeDataBean
import com.obleren.contactspace.entity.OnLocationSelectListener
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel
import com.obleren.contactspace.ui.project.environment.ChooseLocationActivity
import com.obleren.contactspace.ui.project.vm.BudgetViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.RegionBottomPopup
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivityForResult

/**
 * Form screen for starting or editing an environment monitoring project; whether it edits depends
 * only on the "detailData" extra.
 */
class EnvironmentMonitorActivity : BaseActivity<ActivityEnvironmentMonitorBinding>() {

    companion object {

        /**
         * 选择相关附件请求码
         */
        private const val FILE_REQUEST_CODE = 17

        /**
         * 选择地址请求码
         */
        private const val LOCATION_REQUEST_CODE = 18

        /**
         * 选择监测机构码
         */
        private const val MONITOR_REQUEST_CODE = 19

        /**
         * 监测方案码
         */
        private const val SCHEME_REQUEST_CODE = 20

        /**
         * 修改项目
         */
        fun modifyProject(context: Context, data: EnvironmentMonitorProjectDetailResponse) {
            // The detail object is read back with getSerializableExtra in initModifyData, and its
            // presence is what switches the screen into modify mode.
            val intent = Intent(context, EnvironmentMonitorActivity::class.java)
            intent.putExtra("detailData", data)
            context.startActivity(intent)
        }
    }

    /**
     * 修改数据
     */
    private var modifyData: EnvironmentMonitorProjectDetailResponse? = null

    /**
     * 城市数据(缓存或预算接口获取)
     */
    private val cityData: MutableList<RegionResponse> = mutableListOf()

    /**
     * 经度
     */
    private var longitude = 0.0

    /**
     * 纬度
     */
    private var latitude = 0.0

    /**
     * 检测方案数据
     */
    private var testItemList: MutableList<EnvironmentInitiateTestItem> = mutableListOf()

    /**
     * 日期选择器
     */
    private lateinit var datePicker: TimePickerView

    /**
     * 是否选择的开始时间
     */
    private var isStart = true

    /**
     * 开始时间
     */
    private var startTime = ""

    /**
     * 结束时间
     */
    private var endTime = ""

    /**
     * 监测机构id
     */
    private var testCompanyId = ""

    /**
     * 县级别id
     */
    private var countyId = ""

    /**
     * 监测方案
     */
    private var scheme = ""

    /**
     * 检测备注
     */
    private var testRemark = ""

    /**
     * 项目id
     */
    private var projectId = ""

    /**
     * 所选城市纬度
     */
    private var chooseLatitude: String = ""

    /**
     * 所选城市经度
     */
    private var chooseLongitude: String = ""

    /**
     * 所选城市
     */
    private var cityName: String = ""

    /**
     * Built directly rather than through ViewModelProvider, so each Activity instance gets its own
     * new instance.
     */
    private val viewModel: EnvironmentMonitorViewModel by lazy { EnvironmentMonitorViewModel() }

    /**
     * Used only by initCityData, to fetch regions when SPUtil holds no cached project city list.
     */
    private val budgetViewModel: BudgetViewModel by lazy {
        ViewModelProvider(this)[BudgetViewModel::class.java]
    }

    /**
     * 相关附件
     */
    private var attachInfo = MonitorInfo(arrayListOf())

    /**
     * Order matters: datePicker is lateinit, so initDatePicker must run before any time field can
     * be tapped, and the empty scheme is stored before initModifyData may store the loaded one.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initDatePicker()
        mBinding.btnSubmitProject.setOnClickListener { submitProject() }
        // One picker serves both time fields; isStart tells its callback which field and which
        // string to fill.
        mBinding.tvEndTime.setOnClickListener {
            isStart = false
            datePicker.show()
        }
        mBinding.tvStartTime.setOnClickListener {
            isStart = true
            datePicker.show()
        }
        // Hands the current attachInfo to the list screen; the edited MonitorInfo comes back under
        // FILE_REQUEST_CODE as "attachInfo".
        mBinding.tvMaterialsList.setOnClickListener {
            EnvironmentMaterialsListActivity.start(
                this,
                FILE_REQUEST_CODE,
                0,
                "",
                attachInfo
            )
        }
        // The chosen company returns as an int "id" and a "name", handled in onActivityResult.
        mBinding.tvMonitorName.setOnClickListener {
            startActivityForResult(
                Intent(this, MonitorCompanySelectActivity::class.java),
                MONITOR_REQUEST_CODE
            )
        }
        // The scheme is edited in a web page; it returns a "scheme" JSON string under
        // SCHEME_REQUEST_CODE, which setScheme parses.
        mBinding.tvScheme.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", getString(R.string.monitor_hint_007))
            intent.putExtra("url", Constant.BASE_URL + "h5/#/detectionEdit")
            startActivityForResult(intent, SCHEME_REQUEST_CODE)
        }
        // Shared by the pin icon and the address label; passes the coordinates and city of the
        // region last picked in selectCity, which are empty strings until a region is chosen.
        val listener = View.OnClickListener {
            startActivityForResult<ChooseLocationActivity>(
                LOCATION_REQUEST_CODE,
                "chooseLatitude" to chooseLatitude,
                "chooseLongitude" to chooseLongitude,
                "cityName" to cityName
            )
        }
        mBinding.ivChooseLocation.setOnClickListener(listener)
        mBinding.tvAddress.setOnClickListener(listener)
        mBinding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the editable address swaps back to the tappable label so a location must be
            // picked again; the reverse swap happens after a location result and in
            // initModifyData.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    mBinding.tvAddress.visibility = View.VISIBLE
                    mBinding.etAddress.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mBinding.tvSelectCity.setOnClickListener { selectCity() }
        SPUtil.setMonitorScheme("")
        initCityData()
        initModifyData()
    }

    /**
     * 提交项目
     */
    private fun submitProject() {
        // Nothing is sent unless every check passes; checkData has already shown the reason.
        if (!checkData()) return
        // modifyData is set only from the intent extra, so non-null means this screen is editing
        // an existing project.
        if (modifyData != null) {
            // Same fields as the initiate request plus projectId; longitude and latitude stay 0.0
            // unless the location picker or the detail data set them.
            val request = EnvironmentModifyProjectRequest(
                projectId = projectId,
                accessToken = SPUtil.getToken(),
                buildOrg = mBinding.etUnitName.text.toString(),
                contact = mBinding.etContact.text.toString(),
                countyId = countyId,
                detailAddress = mBinding.etAddress.text.toString(),
                endDate = endTime,
                phoneNumber = mBinding.etPhoneNum.text.toString(),
                projectName = mBinding.etProjectName.text.toString(),
                startDate = startTime,
                testCompanyId = testCompanyId,
                techPayment = mBinding.etPrice.text.toString(),
                longitude = longitude,
                latitude = latitude,
                testRemark = testRemark,
                attachInfo = attachInfo,
                testItemList = testItemList
            )
            // On success, marks the detail screen for refresh and posts a StatusRefreshEvent
            // before closing; the new-project path does neither.
            viewModel.modifyProject(request, {
                EnvironmentMonitorProjectDetailActivity.needRefresh = true
                EventBus.getDefault().post(StatusRefreshEvent())
                toast("修改成功！")
                finish()
                Log.i("submitProject-->", "成功：$it")

            }, { i, m ->
                Log.i("submitProject-->", "$i,msg:$m")
                // On failure the screen stays open with the entered data, and only the returned
                // message is shown.
                toast(m)
            })
            // Stops the new-project request below from also being sent after a modify request.
            return
        }
        val request = EnvironmentInitiateProjectRequest(
            accessToken = SPUtil.getToken(),
            buildOrg = mBinding.etUnitName.text.toString(),
            contact = mBinding.etContact.text.toString(),
            countyId = countyId,
            detailAddress = mBinding.etAddress.text.toString(),
            endDate = endTime,
            phoneNumber = mBinding.etPhoneNum.text.toString(),
            projectName = mBinding.etProjectName.text.toString(),
            startDate = startTime,
            testCompanyId = testCompanyId,
            techPayment = mBinding.etPrice.text.toString(),
            longitude = longitude,
            latitude = latitude,
            testRemark = testRemark,
            attachInfo = attachInfo,
            testItemList = testItemList
        )
        Log.i("submitProject-->", "request:$request")
        // Success only toasts and closes; failure keeps the form as entered.
        viewModel.initiateProject(request, {
            toast("提交成功！")
            finish()
            Log.i("submitProject-->", "成功：$it")
        }, { i, m ->
            Log.i("submitProject-->", "$i,msg:$m")
            toast(m)
        })
    }

    /**
     * Does nothing without the "detailData" extra, which leaves the screen in new-project mode.
     */
    private fun initModifyData() {
        if (intent.getSerializableExtra("detailData") != null) {
            modifyData =
                intent.getSerializableExtra("detailData") as EnvironmentMonitorProjectDetailResponse
            Log.i("getDetail-->", "modifyData:$modifyData")
            modifyData?.let {
                projectId = it.hpProjectVo.id
                val schemeData = modifyData!!.testItemList
                val schemeRemark = modifyData!!.hpProjectVo.testRemark
                testRemark = schemeRemark ?: ""
                Log.i("getDetail-->", "schemeData:$schemeData,schemeRemark:$schemeRemark")
                // The scheme JSON is rebuilt in the MonitorSchemeDataBean shape that setScheme
                // parses, so scheme passes the blank check in checkData. With no test items,
                // scheme stays empty and a scheme must be chosen before submitting.
                if (schemeData.isNotEmpty()) {
                    testItemList.addAll(schemeData)
                    scheme = Gson().toJson(
                        MonitorSchemeDataBean(
                            schemeData,
                            schemeRemark ?: ""
                        )
                    )
                    Log.i("getDetail-->", "scheme:$scheme")
                    mBinding.tvScheme.text = getString(R.string.monitor_hint_0030)
                    SPUtil.setMonitorScheme(scheme)
                    getReferencePrice()
                }
                val info = modifyData!!.hpProjectVo
                mBinding.apply {
                    etUnitName.setText(info.buildOrg)
                    etProjectName.setText(info.projectName)
                    etContact.setText(info.contact)
                    etPhoneNum.setText(info.phoneNumber)
                    etAddress.setText(info.detailAddress)
                    etAddress.visibility = View.VISIBLE
                    tvAddress.visibility = View.GONE
                    tvSelectCity.text = info.regionLabel
                    tvStartTime.text = info.startDate
                    tvEndTime.text = info.endDate
                    startTime = info.startDate
                    endTime = info.endDate
                    longitude = info.longitude
                    latitude = info.latitude
                    countyId = info.countyId
                    testCompanyId = info.testCompanyId.toString()
                    // Attachments are taken only when the list is non-empty; otherwise the initial
                    // empty MonitorInfo is kept.
                    if (info.attachInfo.otherAttachList.isNotEmpty()) {
                        attachInfo = info.attachInfo
                        tvMaterialsList.text = "附件(${info.attachInfo.otherAttachList.size}个)"
                    }
                    // The price is the sum of the loaded items' totalAmount, for example 120.0 and
                    // 80.5 give "200.5", and no items give "0.0".
                    val price = getReferencePrice()
                    etPrice.setText(price.toString())
                }
            }
        }
    }

    /**
     * 检查输入框
     */
    private fun checkData(): Boolean {
        if (mBinding.etUnitName.isBlank()) {
            toast("建设单位不能为空")
            return false
        }
        if (mBinding.etProjectName.isBlank()) {
            toast("建设项目名称不能为空")
            return false
        }
        if (mBinding.etContact.isBlank()) {
            toast("建设单位联系人不能为空")
            return false
        }
        if (mBinding.etPhoneNum.isBlank()) {
            toast("联系电话不能为空")
            return false
        }
        if (!mBinding.etPhoneNum.checkPhone()) {
            toast("手机号格式错误")
            return false
        }
        if (mBinding.etAddress.isBlank()) {
            toast("详细地址不能为空")
            return false
        }
        // scheme is only filled by setScheme or initModifyData, never by typing.
        if (scheme.isBlank()) {
            toast("监测方案不能为空")
            return false
        }
        if (mBinding.tvStartTime.isBlank()) {
            toast("开始时间不能为空")
            return false
        }
        if (mBinding.tvEndTime.isBlank()) {
            toast("结束时间不能为空")
            return false
        }
        // Compares the date strings character by character, not as dates; equal strings pass, so
        // start and end may fall on the same day.
        if (startTime.compareTo(endTime) > 0) {
            toast("结束时间不能小于开始时间")
            return false
        }
        return true
    }

    /**
     * 初始化时间选择器
     */
    private fun initDatePicker() {
        // Dates can be picked from today up to two years ahead.
        val currentDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 2)
        // Calendar.MONTH counts from zero, so January arrives as 0 and is passed on as 1.
        datePicker = TimePickerBuilder(this, { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            if (isStart) {
                mBinding.tvStartTime.text = DateUtil.getDate(year, month, day)
                startTime = mBinding.tvStartTime.text.toString()
            } else {
                mBinding.tvEndTime.text = DateUtil.getDate(year, month, day)
                endTime = mBinding.tvEndTime.text.toString()
            }
        }).setRangDate(currentDate, endDate)
            .setLayoutRes(R.layout.pickerview_time) { v ->
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvSubmit = v.findViewById<TextView>(R.id.btnSubmit)
                tvCancel.setOnClickListener { datePicker.dismiss() }
                tvSubmit.setOnClickListener {
                    datePicker.returnData()
                    datePicker.dismiss()
                }
            }
            .setTextColorCenter(ContextCompat.getColor(this, R.color.c333333))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build()
    }


    /**
     * Results are ignored when data is null or the result is not RESULT_OK, so a cancelled child
     * screen leaves every field unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    FILE_REQUEST_CODE -> {
                        val info = it.getSerializableExtra("attachInfo")
                        if (info != null) {
                            attachInfo = info as MonitorInfo
                            mBinding.tvMaterialsList.text = "附件(${attachInfo.otherAttachList.size}个)"
                        }
                    }
                    LOCATION_REQUEST_CODE -> {
                        val address = data.getStringExtra("address")!!
                        longitude = data.getDoubleExtra("longitude", 0.0)
                        latitude = data.getDoubleExtra("latitude", 0.0)
                        // Coordinates with more than eight decimals are rounded to eight before
                        // they are stored and later sent.
                        longitude = checkLocationData(longitude)
                        latitude = checkLocationData(latitude)
                        Log.i(
                            "onActivity-->",
                            "address:$address,longitude:$longitude,latitude:$latitude"
                        )
                        mBinding.etAddress.setText(address)
                        mBinding.etAddress.visibility = View.VISIBLE
                        mBinding.tvAddress.visibility = View.GONE
                    }
                    MONITOR_REQUEST_CODE -> {
                        // A missing id falls back to 0 and is kept as the string "0".
                        testCompanyId = data.getIntExtra("id", 0).toString()
                        val monitorName = data.getStringExtra("name")
                        mBinding.tvMonitorName.text = monitorName
                    }
                    SCHEME_REQUEST_CODE -> {
                        setScheme(data)
                    }
                }
            }
        }
    }

    /**
     * 设置监测方案
     */
    private fun setScheme(data: Intent) {
        // Every backslash is stripped before parsing, so escaped quotes such as \" become plain
        // quotes and the string can be read as JSON.
        var schemeData = data.getStringExtra("scheme").toString()
        if (schemeData.contains("\\")) {
            schemeData = schemeData.replace("\\", "")
        }
        scheme = schemeData
        Log.i("web-->", "onActivity schemeData:$schemeData")
        mBinding.tvScheme.text = getString(R.string.monitor_hint_0030)
        SPUtil.setMonitorScheme(scheme)
        val schemeBean = Gson().fromJson(schemeData, MonitorSchemeDataBean::class.java)
        // Replaces the remark and item list rather than merging, so a second scheme result fully
        // overrides the first.
        testRemark = schemeBean.testRemark!!
        val list = schemeBean.testItemList
        testItemList.clear()
        list.forEach {
            testItemList.add(it)
        }
        // The price field is refilled from the new items, and any price typed earlier is
        // overwritten.
        val price = getReferencePrice()
        mBinding.etPrice.setText(price.toString())
        Log.i("web-->", " testItemList:$testItemList,size:${testItemList.size}")
    }

    /**
     * 设置合适的经纬度保留小数点位数
     */
    private fun checkLocationData(data: Double): Double {
        var data = data
        if (data.toString().contains(".")) {
            val list = data.toString().split(".")
            if (list[1].length > 8) {
                val df = DecimalFormat("#.00000000", DecimalFormatSymbols(Locale.US))
                val result = df.format(data)
                data = result.toDouble()
            }
        }
        return data
    }

    /**
     *获取参考价格
     */
    private fun getReferencePrice(): Double {
        // Sums totalAmount over all test items; an empty list gives 0.0.
        var totalPrice = 0.0
        if (testItemList.isNotEmpty()) {
            testItemList.forEach {
                totalPrice += it.totalAmount
            }
        }
        Log.i("onActivity-->", "totalAmount:$totalPrice")
        return totalPrice
    }

    /**
     * 选择城市
     */
    private fun selectCity() {
        // The popup lists whatever cityData holds at that moment, so it has no entries if
        // initCityData has not filled it yet.
        XPopup.Builder(this).asCustom(
            RegionBottomPopup(this, cityData, object : OnLocationSelectListener {
                override fun onSelect(
                    region: RegionResponse,
                    province: String,
                    city: String
                ) {
                    // The region id becomes the countyId sent with the request. Its coordinates
                    // and the city name are only passed on to ChooseLocationActivity; the label
                    // shows province, city and region name joined by dashes.
                    countyId = region.id.toString()
                    chooseLatitude = region.lat.toString()
                    chooseLongitude = region.lng.toString()
                    cityName = city
                    mBinding.tvSelectCity.text = "$province-$city-${region.name}"
                }
            })
        ).show()
    }

    /**
     * 获取城市数据
     */
    private fun initCityData() {
        // The cached project city list is used when it is present and non-empty. Otherwise regions
        // are fetched, and cityData stays empty until the success callback adds them; a failure
        // only shows the message.
        if (SPUtil.getProjectCityList() != null && SPUtil.getProjectCityList()?.projectCityList?.isNotEmpty() == true) {
            cityData.addAll(SPUtil.getProjectCityList()?.projectCityList!!)
            Log.i("CacheData-->", "cityData:$cityData")
        } else {
            budgetViewModel.getRegion({
                cityData.addAll(it)
            }, { _, s ->
                toast(s)
            })
        }
    }

}
