/*
 * Holds the form for entering a project's exploration details, checks it and sends it through
 * ExploreEnterViewModel. On start it reads the project id and the current attachments from the
 * launching intent, loads the two dictionary lists used by the bottom-sheet pickers, and requests
 * the project detail. Industry categories and the material list are chosen in other screens; their
 * results come back through onActivityResult, which stores the selected codes and attachments in
 * fields that submitData later reads. Pressing the explore button runs checkData, then requires at
 * least one live picture, and only then builds a RequestExplore and submits it.
 */
package com.obleren.contactspace.ui.project.technique

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.project.request.RequestExplore
import com.obleren.contactspace.databinding.ActivityExploreEnterBinding
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.business.EconomyTypeActivity
import com.obleren.contactspace.ui.project.business.ProjectTypeActivity
import com.obleren.contactspace.ui.project.environment.MaterialListActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.vm.ExploreEnterViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.ExploreBottomPopup
import java.text.DecimalFormat
import org.jetbrains.anko.startActivityForResult

class ExploreEnterActivity : BaseActivity<ActivityExploreEnterBinding>() {

    /**
     * Created on first access and tied to this activity, so every call below shares one view model
     * and its attachInfo value.
     */
    val viewModel: ExploreEnterViewModel by lazy {
        ViewModelProvider(this).get(ExploreEnterViewModel::class.java)
    }

    val canEdit: Boolean = true

    //国民经济行业分类代码
    private var economyCode = ""

    //项目行业代码
    private var projectCode = ""

    //建设性质代码
    var buildCode = ""

    //项目申报情况
    var situationCode = ""

    /**
     * Filled asynchronously by initData; the popups index straight into these lists, so a chosen
     * position maps to the item at that index.
     */
    val buildList = mutableListOf<DictItem>()
    val situationList = mutableListOf<DictItem>()

    /**
     * Always gives two decimal places, for example 12.5 becomes "12.50", and at least one integer
     * digit.
     */
    private val format = DecimalFormat("###0.00")

    /**
     * Replaced in init by the intent's copy and again whenever the material list screen returns
     * one.
     */
    private var attachInfo = AttachInfo(
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf(),
            mutableListOf()
    )

    /**
     * Read once; the launcher must pass an "id" extra, and the material list button also needs it
     * to parse as an Int.
     */
    val id: String by lazy {
        intent.getStringExtra("id")!!
    }

    companion object {
        /*国民经济行业分类*/
        const val REQUEST_CODE_ECONOMY = 0x201

        /*项目行业分类*/
        const val REQUEST_CODE_PROJECT = 0x202
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        // The launcher must pass an AttachInfo under "attachInfo"; the label is only filled in
        // when it holds at least one file.
        attachInfo = intent.getSerializableExtra("attachInfo") as AttachInfo
        if (getCount(attachInfo) != 0) {
            mBinding.tvFileList.text = String.format(resources.getString(R.string.attachment_format), getCount(attachInfo))
        }
        initClick()
        initData()
    }

