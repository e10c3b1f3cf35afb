/*
 * Gets one location fix, centres the map on it, and loads the records near it into both the list
 * and map markers. Tapping a record asks for its report URL. On success the report opens in
 * WebViewActivity. On failure the message is shown, then a logged-in user is offered a purchase
 * and a guest is sent to LoginActivity. Buying chains two calls: generateOrder, then wxPay with
 * the new order's id. The map view is driven through onResume, onPause and onDestroy.
 */
package com.obleren.contactspace.ui.site

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.site.response.DataSiteItem
import com.obleren.contactspace.databinding.ActivityDataSiteBinding
import com.obleren.contactspace.ui.site.adapter.DataSiteAdapter
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.site.vm.DataSiteViewModel
import com.obleren.contactspace.ui.wallet.vm.PaymentViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

/**
 * 检测数据：records around the current position on the map and in a list. A record's report
 * opens once bought; buying makes an order and pays it with WeChat Pay.
 */
class DataSiteActivity : BaseActivity<ActivityDataSiteBinding>() {
    private val viewModel: DataSiteViewModel by lazy {
        ViewModelProvider(this)[DataSiteViewModel::class.java]
    }
    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(this)[PaymentViewModel::class.java]
    }
    private val mData = arrayListOf<DataSiteItem>()
    private val adapter by lazy { DataSiteAdapter(mData) }
    private var mLocClient: LocationClient? = null
    /**
     * One bitmap descriptor, reused as the icon of every marker.
     */
    private val marker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_choose_location)

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            openReport(mData[position])
        }
        mLocClient = LocationClient(this)
        mLocClient!!.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                // The client stops on the first fix, so each start centres the map and loads the
                // records only once.
                mLocClient!!.stop()
                val center = LatLng(location.latitude, location.longitude)
                mBinding.mapView.map.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(center).zoom(13f).build())
                )
                getDataList(center)
            }
        })
        mLocClient!!.setLocOption(LocationClientOption())
        mLocClient!!.start()
    }

    private fun getDataList(center: LatLng) {
        // The repository call takes longitude before latitude, the reverse of LatLng's order.
        viewModel.getDataList(center.longitude, center.latitude, {
            mData.clear()
            mData.addAll(it)
            adapter.notifyDataSetChanged()
            // Each record gets a marker at its own coordinates, using the shared icon.
            it.forEach { item ->
                mBinding.mapView.map.addOverlay(
                    MarkerOptions().position(LatLng(item.latitude, item.longitude)).icon(marker)
                )
            }
        }, { _, msg ->
            toast(msg)
        })
    }

    /** The report of a bought record opens; otherwise a logged-in user is offered to buy it, a guest is sent to log in. */
    private fun openReport(item: DataSiteItem) {
        // The error callback does not look at the code, so every failure, including -1 from the
        // view model, leads to the purchase offer or the login screen.
        viewModel.getDownloadUrl(item.id, {
            WebViewActivity.start(this, it.fileName, it.fileUrl)
        }, { _, msg ->
            toast(msg)
            if (SPUtil.isLogin()) {
                // The price is shown with two decimals: payAmount 12.5 shows as ¥12.50. The
                // confirm button runs buy, and cancel does nothing.
                XPopup.Builder(this).asConfirm(
                    "购买检测报告",
                    "${item.projectName}\n价格：¥${String.format("%.2f", item.payAmount)}",
                    "取消", "购买",
                    { buy(item) }, {}, false
                ).show()
            } else {
                startActivity<LoginActivity>()
            }
        })
    }

    private fun buy(item: DataSiteItem) {
        // The order must exist before payment, so wxPay runs only inside generateOrder's success
        // callback. Errors from either step just show a toast.
        paymentViewModel.generateOrder(item.id, { order ->
            paymentViewModel.wxPay(order.id, {
                // WeChat Pay needs the WeChat client, which is not installed: the order stays unpaid.
                toast("未安装微信，订单未支付")
            }, { _, msg ->
                toast(msg)
            })
        }, { _, msg ->
            toast(msg)
        })
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        // If no fix ever arrived, the location client is still running, so it is stopped here as
        // well.
        mLocClient?.stop()
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
