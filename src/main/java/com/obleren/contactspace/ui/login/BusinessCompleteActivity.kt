/*
 * Lets a signed-in user complete a business profile with real name, ID card number, a region
 * picked from a two-level list and an optional company picked on another screen. init first fills
 * the fields from the stored SPUtil user, then asks the view model for region data, then wires the
 * click handlers. The fields id and companyId are shared state: setData, the picker callback and
 * onActivityResult write them, and the submit handler reads them. A successful submit stores the
 * returned user, starts the IM login, updates the app-wide view model, posts two EventBus events
 * and closes the screen.
 */
package com.obleren.contactspace.ui.login

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obleren.contactspace.AppViewModel
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.databinding.ActivityBusinessCompleteBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.LoginUpdateEvent
import com.obleren.contactspace.event.RegisterSuccessEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.viewmodel.BusinessCompleteViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.checkIdCard
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.AgreementPopup
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivityForResult

class BusinessCompleteActivity : BaseActivity<ActivityBusinessCompleteBinding>() {

    private val viewModel: BusinessCompleteViewModel by lazy {
        ViewModelProvider(this).get(BusinessCompleteViewModel::class.java)
    }
    /**
     * Comes from the application's provider rather than this activity's, so the login flag and
     * user set here are seen by other screens.
     */
    private val appViewModel: AppViewModel by lazy {
        (Utils.getApp() as MainApplication).mProvider.get(AppViewModel::class.java)
    }
    companion object {
        private const val REQUEST_CODE_COMPANY = 0x101
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        setData()
        initData()
        mBinding.run {
            tvArea.setOnClickListener {
                KeyboardUtil.hideKeyboard(it)
                // The picker is built only after region data arrives in initData, so a tap before
                // then, or after a failed load, does nothing instead of throwing on the
                // uninitialized lateinit property.
                if (::picker.isInitialized) {
                    picker.show()
                }
            }

            tvCompany.setOnClickListener {
                // The chosen company comes back through onActivityResult.
                startActivityForResult<ChooseCompanyActivity>(REQUEST_CODE_COMPANY)
            }

            btnSubmit.setOnClickListener {
                if (checkData()) {
                    // Only runs after checkData passes; company is sent as an empty string when
                    // companyId is "0".
                    viewModel.submit(
                        etName.text.toString(),
                        etIdCard.text.toString(),
                        id,
                        company,
                        {user ->
                            toast("提交成功")
                            // A null user still shows the success toast, but nothing is stored and
                            // the activity stays open.
                            user?.let {
                                NimCache.setAccount(it.neteaseAccid)
                                SPUtil.user = it
                                SPUtil.isLogin = true
                                // loginIM is asynchronous, so the IM account and token are also
                                // written to SPUtil here, before its callback writes them again on
                                // success.
                                loginIM(it.neteaseAccid, it.neteaseToken)
                                SPUtil.setIMAccount(it.neteaseAccid)
                                SPUtil.setIMToken(it.neteaseToken)
                                appViewModel.login = true
                                appViewModel.user = it
                                EventBus.getDefault().post(RegisterSuccessEvent())
                                EventBus.getDefault().post(LoginUpdateEvent())
                                finish()
                            }

                        },
                        { code, error ->
                            if (code == 1001) {
                                // Code 1001 is treated as an expired session: the stored user is
                                // cleared, the IM session is logged out and the main screen
                                // handles the logout.
                                toast("登录已过期")
                                SPUtil.clearUser()
                                LogoutHelper.logout()
                                MainActivity.logout(this@BusinessCompleteActivity, false)
                            } else {
                                toast(error)
                            }
                        })
                }
            }

        }
        // The agreement popup appears on each visit until the user accepts it, because only option
        // 1 sets isFirstShow.
        if (!SPUtil.isFirstShow) {
            showAgreementDialog()
        }

    }

    private fun setData() {
        mBinding.run {
            tvPhone.setText(SPUtil.user?.cellPhone ?: "")
            etName.setText(SPUtil.user?.realName ?: "")
            etIdCard.setText(SPUtil.user?.idCardNo ?: "")
            SPUtil.user?.region?.let {
                // Commas in the stored region name become spaces, so "A,B" shows as "A B", the
                // same form that initPicker writes.
                tvArea.setText(it.mername.replace(",", " "))
                id = it.id
            }
             SPUtil.user?.company.let { tvCompany.setText(it) }
            // The company getter maps "0" to an empty string when the form is submitted.
            companyId = SPUtil.user?.enterpriseId.toString()
        }
    }

