/*
 * Completes a new user's profile. Two async requests fill an area picker (region, then city) and a
 * job picker, and the pickers' callbacks store the chosen ids in `area` and `job`. On submit, only
 * the nickname is required. The entered name and company and the chosen ids go to the view model.
 * On success, the returned user is saved locally, the IM login starts, the shared app view model
 * is updated, events are posted and the screen closes. Both pickers are lateinit and exist only
 * after their data arrives, so their click handlers check initialization first.
 */
package com.obleren.contactspace.ui.login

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
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.databinding.ActivityAccountCompleteBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.LoginUpdateEvent
import com.obleren.contactspace.event.RegisterSuccessEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.viewmodel.AccountCompleteViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.AgreementPopup
import org.greenrobot.eventbus.EventBus

class AccountCompleteActivity : BaseActivity<ActivityAccountCompleteBinding>() {

    /**
     * `viewModel` is scoped to this activity, while `appViewModel` comes from the application's
     * provider, so its login and user values outlive this screen.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AccountCompleteViewModel::class.java] }
    private val appViewModel: AppViewModel by lazy {
        (Utils.getApp() as MainApplication).mProvider[AppViewModel::class.java]
    }

    /**
     * `province` and `city` are parallel lists: `city[i]` holds the child names of `province[i]`,
     * and the two-level picker depends on these indices matching.
     */
    private val province = mutableListOf<String>()//地址(省)
    private val city = mutableListOf<MutableList<String>>()//地址(城市)

    /**
     * `cityData` keeps the full region objects in the same order as `province`, so the picker's
     * selected indices can be mapped back to ids.
     */
    private val cityData = mutableListOf<RegionResponse>()

    /**
     * `area` holds the selected city id as a string and stays empty until the user picks one.
     */
    private var area: String = ""

    /**
     * `job` holds the `val` of the chosen dictionary item and is submitted empty if nothing was
     * picked.
     */
    private var job: String = ""

    private lateinit var picker: OptionsPickerView<String>//地址选择器
    private lateinit var jobPicker: OptionsPickerView<String>//职务选择器
    private lateinit var jobData: List<DictItem>

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.run {
            tvPhone.setText(SPUtil.getUser()?.cellPhone ?: "")

            initData()
            tvArea.setOnClickListener {
                KeyboardUtil.hideKeyboard(it)
                // The area request may still be pending or may have failed, so a tap before
                // `picker` is built does nothing instead of throwing.
                if (::picker.isInitialized) picker.show()
            }

            tvJob.setOnClickListener {
                KeyboardUtil.hideKeyboard(it)
                if (::jobPicker.isInitialized) jobPicker.show()
            }

            btnSubmit.setOnClickListener {
                // On success, the toast appears even if `user` is null; a null user then returns
                // without storing anything. The IM account and token are saved here before the IM
                // login finishes and saved again by `loginIM` on success.
                if (checkData()) {
                    viewModel.submit(
                        etName.text.toString(),
                        etCompany.text.toString(),
                        job,
                        getArea(),
                        success = { user ->
                            toast(this@AccountCompleteActivity, "提交成功")
                            user?:return@submit
                            NimCache.setAccount(user.neteaseAccid)
                            SPUtil.setUser(user)
                            SPUtil.setLogin(true)
                            loginIM(user.neteaseAccid, user.neteaseToken)
                            SPUtil.setIMAccount(user.neteaseAccid)
                            SPUtil.setIMToken(user.neteaseToken)
                            appViewModel.login = true
                            appViewModel.user = user
                            EventBus.getDefault().post(RegisterSuccessEvent())
                            EventBus.getDefault().post(LoginUpdateEvent())
                            finish()
                        },
                        fail = { code, message ->
                            if (code == 1001) {
                                // Code 1001 is handled as an expired session: the stored user is
                                // cleared, the logout helper runs and the app is routed through
                                // the main activity's logout with `false`.
                                toast(this@AccountCompleteActivity, "登录已过期")
                                SPUtil.clearUser()
                                LogoutHelper.logout()
                                MainActivity.logout(this@AccountCompleteActivity,false)
                            }else{
                                toast(this@AccountCompleteActivity, message)
                            }
                        }
                    )
                }
            }
            // The job list is requested in parallel with the area data, and each request builds
            // its own picker.
            getJobs()
        }

