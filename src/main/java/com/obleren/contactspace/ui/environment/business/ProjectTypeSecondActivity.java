/*
 * Middle level of the category picker. It reads a title and a list of child categories from the
 * extras set by ProjectTypeFirstActivity and shows them. A tap passes the chosen item's name and
 * children on to ProjectTypeThreeActivity. Like the first screen, it listens on the default
 * EventBus between init and onDestroy and closes on any ProjectTypeEvent.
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
import com.obleren.contactspace.databinding.ActivityProjectTypeSecondBinding;
import com.obleren.contactspace.event.ProjectTypeEvent;
import com.obleren.contactspace.ui.environment.business.adapter.ProjectTypeAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectTypeSecondActivity extends BaseActivity<ActivityProjectTypeSecondBinding> {

    /**
     * Kept as a field because the click listener indexes into it by position; it holds the same
     * list the adapter shows.
     */
    private ArrayList<ProjectCategory> data;

    @Override
    public void init() {
        // Registered so the event posted by the third screen also closes this screen; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("second_title");
        // Unchecked cast; the extra must be an ArrayList of ProjectCategory, as put under
        // "second_data" by the first screen.
        data = (ArrayList<ProjectCategory>) intent.getSerializableExtra("second_data");

        TextView titleView = findViewById(R.id.project_type_second_title);
        titleView.setText(title);

        RecyclerView projectTypeListView = findViewById(R.id.project_type_list);
        projectTypeListView.setLayoutManager(new LinearLayoutManager(this));
        ProjectTypeAdapter adapter = new ProjectTypeAdapter(R.layout.item_project_type_layout, false);
        projectTypeListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards the tapped item's name and children under the "three_" keys that
                // ProjectTypeThreeActivity reads.
                Intent intent = new Intent(ProjectTypeSecondActivity.this, ProjectTypeThreeActivity.class);
                intent.putExtra("three_title", data.get(position).getName());
                intent.putExtra("three_data", data.get(position).getChildren());
                startActivity(intent);
            }
        });
        adapter.setNewData(data);
    }

    /**
     * Any ProjectTypeEvent finishes this screen, whatever the event holds.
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
        return R.layout.activity_project_type_second;
    }

}
