/*
 * Runs the login screen. Phone and password are checked locally, then sent to LoginViewModel;
 * WeChat login first gets an auth code from WxUtils and then calls wxLogin. Both paths share one
 * success rule: an empty userRole stores the user and opens RoleSelectActivity, while any other
 * role stores the user, marks login in SPUtil and AppViewModel, starts the IM login and finishes.
 * The activity is registered with EventBus from onCreate to onDestroy, which lets a
 * RegisterSuccessEvent close it.
 */
package com.obleren.contactspace.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obleren.contactspace.AppViewModel
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.databinding.ActivityLoginBinding
import com.obleren.contactspace.event.LoginUpdateEvent
import com.obleren.contactspace.event.RegisterSuccessEvent
import com.obleren.contactspace.pay.LoginCallback
import com.obleren.contactspace.pay.WxUtils
import com.obleren.contactspace.ui.login.viewmodel.LoginViewModel
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.checkPassword
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        private const val KICK_OUT = "KICK_OUT"

        /**
         * Same as calling the two-argument overload with kickOut set to false.
         */
        fun start(context: Context) {
            start(context, false)
        }

        fun start(context: Context, kickOut: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            // With CLEAR_TOP plus SINGLE_TOP, a LoginActivity already in the task is brought
            // forward and the activities above it are cleared, instead of a second copy being
            // stacked.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent.putExtra(KICK_OUT, kickOut)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider(this), so the same instance survives
     * configuration changes.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Comes from the application's provider, not this activity's, so the login state and user set
     * here can be read from that provider after this screen finishes.
     */
    internal val appViewModel: AppViewModel by lazy {
        (Utils.getApp() as MainApplication).mProvider.get(AppViewModel::class.java)
    }

    /**
     * False means the password field is masked. Each icon tap flips it after the new mode is
     * applied.
     */
    private var showPassword: Boolean = false

    private fun initObserver() {
        // Passing this as the lifecycle owner means loading updates only reach the screen while it
        // is active.
        viewModel.showLoading.observe(this, Observer { loading ->
            if (loading) showLoading() else hideLoading()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with the unregister in onDestroy; onRefreshEvent relies on this
        // registration.
        EventBus.getDefault().register(this)
    }

    override fun init() {
        initObserver()

        mBinding.apply {
            btnBack.setOnClickListener { finish() }
            btnSwitchRegister.setOnClickListener { startActivity<RegisterActivity>() }
            btnForgetPwd.setOnClickListener {
                startActivity<ForgetPasswordActivity>("title" to "忘记密码", "phone" to "")
            }

            btnLogin.setOnClickListener {
                // The view model only gets input that is non-blank and has passed both format
                // checks.
                if (checkData()) {
                    viewModel.login(etPhone.text.toString(),
                            etPWD.text.toString(),
                            { user ->
                                user?.let {
                                    // An account with no role yet is stored but not marked logged
                                    // in, and no IM login starts. This screen stays open beneath
                                    // the role picker.
                                    if (it.userRole.isEmpty()) {
                                        SPUtil.setUser(it)
                                        startActivity<RoleSelectActivity>()
                                    } else {
                                        // The IM account is cached before loginIM runs. loginIM
                                        // completes later and caches the confirmed account again.
                                        NimCache.setAccount(it.neteaseAccid)
                                        SPUtil.setUser(it)
                                        SPUtil.setLogin(true)
                                        loginIM(it.neteaseAccid, it.neteaseToken)
                                        appViewModel.setLogin(true)
                                        appViewModel.setUser(it)
                                        // Posted before finish() so that subscribers can refresh
                                        // for the new user.
                                        EventBus.getDefault().post(LoginUpdateEvent())
                                        toast("登录成功")
                                        finish()
                                    }
                                }
                            },
                            { _, msg -> toast(msg) })
                }
            }

            btnLoginWx.setOnClickListener {
                // Only the success callback carries on, passing the auth code to wxLogin; failure
                // and cancel just show a toast.
                WxUtils.getInstance().login(object : LoginCallback {
                    override fun success(code: String) {
                        wxLogin(code)

                    }

                    override fun failed(code: Int, message: String) {
                        toast("授权失败")
                    }

                    override fun cancel() {
                        toast("用户已取消")
                    }
                })

            }

            ivShowPassword.setOnClickListener {
                if (!showPassword) {
                    ivShowPassword.setImageDrawable(
                            ContextCompat.getDrawable(
                                    this@LoginActivity,
                                    R.mipmap.icon_show_password
                            )
                    )
                    etPWD.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    etPWD.setSelection(etPWD.text.toString().length)
                } else {
                    ivShowPassword.setImageDrawable(
                            ContextCompat.getDrawable(
                                    this@LoginActivity,
                                    R.mipmap.icon_hide_password
                            )
                    )
                    etPWD.transformationMethod = PasswordTransformationMethod.getInstance()
                    etPWD.setSelection(etPWD.text.toString().length)
                }
                // Flipped last, so the branch above acted on the state from before the tap.
                showPassword = !showPassword

            }
        }
    }

    /**
     * Follows the same role rule as the phone login. This path also writes the IM account and
     * token to SPUtil right away, before the IM login reports back.
     */
    internal fun wxLogin(code : String){
        viewModel.wxLogin(code,{
            it?.let {
                if(it.userRole.isEmpty()){
                    SPUtil.setUser(it)
                    startActivity<RoleSelectActivity>()
                }else {
                    NimCache.setAccount(it.neteaseAccid)
                    SPUtil.setUser(it)
                    SPUtil.setLogin(true)
                    loginIM(it.neteaseAccid, it.neteaseToken)
                    SPUtil.setIMAccount(it.neteaseAccid)
                    SPUtil.setIMToken(it.neteaseToken)
                    appViewModel.setLogin(true)
                    appViewModel.setUser(it)
                    toast("登录成功")
                    EventBus.getDefault().post(LoginUpdateEvent())
                    finish()
                }
            }
        },{ code, msg ->
           // 2011: WeChat account has no bound phone yet; msg carries the open id
           if(code == 2011) {
               toast("请绑定手机号")
               // The msg from the error callback is forwarded unchanged as the wxOpenId extra.
               startActivity<BindPhoneActivity>(
                       "wxOpenId" to msg
               )
           }else{
               toast(msg)
           }

        })
    }

    /**
     * Checks run in order: blank phone, blank password, phone format, then password format. The
     * first failure shows its toast and returns false, so the user sees only one message per tap.
     */
    private fun checkData(): Boolean {
        if (mBinding.etPhone.isBlank()) {
            toast("请输入手机号")
            return false
        }

        if (mBinding.etPWD.isBlank()) {
            toast("请输入密码")
            return false
        }

        if (!mBinding.etPhone.checkPhone()) {
            toast("手机号格式错误")
            return false
        }

        if (!mBinding.etPWD.checkPassword()) {
            toast("密码格式错误")
            return false
        }

        return true
    }

    /**
     * Asynchronous. The account and token stored on success come from the returned LoginInfo, not
     * from the arguments. The callback may fire after this activity has already finished.
     */
    internal fun loginIM(account: String, token: String) {
        NimUIKit.login(LoginInfo(account, token), object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) {
                NimCache.setAccount(param.account)
                NimUIKit.loginSuccess(param.account)
                SPUtil.setIMAccount(param.account)
                SPUtil.setIMToken(param.token)
            }

            override fun onFailed(code: Int) {
                // Codes 302 and 404 show the login_failed string resource; any other code is shown
                // with its number.
                if (code == 302 || code == 404) {
                    toast(R.string.login_failed)
                } else {
                    toast("登录失败: $code")
                }
            }

            // A thrown exception gets its own message and is not routed through onFailed.
            override fun onException(exception: Throwable) {
                toast(R.string.login_exception)
            }
        })
    }

    /**
     * Closes this screen when registration succeeds elsewhere. Delivery depends on the
     * registration made in onCreate.
     */
    @Subscribe
    fun onRefreshEvent(event: RegisterSuccessEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, no further RegisterSuccessEvent reaches the destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
