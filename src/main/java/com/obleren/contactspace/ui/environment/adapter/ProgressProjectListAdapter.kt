/*
 * Feeds ProjectProgress entries to a banner, one page each. A page has a title and a nested
 * vertical list that shows the entry's own progress list.
 */
package com.obleren.contactspace.ui.environment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.youth.banner.adapter.BannerAdapter
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ProjectProgress

class ProgressProjectListAdapter(
    private val context: Context,
    datas: List<ProjectProgress>
) : BannerAdapter<ProjectProgress, ProjectViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_banner_project_layout, parent,false)
        return ProjectViewHolder(view)
    }

    override fun onBindView(
        holder: ProjectViewHolder?,
        data: ProjectProgress?,
        position: Int,
        size: Int
    ) {
        // The !! asserts make a null holder or entry throw instead of skipping the page.
        holder!!.title.text = data!!.title
        holder.recyclerView.layoutManager = LinearLayoutManager(context)
        // A fresh adapter and layout manager are set on every bind, so a reused page never keeps
        // an earlier entry's steps.
        holder.recyclerView.adapter = ProjectProgressAdapter(data.list)
    }
}
