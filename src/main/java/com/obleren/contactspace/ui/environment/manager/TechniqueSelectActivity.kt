/*
 * Lets the user pick a friend who has the technique role and returns that choice to the caller.
 * init sets up the list first. It then gets the friend accounts and fetches their profiles
 * asynchronously. The success callback filters the profiles, builds the adapter and attaches it. A
 * selection writes "user" and "name" extras into the launching intent and finishes with RESULT_OK,
 * so the caller reads them from its activity result.
 */
package com.obleren.contactspace.ui.environment.manager

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.databinding.ActivityTechniqueSelectBinding
import com.obleren.contactspace.entity.Role
import com.obleren.contactspace.ui.environment.manager.adapter.TechniqueSelectAdapter
import com.obleren.contactspace.util.extensions.toast

/**
 * The default layout is the one used in practice, since the system creates activities through the
 * no-argument constructor that this default value makes available.
 */
class TechniqueSelectActivity(private val layout: Int = R.layout.activity_technique_select) : BaseActivity<ActivityTechniqueSelectBinding>() {
    override fun getLayout() = layout

    /**
     * Assigned only inside the fetch success callback, so it must not be touched before that
     * callback has run.
     */
    lateinit var adapter: TechniqueSelectAdapter

    override fun init() {

        initRecycleView()

        // Friend accounts come from the friend service; fetchUserInfo then loads their profiles,
        // and everything after this happens in the callback.
        val friends = NIMClient.getService(FriendService::class.java).friendAccounts
        NIMClient.getService(UserService::class.java).fetchUserInfo(friends)
            .setCallback(object : RequestCallback<List<NimUserInfo>>{
                override fun onSuccess(users: List<NimUserInfo>) {
                    val techniques = mutableListOf<NimUserInfo>()
                    // keep friends whose first "hp" module has the technique role
                    users.forEach {
                        // A user with a blank extension string is skipped before the extension map
                        // is read.
                        if (!it.extension.isNullOrBlank()) {
                            if (it.extensionMap.containsKey("mods")) {
                                val mods = it.extensionMap["mods"] as List<Map<String, String>>

                                val modsHp = mods.filter {
                                    it["modular"] == "hp"
                                }

                                if (modsHp.isNotEmpty()) {
                                    // Only the first hp entry counts: with two hp entries, only
                                    // the first one's majorType is compared, and a missing
                                    // majorType gives null, which never matches.
                                    val majorType = modsHp.first()["majorType"]?.toInt()
                                    if (majorType == Role.Technique.num) {
                                        techniques.add(it)
                                    }
                                }
                            }
                        }
                    }

                    adapter = TechniqueSelectAdapter(techniques)
                    adapter.listener = object : TechniqueSelectAdapter.OnSelectedListener{
                        override fun onSelected(user: NimUserInfo) {
                            // The activity's own launching intent is reused as the result data.
                            intent.putExtra("user", user.account)
                            // Your own entry is labelled with the profile name; for anyone else an
                            // alias in the extension map wins over the name, matching what the
                            // adapter displays.
                            if (user.account == NimCache.getAccount()) {
                                intent.putExtra("name", user.name)
                            } else {
                                if (user.extensionMap.isNotEmpty() && user.extensionMap.containsKey("alias")) {
                                    intent.putExtra("name", user.extensionMap["alias"].toString())
                                } else {
                                    intent.putExtra("name", user.name)
                                }
                            }

                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                    mBinding.recyclerView.adapter = adapter
                }

                // On failure the adapter is never attached, so the list stays empty and only a
                // toast is shown.
                override fun onFailed(code: Int) {
                    toast(this@TechniqueSelectActivity, "加载好友失败，请重试")
                }

                override fun onException(exception: Throwable) {
                    toast(this@TechniqueSelectActivity, "加载好友失败，请重试")
                }
            })
    }

    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@TechniqueSelectActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this@TechniqueSelectActivity, DividerItemDecoration.VERTICAL))
    }
}
