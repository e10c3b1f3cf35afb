/*
 * Presents a form for creating or editing a budget project and sends it to the server through
 * BudgetViewModel. A non-blank "id" extra puts the screen in edit mode: init loads that project
 * into the fields, and submit then calls updateBudget; with no id, submit calls budget to create
 * one. The region comes from a popup backed by a region list fetched at start. Location, manager
 * and attachments come back from child screens by request code in onActivityResult, which writes
 * the fields that submitData copies into a BudgetBuildRequest. On both load and submit failures,
 * code 1001 clears the stored user and logs out.
 */
package com.obleren.contactspace.ui.project.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.project.request.BudgetBuildRequest
import com.obleren.contactspace.databinding.ActivityBudgetBinding
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.entity.OnLocationSelectListener
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.environment.ChooseLocationActivity
import com.obleren.contactspace.ui.project.environment.MaterialListActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.manager.TechniqueSelectActivity
import com.obleren.contactspace.ui.project.vm.BudgetViewModel
import com.obleren.contactspace.util.LocationUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.RegionBottomPopup
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class BudgetActivity : BaseActivity<ActivityBudgetBinding>() {
    /**
     * Created lazily on first use, which is inside init, so the same instance serves every
     * callback of this activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[BudgetViewModel::class.java] }
    /**
     * Stays 0 until a project is loaded or a manager is picked; it is sent as a string, so an
     * unset manager goes out as "0".
     */
    private var managerId = 0
    /**
     * Latitude and longitude are written by the project load or the location result and stay 0.0
     * otherwise; both go straight into the request.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Filled only by initCityData's success callback, so it is empty if the region button is
     * tapped before getRegion answers.
     */
    private val cityData = mutableListOf<RegionResponse>()
    /**
     * The submitted address is this field, set only by the project load and by the location
     * result, not read back from tvAddress.
     */
    private var address: String = ""
    /**
     * Holds either the loaded project's countyId or the id of the region picked in the popup, and
     * is sent as a string.
     */
    internal var cityId: Int = 0
    private var recordReason: String = ""
    private val isCanDelete = true
    /**
     * These three are set only by the region popup and forwarded to ChooseLocationActivity; a
     * loaded project leaves them empty until a region is picked again.
     */
    internal var chooseLatitude = ""
    internal var chooseLongitude = ""
    internal var cityName = ""
    /**
     * Starts as eight empty lists so getCount and the material list screen work before any project
     * is loaded.
     */
    private var attachInfo = AttachInfo(
        arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(),
        arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf()
    )
    /**
     * A missing extra becomes "", which selects create mode everywhere id is checked.
     */
    private val id by lazy {
        intent.getStringExtra("id").orEmpty()
    }


    /**
     * Starts the region fetch first, then wires the views, then loads the project when in edit
     * mode.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initCityData()
        initViews()
        if (!id.isBlank()) {
            showLoading()
            viewModel.getProjectDetail(id, { data ->
                hideLoading()
                data?.let {
                    val project = it.hpProjectVo

                    // Replaces the default empty attachments, so getCount and the material list
                    // screen see the server's files.
                    attachInfo = it.hpProjectVo.attachInfo

                    mBinding.etName.setText(project.projectName)
                    mBinding.etCode.setText(project.projectCode)
                    mBinding.etBuildName.setText(project.buildOrg)
                    mBinding.etContact.setText(project.contact)
                    mBinding.etPhone.setText(project.phoneNumber)
                    cityId = project.countyId.toInt()
                    mBinding.tvRegion.text = project.regionLabel
                    address = project.detailAddress
                    mBinding.tvAddress.setText(project.detailAddress)

                    longitude = project.longitude
                    latitude = project.latitude
                    // Both coordinates pass through LocationUtil.changeToDFM and are shown as
                    // "E<lon> N<lat>", the same format the location result uses.
                    val lon = LocationUtil.changeToDFM(longitude)
                    val lat = LocationUtil.changeToDFM(latitude)
                    mBinding.tvLocation.text = "E$lon N$lat"
                    managerId = project.managerUser.id
                    mBinding.tvManager.text = project.managerUser.realName
                    recordReason = project.recordReason

                    // Shows the total attachment count; for example, 2 licences and 3 photos give
                    // 5 in the attachment_format string.
                    mBinding.tvFileList.text =
                        String.format(resources.getString(R.string.attachment_format), getCount(attachInfo))


                }
            }, { errorCode, msg ->
                hideLoading()
                // Code 1001 clears the saved user, logs out of chat and returns to MainActivity;
                // any other code shows the server message.
                if (errorCode == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(msg)
                }
            })
        }

    }


    private fun initViews() {
        mBinding.btnRegion.setOnClickListener {

            // The listener copies the picked region into the fields used by the location screen
            // and the submit request.
            XPopup.Builder(this).asCustom(RegionBottomPopup(this, cityData, object : OnLocationSelectListener {
                override fun onSelect(regionResponse: RegionResponse, provinceName: String, cityName: String) {
                    chooseLatitude = regionResponse.lat.toString()
                    chooseLongitude = regionResponse.lng.toString()
                    this@BudgetActivity.cityName = cityName
                    this@BudgetActivity.cityId = regionResponse.id
                    // The label reads "province-city-county", built from the two names and the
                    // region's own name.
                    mBinding.tvRegion.text = "$provinceName-$cityName-${regionResponse.name}"
                }

            })).show()
        }

        // This button and btnChoose open the same screen with the same extras, so both results
        // land in the REQUEST_LOCATION branch.
        mBinding.btnAddress.setOnClickListener {
            startActivityForResult<ChooseLocationActivity>(
                REQUEST_LOCATION,
                "chooseLatitude" to chooseLatitude,
                "chooseLongitude" to chooseLongitude,
                "cityName" to cityName
            )
        }

        mBinding.btnChoose.setOnClickListener {
            startActivityForResult<ChooseLocationActivity>(
                REQUEST_LOCATION,
                "chooseLatitude" to chooseLatitude,
                "chooseLongitude" to chooseLongitude,
                "cityName" to cityName
            )
        }

        // Opens the manager picker with role "4"; its result returns the chosen user's id and
        // name.
        mBinding.btnManager.setOnClickListener {
            startActivityForResult<TechniqueSelectActivity>(
                REQUEST_TECHNIQUE,
                "userRole" to "4"
            )
        }

        mBinding.btnFileList.setOnClickListener {
            // 279: material list request code
            MaterialListActivity.start(
                this,
                MaterialListActivity.REQUEST_CODE_MATERIAL_LIST,
                0,
                0,
                attachInfo,
                recordReason
            )
        }

        // btnChoose is visible only while the address text is empty and is hidden as soon as any
        // text appears.
        mBinding.tvAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.btnChoose.visibility = View.VISIBLE
                } else {
                    mBinding.btnChoose.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Nothing is sent unless every check in checkData passes.
        mBinding.btnSubmit.setOnClickListener {
            if (checkData()) {
                submitData()
            }
        }
    }


    /**
     * The region list is fetched once per screen and appended to cityData; an error only shows a
     * toast and leaves the list empty.
     */
    private fun initCityData() {
        viewModel.getRegion(
            { data ->
                cityData.addAll(data!!)
            },
            { errorCode, msg ->
                toast(msg)
            }
        )
    }

    /**
     * Loading is shown before the branch and hidden at the start of each callback. Both requests
     * take the same fields, except that create mode sends "" as the id.
     */
    private fun submitData() {
        showLoading()
        if (!id.isBlank()) {
            viewModel.updateBudget(
                BudgetBuildRequest(
                    SPUtil.getToken(),
                    id,
                    mBinding.etName.text.toString(),
                    mBinding.etCode.text.toString(),
                    mBinding.etBuildName.text.toString(),
                    "",
                    mBinding.etContact.text.toString(),
                    mBinding.etPhone.text.toString(),
                    cityId.toString(),
                    address,
                    longitude,
                    latitude,
                    managerId.toString(),
                    recordReason,
                    attachInfo
                ),
                { project ->
                    hideLoading()
                    // Flags ProjectDetailActivity to refresh, so the detail screen reloads after
                    // an edit.
                    ProjectDetailActivity.setNeedRefresh(true)
                    toast("提交成功")
                    this.finish()
                }, { errorCode, msg ->
                    hideLoading()
                    when (errorCode) {
                        1001 -> {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this, false)
                        }
                        // Code 2503 shows a blocking confirm dialog that back press and outside
                        // taps cannot close; confirming finishes this screen.
                        2503 -> {
                            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .asConfirm("提示", msg, "", "确定", {
                                    finish()
                                }, {
                                }, true).show()
                        }
                        else -> toast(msg)
                    }
                })
        } else {
            viewModel.budget(
                BudgetBuildRequest(
                    SPUtil.getToken(),
                    "",
                    mBinding.etName.text.toString(),
                    mBinding.etCode.text.toString(),
                    mBinding.etBuildName.text.toString(),
                    "",
                    mBinding.etContact.text.toString(),
                    mBinding.etPhone.text.toString(),
                    cityId.toString(),
                    address,
                    longitude,
                    latitude,
                    managerId.toString(),
                    recordReason,
                    attachInfo
                ),
                { project ->
                    hideLoading()
                    toast("提交成功")
                    this.finish()
                }, { errorCode, msg ->
                    hideLoading()
                    if (errorCode == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else {
                        toast(msg)
                    }
                })
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure, so only one toast appears
     * per tap.
     */
    private fun checkData(): Boolean {
        if (mBinding.etName.isBlank()) {
            toast("请输入项目名称")
            return false
        }
        if (mBinding.etCode.isBlank()) {
            toast("请输入项目代码")
            return false
        }
        if (mBinding.etBuildName.isBlank()) {
            toast("请输入建设单位")
            return false
        }
        if (mBinding.etContact.isBlank()) {
            toast("请输入联系人")
            return false
        }
        if (mBinding.etPhone.isBlank()) {
            toast("请输入联系电话")
            return false
        }
        // Runs only after the blank check, so an empty phone gets the "enter phone" message
        // instead of the format error.
        if (!mBinding.etPhone.checkPhone()) {
            toast("联系电话格式错误")
            return false
        }

        // tvRegion, tvAddress, tvManager and tvFileList are checked by their displayed text, which
        // the popup, the project load and the results fill in.
        if (mBinding.tvRegion.isBlank()) {
            toast("请输入建设地点")
            return false
        }
        if (mBinding.tvAddress.isBlank()) {
            toast("请输入详细地址")
            return false
        }
        if (mBinding.tvManager.isBlank()) {
            toast("请选择主管")
            return false
        }
        if (mBinding.tvFileList.isBlank()) {
            toast("请上传材料清单")
            return false
        }
        return true
    }

    /**
     * Cancelled results and results with no Intent are ignored, so the earlier values stay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        data ?: return
        when (requestCode) {
            REQUEST_LOCATION -> {
                // The location screen is expected to always return "address"; missing coordinates
                // fall back to 0.0.
                address = data.getStringExtra("address")!!
                longitude = data.getDoubleExtra("longitude", 0.0)
                latitude = data.getDoubleExtra("latitude", 0.0)
                val lon = LocationUtil.changeToDFM(longitude)
                val lat = LocationUtil.changeToDFM(latitude)
                mBinding.tvAddress.setText(address)
                mBinding.tvLocation.text = "E$lon N$lat"
            }

            REQUEST_TECHNIQUE -> {
                // A missing id falls back to 0, while the name is shown as it is returned.
                managerId = data.getIntExtra("id", 0)
                val name = data.getStringExtra("name")
                mBinding.tvManager.text = name
            }

            MaterialListActivity.REQUEST_CODE_MATERIAL_LIST -> {
                // The reason is read every time, but attachments and the count label change only
                // when the extra is present.
                val tmpAttachInfo = data.getSerializableExtra("attachInfo")
                recordReason = data.getStringExtra("reason")!!
                if (tmpAttachInfo != null) {
                    attachInfo = tmpAttachInfo as AttachInfo
                    mBinding.tvFileList.text =
                        String.format(
                            resources.getString(R.string.attachment_format),
                            getCount(attachInfo)
                        )
                }

            }
        }
    }

    /**
     * Adds the sizes of all eight attachment lists; for example, 1 contract and 2 other files give
     * 3.
     */
    fun getCount(surveyData: AttachInfo): Int =
        surveyData.businessLicenceList.size +
                surveyData.certRecordList.size +
                surveyData.livePictureList.size +
                surveyData.feasibilityList.size +
                surveyData.landCertList.size +
                surveyData.factoryDistList.size +
                surveyData.contractList.size +
                surveyData.otherAttachList.size

    companion object {
        /**
         * All three request codes share one when in onActivityResult, so they must stay distinct.
         */
        const val REQUEST_TECHNIQUE = 514
        const val REQUEST_LOCATION = 515
        /**
         * Called with no id, it opens the screen in create mode.
         */
        fun start(context: Context, id: String = "") {
            context.startActivity<BudgetActivity>("id" to id)
        }
    }
}