    private fun initData() {
        // Both dictionary loads only append children on success; a failure just shows the message,
        // leaving that picker list empty.
        viewModel.getBuildType({
            it?.let {
                buildList.addAll(it.children)
            }
        }, {_, m ->
            toast(this@ExploreEnterActivity, m)
        })

        viewModel.getSituationType({
            it?.let {
                situationList.addAll(it.children)
            }
        }, {_, m ->
            toast(this@ExploreEnterActivity, m)
        })

        // Only the failure path is handled here: code 1001 means the login has expired, so stored
        // user data is cleared, the chat session is logged out and the user goes back to
        // MainActivity; other codes show the server message.
        viewModel.getDetail(id, {c, m ->
            hideLoading()
            if (c == 1001) {
                toast(this@ExploreEnterActivity, "登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@ExploreEnterActivity, false)
            } else {
                toast(this@ExploreEnterActivity, m)
            }
        })
    }

    private fun initClick() {
        mBinding.btnExplore.setOnClickListener {
            // Field checks come first, and only after they pass is the presence of a live picture
            // required.
            if (checkData()) {
                if (attachInfo.livePictureList.isNotEmpty()) {
                    submitData()
                } else toast(this@ExploreEnterActivity, "请上传现场照片")
            }
        }

        mBinding.tvEconomic.setOnClickListener {
            startActivityForResult<EconomyTypeActivity>(REQUEST_CODE_ECONOMY)
        }

        mBinding.tvBuildType.setOnClickListener {
            startActivityForResult<ProjectTypeActivity>(REQUEST_CODE_PROJECT)
        }

        mBinding.tvBuildNature.setOnClickListener {
            /*建设性质选择*/
            XPopup.Builder(this@ExploreEnterActivity).asCustom(
                ExploreBottomPopup(this@ExploreEnterActivity, "选择建设性质", buildList, object : OnSelectListener {
                    override fun onSelect(position: Int) {
                        buildCode = buildList[position].`val`
                        mBinding.tvBuildNature.text = buildList[position].label
                    }
                })
            ).show()
        }

        mBinding.tvDeclare.setOnClickListener {
            /*建设项目申报情形*/
            XPopup.Builder(this@ExploreEnterActivity).asCustom(
                ExploreBottomPopup(this@ExploreEnterActivity, "选择建设项目申报情形", situationList, object : OnSelectListener {
                    override fun onSelect(position: Int) {
                        situationCode = situationList[position].`val`
                        mBinding.tvDeclare.text = situationList[position].label
                    }
                })
            ).show()
        }

        mBinding.btnFileList.setOnClickListener {
            // Passes the view model's attachInfo rather than the local field; onActivityResult
            // keeps both set to the same object after a return.
            MaterialListActivity.start(this@ExploreEnterActivity, MaterialListActivity.REQUEST_CODE_MATERIAL_LIST, 1,
                id.toInt(), viewModel.attachInfo.value
            )
        }

        mBinding.etTotalInvestment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Each change is passed to StringUtils.checkDouble together with the field and a
                // limit of 8.
                if (p0?.isNotEmpty() == true) {
                    StringUtils.checkDouble(p0.toString(), mBinding.etTotalInvestment, 8)
                }
                // The ratio is shown only when both fields have text; if either fails to parse, an
                // error text takes its place, and if either is blank the ratio is cleared.
                if (!p0.isNullOrBlank() && !isBlank(mBinding.etEnvironment)) {
                    if (p0.toString().toDoubleOrNull() != null && mBinding.etEnvironment.text.toString().toDoubleOrNull() != null) {
                        val environment = mBinding.etEnvironment.text.toString().toDouble()
                        val totalInvest = mBinding.etTotalInvestment.text.toString().toDouble()
                        mBinding.tvPercent.text = computeRatio(environment, totalInvest)
                    } else mBinding.tvPercent.text = "总投资或环保投资数据有误"
                } else mBinding.tvPercent.text = ""
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        mBinding.etEnvironment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (p0?.isNotEmpty() == true) {
                    StringUtils.checkDouble(p0.toString(), mBinding.etEnvironment, 8)
                }
                // Mirrors the total investment watcher but without the parse check, so both fields
                // are converted directly.
                if (!p0.isNullOrBlank() && !isBlank(mBinding.etTotalInvestment)) {
                    val environment = mBinding.etEnvironment.text.toString().toDouble()
                    val totalInvest = mBinding.etTotalInvestment.text.toString().toDouble()
                    mBinding.tvPercent.text = computeRatio(environment, totalInvest)
                } else mBinding.tvPercent.text = ""
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        mBinding.etCoversArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (p0?.isNotEmpty() == true) {
                    // Same kind of input check as the investment fields, with a limit of 10.
                    StringUtils.checkDouble(p0.toString(), mBinding.etCoversArea, 10)
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        mBinding.btnIsStart.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) mBinding.tvStart.text = "是"
            else mBinding.tvStart.text = "否"
        }
    }

    /*计算占比*/
    private fun computeRatio(environment: Double, totalInvest: Double): String {
        // Environmental investment as a percent of the total: 25 over 200 gives 12.5, shown as
        // "12.50".
        return format.format(environment / totalInvest * 100)
    }

