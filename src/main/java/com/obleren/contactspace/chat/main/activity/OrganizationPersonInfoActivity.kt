/*
 * Shows one organization member, passed in as a Record through the intent extra
 * "organization_user". The screen has an avatar, a display name, a list of one or two detail rows,
 * and a button that opens a one-to-one chat with the member's accId. init attaches the adapter in
 * initRecyclerView before initData fills mData, so the single notifyDataSetChanged reaches an
 * adapter that is already on screen.
 */
package com.obleren.contactspace.chat.main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.main.adapter.PersonInfoAdapter
import com.obleren.contactspace.chat.main.model.PersonInfo
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.data.api.user.response.Record
import com.obleren.contactspace.databinding.ActivityOrganizationPersonInfoBinding
import com.obleren.contactspace.entity.Role

/**
 * 企业组织架构中个人详细信息
 */
class OrganizationPersonInfoActivity : BaseActivity<ActivityOrganizationPersonInfoBinding>() {

    /**
     * This is first read in initData. The extra must be a Record, or the cast throws.
     */
    private val organizationUser by lazy { intent.getSerializableExtra("organization_user") as Record }

    private var mData: MutableList<PersonInfo> = mutableListOf()
    /**
     * The adapter is built with mData, which initData fills and then announces through
     * notifyDataSetChanged.
     */
    private val adapter: PersonInfoAdapter by lazy { PersonInfoAdapter(mData) }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initRecyclerView()
        initListener()
        initData()
    }

    private fun initData() {
        val options = RequestOptions().placeholder(R.mipmap.icon_avatar_default)
            .error(R.mipmap.icon_avatar_default).circleCrop()
        Glide.with(this).load(organizationUser.avatarUrl).apply(options).into(mBinding.ivAvatar)

        // When both names exist the title is realName(nickName), for example "A" and "B" give
        // "A(B)". Otherwise it shows whichever name is non-empty, and with both empty the view
        // keeps its layout text.
        if (organizationUser.realName.isNotEmpty() && organizationUser.nickName.isNotEmpty()) {
            mBinding.organizationPersonName.text =
                organizationUser.realName + "(" + organizationUser.nickName + ")"
        } else if (organizationUser.realName.isNotEmpty()) {
            mBinding.organizationPersonName.text = organizationUser.realName
        } else if (organizationUser.nickName.isNotEmpty()) {
            mBinding.organizationPersonName.text = organizationUser.nickName
        }

        // The phone row is added only when cellPhone is non-empty, while the role row is always
        // added.
        if (organizationUser.cellPhone.isNotEmpty()) {
            mData.add(PersonInfo("联系电话", organizationUser.cellPhone))
        }
        // userRole is parsed to an Int and matched against the Role numbers. A number with no
        // match leaves only the prefix text.
        val description = "环境评价:" + getIdentity(organizationUser.userRole.toInt())
        mData.add(PersonInfo("角色身份", description))
        adapter.notifyDataSetChanged()
    }

    private fun getIdentity(type: Int): String {
        return when (type) {
            Role.Service.num -> "业务员"
            Role.Technique.num -> "技术员"
            Role.Manager.num -> "技术管理"
            else -> ""
        }
    }

    private fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        mBinding.btnSendMessage.setOnClickListener {
            SessionHelper.startP2PSession(this, organizationUser.accId)
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
    }
}
