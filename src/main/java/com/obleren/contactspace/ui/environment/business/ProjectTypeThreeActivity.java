/*
 * Last level of the category picker. It shows the child categories passed by
 * ProjectTypeSecondActivity. When one is tapped, it posts a ProjectTypeEvent with that item's name
 * and id on the default EventBus and finishes. The first and second picker screens finish when
 * they receive that event.
 */
package com.obleren.contactspace.ui.environment.business;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obleren.contactspace.R;
import com.obleren.contactspace.base.BaseActivity;
import com.obleren.contactspace.data.api.environment.response.ProjectCategory;
import com.obleren.contactspace.databinding.ActivityProjectTypeThreeBinding;
import com.obleren.contactspace.event.ProjectTypeEvent;
import com.obleren.contactspace.ui.environment.business.adapter.ProjectTypeAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProjectTypeThreeActivity extends BaseActivity<ActivityProjectTypeThreeBinding> {

    @Override
    public void init() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("three_title");
        // Unchecked cast of the extra put under "three_data" by the second screen.
        ArrayList<ProjectCategory> data = (ArrayList<ProjectCategory>) intent.getSerializableExtra("three_data");

        TextView titleView = findViewById(R.id.project_type_three_title);
        titleView.setText(title);

        RecyclerView projectTypeListView = findViewById(R.id.project_type_list);
        projectTypeListView.setLayoutManager(new LinearLayoutManager(this));
        // This screen passes true as the adapter's second argument, while the first two screens
        // pass false.
        ProjectTypeAdapter adapter = new ProjectTypeAdapter(R.layout.item_project_type_layout, true);
        projectTypeListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posted before finish; this screen does not register on EventBus itself, so only
                // other subscribers receive the name and id.
                EventBus.getDefault().post(new ProjectTypeEvent(data.get(position).getName(), data.get(position).getId()));
                finish();
            }
        });
        adapter.setNewData(data);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_project_type_three;
    }

}
