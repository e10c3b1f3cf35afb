/*
 * Shows 21 fixed attachment categories of a survey as a list, lets the user open a file list for
 * any category, and then either uploads every category to a project or hands them back to the
 * calling screen. start() puts status, projectId and surveyData into the intent, and initData()
 * reads them back. getDateList() builds dataList, which the adapter shares by reference. Files
 * picked in FileListActivity return through onActivityResult and replace one category's files. The
 * submit button then turns dataList into an AttachInfo by list position, so the category order in
 * getDateList, the indices in getAttachInfo and the indices in onActivityResult must all stay in
 * step.
 */
package com.obleren.contactspace.ui.environment.business

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.request.Wrapper
import com.obleren.contactspace.data.api.environment.response.SurveyData
import com.obleren.contactspace.data.api.file.request.RequestUploadAttachment
import com.obleren.contactspace.databinding.ActivityMaterialListBinding
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.entity.MaterialEntity
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.adapter.MaterialListAdapter
import com.obleren.contactspace.ui.environment.filelist.FileListActivity
import com.obleren.contactspace.ui.environment.filelist.vm.FileViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the platform needs to create the activity.
 */
class MaterialListActivity(private val layout: Int = R.layout.activity_material_list):BaseActivity<ActivityMaterialListBinding>() {
    override fun getLayout() = layout

    /**
     * Scoped to this activity and created lazily, so the view model is only built on the first
     * upload in submitAttachment.
     */
    val viewModel : FileViewModel by lazy {
        ViewModelProviders.of(this)[FileViewModel::class.java]
    }
    /**
     * The adapter holds this same list object, so code changes it in place and then calls
     * notifyDataSetChanged rather than replacing it. Once getDateList has run it holds exactly 21
     * entries.
     */
    private var dataList = mutableListOf<MaterialEntity>()
    /**
     * Lazy, so the adapter is first built in init() when it is attached to the RecyclerView,
     * already wrapping dataList.
     */
    private val adapter:MaterialListAdapter by lazy { MaterialListAdapter(dataList) }
    /**
     * 0 is both the default and the "no project" value: submit then returns the data to the caller
     * instead of uploading it.
     */
    var projectId = 0
    /**
     * Only the value 90 is tested; it selects the shorter FileListActivity.start call in
     * initListener.
     */
    var status=0
    var surveyData:SurveyData?=null

