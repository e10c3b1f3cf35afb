/*
 * First screen of a three-level project category picker. It loads the top-level categories through
 * ProjectCategoryViewModel and shows them; a tap opens ProjectTypeSecondActivity with that item's
 * name and children as extras. The screen is registered on the default EventBus from init until
 * onDestroy, and any ProjectTypeEvent finishes it. This lets the final choice posted from
 * ProjectTypeThreeActivity also close this screen.
 */
package com.obleren.contactspace.ui.environment.business;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obleren.contactspace.R;
import com.obleren.contactspace.base.BaseActivity;
import com.obleren.contactspace.data.api.environment.response.ProjectCategory;
import com.obleren.contactspace.databinding.ActivityProjectTypeFirstBinding;
import com.obleren.contactspace.event.ProjectTypeEvent;
import com.obleren.contactspace.ui.environment.business.adapter.ProjectTypeAdapter;
import com.obleren.contactspace.ui.environment.business.vm.ProjectCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectTypeFirstActivity extends BaseActivity<ActivityProjectTypeFirstBinding> {

    /**
     * Backing list that click positions index into; the adapter is given this same list in
     * onSuccess.
     */
    private List<ProjectCategory> list = new ArrayList<>();
    private ProjectTypeAdapter adapter;
    private ProjectCategoryViewModel viewModel;

    @Override
    public void init() {
        // Registration lasts until onDestroy; without it this screen would stay open under the
        // picker after a final choice.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(ProjectCategoryViewModel.class);
        RecyclerView projectTypeListView = findViewById(R.id.project_type_list);
        projectTypeListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectTypeAdapter(R.layout.item_project_type_layout, false);
        projectTypeListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProjectTypeFirstActivity.this, ProjectTypeSecondActivity.class);
                // The children go out as an extra, and the second screen reads them back as a
                // Serializable ArrayList of ProjectCategory under the "second_data" key.
                intent.putExtra("second_title", list.get(position).getName());
                intent.putExtra("second_data", list.get(position).getChildren());
                startActivity(intent);
            }
        });
        initData();
    }

    private void initData() {
        // The loading indicator is hidden again in both callbacks.
        showLoading();
        viewModel.getProjectCategory(new ProjectCategoryViewModel.ProjectCategoryCallback() {
            @Override
            public void onSuccess(List<ProjectCategory> projectCategoryList) {
                hideLoading();
                // Appends rather than replaces; initData runs once from init, so the list starts
                // empty.
                list.addAll(projectCategoryList);
                adapter.setNewData(list);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the list stays empty and the error message is shown.
                hideLoading();
                // On failure the list stays empty and the error message is shown.
                Toast.makeText(ProjectTypeFirstActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The event's content is ignored; any ProjectTypeEvent finishes this screen.
     */
    @Subscribe
    public void event(ProjectTypeEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_project_type_first;
    }
}
