/*
 * Account settings screen: it shows the stored user's phone number and WeChat binding state from
 * SPUtil, and sends each of the three buttons to LoginActivity when no one is logged in. Binding
 * WeChat runs in order: WxUtils authorization returns a code, bindWx sends that code through
 * MineViewModel, and on success getUserInfo reloads the user, saves it and marks the button as
 * bound. Error code 1001 from either request clears the stored user, logs out and hands off to
 * MainActivity.logout. Error code 2012 from binding means this WeChat account is already bound to
 * another user.
 */
package com.obleren.contactspace.ui.mine

import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityAccountSecurityBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.mine.vm.MineViewModel
import com.obleren.contactspace.pay.LoginCallback
import com.obleren.contactspace.pay.WxUtils
import com.obleren.contactspace.ui.login.ForgetPasswordActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

//账号设置界面
class AccountSecurityActivity: BaseActivity<ActivityAccountSecurityBinding>() {

    val viewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this,mBinding.toolbar)
        //回显用户手机
        val user = SPUtil.getUser()
        if (null != user){
            mBinding.tvPhoneNumber.text = user.cellPhone
            // A non-empty wxOpenId means the account is already bound, so the bind button is
            // disabled.
            if (user.wxOpenId.isNotEmpty()){
                mBinding.btnBindWx.isEnabled = false
                mBinding.tvWxName.text = "已绑定"
            }else{
                mBinding.tvWxName.text = "未绑定"
            }
        }
        //点击修改密码
        mBinding.btnPassword.setOnClickListener {
            if (SPUtil.isLogin()){
                // Passes a title and the stored phone number. getUser()!! throws if isLogin is
                // true but no user is stored.
                startActivity<ForgetPasswordActivity>("title" to "修改密码","phone" to SPUtil.getUser()!!.cellPhone)
            }else{
                startActivity<LoginActivity>()
            }
        }
        //点击绑定微信
        mBinding.btnBindWx.setOnClickListener {
            if (SPUtil.isLogin()){
                WxUtils.getInstance().login(object : LoginCallback {
                    override fun success(code: String) {
                        // The authorization code from WxUtils is the only input the bind request
                        // needs.
                        bindWx(code)
                    }

                    override fun failed(code: Int, message: String) {
                        toast("授权失败")
                    }

                    override fun cancel() {
                        toast("用户已取消绑定微信操作")
                    }
                })
            }else{
                startActivity<LoginActivity>()
            }
        }
        //点击注销账号
        mBinding.btnCancel.setOnClickListener {
            if (SPUtil.isLogin()){
                startActivity<CancelAccountActivity>()
            }else{
                startActivity<LoginActivity>()
            }
        }
    }

    //绑定微信
    private fun bindWx(code: String){
        viewModel.bindWx(code,{
            toast("绑定成功")
            // Reloads the user because the stored copy still has the old empty wxOpenId, which
            // init reads.
            getUserInfo()   // 重新拿一下用户信息
        },{ code,msg ->
            when(code){
                // Session expired: clear the stored user first, then log out, then leave through
                // MainActivity.
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }
                2012 ->{
                    toast("抱歉这个微信号已经绑定，请换个微信号重试！")
                }
                else->{
                    toast(msg)
                }
            }
        })
    }

    //获取用户信息
    private fun getUserInfo(){
        viewModel.getUserInfo({
            // Saves the fresh user, so the next time init runs it shows the bound state.
            SPUtil.setUser(it)
            // Marks the screen as bound on any successful reload, without checking the returned
            // wxOpenId.
            mBinding.btnBindWx.isEnabled = false
            mBinding.tvWxName.text = "已绑定"
        },{ code,msg ->
            when(code){
                // Same expired-session handling as in bindWx. Every other code only shows the
                // server message.
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }
                else->{
                    toast(msg)
                }
            }
        })
    }
}
