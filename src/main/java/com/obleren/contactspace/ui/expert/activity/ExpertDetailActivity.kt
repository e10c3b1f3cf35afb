/*
 * Shows one expert's profile page. The expert id comes from the intent extra that start() puts in.
 * init() wires the back and consult buttons and then asks ExpertViewModel for the detail. The
 * success callback fills the views and hides the introduction, school and major sections when
 * their text is empty. The consult button goes to the consult list when logged in, and otherwise
 * to the login screen.
 */
package com.obleren.contactspace.ui.expert.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityExpertDetailBinding
import com.obleren.contactspace.ui.consult.ConsultListActivity
import com.obleren.contactspace.ui.expert.vm.ExpertViewModel
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil

class ExpertDetailActivity : BaseActivity<ActivityExpertDetailBinding>() {
    val viewModel: ExpertViewModel = ExpertViewModel()

    /**
     * Read on first use inside init(). It falls back to 0 when the extra is missing, so the key
     * must match the one start() writes.
     */
    val id by lazy { intent.getIntExtra("expertId",0) }

    companion object {
        /**
         * Use this to open the page so the id travels under the "expertId" key that id reads.
         */
        fun start(context: Context, expertId: Int) {
            context.startActivity(
                Intent().setClass(context, ExpertDetailActivity::class.java)
                    .putExtra("expertId", expertId)
            )
        }
    }

    override fun init() {
        mBinding.btnBack.setOnClickListener{ finish()}
        mBinding.btnConsult.setOnClickListener {
            // Login state is checked at click time, so logging in elsewhere takes effect without
            // reloading this page.
            if (SPUtil.isLogin()){
                startActivity(
                    Intent(this, ConsultListActivity::class.java)
                )
            }else{
                startActivity(
                    Intent(this, LoginActivity::class.java)
                )
            }
        }
        // The callback may arrive after the user leaves, so success stops early on a finishing or
        // destroyed activity before touching views. The error path only logs, leaving the layout's
        // default texts in place.
        viewModel.getExpertDetail(
            id,
            success = { data ->
                if (isFinishing || isDestroyed) return@getExpertDetail
                Log.i("getDetail-->",data.toString())
                Glide.with(this).load(data.imgUrl).into(mBinding.ivExpertPortrait)
                mBinding.tvExpertRank.text = data.school+" | "+data.proTitle
                mBinding.tvExpertLabel1.text  = data.label
                mBinding.tvExpertName.text = data.expertName
                mBinding.tvExpertSpecial.text = data.special
                mBinding.tvExpertLevel.text = data.proLevel
                mBinding.tvExpertRegion.text = data.regionLabel
                if (data.introduction.isEmpty()){
                    // An empty introduction hides both the value and its hint label so no bare
                    // heading remains. The rank line above still joins school and title, so school
                    // "" with title "Professor" shows " | Professor".
                    mBinding.tvExpertIntroduction.visibility = View.GONE
                    mBinding.tvHintIntroduction.visibility = View.GONE
                }else{
                    mBinding.tvExpertIntroduction.text = data.introduction
                }
                if (data.school.isEmpty()){
                    mBinding.tvExpertSchool.visibility = View.GONE
                    mBinding.tvHintSchool.visibility = View.GONE
                }else{
                    mBinding.tvExpertSchool.text = data.school
                }
                if (data.learnMajor.isEmpty()){
                    mBinding.tvExpertMajor.visibility = View.GONE
                    mBinding.tvHintMajor.visibility = View.GONE
                }else{
                    mBinding.tvExpertMajor.text = data.learnMajor
                }
            },
            error = { code, msg ->
                Log.i("getDetail-->","$code,msg:$msg")
            }
        )
    }

}
