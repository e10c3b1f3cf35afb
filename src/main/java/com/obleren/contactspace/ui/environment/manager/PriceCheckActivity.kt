/*
 * Collects a guide price and advice for the item whose id comes from the launching intent, and
 * submits the review through PriceCheckViewModel.checkPrice with a true or false flag depending on
 * which button was pressed. Both button handlers show the loading indicator before the call and
 * hide it again in every exit path, including input that fails to parse. On success they set
 * needRefresh on three other activities so those reload when resumed, then finish. An error with
 * code 1001 clears the stored user and returns to MainActivity, while other errors show the
 * returned message.
 */
package com.obleren.contactspace.ui.environment.manager

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityPriceCheckBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.environment.manager.vm.PriceCheckViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class PriceCheckActivity(private val layout: Int = R.layout.activity_price_check) : BaseActivity<ActivityPriceCheckBinding>(){
    override fun getLayout() = layout

    val viewModel by lazy { ViewModelProviders.of(this).get(PriceCheckViewModel::class.java) }
    /**
     * Holds the "id" extra that start() puts into the intent; it is read once, on first use inside
     * a click handler.
     */
    val id by lazy { intent.getStringExtra("id") }
    override fun init() {
        mBinding.btnAgree.setOnClickListener {
            if (isBlank(mBinding.etPrice)){
                toast("请填写指导价格")
                return@setOnClickListener
            }
            showLoading()
            viewModel.checkPrice(id,mBinding.etPrice.text.toString().toDoubleOrNull() ?: run { hideLoading(); toast("请填写指导价格"); return@setOnClickListener },true,mBinding.etAdvice.text.toString(),
                    {
                        hideLoading()
                        EnvironmentMainActivity.needRefresh = true
                        ProjectDetailActivity.needRefresh = true
                        PriceCheckListActivity.needRefresh = true
                        toast("审核提交成功")
                        finish()
                    },{
                        code, message ->
                hideLoading()
                // Code 1001 clears the saved user, runs LogoutHelper.logout and hands control to
                // MainActivity.logout; any other code only shows the message.
                if (code == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }else{
                    toast(message)
                }
            })
        }
        mBinding.btnDegree.setOnClickListener {
            if (isBlank(mBinding.etAdvice)){
                toast("请填写指导意见")
                return@setOnClickListener
            }
            showLoading()
            // The btnDegree path sends false and requires only the advice text; an empty price is
            // sent as 0.0, while a non-empty but unparsable price aborts exactly like the btnAgree
            // path.
            viewModel.checkPrice(id,if (isBlank(mBinding.etPrice)){
                        0.0
                    }else{
                        mBinding.etPrice.text.toString().toDoubleOrNull() ?: run { hideLoading(); toast("请填写指导价格"); return@setOnClickListener }
                    },false,mBinding.etAdvice.text.toString(),
                    {
                        hideLoading()
                        EnvironmentMainActivity.needRefresh = true
                        ProjectDetailActivity.needRefresh = true
                        PriceCheckListActivity.needRefresh = true
                        toast("审核提交成功")
                        finish()
                    },{
                        code, message ->
                hideLoading()
                if (code == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                }else{
                    toast(message)
                }
            })
        }
    }

    companion object {
        /**
         * The only way this activity gets its id; passes it as the "id" extra that the lazy id
         * property reads.
         */
        fun start(context: Context,id:String){
            context.startActivity<PriceCheckActivity>(
                    "id" to id
            )
        }
    }
}