    private fun showAgreementDialog() {
        // The popup cannot be closed by an outside tap or the back key, so the user must choose
        // one of its options.
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AgreementPopup(this, object : OnSelectListener {
                override fun onSelect(position: Int) {
                    // 0 leaves the screen and 1 records acceptance. 2 and 3 open the registration
                    // agreement and the privacy policy under Constant.BASE_URL, and the popup does
                    // not record acceptance for those.
                    when (position) {
                        0 -> finish()
                        1 -> SPUtil.isFirstShow = true
                        2 -> {
                            WebViewActivity.start(this@BusinessCompleteActivity, "注册协议", "${Constant.BASE_URL}api/article/showRegAgreement")
                        }

                        3 -> {
                            WebViewActivity.start(this@BusinessCompleteActivity, "隐私政策", "${Constant.BASE_URL}api/article/showPrivacyPolicy")
                        }
                    }
                }
            }))
            .show()
    }

    /**
     * The checks run in order, and the first failure shows its own toast and returns false.
     * Company is not required.
     */
    private fun checkData(): Boolean {
        mBinding.run {
            when {
                etName.isBlank() -> {
                    toast("请填写真实姓名")
                    return false
                }
                etIdCard.isBlank() -> {
                    toast("请填写身份证号")
                    return false
                }
                !etIdCard.checkIdCard() -> {
                    toast("身份证号码格式错误")
                    return false
                }
                tvArea.text.isNullOrBlank() -> {
                    toast("请选择所在区域")
                    return false
                }
                else -> return true
            }
        }
    }

    private lateinit var picker: OptionsPickerView<String>
    private val cityData = mutableListOf<RegionResponse>()
    private val province = mutableListOf<String>()
    private val city = mutableListOf<MutableList<String>>()
    /**
     * The province and city lists are filled in parallel with cityData, so index i in each one
     * refers to the same region. The picker callback depends on this to map its indices back to
     * cityData.
     */
    private fun initData() {
        viewModel.getAreaInfo({
            cityData.addAll(it)
            it.forEach {
                province.add(it.name)
                val item = mutableListOf<String>()
                it.children.forEach {
                    item.add(it.name)
                }
                city.add(item)
            }
            // The picker is built only on success. On error the area field can't be changed.
            initPicker()
        },{_, error->
            toast(error)
        })

    }

    // A company id of "0" means no company is selected
    private val company: String
        get() = if (companyId != "0") companyId else ""

    /**
     * For example, choosing options1 = 2 and option2 = 0 sets id to cityData[2].children[0].id and
     * shows the province name and city name joined by a space.
     */
    private fun initPicker() {
        picker = OptionsPickerBuilder(this)
        { options1, option2, _, _ ->
            id = cityData[options1].children[option2].id
            val region =
                cityData[options1].name + " " + cityData[options1].children[option2].name
            mBinding.tvArea.setText(region)
        }.setDividerColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.black3))
            .setContentTextSize(20)
            .setCancelColor(ContextCompat.getColor(this, R.color.black3))
            .setSubmitColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setOutSideCancelable(false)
            .build<String>()
        // province gives the first column and city[i] gives the second column for province i,
        // which makes a linked two-level picker.
        picker.setPicker(province, city)
    }

    /**
     * Region id taken from the stored user or the picker. It stays 0 if neither sets it.
     */
    private var id: Int = 0
    private var companyId: String = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, since REQUEST_CODE_COMPANY is the only request this screen
        // starts.
        if (resultCode == Activity.RESULT_OK) {
            // The !! operators require the result Intent and its company_id extra to be present.
            companyId = data!!.getStringExtra("company_id")!!
            val company = data.getStringExtra("company_name")
            mBinding.tvCompany.setText(company)
        }
    }

    /**
     * Logs into the NIM IM service with the account and token returned by the server. On success
     * it records the account in NimCache and the UI kit and stores the credentials again.
     */
    private fun loginIM(account: String, token: String) {
        val loginInfo = LoginInfo(account, token)
        NimUIKit.login(loginInfo, object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) {
                NimCache.setAccount(param.account)
                NimUIKit.loginSuccess(param.account)
                SPUtil.setIMAccount(param.account)
                SPUtil.setIMToken(param.token)
            }

            override fun onFailed(code: Int) {
                // Codes 302 and 404 show the generic login-failed message, and any other code is
                // shown with its number.
                if (code == 302 || code == 404) {
                    toast(R.string.login_failed)
                } else {
                    toast("登录失败: $code")
                }
            }

            override fun onException(exception: Throwable) {
                toast(R.string.login_exception)
            }

        })

    }

}