    /**
     * Order matters: the RecyclerView gets its adapter before initData fills dataList and calls
     * notifyDataSetChanged, and the listeners are attached last.
     */
    override fun init() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MaterialListActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@MaterialListActivity,
                    1
                )
            )
            adapter = this@MaterialListActivity.adapter
        }

        initData()
        initListener()
    }

    private fun initListener() {

        // The lambda's adapter parameter shadows the field. position indexes straight into
        // dataList, which is safe because the adapter displays that same list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (status!=90){
                // Only this branch passes the item's id, edit = false and projectId; the status 90
                // branch passes just the file list.
                FileListActivity.start(this,dataList[position].data,dataList[position].id,edit = false,activtiy = true,project = false,projectId = projectId)
            }else{
                FileListActivity.start(this,dataList[position].data)
            }

        }
        // One button serves both modes, chosen by whether a project id was supplied.
        mBinding.btnSubmit.setOnClickListener {
            if (projectId!=0){
                submitAttachment()
            }else{
                // Reuses the intent that started this activity, so the result also still carries
                // the status, projectId and surveyData extras next to SEND_DATA.
                intent.putExtra(SEND_DATA,getAttachInfo())
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

        }
    }

    /**
     * The dialog is shown before the request starts and dismissed in both callbacks. On success a
     * static flag is set on ProjectDetailActivity and this screen closes. On failure it stays
     * open, unless the error code is 1001.
     */
    private fun submitAttachment() {
      val data = getAttachInfo()
        showProgressDialog()
        progressDialog.setMessage("正在上传材料清单")
        // For error code 1001 the stored user is cleared and both logout paths run, which sends
        // the user to MainActivity. Any other code only shows the server's message.
        viewModel.uploadAttachment(
            RequestUploadAttachment(SPUtil.token,projectId.toString(),data),
            success = {
                progressDialog.dismiss()
                toast("上传成功")
                ProjectDetailActivity.needRefresh = true
                finish()
            },
            error = { code,message->
                progressDialog.dismiss()
                if (code==1001){
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this,false)
                }else{
                    toast(message)
                }
            }
        )
    }

    /**
     * Argument i is dataList[i].data, so the first argument is the "其他" list and the second the
     * "开票信息" list, following the order of getDateList. Both branches there add 21 entries, so
     * indices 0 to 20 exist.
     */
    private fun getAttachInfo():AttachInfo {
       return AttachInfo(
            dataList[0].data,
            dataList[1].data,
            dataList[2].data,
            dataList[3].data,
            dataList[4].data,
            dataList[5].data,
            dataList[6].data,
            dataList[7].data,
            dataList[8].data,
            dataList[9].data,
            dataList[10].data,
            dataList[11].data,
            dataList[12].data,
            dataList[13].data,
            dataList[14].data,
            dataList[15].data,
            dataList[16].data,
            dataList[17].data,
            dataList[18].data,
            dataList[19].data,
            dataList[20].data
        )
    }

    /**
     * Assigned only in showProgressDialog, so the upload callbacks depend on submitAttachment
     * calling that first. Each submit creates a new dialog.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Not cancelable, so the user cannot dismiss it while the upload runs; only the success or
     * error callback closes it.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this).apply {
            setTitle("请稍后")
            isIndeterminate = true
            setCancelable(false)
        }
        progressDialog.show()
    }

    private fun initData() {
        // Missing extras fall back to 0, which gives the non-90 click path and the
        // return-to-caller submit path.
        status = intent.getIntExtra(STATUS,0)
        projectId = intent.getIntExtra(PROJECT_ID,0)
        // getSerializableExtra returns null when start() was given no survey, hence the cast to a
        // nullable type.
        surveyData = intent.getSerializableExtra(SURVEY_DATA) as SurveyData?
        getDateList()
    }

    /**
     * Both branches add the same 21 categories in the same order, and the indices used elsewhere
     * depend on that order. The code calls clear() and addAll() on each entry's data later, so it
     * must be mutable.
     */
    private fun getDateList() {
        // surveyData is a mutable class property, so Kotlin cannot smart-cast it after the null
        // check, hence the repeated !!.
        if (surveyData!=null){
            dataList.apply {
                add(MaterialEntity(REQUEST_CODE_OTHER,"其他",surveyData!!.otherAttachList))
                add(MaterialEntity(REQUEST_CODE_INVOICE,"开票信息",surveyData!!.invoiceList))
                add(MaterialEntity(REQUEST_CODE_COMMITMENT,"承诺书",surveyData!!.commitmentList))
                add(MaterialEntity(REQUEST_CODE_BUSINESS,"营业执照",surveyData!!.businessLicenceList))
                add(MaterialEntity(REQUEST_CODE_EMISSION,"达标排放检测数据",surveyData!!.emissionList))
                add(MaterialEntity(REQUEST_CODE_LAND_CERT,"土地证或相关文件",surveyData!!.landCertList))
                add(MaterialEntity(REQUEST_CODE_PROPERTY,"房产证或相关文件",surveyData!!.propertyCertList))
                add(MaterialEntity(REQUEST_CODE_ENVIRONMENT,"已获得其他环保手续",surveyData!!.environmentList))
                add(MaterialEntity(REQUEST_CODE_WASTE,"三废委托处置协议或合同",surveyData!!.wasteList))
                add(MaterialEntity(REQUEST_CODE_PRODUCT,"产品方案一览表",surveyData!!.productList))
                add(MaterialEntity(REQUEST_CODE_MATERIAL,"原辅材料清单",surveyData!!.materialsList))
                add(MaterialEntity(REQUEST_CODE_QUALITY,"敏感点与环境质量现状",surveyData!!.envQualityList))
                add(MaterialEntity(REQUEST_CODE_PROTECT,"保护目标汇总表",surveyData!!.protectedObjList))
                add(MaterialEntity(REQUEST_CODE_ISSUE,"问题及污染防治措施清单",surveyData!!.issuesList))
                add(MaterialEntity(REQUEST_CODE_POLLUTION,"项目污染物排放汇总量",surveyData!!.pollutantList))
                add(MaterialEntity(REQUEST_CODE_REBUILD,"整改计划清单",surveyData!!.rectPlanList))
                add(MaterialEntity(REQUEST_CODE_GEO,"地理位置图",surveyData!!.geoLocationList))
                add(MaterialEntity(REQUEST_CODE_AREA,"所在片区规划图件",surveyData!!.areaPlanList))
                add(MaterialEntity(REQUEST_CODE_FACTORY,"厂区平面图",surveyData!!.factoryDistList))
                add(MaterialEntity(REQUEST_CODE_WORKSHOP,"车间平面布置图",surveyData!!.workshopList))
                add(MaterialEntity(REQUEST_CODE_LIVE,"现场照片",surveyData!!.livePictureList))
            }
        }else {
            // Each category gets its own new empty list, so a later clear/addAll on one category
            // never touches another.
            dataList.apply {
                add(MaterialEntity(REQUEST_CODE_OTHER,"其他", mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_INVOICE,"开票信息", mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_COMMITMENT,"承诺书",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_BUSINESS,"营业执照",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_EMISSION,"达标排放检测数据",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_LAND_CERT,"土地证或相关文件",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_PROPERTY,"房产证或相关文件",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_ENVIRONMENT,"已获得其他环保手续",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_WASTE,"三废委托处置协议或合同",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_PRODUCT,"产品方案一览表",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_MATERIAL,"原辅材料清单",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_QUALITY,"敏感点与环境质量现状",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_PROTECT,"保护目标汇总表",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_ISSUE,"问题及污染防治措施清单",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_POLLUTION,"项目污染物排放汇总量",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_REBUILD,"整改计划清单",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_GEO,"地理位置图",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_AREA,"所在片区规划图件",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_FACTORY,"厂区平面图",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_WORKSHOP,"车间平面布置图",mutableListOf()))
                add(MaterialEntity(REQUEST_CODE_LIVE,"现场照片",mutableListOf()))
            }
        }

        // Needed because entries were added directly to the shared list after the adapter was
        // attached.
        adapter.notifyDataSetChanged()

    }

    /**
     * Only RESULT_OK results that carry a "fileList" extra change anything. Cancelled picks leave
     * the category unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            data?.getSerializableExtra("fileList")?.let {
                // The cast cannot check the generic type at runtime; the list elements are only
                // used as UploadFile values when added to a category.
                val wrapper = it as Wrapper<List<UploadFile>>
                val list = wrapper.data
                // Maps each request code to its position in getDateList, for example
                // REQUEST_CODE_INVOICE (0x102) goes to index 1. A code not listed here changes
                // nothing, though the notify below still runs.
                when(requestCode){
                    REQUEST_CODE_OTHER -> {
                        // Clearing before addAll replaces the category instead of merging it: a
                        // category with 3 files that gets back a list of 2 ends up with exactly
                        // those 2.
                        dataList[0].data.clear()
                        dataList[0].data.addAll(list)
                    }
                    REQUEST_CODE_INVOICE -> {
                        dataList[1].data.clear()
                        dataList[1].data.addAll(list)
                    }
                    REQUEST_CODE_COMMITMENT -> {
                        dataList[2].data.clear()
                        dataList[2].data.addAll(list)
                    }
                    REQUEST_CODE_BUSINESS -> {
                        dataList[3].data.clear()
                        dataList[3].data.addAll(list)
                    }
                    REQUEST_CODE_EMISSION -> {
                        dataList[4].data.clear()
                        dataList[4].data.addAll(list)
                    }
                    REQUEST_CODE_LAND_CERT -> {
                        dataList[5].data.clear()
                        dataList[5].data.addAll(list)
                    }
                    REQUEST_CODE_PROPERTY -> {
                        dataList[6].data.clear()
                        dataList[6].data.addAll(list)
                    }
                    REQUEST_CODE_ENVIRONMENT -> {
                        dataList[7].data.clear()
                        dataList[7].data.addAll(list)
                    }
                    REQUEST_CODE_WASTE -> {
                        dataList[8].data.clear()
                        dataList[8].data.addAll(list)
                    }
                    REQUEST_CODE_PRODUCT -> {
                        dataList[9].data.clear()
                        dataList[9].data.addAll(list)
                    }
                    REQUEST_CODE_MATERIAL -> {
                        dataList[10].data.clear()
                        dataList[10].data.addAll(list)
                    }
                    REQUEST_CODE_QUALITY -> {
                        dataList[11].data.clear()
                        dataList[11].data.addAll(list)
                    }
                    REQUEST_CODE_PROTECT -> {
                        dataList[12].data.clear()
                        dataList[12].data.addAll(list)
                    }
                    REQUEST_CODE_ISSUE -> {
                        dataList[13].data.clear()
                        dataList[13].data.addAll(list)
                    }
                    REQUEST_CODE_POLLUTION -> {
                        dataList[14].data.clear()
                        dataList[14].data.addAll(list)
                    }
                    REQUEST_CODE_REBUILD -> {
                        dataList[15].data.clear()
                        dataList[15].data.addAll(list)
                    }
                    REQUEST_CODE_GEO -> {
                        dataList[16].data.clear()
                        dataList[16].data.addAll(list)
                    }
                    REQUEST_CODE_AREA -> {
                        dataList[17].data.clear()
                        dataList[17].data.addAll(list)
                    }
                    REQUEST_CODE_FACTORY -> {
                        dataList[18].data.clear()
                        dataList[18].data.addAll(list)
                    }
                    REQUEST_CODE_WORKSHOP -> {
                        dataList[19].data.clear()
                        dataList[19].data.addAll(list)
                    }
                    REQUEST_CODE_LIVE -> {
                        dataList[20].data.clear()
                        dataList[20].data.addAll(list)
                    }
                }
                // A single full refresh after whichever category changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * A caller that omits projectId gets the AttachInfo back under SEND_DATA in its own
         * onActivityResult, with requestCode defaulting to REQUEST_CODE_MATERIAL_LIST.
         */
        fun start(context:Activity, requestCode:Int=REQUEST_CODE_MATERIAL_LIST, status:Int=0, projectId:Int =0, surveyData:SurveyData? =null){
            val intent = Intent(context,MaterialListActivity::class.java)
            intent.putExtra(MaterialListActivity.STATUS,status)
            intent.putExtra(PROJECT_ID,projectId)
            intent.putExtra(SURVEY_DATA,surveyData)
            context.startActivityForResult(intent,requestCode)
        }
        const val SEND_DATA = "attachInfo" //返回附件信息的intent的key
        /**
         * The extra keys below are written in start() and read in initData(), so both sides must
         * use these same constants.
         */
        const val PROJECT_ID = "projectId"
        const val STATUS = "status"
        const val SURVEY_DATA = "surveyData"

        //获取返回数据的requestCode
        const val REQUEST_CODE_MATERIAL_LIST = 0x117 //材料清单activity返回数据
        /**
         * The per-category codes run from 0x102 to 0x116 and are all distinct, and none equals
         * REQUEST_CODE_MATERIAL_LIST (0x117), so onActivityResult can tell them apart.
         */
        const val REQUEST_CODE_COMMITMENT = 0x103 //承诺书
        const val REQUEST_CODE_BUSINESS = 0x104 //营业执照
        const val REQUEST_CODE_EMISSION = 0x105 //达标排放
        const val REQUEST_CODE_LAND_CERT = 0x106 //土地证/相关文件
        const val REQUEST_CODE_PROPERTY = 0x107 //房产证/相关文件
        const val REQUEST_CODE_ENVIRONMENT = 0x108 //已获得其他环保手续
        const val REQUEST_CODE_WASTE = 0x109 //三废委托处置协议或合同
        /**
         * This is the highest category code, yet its entry sits first in dataList (index 0). Code
         * order and list order are unrelated, and only the when mapping joins them.
         */
        const val REQUEST_CODE_OTHER = 0x116 //其他
        const val REQUEST_CODE_INVOICE = 0x102 //开票信息
        const val REQUEST_CODE_PRODUCT = 0x10a //产品方案一览表
        const val REQUEST_CODE_MATERIAL = 0x10b //原辅材料清单
        const val REQUEST_CODE_QUALITY = 0x10c //敏感点与环境质量现状
        const val REQUEST_CODE_PROTECT = 0x10d //保护目标汇总表
        const val REQUEST_CODE_ISSUE = 0x10e //问题及污染防治措施清单
        const val REQUEST_CODE_POLLUTION = 0x10f //项目污染物排放汇总量
        const val REQUEST_CODE_REBUILD = 0x110 //整改计划清单
        const val REQUEST_CODE_GEO = 0x111 //地理位置图
        const val REQUEST_CODE_AREA = 0x112 //所在片区规划图件
        const val REQUEST_CODE_FACTORY = 0x113 //厂区平面图
        const val REQUEST_CODE_WORKSHOP = 0x114 //车间平面布置图
        const val REQUEST_CODE_LIVE = 0x115 //现场照片
    }
}