        // The agreement popup appears while the first-show flag is false; accepting it (position
        // 1) sets the flag, so it is not shown again.
        if (!SPUtil.isFirstShow()) {
            showAgreementDialog()
        }
    }

    // "0" means no area selected
    private fun getArea(): String = if (area != "0") area else ""

    private fun showAgreementDialog() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AgreementPopup(this,object :OnSelectListener{
                // Position 0 declines and closes this screen, and 1 accepts. Positions 2 and 3
                // open the registration agreement and the privacy policy in a web view.
                override fun onSelect(position: Int) {
                    when (position) {
                        0 -> {
                            finish()
                        }
                        1 -> {
                            SPUtil.setFirstShow(true)
                        }

                        2 -> {
                            //注册协议
                            WebViewActivity.start(this@AccountCompleteActivity,"注册协议", "${Constant.BASE_URL}api/article/showRegAgreement")
                        }

                        3 -> {
                            //隐私政策
                            WebViewActivity.start(this@AccountCompleteActivity,"隐私政策","${Constant.BASE_URL}api/article/showPrivacyPolicy")
                        }
                    }
                }
            }))
            .show()
    }

    /**
     * Only the nickname is validated; company, job and area may be left empty.
     */
    private fun checkData(): Boolean {
        if (mBinding.etName.isBlank()) {
            toast(this, "请填写用户昵称")
            return false
        }
        return true
    }

    /**
     * For each region, its name goes into `province` and its children's names go into one list in
     * `city`, keeping the indices aligned. On failure only a toast is shown, so `picker` stays
     * unbuilt and the area field does nothing.
     */
    private fun initData() {
        viewModel.getAreaInfo(
            success = {
                cityData.addAll(it)
                it.forEach { regionItem ->
                    province.add(regionItem.name)

                    val list = mutableListOf<String>()
                    regionItem.children.forEach { child ->
                        list.add(child.name)
                    }
                    city.add(list)

                }
                initPicker()
            },
            fail = { code: Int, message: String ->
                toast(this@AccountCompleteActivity, message)
            })
    }

    private fun initPicker() {
        // `options1` picks the region and `options2` the child within it; `options3` is unused
        // because there are only two levels. For example, (2, 0) stores the id of the third
        // region's first child and shows "<region> <child>".
        picker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            area = cityData[options1].children[options2].id.toString()
            val region = cityData[options1].name + " " + cityData[options1].children[options2].name
            mBinding.tvArea.text = region
        }
            .setDividerColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.black3))
            .setContentTextSize(20)
            .setCancelColor(ContextCompat.getColor(this, R.color.black3))
            .setSubmitColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setOutSideCancelable(false)
            .build()

        // Passing both lists makes a linked two-wheel picker, where the second wheel shows
        // `city[options1]`.
        picker.setPicker(province, city)
    }

    private fun initJobPicker(data: List<String>) {
        // `data` was built from `jobData` in the same order, so `options1` indexes `jobData`
        // directly.
        jobPicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            job = jobData[options1].`val`
            mBinding.tvJob.text = jobData[options1].label
        }
            .setDividerColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.black3))
            .setContentTextSize(20)
            .setCancelColor(ContextCompat.getColor(this, R.color.black3))
            .setSubmitColor(ContextCompat.getColor(this, R.color.lightGreen))
            .setOutSideCancelable(false)
            .build()

        jobPicker.setPicker(data)
    }

    private fun getJobs() {
        viewModel.getJobs(
            success = {
                if (it != null) {
                    // `jobData` is assigned before the picker is built so its callback always has
                    // data to index. A null result leaves `jobPicker` unbuilt.
                    jobData = it.children
                    val list = mutableListOf<String>()

                    it.children.forEach { dictItem ->
                        list.add(dictItem.label)
                    }

                    initJobPicker(list)
                }


            }, fail = { _, str ->
                toast(this@AccountCompleteActivity, str)
            }
        )
    }

    /**
     * On success, the account is recorded in the IM cache, the UI kit is told, and the account and
     * token returned by the SDK are saved. No failure path undoes the local login state already
     * saved by the submit handler.
     */
    private fun loginIM(imAccount: String, imToken: String) {
        NimUIKit.login(LoginInfo(imAccount, imToken), object : RequestCallback<LoginInfo> {
            override fun onSuccess(loginInfo: LoginInfo) {
                NimCache.setAccount(loginInfo.account)
                NimUIKit.loginSuccess(loginInfo.account)
                SPUtil.setIMAccount(loginInfo.account)
                SPUtil.setIMToken(loginInfo.token)

            }

            override fun onFailed(code: Int) {

                // Codes 302 and 404 share one localized message; any other code is shown with its
                // number.
                if (code == 302 || code == 404) {
                    toast(this@AccountCompleteActivity, getString(R.string.login_failed))
                } else {
                    toast(this@AccountCompleteActivity, "登录失败: $code")
                }
            }

            // An exception gets its own localized message, separate from the failure codes.
            override fun onException(exception: Throwable) {
                toast(this@AccountCompleteActivity, getString(R.string.login_exception))
            }
        })
    }
}
