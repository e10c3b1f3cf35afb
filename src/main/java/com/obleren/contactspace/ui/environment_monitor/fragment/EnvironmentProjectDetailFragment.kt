/*
 * Shows the monitoring project's details and draws its test scheme in an embedded web page, using
 * the activity-scoped view model. Each projectInfo value fills the text fields. Each testItemList
 * value reloads the detection page. When that page finishes loading, the items and the project's
 * test remark are serialized together and passed to the page's setTestItemList function. The
 * remark is read from projectInfo at that moment, so projectInfo must hold a value before the page
 * finishes.
 */
package com.obleren.contactspace.ui.environment_monitor.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.entity.MonitorSchemeDataBean
import com.obleren.contactspace.databinding.FragmentEnvironmentProjectDetailBinding
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel

class EnvironmentProjectDetailFragment : BaseFragment<FragmentEnvironmentProjectDetailBinding>() {

    val viewModel: EnvironmentMonitorViewModel by lazy {
        ViewModelProvider(activity!!).get(EnvironmentMonitorViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun init() {
        mBinding.wvScheme.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            defaultTextEncodingName = "utf-8"
        }
        // Page scripts can reach this fragment through the global name android.
        mBinding.wvScheme.addJavascriptInterface(this, "android")
        mBinding.wvScheme.overScrollMode = WebView.OVER_SCROLL_IF_CONTENT_SCROLLS
        viewModel.projectInfo.observe(this) {
            mBinding.tvBuildCompany.text = it.buildOrg
            mBinding.tvName.text = it.projectName
            mBinding.tvContact.text = it.contact
            mBinding.tvArea.text = it.regionLabel
            mBinding.tvAddress.text = it.detailAddress
            mBinding.tvStartTime.text = it.startDate
            mBinding.tvEndTime.text = it.endDate
            mBinding.tvContactPhone.text = it.phoneNumber
        }

        viewModel.testItemList.observe(this) {
            Log.i("web-->", "data:" + it)
            mBinding.wvScheme.loadUrl(Constant.BASE_URL + "h5/#/detectionRender")
            // Once the page is loaded, pass the test items and remark to the page script
            mBinding.wvScheme.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Posting runs the script on the view's message queue after onPageFinished has
                    // returned.
                    mBinding.wvScheme.post {
                        val remark = viewModel.projectInfo.value!!.testRemark?.toString() ?: ""
                        val data = Gson().toJson(MonitorSchemeDataBean(it, remark))
                        val method1 =
                            "setTestItemList(${Gson().toJson(data)})"
                        Log.i("web-->", "method2:$method1")
                        mBinding.wvScheme.evaluateJavascript(method1, null)
                    }
                }
            }
        }

    }

    override fun lazyLoad() {
    }
}
