/*
 * Shows the profile page: a header avatar, a role-and-name label, and buttons that open user
 * pages. Each button except settings checks SPUtil.isLogin() at click time and opens the login
 * screen instead when it returns false. updateInfo refreshes the header and label. It runs from
 * lazyLoad, from onResume and whenever the fragment is shown again via onHiddenChanged, so the
 * page follows a login or logout done in other screens.
 */
package com.obleren.contactspace.home.mine

import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.FragmentMineBinding
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.home.mine.vm.MineViewModel
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.mine.MyCommentActivity
import com.obleren.contactspace.ui.mine.MyFavoriteActivity
import com.obleren.contactspace.ui.mine.MyPublishActivity
import com.obleren.contactspace.ui.mine.SettingsActivity
import com.obleren.contactspace.ui.mine.UserInfoActivity
import com.obleren.contactspace.ui.order.OrderListActivity
import com.obleren.contactspace.util.SPUtil
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.support.v4.startActivity

/**
 *  我的界面Fragment
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    val viewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun init() {
        // Uses activity!!, so init must run while the fragment is attached to an activity.
        ImmersionBar.with(activity!!).statusBarDarkFont(true).init()
        mBinding.run {
            ivHeader.setOnClickListener {
                if(SPUtil.isLogin()){ startActivity<UserInfoActivity>() }else{startActivity<LoginActivity>()}
            }
            btnOrder.setOnClickListener {
                if(SPUtil.isLogin()){ startActivity<OrderListActivity>() }else{startActivity<LoginActivity>()}
            }
            btnToPublish.setOnClickListener {
                if(SPUtil.isLogin()){ startActivity<MyPublishActivity>() }else{startActivity<LoginActivity>()}
            }
            btnToFavorite.setOnClickListener {
                if(SPUtil.isLogin()){ startActivity<MyFavoriteActivity>() }else{startActivity<LoginActivity>()}
            }
            btnToComment.setOnClickListener {
                if(SPUtil.isLogin()){ startActivity<MyCommentActivity>() }else{startActivity<LoginActivity>()}
            }
            // Settings opens without the login check that the other buttons apply.
            btnToSettings.setOnClickListener { startActivity<SettingsActivity>() }
        }
    }

    override fun lazyLoad() {
        updateInfo()
    }

    //更新信息
    private fun updateInfo(){

        // When logged in, the avatar URL is Constant.BASE_URL followed by the stored path. A blank
        // or null path skips loading and leaves whatever image is already shown.
        if(SPUtil.isLogin()){
            val info = SPUtil.getUser()
            val headImg = info?.avatar
            if(!headImg.isNullOrBlank()){
                val avater = "${Constant.BASE_URL}${headImg}"
                Glide.with(this).load(avater).into(mBinding.ivHeader);
            }
            // info!! relies on getUser() returning a user whenever isLogin() is true; a null user
            // throws here.
            mBinding.tvName.text = getUserName(info!!);
        }else{
            mBinding.tvName.text = "请登录"
            // The logged-out branch resets both the label and the avatar, so a previous user's
            // details do not stay on screen.
            mBinding.ivHeader.imageResource = R.mipmap.icon_avatar_default
        }
    }

    //判断显示什么信息
    private fun getUserName(userRole: User):String {

        // Role codes "1" to "4" map to labels. Any other code keeps the default customer label,
        // the same as code "1".
        var str = "客户"
        when(userRole.userRole){
            "1" -> str = "客户"
            "2" -> str = "技术"
            "3" -> str = "业务"
            "4" -> str = "管理"
        }
        // The name falls back in order: real name, then nickname, then the phone number, then a
        // masked placeholder.
        var name = ""
        if(userRole.realName.isNotBlank()){
            name = userRole.realName
        }else if(userRole.nickName.isNotBlank()){
            name = userRole.nickName
        }else if(userRole.cellPhone.isNotBlank()){
            // substring(7) keeps the characters from index 7 onward, so an 11-digit number shows
            // its last 4 digits. A phone shorter than 7 characters throws.
            name = "用户${userRole.cellPhone.substring(7)}"
        }else{
            name = "用户****"
        }
        // Joins role and name with a hyphen; for example, role "2" with nickname Amy gives
        // "技术-Amy".
        return "$str-$name";
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only when the fragment becomes visible, because show/hide switching does not
        // call onResume.
        if(!hidden){
            updateInfo();
        }
    }

    override fun onResume() {
        super.onResume()
        updateInfo();
    }
}
