/*
 * Shows one record's attachments in twenty-one document categories and keeps a count label for
 * each category in step with a LiveData list held by ExploreEnterViewModel. At startup the
 * activity registers click handlers and observers, then asks the view model to load the record
 * named by the "id" intent extra. Tapping a category label opens FileListActivity with that
 * category's current list and its own request code. When that screen returns RESULT_OK,
 * onActivityResult writes the returned list into the matching LiveData. Each observer then redraws
 * its label's count and colour, so the view model's lists are the state that clicks, results and
 * rendering share.
 */
package com.obleren.contactspace.ui.environment.technique

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.environment.request.Wrapper
import com.obleren.contactspace.databinding.ActivityExploreEnterBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.filelist.FileListActivity
import com.obleren.contactspace.ui.environment.technique.vm.ExploreEnterViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.textColor

/**
 * The layout id is a constructor parameter with a default. Because every parameter has a default,
 * Kotlin also emits a no-argument constructor, which is the one the Android framework uses to
 * create the activity, so the default layout is the one normally shown.
 */
class ExploreEnterActivity(private val layout: Int = R.layout.activity_explore_enter) :
    BaseActivity<ActivityExploreEnterBinding>() {

    /**
     * Created on first access and scoped to this activity through ViewModelProviders, so the same
     * instance and its lists survive configuration changes such as rotation.
     */
    val viewModel: ExploreEnterViewModel by lazy {
        ViewModelProviders.of(this).get(ExploreEnterViewModel::class.java)
    }
    /**
     * Gives BaseActivity the layout id from the constructor; the binding type
     * ActivityExploreEnterBinding is generated from activity_explore_enter, so the views used
     * through mBinding below assume that layout.
     */
    override fun getLayout(): Int = layout

    /**
     * Passed as the same argument to every FileListActivity.start call below and fixed at true, so
     * every category opens with the same setting and there is no per-category switch.
     */
    val canEdit = true
    /**
     * Passed last in each start call, after a literal false; like canEdit it is a constant true,
     * so changing it affects all twenty-one categories at once.
     */
    val isCanDelete =true

    /**
     * 技改投资信息id
     */
    val id: String? by lazy {
        // Read once, on first access. If the launching intent has no "id" extra this is null, and
        // that null is handed unchanged to viewModel.getDetail.
        intent.getStringExtra("id")
    }

    /**
     * Listeners and observers are attached before the detail request starts, so labels can update
     * as soon as the view model publishes lists.
     */
    override fun init() {
        // Attaches handlers to the two buttons and to the twenty-one category labels; nothing is
        // sent until the user taps one.
        initClick()
        // Registers observers for the loading flag, errors and every category list before
        // getDetail runs.
        initObserver()
        // The lambda receives a code and a message from the view model. It first hides the loading
        // indicator, then either treats code 1001 as an expired login or shows the message as a
        // toast.
        viewModel.getDetail(id) { code, msg ->
            hideLoading()
            // For code 1001 the steps run in order: a toast says the login expired, SPUtil clears
            // the stored user, LogoutHelper logs out, and MainActivity.logout is called with this
            // activity and false.
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                // Runs after the stored user is cleared and LogoutHelper.logout has run, so
                // MainActivity.logout starts from the cleared state.
                MainActivity.logout(this, false)
            } else {
                // Any other code shows msg as the view model passed it.
                toast(msg)
            }
        }
    }

    //点击事件
    private fun initClick() {
        //申请执行
        mBinding.btnExplore.setOnClickListener(ExploreClickListener(this))
        //保存
        mBinding.btnSave.setOnClickListener(SaveClickListener(this))

        //合同
        mBinding.tvContact.setOnClickListener {
            // Each listener reads the LiveData value when the label is tapped, not when the
            // listener is set up. It passes whatever the last load or returned result left there,
            // and falls back to a new empty list if no value has arrived yet.
            FileListActivity.start(
                this,
                viewModel.contractList.value ?: arrayListOf(),
                REQUEST_CODE_CONTRACT, canEdit, false,isCanDelete
            )
        }
        //发票
        mBinding.tvInvoice.setOnClickListener {
            // Every category follows this pattern. The request code passed here must be the one
            // handled by the matching onActivityResult branch, or the returned list would be
            // written into another category or dropped.
            FileListActivity.start(
                this,
                viewModel.invoiceList.value ?: arrayListOf(),
                REQUEST_CODE_INVOICE, canEdit, false,isCanDelete
            )
        }
        //投资承诺书
        mBinding.tvCommitment.setOnClickListener {
            // Commitment uses 0x116 rather than the next code after 0x102; it only has to be
            // distinct and matched in onActivityResult.
            FileListActivity.start(
                this,
                viewModel.commitmentList.value ?: arrayListOf(),
                REQUEST_CODE_COMMITMENT, canEdit, false,isCanDelete
            )
        }
        //工商营业执照
        mBinding.tvBusiness.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.businessLicenceList.value ?: arrayListOf(),
                REQUEST_CODE_BUSINESS, canEdit, false,isCanDelete
            )
        }
        //排污许可证
        mBinding.tvEmission.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.emissionList.value ?: arrayListOf(),
                REQUEST_CODE_EMISSION, canEdit, false,isCanDelete
            )
        }
        //土地证
        mBinding.tvLandCert.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.landCertList.value ?: arrayListOf(),
                REQUEST_CODE_LAND_CERT, canEdit, false,isCanDelete
            )
        }
        //房产证
        mBinding.tvPropertyCert.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.propertyCertList.value ?: arrayListOf(),
                REQUEST_CODE_PROPERTY, canEdit, false,isCanDelete
            )
        }
        //环评及立项批复文件
        mBinding.tvEnvironment.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.environmentList.value ?: arrayListOf(),
                REQUEST_CODE_ENVIRONMENT, canEdit, false ,isCanDelete
            )
        }
        //危废处置许可证
        mBinding.tvWaste.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.wasteList.value ?: arrayListOf(),
                REQUEST_CODE_WASTE, canEdit, false,isCanDelete
            )
        }
        //产品MSDS，SDS
        mBinding.tvProduct.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.productList.value ?: arrayListOf(),
                REQUEST_CODE_PRODUCT, canEdit, false,isCanDelete
            )
        }
        //原辅材料清单和MSDS，SDS
        mBinding.tvMaterials.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.materialsList.value ?: arrayListOf(),
                REQUEST_CODE_MATERIAL, canEdit, false,isCanDelete
            )
        }
        //环境质量检测报告，及校准记录和报告
        mBinding.tvEnvQuality.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.envQualityList.value ?: arrayListOf(),
                REQUEST_CODE_QUALITY, canEdit, false,isCanDelete
            )
        }
        //环境保护对象及环境风险
        mBinding.tvProtected.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.protectedObjList.value ?: arrayListOf(),
                REQUEST_CODE_PROTECT, canEdit, false,isCanDelete
            )
        }
        //环境问题方案
        mBinding.tvIssue.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.issueList.value ?: arrayListOf(),
                REQUEST_CODE_ISSUE, canEdit, false,isCanDelete
            )
        }
        //本页正污分画图集
        mBinding.tvPollution.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.pollutionList.value ?: arrayListOf(),
                REQUEST_CODE_POLLUTION, canEdit, false,isCanDelete
            )
        }
        //改建后的新布局平面图
        mBinding.tvRectPlan.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.rectPlanList.value ?: arrayListOf(),
                REQUEST_CODE_REBUILD, canEdit, false,isCanDelete
            )
        }
        //厂区地理位置图
        mBinding.tvGeoLocation.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.geoLocationList.value ?: arrayListOf(),
                REQUEST_CODE_GEO, canEdit, false,isCanDelete
            )
        }
        //厂区平面图
        mBinding.tvAreaPlan.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.areaPlanList.value ?: arrayListOf(),
                REQUEST_CODE_AREA, canEdit, false,isCanDelete
            )
        }
        //厂区设备布置图
        mBinding.tvFactoryDistList.setOnClickListener {
            FileListActivity.start(
                this,
                viewModel.factoryDistList.value ?: arrayListOf(),
                REQUEST_CODE_FACTORY, canEdit, false,isCanDelete
            )
        }
        //车间外貌图
        mBinding.tvWorkshop.setOnClickListener {
            // The request code here, 0X114, has an uppercase hex prefix; Kotlin reads it the same
            // as 0x114, which is 276.
            FileListActivity.start(
               this,
                viewModel.workshopList.value ?: arrayListOf(),
               REQUEST_CODE_WORKSHOP, canEdit, false ,isCanDelete
            )
        }
        //生产实况图
        mBinding.tvLivePicture.setOnClickListener {
            // Last of the twenty-one labels. Adding a category needs a new label listener, a new
            // request code, a new onActivityResult branch and a new observer, all using the same
            // LiveData field.
            FileListActivity.start(
                this,
                viewModel.livePictureList.value ?: arrayListOf(),
                REQUEST_CODE_LIVE, canEdit, false ,isCanDelete
            )
        }
    }

    /**
     * Handles results from the FileListActivity screens opened above. Any result other than
     * RESULT_OK, for example RESULT_CANCELED when the user backs out, leaves every list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Returns early when there is no data intent or no "fileList" extra, so a RESULT_OK
            // without a payload keeps the current list instead of clearing it.
            val fileArrayData = data?.getSerializableExtra("fileList") ?: return
            // The extra must be a Wrapper. Its data field is the category's complete new list,
            // which replaces the old list rather than being merged into it.
            val result = (fileArrayData as Wrapper).data
            // Dispatches on the request code. Every code in the companion is distinct, so at most
            // one branch runs, and a code not listed here has no effect.
            when (requestCode) {
                //合同
                REQUEST_CODE_CONTRACT -> {
                    // Setting value publishes on the main thread and triggers the contract
                    // observer, which recounts and recolours the label.
                    viewModel.contractList.value = result
                }

                //发票
                REQUEST_CODE_INVOICE -> {
                    viewModel.invoiceList.value = result
                }
                //投资承诺书
                REQUEST_CODE_COMMITMENT -> {
                    viewModel.commitmentList.value = result
                }

                //工商营业执照
                REQUEST_CODE_BUSINESS -> {
                    viewModel.businessLicenceList.value = result
                }
                //排污许可证
                REQUEST_CODE_EMISSION -> {
                    viewModel.emissionList.value = result
                }
                //土地证
                REQUEST_CODE_LAND_CERT -> {
                    viewModel.landCertList.value = result
                }
                //房产证
                REQUEST_CODE_PROPERTY -> {
                    viewModel.propertyCertList.value = result
                }
                //环评及立项批复文件
                REQUEST_CODE_ENVIRONMENT -> {
                    viewModel.environmentList.value = result
                }
                //危废处置许可证
                REQUEST_CODE_WASTE -> {
                    viewModel.wasteList.value = result
                }
                //产品MSDS，SDS
                REQUEST_CODE_PRODUCT -> {
                    viewModel.productList.value = result
                }
                //原辅材料清单和MSDS，SDS
                REQUEST_CODE_MATERIAL -> {
                    viewModel.materialsList.value = result
                }
                //环境质量检测报告，及校准记录和报告
                REQUEST_CODE_QUALITY -> {
                    viewModel.envQualityList.value = result
                }
                //环境保护对象及环境风险
                REQUEST_CODE_PROTECT -> {
                    viewModel.protectedObjList.value = result
                }
                //环境问题方案
                REQUEST_CODE_ISSUE -> {
                    viewModel.issueList.value = result
                }
                //本页正污分画图集
                REQUEST_CODE_POLLUTION -> {
                    viewModel.pollutionList.value = result
                }
                //改建后的新布局平面图
                REQUEST_CODE_REBUILD -> {
                    viewModel.rectPlanList.value = result
                }
                //厂区地理位置图
                REQUEST_CODE_GEO -> {
                    viewModel.geoLocationList.value = result
                }
                //厂区平面图
                REQUEST_CODE_AREA -> {
                    viewModel.areaPlanList.value = result
                }
                //厂区设备布置图
                REQUEST_CODE_FACTORY -> {
                    viewModel.factoryDistList.value = result
                }
                //车间外貌图
               REQUEST_CODE_WORKSHOP ->{
                    viewModel.workshopList.value = result
                }
                //生产实况图
                REQUEST_CODE_LIVE -> {
                    // Final branch. As in all the others, the returned list replaces the LiveData
                    // value as a whole, so the label then shows exactly the returned list's size.
                    viewModel.livePictureList.value = result
                }
            }
        }
    }

    /**
     * Registers observers with this activity as lifecycle owner. Each callback runs only while the
     * activity is at least started, and each is removed when the activity is destroyed.
     */
    private fun initObserver() {
        // Mirrors the view model's loading flag: true shows the indicator and false hides it. The
        // getDetail callback in init also hides it directly.
        viewModel.loading.observe(this, Observer {
            if (it) showLoading() else hideLoading()
        })
        // Each error value the view model publishes becomes a toast.
        viewModel.error.observe(this, Observer {
            toast(it)
        })
        //合同
        viewModel.contractList.observe(this, Observer {
            // The count goes into the attachment_format string resource: a list of 3 items formats
            // it with 3, and an empty list formats it with 0.
            mBinding.tvContact.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            // The colour shows whether the category has anything: size 3 gives lightGreen and size
            // 0 gives color_gray_999999. Every observer below repeats this rule for its own label.
            if (it.size > 0) {
                mBinding.tvContact.textColor = resources.getColor(R.color.lightGreen)

            } else {
                mBinding.tvContact.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })

        //发票
        viewModel.invoiceList.observe(this,  Observer {
            // This observer and the ones after it differ only in the label and list they bind, so
            // a change to the format or colour rule has to be made in each copy.
            mBinding.tvInvoice.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvInvoice.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvInvoice.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //投资承诺书
       viewModel.commitmentList.observe(this, Observer {
            mBinding.tvCommitment.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvCommitment.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvCommitment.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //工商营业执照
        viewModel.businessLicenceList.observe(this, Observer {
            mBinding.tvBusiness.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvBusiness.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvBusiness.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //排污许可证
        viewModel.emissionList.observe(this, Observer {
            mBinding.tvEmission.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvEmission.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvEmission.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //土地证
        viewModel.landCertList.observe(this, Observer {
            mBinding.tvLandCert.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvLandCert.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvLandCert.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //房产证
       viewModel.propertyCertList.observe(this, Observer {
            mBinding.tvPropertyCert.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvPropertyCert.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvPropertyCert.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //环评及立项批复文件
        viewModel.environmentList.observe(this, Observer {
            mBinding.tvEnvironment.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvEnvironment.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvEnvironment.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //危废处置许可证
        viewModel.wasteList.observe(this, Observer {
            mBinding.tvWaste.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvWaste.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvWaste.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //产品MSDS，SDS
        viewModel.productList.observe(this, Observer {
            mBinding.tvProduct.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvProduct.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvProduct.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //原辅材料清单和MSDS，SDS
        viewModel.materialsList.observe(this, Observer {
            mBinding.tvMaterials.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvMaterials.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvMaterials.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //环境质量检测报告，及校准记录和报告
        viewModel.envQualityList.observe(this, Observer {
            mBinding.tvEnvQuality.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvEnvQuality.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvEnvQuality.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //环境保护对象及环境风险
        viewModel.protectedObjList.observe(this,  Observer {
            mBinding.tvProtected.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvProtected.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvProtected.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //环境问题方案
       viewModel.issueList.observe(this,  Observer {
            mBinding.tvIssue.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvIssue.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvIssue.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //本页正污分画图集
        viewModel.pollutionList.observe(this,  Observer {
            mBinding.tvPollution.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvPollution.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvPollution.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //改建后的新布局平面图
        viewModel.rectPlanList.observe(this,  Observer {
            mBinding.tvRectPlan.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvRectPlan.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvRectPlan.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //厂区地理位置图
        viewModel.geoLocationList.observe(this,  Observer {
            mBinding.tvGeoLocation.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvGeoLocation.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvGeoLocation.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //厂区平面图
        viewModel.areaPlanList.observe(this,  Observer {
            mBinding.tvAreaPlan.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvAreaPlan.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvAreaPlan.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //厂区设备布置图
        viewModel.factoryDistList.observe(this, Observer {
            mBinding.tvFactoryDistList.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvFactoryDistList.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvFactoryDistList.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //车间外貌图
        viewModel.workshopList.observe(this,  Observer {
            mBinding.tvWorkshop.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvWorkshop.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvWorkshop.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
        //生产实况图
        viewModel.livePictureList.observe(this, Observer {
            // Last observer, same rule. The label is formatted again with the new size every time
            // the list changes, including after onActivityResult sets it.
            mBinding.tvLivePicture.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.tvLivePicture.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvLivePicture.textColor = resources.getColor(R.color.color_gray_999999)
            }
        })
    }

    /**
     * Request codes for FileListActivity, one per category, all distinct: 0x101 is 257 and 0x102
     * is 258, then 0x104 (260) through 0x115 (277), with commitment at 0x116 (278). 0x103 is not
     * used. Each value must match its branch in onActivityResult.
     */
    companion object {
        //合同
        const val REQUEST_CODE_CONTRACT = 0x101
        //发票
        const val REQUEST_CODE_INVOICE = 0x102
        //投资承诺书
        const val REQUEST_CODE_COMMITMENT=0x116
        //工商营业执照
        const val REQUEST_CODE_BUSINESS = 0x104
        //排污许可证
        const val REQUEST_CODE_EMISSION = 0x105
        //土地证
        const val REQUEST_CODE_LAND_CERT = 0x106
        //房产证
        const val REQUEST_CODE_PROPERTY = 0x107
        //环评及立项批复文件
        const val REQUEST_CODE_ENVIRONMENT = 0x108
        //危废处置许可证
        const val REQUEST_CODE_WASTE = 0x109
        //产品MSDS，SDS
        const val REQUEST_CODE_PRODUCT = 0x10A
        //原辅材料清单和MSDS，SDS
        const val REQUEST_CODE_MATERIAL = 0x10B
        //环境质量检测报告，及校准记录和报告
        const val REQUEST_CODE_QUALITY = 0x10C
        //环境保护对象及环境风险
        const val REQUEST_CODE_PROTECT = 0x10D
        //环境问题方案
        const val REQUEST_CODE_ISSUE = 0x10E
        //本页正污分画图集
        const val REQUEST_CODE_POLLUTION = 0x10F
        //改建后的新布局平面图
        const val REQUEST_CODE_REBUILD = 0x110
        //厂区地理位置图
        const val REQUEST_CODE_GEO = 0x111
        //厂区平面图
        const val REQUEST_CODE_AREA = 0x112
        //厂区设备布置图
        const val REQUEST_CODE_FACTORY = 0x113
        //车间外貌图
        const val REQUEST_CODE_WORKSHOP = 0X114
        //生产实况图
        const val REQUEST_CODE_LIVE = 0X115
    }
}
