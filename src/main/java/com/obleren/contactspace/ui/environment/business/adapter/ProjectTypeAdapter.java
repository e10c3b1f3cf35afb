/*
 * Binds each ProjectCategory's name into a list row and shows or hides that row's "more" view by
 * one flag fixed at construction, so every row in one adapter looks the same.
 */
package com.obleren.contactspace.ui.environment.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obleren.contactspace.R;
import com.obleren.contactspace.data.api.environment.response.ProjectCategory;

public class ProjectTypeAdapter extends BaseQuickAdapter<ProjectCategory, BaseViewHolder> {


    private boolean isVisible;

    public ProjectTypeAdapter(int layoutResId,boolean isVisible) {
        super(layoutResId);
        this.isVisible = isVisible;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectCategory item) {
        // setGone hides the view when its flag is true, so passing true for isVisible removes the
        // "more" view from every row.
        holder.setGone(R.id.item_project_type_more,isVisible);
        holder.setText(R.id.item_project_type_name, item.getName());
    }
}
