/*
 * Renders the current user's project list, one item_my_project_list row per MyProject, with paging
 * through LoadMoreModule. Each bind fills the project number, name and insert date. It then reads
 * the logged-in user and uses the numeric status to set a state label, its colour and the operate
 * button text. projectType 4 uses its own smaller status table, and every other value uses the
 * full one. The button shows an action verb only when the current user is the person assigned to
 * that step; otherwise it shows "查看" (view).
 */
package com.obleren.contactspace.ui.project.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.project.response.MyProject
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.SPUtil

/**
 * 说明：my項目adapter
 */
class MyProjectAdapter(data: MutableList<MyProject>, val projectType: Int) : BaseQuickAdapter<MyProject, BaseViewHolder>(
    R.layout.item_my_project_list, data ), LoadMoreModule {

    init {
        // The operate button is registered as a child click target, so the hosting screen receives
        // taps on it through the adapter's child click listener and can act on the label chosen in
        // convert.
        addChildClickViewIds(R.id.btnOperate)
    }

    override fun convert(holder: BaseViewHolder, item: MyProject) {
        holder.setText(R.id.tvRegisterCode, item.projectNo)
        holder.setText(R.id.tvDetail, item.projectName)
        // Keeps the first ten characters of insertTime, which is the yyyy-MM-dd part of a
        // date-time string, so insertTime must be at least ten characters long.
        holder.setText(R.id.tvDate,item.insertTime.substring(0,10))
        //判断是否登录
        val user: User? = SPUtil.getUser()
        // The user is read again on every bind. With no stored user, only the three texts above
        // are set, and the state and button keep whatever a recycled holder last showed. A status
        // that matches no branch below has the same effect.
        user?.let { u->
            if (projectType == 4){
                when(item.status.toInt()){
                    10 ->{
                        holder.setText(R.id.tvState, "抢单中")
                        holder.setTextColorRes(R.id.tvState, R.color.cFFB54B)
                        holder.setText(R.id.btnOperate, "查看")
                    }
                    12 ->{
                        holder.setText(R.id.tvState, "已撤回")
                        holder.setTextColorRes(R.id.tvState, R.color.c999999)
                        holder.setText(R.id.btnOperate, "查看")
                    }
                    20 ->{
                        holder.setText(R.id.tvState, "待上传报告")
                        holder.setTextColorRes(R.id.tvState, R.color.cFFB54B)
                        // "上传" (upload) appears only when a technician is assigned and that
                        // technician's id equals the logged-in user's id. A null techUser falls
                        // back to "查看".
                        if (item.techUser==null){
                            holder.setText(R.id.btnOperate, "查看")
                        }else{
                            if (item.techUser.id==u.id){
                                holder.setText(R.id.btnOperate, "上传")
                            }else{
                                holder.setText(R.id.btnOperate, "查看")
                            }

                        }

                    }
                    60 ->{
                        holder.setText(R.id.tvState, "项目完成")
                        holder.setTextColorRes(R.id.tvState, R.color.c64B765)
                        holder.setText(R.id.btnOperate, "查看")
                    }
                }
            }else{
                // The full status table handles 10, 20, 30, 40, 41, 50, 60 and 12. Status 41
                // (report review failed) offers the same upload action as 40.
                when (item.status.toInt()) {
                    10 -> {
                        holder.setText(R.id.tvState, "待派单")
                        holder.setTextColorRes(R.id.tvState, R.color.cFFB54B)
                        // At status 10 (awaiting dispatch), the project's manager gets "派单"
                        // (dispatch) and everyone else gets "查看".
                        if (item.managerUser.id == u.id){
                            holder.setText(R.id.btnOperate, "派单")
                        }else{
                            holder.setText(R.id.btnOperate, "查看")
                        }

                    }
                    20 -> {
                        holder.setText(R.id.tvState, "抢单中")
                        holder.setTextColorRes(R.id.tvState, R.color.cFFB54B)
                        holder.setText(R.id.btnOperate, "查看")
                    }
                    30 -> {
                        holder.setText(R.id.tvState, "待踏勘")
                        holder.setTextColorRes(R.id.tvState, R.color.cFFB54B)
                        // The survey step follows the same technician-ownership check as the
                        // upload steps. Only the assigned techUser sees "踏勘" (survey).
                        if (item.techUser==null){
                            holder.setText(R.id.btnOperate, "查看")
                        }else{
                            if (item.techUser.id==u.id){
                                holder.setText(R.id.btnOperate, "踏勘")
                            }else{
                                holder.setText(R.id.btnOperate, "查看")
                            }

                        }

                    }
                    40 -> {
                        holder.setText(R.id.tvState, "待上传报告")
                        holder.setTextColorRes(R.id.tvState, R.color.cFFB54B)
                        if (item.techUser==null){
                            holder.setText(R.id.btnOperate, "查看")
                        }else{
                            if (item.techUser.id==u.id){
                                holder.setText(R.id.btnOperate, "上传")
                            }else{
                                holder.setText(R.id.btnOperate, "查看")
                            }

                        }

                    }
                    50 -> {
                        holder.setText(R.id.tvState, "报告审核中")
                        holder.setTextColorRes(R.id.tvState, R.color.cFFB54B)
                        holder.setText(R.id.btnOperate, "查看")
                    }
                    41 -> {
                        holder.setText(R.id.tvState, "报告审核失败")
                        holder.setTextColorRes(R.id.tvState, R.color.cFF5659)
                        if (item.techUser==null){
                            holder.setText(R.id.btnOperate, "查看")
                        }else{
                            if (item.techUser.id==u.id){
                                holder.setText(R.id.btnOperate, "上传")
                            }else{
                                holder.setText(R.id.btnOperate, "查看")
                            }

                        }

                    }
                    60 -> {
                        holder.setText(R.id.tvState, "项目完成")
                        holder.setTextColorRes(R.id.tvState, R.color.c64B765)
                        // A completed project offers "验收" (acceptance) only in projectType 1, and
                        // only to the assigned businessUser. In every other type, the completed
                        // row shows "查看".
                        if(projectType==1){
                            if (item.businessUser==null){
                                holder.setText(R.id.btnOperate, "查看")
                            }else{
                                if (item.businessUser.id==u.id){
                                    holder.setText(R.id.btnOperate, "验收")
                                }else{
                                    holder.setText(R.id.btnOperate, "查看")
                                }

                            }
                        }else{
                            holder.setText(R.id.btnOperate, "查看")
                        }
                    }
                    12 -> {
                        holder.setText(R.id.tvState, "已撤回")
                        holder.setTextColorRes(R.id.tvState, R.color.c999999)
                        holder.setText(R.id.btnOperate, "查看")
                    }
                }
            }
        }
    }

}
