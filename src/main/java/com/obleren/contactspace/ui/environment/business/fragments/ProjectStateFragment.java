/*
 * Shows one paged list of projects filtered by a state string, one fragment per state, backed by
 * EnvironmentViewModel. init fetches the first page, then the adapter's load-more module calls
 * loadMore as the user scrolls. Both paths share the data list and the currentPage counter. Each
 * response appends its records and tells the load-more module whether more pages remain. A failed
 * request rolls the counter back, and error code 1001 logs the user out.
 */
package com.obleren.contactspace.ui.environment.business.fragments;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obleren.contactspace.R;
import com.obleren.contactspace.base.BaseFragment;
import com.obleren.contactspace.chat.LogoutHelper;
import com.obleren.contactspace.data.api.environment.response.ProcessProjectResponse;
import com.obleren.contactspace.data.api.environment.response.Project;
import com.obleren.contactspace.databinding.FragmentProjectStateBinding;
import com.obleren.contactspace.home.MainActivity;
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter;
import com.obleren.contactspace.ui.environment.vm.EnvironmentViewModel;
import com.obleren.contactspace.uikit.common.ToastHelper;
import com.obleren.contactspace.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ProjectStateFragment extends BaseFragment<FragmentProjectStateBinding> {

    private EnvironmentViewModel viewModel;
    private MainProjectListAdapter adapter;
    /**
     * The same list instance is handed to the adapter and appended to by every response, so later
     * pages add rows instead of replacing them.
     */
    private List<Project> data = new ArrayList<>();
    private String projectState = "";
    /**
     * The next page to request, starting at 1; it is incremented right after each request is
     * issued.
     */
    private int currentPage = 1;

    /**
     * The state goes into a plain field, not the fragment's arguments; "全部" is sent to the server
     * as an empty filter.
     */
    public static ProjectStateFragment getInstance(String projectState) {
        ProjectStateFragment projectStateFragment = new ProjectStateFragment();

        projectStateFragment.projectState = projectState;
        return projectStateFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_project_state;
    }

    @Override
    public void init() {

        // The view model is scoped to this fragment, so each state tab gets its own instance.
        viewModel = ViewModelProviders.of(this).get(EnvironmentViewModel.class);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MainProjectListAdapter(data);
        adapter.setAnimationEnable(true);
        mBinding.recyclerView.setAdapter(adapter);
        // The first page is requested before the load-more listener exists, so opening the
        // fragment never triggers a load-more call.
        initData();
        initLoadMore();
    }


    private void initData() {
        data.clear();
        currentPage = 1;
        getProjectData();
        currentPage++;
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void loadMore() {
        getProjectData();
        currentPage++;
    }


    private void getProjectData() {
        // "全部" (all) means no state filter
        viewModel.getProjectListByState("", "", "全部".equals(projectState) ? "" : projectState, currentPage, new Function1<ProcessProjectResponse, Unit>() {
            @Override
            public Unit invoke(ProcessProjectResponse response) {

                data.addAll(response.getRecords());
                if (currentPage <= response.getPages()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                if (data.size() > 0) {
                    mBinding.emptyLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    mBinding.emptyLayout.setVisibility(View.VISIBLE);
                }
                // Load-more is enabled only when the server reports more than one page, so a
                // single-page result never shows the load-more footer.
                adapter.getLoadMoreModule().setEnableLoadMore(response.getPages() > 1);
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String msg) {
                adapter.getLoadMoreModule().loadMoreFail();
                // This undoes the increment made when the request was issued, so the next
                // load-more asks for the same page again.
                currentPage--;
                // Code 1001 is treated as an expired login: stored user data is cleared, the chat
                // session is logged out, and MainActivity handles the logout.
                if (code == 1001) {
                    ToastHelper.showToast(getContext(), "登录已过期");
                    SPUtil.INSTANCE.clearUser();
                    LogoutHelper.logout();
                    MainActivity.Companion.logout(getContext(),false);
                } else {
                    ToastHelper.showToast(getContext(), msg);
                }
                return null;
            }
        });
    }
}
