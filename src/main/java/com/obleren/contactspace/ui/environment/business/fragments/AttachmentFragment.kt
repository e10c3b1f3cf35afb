/*
 * Shows a project's attachments as twenty-one labelled counters and lets the user open each group
 * of files. Each counter follows its own list in ProjectDetailViewModel, which is taken from the
 * host activity. When a list changes, the counter's text shows the list's size, in green when the
 * list has items and in gray when it is empty. Tapping a counter opens FileListActivity with
 * whatever that list holds at the moment of the tap. A separate observer on projectInfo works out
 * canEdit from the signed-in user's role and the project's status.
 */
package com.obleren.contactspace.ui.environment.business.fragments

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentAttachmentBinding
import com.obleren.contactspace.entity.Role
import com.obleren.contactspace.ui.environment.business.vm.ProjectDetailViewModel
import com.obleren.contactspace.ui.environment.filelist.FileListActivity
import com.obleren.contactspace.util.SPUtil

/**
 * layoutId is what getLayout hands back. It defaults to fragment_attachment, whose views
 * FragmentAttachmentBinding exposes through mBinding.
 */
class AttachmentFragment(private val layoutId: Int = R.layout.fragment_attachment) :
    BaseFragment<FragmentAttachmentBinding>() {
    /**
     * The view model is scoped to the activity, not the fragment, so any other part of the same
     * activity that asks ViewModelProviders for ProjectDetailViewModel gets this same instance and
     * its lists. It is created lazily on first use, and activity!! throws if that first use
     * happens while the fragment is not attached.
     */
    val viewModel: ProjectDetailViewModel by lazy {
        ViewModelProviders.of(activity!!).get(ProjectDetailViewModel::class.java)
    }
    /**
     * Starts false and stays false until projectInfo emits a value. The observer in initObserver
     * then recomputes it on every emission, so it can also go back to false.
     */
    private var canEdit = false

    override fun getLayout(): Int {
        return layoutId
    }

    /**
     * Observers are registered before the click listeners are set. Both steps go through mBinding,
     * so this must run only once the binding exists.
     */
    override fun init() {
        initObserver()
        initViews()
    }

    /**
     * Every listener below follows one pattern: it reads the matching LiveData's current value
     * inside the click, not when the listener is set, so the activity always gets the latest list.
     * If nothing has been posted yet, the elvis operator passes a new empty ArrayList instead of
     * null.
     */
    private fun initViews() {
        mBinding.tvContact.setOnClickListener {
            // activity!! is evaluated at click time and throws if the fragment has been detached
            // by then.
            FileListActivity.start(activity!!, viewModel.contractList.value ?: arrayListOf())
        }
        mBinding.tvInvoice.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.invoiceList.value ?: arrayListOf())
        }
        mBinding.tvCommitment.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.commitmentList.value ?: arrayListOf())
        }
        mBinding.tvBusiness.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.businessLicenceList.value ?: arrayListOf())
        }
        mBinding.tvEmission.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.emissionList.value ?: arrayListOf())
        }
        mBinding.tvLandCert.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.landCertList.value ?: arrayListOf())
        }
        mBinding.tvPropertyCert.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.propertyCertList.value ?: arrayListOf())
        }
        mBinding.tvEnvironment.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.environmentList.value ?: arrayListOf())
        }
        mBinding.tvWaste.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.wasteList.value ?: arrayListOf())
        }
        mBinding.tvProduct.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.productList.value ?: arrayListOf())
        }
        mBinding.tvMaterials.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.materialsList.value ?: arrayListOf())
        }
        mBinding.tvEnvQuality.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.envQualityList.value ?: arrayListOf())
        }
        mBinding.tvProtected.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.protectedObjList.value ?: arrayListOf())
        }
        mBinding.tvIssue.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.issueList.value ?: arrayListOf())
        }
        mBinding.tvPollution.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.pollutionList.value ?: arrayListOf())
        }
        mBinding.tvRectPlan.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.rectPlanList.value ?: arrayListOf())
        }
        mBinding.tvGeoLocation.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.geoLocationList.value ?: arrayListOf())
        }
        mBinding.tvAreaPlan.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.areaPlanList.value ?: arrayListOf())
        }
        // The view here is tvFactoryDistList, and it is bound to factoryDistList; the matching
        // observer further down updates the same view.
        mBinding.tvFactoryDistList.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.factoryDistList.value ?: arrayListOf())
        }
        mBinding.tvWorkshop.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.workshopList.value ?: arrayListOf())
        }
        mBinding.tvLivePicture.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.livePictureList.value ?: arrayListOf())
        }
    }

    /**
     * 初始化数据监听器
     */
    private fun initObserver() {
        // Each observer is tied to this fragment's lifecycle, so updates arrive only while the
        // fragment is at least started. A list that already holds a value is delivered as soon as
        // that happens, so counters fill in even when the data was loaded before this fragment
        // appeared.
        viewModel.contractList.observe(this, Observer {
            // The size goes into the attachment_format string. For example, a contract list of 3
            // files formats that template with 3, and an empty list formats it with 0.
            mBinding.tvContact.text = String.format(resources.getString(R.string.attachment_format), it.size)
            // Color is the only cue besides the number: size 1 or more picks lightGreen, size 0
            // picks color_gray_999999. The other twenty observers below repeat this exact rule for
            // their own view.
            if (it.size > 0) {
                mBinding.tvContact.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvContact.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.invoiceList.observe(this, Observer {
            mBinding.tvInvoice.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvInvoice.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvInvoice.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.commitmentList.observe(this, Observer {
            mBinding.tvCommitment.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvCommitment.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvCommitment.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.businessLicenceList.observe(this, Observer {
            mBinding.tvBusiness.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvBusiness.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvBusiness.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.emissionList.observe(this, Observer {
            mBinding.tvEmission.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvEmission.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvEmission.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.landCertList.observe(this, Observer {
            mBinding.tvLandCert.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvLandCert.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvLandCert.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.propertyCertList.observe(this, Observer {
            mBinding.tvPropertyCert.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvPropertyCert.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvPropertyCert.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.environmentList.observe(this, Observer {
            mBinding.tvEnvironment.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvEnvironment.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvEnvironment.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.wasteList.observe(this, Observer {
            mBinding.tvWaste.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvWaste.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvWaste.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        // Same counter rule for the product list: for example, 2 files give a green label
        // formatted with 2.
        viewModel.productList.observe(this, Observer {
            mBinding.tvProduct.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvProduct.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvProduct.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.materialsList.observe(this, Observer {
            mBinding.tvMaterials.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvMaterials.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvMaterials.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.envQualityList.observe(this, Observer {
            mBinding.tvEnvQuality.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvEnvQuality.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvEnvQuality.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.protectedObjList.observe(this, Observer {
            mBinding.tvProtected.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvProtected.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvProtected.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.issueList.observe(this, Observer {
            mBinding.tvIssue.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvIssue.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvIssue.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.pollutionList.observe(this, Observer {
            mBinding.tvPollution.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvPollution.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvPollution.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.rectPlanList.observe(this, Observer {
            mBinding.tvRectPlan.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvRectPlan.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvRectPlan.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.geoLocationList.observe(this, Observer {
            mBinding.tvGeoLocation.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvGeoLocation.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvGeoLocation.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.areaPlanList.observe(this, Observer {
            mBinding.tvAreaPlan.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvAreaPlan.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvAreaPlan.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        // The factory distribution list drives tvFactoryDistList, the same view whose click
        // listener opens factoryDistList.
        viewModel.factoryDistList.observe(this, Observer {
            mBinding.tvFactoryDistList.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvFactoryDistList.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvFactoryDistList.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        viewModel.workshopList.observe(this, Observer {
            mBinding.tvWorkshop.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvWorkshop.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvWorkshop.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        // Last of the per-list counters. After it, the only observer left is the one on
        // projectInfo, which changes no view.
        viewModel.livePictureList.observe(this, Observer {
            mBinding.tvLivePicture.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.tvLivePicture.setTextColor(resources.getColor(R.color.lightGreen))
            } else {
                mBinding.tvLivePicture.setTextColor(resources.getColor(R.color.color_gray_999999))
            }
        })
        // Runs whenever project details change, because canEdit depends on both the project's
        // status and the stored user's permissions.
        viewModel.projectInfo.observe(this, Observer {
            // Looks through the stored user's mods for the first entry whose modular is "hp". If
            // there is no stored user, no mods, or no matching entry, mod ends up null.
            val mod = SPUtil.getUser()?.mods?.filter { it.modular == "hp" }?.firstOrNull()
            // The role check passes only when such a mod exists and its majorType, converted to an
            // Int, equals Role.Technique.num or Role.Manager.num. Any other role, or a null mod,
            // makes it false.
            val isRightRole =
                mod != null && (mod.majorType.toInt() == Role.Technique.num || mod.majorType.toInt() == Role.Manager.num)
            // Only the status values 50 and 51 count as editable; every other status fails this
            // check whatever the user's role.
            val isRightStatus = it.status.toInt() == 50 || it.status.toInt() == 51
            // Both checks must hold. For example, status 51 with a Manager mod gives true, status
            // 52 with the same mod gives false, and status 50 with no "hp" mod also gives false.
            canEdit = isRightStatus && isRightRole
        })
    }
}
