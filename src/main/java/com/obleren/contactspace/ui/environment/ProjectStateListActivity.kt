/*
 * Shows project states as a four-column grid and returns the tapped label to the caller. Init
 * first wires the grid to an adapter built over the activity's label list. It then asks the view
 * model for the project state. Each child label is appended to that list and the grid redrawn,
 * while a failure shows its message as a toast.
 */
package com.obleren.contactspace.ui.environment

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityProjectStateListBinding
import com.obleren.contactspace.ui.environment.adapter.ProjectStateListAdapter
import com.obleren.contactspace.ui.environment.vm.EnvironmentViewModel
import kotlinx.android.synthetic.main.activity_project_state_list.*

class ProjectStateListActivity(
    private val layout: Int = R.layout.activity_project_state_list
): BaseActivity<ActivityProjectStateListBinding>() {
    val viewModel: EnvironmentViewModel by lazy {
        ViewModelProviders.of(this).get(EnvironmentViewModel::class.java)
    }

    // Given to the adapter when it is first created, and read by position in the click handler.
    private var data: MutableList<String> = mutableListOf()
    val adapter: ProjectStateListAdapter by lazy {
        ProjectStateListAdapter(R.layout.item_project_state_list_layout, data)
    }
    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        initView()
        viewModel.getProjectState({
            // A null result adds nothing, leaving the grid empty with no message.
            if (it != null) {
                it.children.forEach {
                    data.add(it.label)
                }
                // Needed after appending, since the list is changed directly rather than through
                // the adapter.
                adapter.notifyDataSetChanged()
            }
        }, {code, msg ->
            Toast.makeText(this@ProjectStateListActivity, msg, Toast.LENGTH_SHORT).show()
        })

    }

    private fun initView() {
        // Four cells per row.
        recyclerView.layoutManager = GridLayoutManager(this , 4)
        recyclerView.adapter = adapter
        // The click sets RESULT_OK with the label under "project_state" and closes the screen.
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("project_state", data[position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }
}