    /**
     * Checks fields in a fixed order and toasts only the first problem found; every branch except
     * else falls through to return false, so true means all checks passed. The pickers are checked
     * by their displayed text, not by the stored codes. The decimal checks run only when the text
     * contains a dot, which keeps checkNumber from seeing a missing dot.
     */
    private fun checkData(): Boolean {
        when {
            isBlank(mBinding.tvEconomic) -> toast(this@ExploreEnterActivity, "请选择国民经济行业类别")
            isBlank(mBinding.tvBuildType) -> toast(this@ExploreEnterActivity, "请选择建设项目行业类别")
            isBlank(mBinding.tvBuildNature) -> toast(this@ExploreEnterActivity, "请选择建设性质")
            isBlank(mBinding.tvDeclare) -> toast(this@ExploreEnterActivity, "请选择建设项目申报情形")
            isBlank(mBinding.etTotalInvestment) -> toast(this@ExploreEnterActivity, "请填写总投资金额")
            !isBlank(mBinding.etTotalInvestment) && mBinding.etTotalInvestment.text.contains(".")
                    && checkNumber(mBinding.etTotalInvestment.text.toString()) -> toast(this@ExploreEnterActivity, "总投资请保留小数点后两位")
            isBlank(mBinding.etEnvironment) -> toast(this@ExploreEnterActivity, "请填写环保投资")
            !isBlank(mBinding.etEnvironment) && mBinding.etEnvironment.text.contains(".")
                    && checkNumber(mBinding.etEnvironment.text.toString()) -> toast(this@ExploreEnterActivity, "环保投资请保留小数点后两位")
            !isBlank(mBinding.etTotalInvestment) && !isBlank(mBinding.etEnvironment)
                    && mBinding.etEnvironment.text.toString().toDouble() > mBinding.etTotalInvestment.text.toString().toDouble() -> {
                toast(this@ExploreEnterActivity, "环保投资不能大于总投资")
                return false
            }
            isBlank(mBinding.etBuildTime) -> toast(this@ExploreEnterActivity, "请填写施工工期")
            isBlank(mBinding.etCoversArea) -> toast(this@ExploreEnterActivity, "请填写用地（用海）面积")
            !isBlank(mBinding.etCoversArea) && mBinding.etCoversArea.text.contains(".")
                    && checkNumber(mBinding.etCoversArea.text.toString()) -> toast(this@ExploreEnterActivity, "用地（用海）面积请保留小数点后两位")
            isBlank(mBinding.tvFileList) -> toast(this@ExploreEnterActivity, "请上传材料清单")
            else -> return true
        }
        return false
    }

    /*判断小数点后是否超过两位*/
    private fun checkNumber(price: String): Boolean {
        // Counts the characters after the first dot: "12.345" has length 6 and the dot at index 2,
        // so 6 - 2 - 1 = 3, which is more than 2 and is rejected; "12.34" gives 2 and passes.
        return price.length - price.indexOf(".") - 1 > 2
    }

    private fun submitData() {
        // The loading indicator is hidden in both the success and the failure callback.
        showLoading()
        // Arguments are positional, so their order must match RequestExplore's constructor; the
        // start switch is sent as "1" or "0".
        val form = RequestExplore(
            SPUtil.getToken(),
            id,
            economyCode,
            projectCode,
            buildCode,
            situationCode,
            mBinding.etApprove.text.toString(),
            mBinding.etApproveNumber.text.toString(),
            mBinding.etTotalInvestment.text.toString(),
            mBinding.etEnvironment.text.toString(),
            mBinding.etBuildTime.text.toString(),
            if (mBinding.btnIsStart.isChecked) "1" else "0",
            mBinding.etCoversArea.text.toString(),
            attachInfo
        )
        viewModel.explore(form, {
            hideLoading()
            toast(this, "提交成功")
            // Flags the detail screen to reload before this screen closes, so it reflects the
            // submitted data.
            ProjectDetailActivity.setNeedRefresh(true)
            finish()
        }, {c, e ->
            hideLoading()
            // Same expired-login handling as the detail request in initData.
            if (c == 1001) {
                toast(this@ExploreEnterActivity, "登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@ExploreEnterActivity, false)
            } else {
                toast(this@ExploreEnterActivity, e)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing result intent leaves the earlier selection unchanged.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_ECONOMY -> {
                    // Each picker must return both an id and a name extra; the id is kept for
                    // submitData and the name is shown in the field that checkData inspects.
                    economyCode = data.getStringExtra("economyTypeId")!!
                    mBinding.tvEconomic.text = data.getStringExtra("economyTypeName")!!
                }
                REQUEST_CODE_PROJECT -> {
                    projectCode = data.getStringExtra("projectTypeId")!!
                    mBinding.tvBuildType.text = data.getStringExtra("projectTypeName")!!
                }
                MaterialListActivity.REQUEST_CODE_MATERIAL_LIST -> {
                    val info = data.getSerializableExtra("attachInfo")
                    if (info != null) {
                        // The returned attachments replace the local copy, refresh the count label
                        // and update the view model, so the next opening of the material list
                        // starts from them.
                        attachInfo = info as AttachInfo
                        mBinding.tvFileList.text = String.format(resources.getString(R.string.attachment_format), getCount(attachInfo))
                        viewModel.attachInfo.value = attachInfo
                    }
                }
            }
        }
    }

    /**
     * Sums the sizes of six of the AttachInfo lists; init and onActivityResult use it for the
     * attachment count label.
     */
    fun getCount(surveyData: AttachInfo): Int {
        return surveyData.livePictureList.size +
                surveyData.feasibilityList.size +
                surveyData.landCertList.size +
                surveyData.factoryDistList.size +
                surveyData.contractList.size +
                surveyData.otherAttachList.size
    }
}
