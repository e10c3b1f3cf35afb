/*
 * Binds each messaging Team to a project team row. The type badge and the fallback avatar come
 * from a teamType number in the team's server extension JSON. Only types 1, 3 and 4 set images.
 * Any other type, a missing extension or unparsable JSON leaves ivAvatar and ivType as they were.
 * The team name is set in every case.
 */
package com.obleren.contactspace.ui.project.chat.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.team.model.Team
import com.obleren.contactspace.R
import org.json.JSONException
import org.json.JSONObject

class ProjectTeamAdapter : BaseQuickAdapter<Team, BaseViewHolder>(R.layout.item_project_team_layout) {
    override fun convert(holder: BaseViewHolder, item: Team) {
        // The substring check skips parsing when the key cannot be present. If the text appears
        // only inside a value, getInt throws and the catch handles it.
        if (!item.extServer.isNullOrEmpty() && item.extServer.contains("teamType")){
            try {
                val jsonObject = JSONObject(item.extServer)
                // getInt also accepts a numeric string, so {"teamType":"3"} takes the emergency
                // branch just as {"teamType":3} does.
                when (jsonObject.getInt("teamType")) {
                    1 -> {
                        val options =  RequestOptions()
                            .placeholder(R.mipmap.icon_contact_environment_default)
                            .error(R.mipmap.icon_contact_environment_default)
                        Glide.with(context).load(item.icon).apply(options).into(holder.getView<ImageView>(R.id.ivAvatar))
                        holder.setImageResource(R.id.ivType,R.mipmap.icon_contact_environment)
                    }
                    3 -> {
                        val options =  RequestOptions()
                            .placeholder(R.mipmap.icon_contact_emergency_default)
                            .error(R.mipmap.icon_contact_emergency_default)
                        Glide.with(context).load(item.icon).apply(options).into(holder.getView<ImageView>(R.id.ivAvatar))
                        holder.setImageResource(R.id.ivType,R.mipmap.icon_contact_emergency)
                    }
                    4 -> {
                        val options =  RequestOptions()
                            .placeholder(R.mipmap.icon_contact_acceptance_default)
                            .error(R.mipmap.icon_contact_acceptance_default)
                        Glide.with(context).load(item.icon).apply(options).into(holder.getView<ImageView>(R.id.ivAvatar))
                        holder.setImageResource(R.id.ivType,R.mipmap.icon_contact_acceptance)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        holder.setText(R.id.tvTeamName,item.name)
    }
}
