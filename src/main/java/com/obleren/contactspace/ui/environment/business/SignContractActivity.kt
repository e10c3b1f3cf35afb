/*
 * Lets the user sign a contract for a project by choosing one customer, entering a price and
 * attaching files, then submitting them through SignContractViewModel. The project id and name
 * arrive as intent extras set by start. The customer account and attachment list are filled in by
 * onActivityResult from two child screens, with request codes 257 and 259. Submission is gated by
 * checkData. Success marks three other screens for refresh and closes this one, while error code
 * 1001 clears the stored user and logs out.
 */
package com.obleren.contactspace.ui.environment.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.ViewModelProviders

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.project.request.UploadFile as ProjectUploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivitySignContractBinding
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.business.vm.SignContractViewModel
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.uikit.business.contact.core.item.ContactCustomerFilter
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.isDigit
import com.obleren.contactspace.util.extensions.toast

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_sign_contract.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Android needs in order to create the activity.
 */
class SignContractActivity(private val layout: Int = R.layout.activity_sign_contract) : BaseActivity<ActivitySignContractBinding>() {
    companion object {
        /**
         * Request code for the customer picker, matched in onActivityResult; 259 is used for the
         * attachment list.
         */
        const val REQUEST_APPOINTMENT_CUSTOMER = 257

        fun start(context: Context, id: String, name: String) {
            context.startActivity<SignContractActivity>("id" to id, "name" to name)
        }
    }

    /**
     * Falls back to an empty string when the extra is absent, so later code never sees null.
     */
    val id by lazy {
        intent.getStringExtra("id") ?: ""
    }
    val name by lazy {
        intent.getStringExtra("name") ?: ""
    }

    val viewModel by lazy {
        ViewModelProviders.of(this).get(SignContractViewModel::class.java)
    }

    /**
     * Account of the chosen customer; it stays empty until a selection comes back, and checkData
     * rejects submission while it is blank.
     */
    var customer = ""

    /**
     * Replaced as a whole each time the file list screen returns a result; it starts empty, which
     * blocks submission until files are attached.
     */
    private var fileList: List<UploadFile> = mutableListOf()

    override fun getLayout(): Int = layout

    override fun init() {
        mBinding.tvCustomerName.setOnClickListener {
            // Limits the picker to exactly one contact and filters its items with
            // ContactCustomerFilter.
            val option = ContactSelectActivity.Option()
            option.minSelectNum = 1
            option.maxSelectNum = 1
            option.title = "选择客户"
            option.itemFilter = ContactCustomerFilter(true)
            ContactSelectActivity.startActivityForResult(this, option, REQUEST_APPOINTMENT_CUSTOMER)
        }
        mBinding.tvProjectName.text = name
        mBinding.btnSubmit.setOnClickListener {
            if (checkData()) {
                showLoading()
                // The price is parsed only after checkData has passed, and the server call
                // receives the project id, the current attachments, that price and the customer
                // account.
                viewModel.signContract(id, fileList, etPrice.text.toString().toDouble(), customer
                        , { contract ->
                    hideLoading()
                    toast("提交成功")
                    // Flags the project detail, environment main and contract list screens so they
                    // reload the new contract when shown again.
                    ProjectDetailActivity.setNeedRefresh(true)
                    EnvironmentMainActivity.needRefresh = true
                    ContractListActivity.needRefresh = true
                    finish()
                }, { code, message ->
                    hideLoading()
                    // Code 1001 is handled as an expired login: stored user data is cleared, the
                    // chat session is logged out and the app returns to MainActivity.
                    if (code == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this@SignContractActivity, false)
                    } else
                        toast(message)
                })
            }
        }
        mBinding.tvAttachment.setOnClickListener {
            // Hands the current attachments to the file list screen in its own UploadFile type,
            // rebuilding the id as a Long and the path as fileUrl; the edited list comes back
            // under request code 259.
            FileListActivity.start(this, fileList.map { ProjectUploadFile(it.id.toLong(), fileUrl = it.path) }, 259, canEdit = true, isCanDelete = true)
        }

    }


    /**
     * Checks run in order and stop at the first failure, each showing its own toast: customer
     * chosen, price not blank, price passes isDigit, at least one file attached.
     */
    private fun checkData(): Boolean {
        if (customer.isBlank()) {
            toast("请选择用户")
            return false
        }
        if (mBinding.etPrice.isBlank()) {
            toast("请输入合同价格")
            return false
        }
        if (!mBinding.etPrice.isDigit()) {
            toast("合同价格格式错误")
            return false
        }
        if (fileList.isEmpty()) {
            toast("请上传合同图片")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var serializableExtra: Serializable? = null
        // Cancelled results are ignored, so the previous customer and attachments stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 259: result of the attachment file list
            if (requestCode == 259) {
                serializableExtra = data?.getSerializableExtra("fileList")

                if (serializableExtra != null) {
                    Log.i("WANT", fileList.toString())
                    // Converts the returned Wrapper entries back to this screen's UploadFile,
                    // turning each id into a String and using fileUrl as the path.
                    fileList = (serializableExtra as Wrapper).data.map { UploadFile(it.id.toString(), it.fileUrl) }
                    val string = resources.getString(R.string.attachment_format)
                    // Formats the attachment count into the label, for example 3 files become
                    // attachment_format filled with 3.
                    tvAttachment.text = String.format(string, fileList.size)
                    if (fileList.isNotEmpty())
                        mBinding.tvAttachment.textColor = resources.getColor(R.color.lightGreen)
                    else mBinding.tvAttachment.textColor = resources.getColor(R.color.color_gray_999999)
                }

            } else if (requestCode == REQUEST_APPOINTMENT_CUSTOMER) {

                serializableExtra = data?.getStringArrayListExtra("RESULT_DATA")
                // An empty or absent selection returns early and keeps any earlier customer.
                if (serializableExtra == null || (serializableExtra as ArrayList<String>).isEmpty()) {
                    return
                }
                customer = (serializableExtra as ArrayList<String>)[0]
                val friend = NIMClient.getService(FriendService::class.java).getFriendByAccount((serializableExtra as ArrayList<String>)[0])
                // Shows the friend alias when one is set, otherwise the name from UserInfoHelper
                // for that account.
                if (friend.alias == null || friend.alias.isBlank())
                    mBinding.tvCustomerName.text = UserInfoHelper.getUserName(friend.account)
                else mBinding.tvCustomerName.text = friend.alias

            }
        }
    }
}
