/*
 * Shows a collapsible tree of policy categories whose title and request depend on the integer
 * "policyType" extra. init sets the toolbar and list, then requests categories once through
 * PolicyViewModel. The callback turns the nested category response into FirstNode, SecondNode and
 * ThreeNode items, collapses the upper two levels and hands the result to PolicyHallAdapter. The
 * empty layout is shown when the response has no categories.
 */
package com.obleren.contactspace.ui.policy

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.policy.response.PolicyCategory
import com.obleren.contactspace.databinding.ActivityPolicyHallBinding
import com.obleren.contactspace.entity.FirstNode
import com.obleren.contactspace.entity.SecondNode
import com.obleren.contactspace.entity.ThreeNode
import com.obleren.contactspace.ui.policy.adapter.PolicyHallAdapter
import com.obleren.contactspace.ui.policy.vm.PolicyViewModel

class PolicyHallActivity : BaseActivity<ActivityPolicyHallBinding>() {
    private val adapter by lazy { PolicyHallAdapter() }
    private val viewModel by lazy { ViewModelProvider(this).get(PolicyViewModel::class.java) }
    /**
     * Defaults to 1 when the extra is absent; 1 picks the first title, every other value the
     * second, and the same value goes to the category request.
     */
    private val type by lazy { intent.getIntExtra("policyType",1) }
    private val mData = mutableListOf<BaseNode>()
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this,mBinding.toolbar)
        if(type == 1){
            mBinding.toolbar.setTitle("标准导则")
        }else{
            mBinding.toolbar.setTitle("环保政策")
        }
        mBinding.recyclerView.apply{
            layoutManager = LinearLayoutManager(this@PolicyHallActivity)
            adapter = this@PolicyHallActivity.adapter
        }
        getPolicyCategory()
    }



    private fun getPolicyCategory(){
        // Failures go to an empty lambda, so on error the list and empty layout are left as they
        // were.
        viewModel.getPolicyCategory(type,{ list: List<PolicyCategory>? ->
            if(!list.isNullOrEmpty()){
                list.forEach {
                    val node2 = mutableListOf<BaseNode>()
                    if(!it.children.isNullOrEmpty()){
                        // Here `it` is a child of the current top-level category; the nested
                        // lambdas each shadow `it` one level deeper.
                        it.children.forEach {
                            if(!it.children.isNullOrEmpty()){
                                val node3 = mutableListOf<BaseNode>()
                                it.children.forEach {
                                    // Grandchildren become leaf ThreeNode items with an empty
                                    // child list.
                                    node3.add(ThreeNode(childNode = mutableListOf(),title = it.name,categoryId = it.id,number = it.policyCount))
                                }
                                node2.add(SecondNode(childNode = node3,title = it.name,categoryId = it.id,number = it.policyCount))
                            }else{
                                // A child with no children of its own becomes a ThreeNode directly
                                // under the FirstNode, so a first-level node can hold a mix of
                                // SecondNode and ThreeNode items.
                                node2.add(ThreeNode(childNode = mutableListOf(),title = it.name,categoryId = it.id,number = it.policyCount))
                            }
                        }
                    }
                    // A top-level category is added even when it has no children, giving a
                    // FirstNode with an empty child list.
                    mData.add(FirstNode(childNode = node2,title = it.name,categoryId = it.id,number = it.policyCount))
                }
                // The cast holds because the loop above adds only FirstNode items to mData.
                mData.forEach {
                    val node = it as FirstNode
                    //一级默认闭合
                    node.isExpanded = false
                    if(!node.childNode.isNullOrEmpty()){
                        node.childNode.forEach {
                            if(it is SecondNode){
                                //二级默认闭合
                                it.isExpanded = false
                            }
                        }
                    }
                }
                // mData is appended to without clearing, so this relies on getPolicyCategory
                // running once from init.
                adapter.setList(mData)
                if (!mData.isNullOrEmpty()){
                    mBinding.emptyLayout.visibility = View.GONE
                }else{
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
            }else{
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
        },{_,_ ->})
    }


}
