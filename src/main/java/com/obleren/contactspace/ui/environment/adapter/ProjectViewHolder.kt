/*
 * Holds a banner page's title and nested list views, found once when the holder is made so each
 * bind reuses them.
 */
package com.obleren.contactspace.ui.environment.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R

class ProjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.item_banner_project_title)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.item_banner_project_list)
}
