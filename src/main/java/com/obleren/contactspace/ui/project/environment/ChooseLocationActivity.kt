/*
 * Lets the user pick a location on a Baidu map and return it to the calling screen. After the
 * location permission is granted, the map either centres on coordinates passed in the intent or
 * starts a repeating LocationClient. There are three ways to choose a point: a keyword suggestion
 * list, tapping the map or a POI, or typing GPS coordinates. The last two go through a reverse
 * geocode. Every path ends in choosePoint and fills the shared `address` and `latLng` fields,
 * which the confirm button puts back into the intent with RESULT_OK. Location fixes and
 * orientation-sensor events share the mCurrent* fields to redraw the my-location indicator.
 */
package com.obleren.contactspace.ui.project.environment

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.utils.CoordinateConverter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.yanzhenjie.permission.AndPermission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityChooseLocationBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.ui.site.adapter.SearchPlaceAdapter
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.LocationUtil
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.BottomChoosePopup
import com.obleren.contactspace.view.PermissionPopup
import kotlin.math.abs

/**
 * The activity is the click listener for every button and the orientation-sensor listener, so
 * onClick dispatches on view identity and onSensorChanged receives every sensor event.
 */
@SuppressLint("SetTextI18n")
class ChooseLocationActivity : BaseActivity<ActivityChooseLocationBinding>(),
    View.OnClickListener,
    SensorEventListener {

    /**
     * Assigned in initMapConfig, which init runs before initLocation and initClick, so the later
     * `!!` uses depend on that order.
     */
    private var mBaiduMap: BaiduMap? = null
    //定位相关
    private var mLocClient: LocationClient? = null
    /**
     * Registered with the LocationClient only after permission is granted; each fix it receives
     * updates the shared position fields below.
     */
    private val myListener = MyLocationListener()

    /**
     * Written by MyLocationListener and read by onSensorChanged, so a heading change redraws the
     * indicator at the last known fix; the value stays 0 until the first fix arrives.
     */
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    private var mCurrentAccuracy = 0f
    private var mCurrentDirection = 0
    /**
     * The city passed to suggestion search; it is replaced by the city of a location fix or by the
     * cityName intent extra.
     */
    private var mCurrentCity: String = "银川"
    private var mCurrentMode: MyLocationConfiguration.LocationMode? = null

    private var mSensorManager: SensorManager? = null  //方向传感器
    /**
     * The previous raw heading, kept so that changes of one degree or less are ignored.
     */
    private var lastX = 0.0
    private var myLocationData: MyLocationData? = null
    /**
     * Only the first fix after the client starts, or after the locate button, recentres the map;
     * later fixes only move the indicator.
     */
    private var isFirstLoc = true

    /**
     * Converts typed GPS coordinates into the map's coordinate system before they are
     * reverse-geocoded.
     */
    private var converter: CoordinateConverter? = null
    private val target = BitmapDescriptorFactory.fromResource(R.mipmap.icon_choose_location)

    private var mSuggestionSearch: SuggestionSearch? = null  //搜索
    /**
     * Backs the adapter; the item click indexes it by adapter position, so it must always be the
     * list last passed to setList.
     */
    private val mSearchData: MutableList<SuggestionResult.SuggestionInfo> = ArrayList()
    private var mCoder: GeoCoder? = null
    /**
     * Together with latLng, this is the selection returned on confirm; it is written by a
     * suggestion click and by a successful reverse geocode.
     */
    private var address: String = ""  //定位位置的地址
    private var latLng: LatLng? = null
    /**
     * Records which search panel was opened last, so the result panel's back button clears the
     * inputs of that panel.
     */
    private var isSearchPlace = true

    /**
     * choosePoint removes the previous marker before adding a new one, so at most one chosen-point
     * marker is on the map.
     */
    private var mMarkerTarget: Marker? = null

    private val adapter: SearchPlaceAdapter by lazy { SearchPlaceAdapter() }

    /**
     * The order matters: mBaiduMap must exist before the permission callback and the map click
     * listener use it.
     */
    override fun init() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initMapConfig()
        initLocation()
        initClick()
    }

    private fun initMapConfig() {
        mBinding.mapView.showZoomControls(false)
        mBaiduMap = mBinding.mapView.map
        mBaiduMap!!.mapType = BaiduMap.MAP_TYPE_NORMAL
        val uiSettings = mBaiduMap!!.uiSettings
        uiSettings.isCompassEnabled = false
        uiSettings.setAllGesturesEnabled(true)
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL
        val builder =
            MapStatus.Builder()
        // An overlook of 0 keeps the map flat with no tilt.
        builder.overlook(0f)
        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        // Heading updates arrive at UI rate until onDestroy unregisters the listener.
        mSensorManager!!.registerListener(
            this,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_UI
        )
        // Suggestion search and the geocoder are created only once the map has loaded, so
        // mSuggestionSearch and mCoder stay null until then. The search buttons and onDestroy
        // skip them while null; other uses dereference them with !!.
        mBaiduMap!!.setOnMapLoadedCallback {
            initSearch()
            initGeoCoder()
        }
        converter = CoordinateConverter()
    }

    /**
     * Asks for the location permissions, then configures the client. When usable coordinates are
     * passed in, the map only centres on them at zoom 13 and the client is not started; otherwise
     * the client starts.
     */
    private fun initLocation() {
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            .onGranted {
                // Turns on the my-location layer before any data arrives, so the first
                // setMyLocationData call draws the indicator.
                mBaiduMap!!.isMyLocationEnabled = true
                mLocClient = LocationClient(this)
                mLocClient!!.registerLocationListener(myListener)
                val option =
                    LocationClientOption()
                option.setIsNeedAddress(true)
                option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //设置定位模式
                option.isOpenGps = true //设置是否使用gps
                option.setCoorType("bd09ll") //设置返回的定位结果坐标系
                // A 1000 ms span makes location repeat roughly once a second, and each result goes
                // through MyLocationListener.onReceiveLocation.
                option.scanSpan = 1000 //设置发起定位请求的间隔
                mLocClient!!.setLocOption(option)
                // The second argument turns on the direction arrow fed by onSensorChanged; a null
                // marker uses the SDK's default icon.
                mBaiduMap!!.setMyLocationConfiguration(MyLocationConfiguration(mCurrentMode, true, null))
                // On this path no marker is placed and address and latLng are not set; the map is
                // only centred. Selecting a point still needs one of the search or tap paths.
                if (intent.getSerializableExtra("chooseLatitude") != null) {
                    val chooseLatitude = intent.getStringExtra("chooseLatitude")
                    val chooseLongitude = intent.getStringExtra("chooseLongitude")
                    val cityName = intent.getStringExtra("cityName")
                    val builder =
                        MapStatus.Builder()
                    // Both extras must be non-null and non-empty; for example "30.5" and "114.3"
                    // become LatLng(30.5, 114.3). If either is missing or empty, the code falls
                    // back to live location.
                    if (chooseLatitude != null && chooseLongitude != null && chooseLatitude.isNotEmpty() && chooseLongitude.isNotEmpty()) {
                        builder.target(
                            LatLng(
                                chooseLatitude.toDouble(),
                                chooseLongitude.toDouble()
                            )
                        )
                            .zoom(13f)
                        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                        mCurrentCity = cityName!!
                    } else {
                        mLocClient!!.start()
                    }
                } else {
                    mLocClient!!.start()
                }
            }
            .onDenied {
                // Position 1 opens this app's system detail settings so the permission can be
                // granted there; any other position only closes the popup. The try block catches
                // the case where no activity handles that intent.
                XPopup.Builder(this)
                    .asCustom(PermissionPopup(this,
                        "权限申请",
                        "在设置-应用-环e评中开启位置权限，以正常使用定位功能",
                        object : OnSelectListener {
                            override fun onSelect(position: Int) {
                                when (position) {
                                    1 -> {
                                        try {
                                            val intent =
                                                Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                            intent.data =
                                                Uri.parse("package:" + this@ChooseLocationActivity.packageName)
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        })).show()
            }
            .start()
    }

    /**
     * Runs from the map-loaded callback. Each successful suggestion result replaces the whole list
     * instead of appending to it.
     */
    private fun initSearch() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        //搜索
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch!!.setOnGetSuggestionResultListener { result ->
            if (result == null || result.allSuggestions.isNullOrEmpty()) {
                toast("没有找到结果")
            } else {
                mSearchData.clear()
                mSearchData.addAll(result.allSuggestions)
                adapter.setList(mSearchData)
            }
        }
        // Suggestions without a point are rejected. Otherwise the result panel is shown, the
        // address (empty if null) and point become the selection, and the coordinates are shown
        // formatted by LocationUtil.changeToDFM.
        adapter.setOnItemClickListener { _, _, position ->
            val pt = mSearchData[position].pt
            if (pt == null) {
                toast("无法获取当前位置详细地址")
                return@setOnItemClickListener
            }
            mBinding.searchPlaceLayout.visibility = View.GONE
            mBinding.resultLayout.visibility = View.VISIBLE
            mBinding.tvAddress.text = mSearchData[position].address
            address = mSearchData[position].address ?: ""
            latLng = pt
            choosePoint(latLng!!)
            val log = LocationUtil.changeToDFM(latLng!!.longitude)
            val lat = LocationUtil.changeToDFM(latLng!!.latitude)
            mBinding.tvLocation.text = "经纬度: E${log} N${lat}"
        }
    }

    /**
     * Wires every button to onClick and attaches the watchers and map listeners; it must run after
     * initMapConfig because it dereferences mBaiduMap.
     */
    private fun initClick() {
        mBinding.btnBack.setOnClickListener(this)
        mBinding.btnLocation.setOnClickListener(this)
        mBinding.btnEnlarge.setOnClickListener(this)
        mBinding.btnNarrow.setOnClickListener(this)
        mBinding.btnChangeMap.setOnClickListener(this)
        mBinding.btnBack.setOnClickListener(this)
        mBinding.btnSearchPlaceBack.setOnClickListener(this)
        mBinding.btnSearchPositionBack.setOnClickListener(this)
        mBinding.btnSearchResultBack.setOnClickListener(this)
        mBinding.btnSearchPlace.setOnClickListener(this)
        mBinding.btnSearchNumber.setOnClickListener(this)
        mBinding.btnSearchClear.setOnClickListener(this)
        mBinding.btnSearch.setOnClickListener(this)
        mBinding.btnLatitudeClear.setOnClickListener(this)
        mBinding.btnLongitudeClear.setOnClickListener(this)
        mBinding.btnSearchPosition.setOnClickListener(this)
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.etSearchPlace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button is shown only while the field holds non-blank text; the same rule
            // is used for the latitude and longitude fields.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    mBinding.btnSearchClear.visibility = View.GONE
                } else {
                    mBinding.btnSearchClear.visibility = View.VISIBLE
                }
            }
        })
        mBinding.etLatitude.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    mBinding.btnLatitudeClear.visibility = View.GONE
                } else {
                    mBinding.btnLatitudeClear.visibility = View.VISIBLE
                }
            }
        })
        mBinding.etLongitude.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    mBinding.btnLongitudeClear.visibility = View.GONE
                } else {
                    mBinding.btnLongitudeClear.visibility = View.VISIBLE
                }
            }
        })
        // Taps on the map ask for confirmation first. On confirm the marker moves at once, but the
        // selection and result panel are updated only when the reverse geocode returns.
        mBaiduMap!!.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                XPopup.Builder(this@ChooseLocationActivity)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asConfirm("确定切换到当前点位",
                        "您确定要将位置切换到当前点位吗？",
                        "取消",
                        "确定",
                        {
                            if (latLng != null) {
                                choosePoint(latLng)
                                // A radius of 1000 limits the reverse geocode search to 1000 m
                                // around the tapped point.
                                mCoder!!.reverseGeoCode(ReverseGeoCodeOption().location(latLng).newVersion(1).radius(1000))
                            } else {
                                toast("无法获取当前位置详细地址")
                            }
                        },
                        null,
                        false)
                    .show()
            }

            // A POI tap follows the same confirm-then-reverse-geocode flow, using the POI's
            // position; a missing POI or position gives only a toast.
            override fun onMapPoiClick(mapPoi: MapPoi?) {
                XPopup.Builder(this@ChooseLocationActivity)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asConfirm("确定切换到当前点位",
                        "您确定要将位置切换到当前点位吗？",
                        "取消",
                        "确定",
                        {
                            val position = mapPoi?.position
                            if (position != null) {
                                choosePoint(position)
                                mCoder!!.reverseGeoCode(ReverseGeoCodeOption().location(position).newVersion(1).radius(1000))
                            } else {
                                toast("无法获取当前位置详细地址")
                            }
                        },
                        null,
                        false)
                    .show()
            }

        })
    }

    /**
     * Moves the single marker and animates the camera to zoom 18, centred on the point. It does
     * not touch latLng, so each caller sets the selection itself.
     */
    private fun choosePoint(mCurrentPoint: LatLng) {
        if (mMarkerTarget != null) {
            mMarkerTarget!!.remove()
        }
        mMarkerTarget = mBaiduMap!!.addOverlay(MarkerOptions().position(mCurrentPoint).icon(target)) as Marker
        val builder =
            MapStatus.Builder()
        builder.target(mCurrentPoint).zoom(18f)
        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * Forward geocode results are ignored; reverse geocoding is the only way map taps and typed
     * coordinates reach the selection.
     */
    private fun initGeoCoder() {
        mCoder = GeoCoder.newInstance()
        mCoder!!.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {}

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
                // A failed or empty-address result shows a toast and leaves the previous selection
                // and panels as they were.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    val address = result.address
                    if (address.isNotEmpty()) {
                        mBinding.searchPositionLayout.visibility = View.GONE
                        mBinding.resultLayout.visibility = View.VISIBLE
                        mBinding.tvAddress.text = address
                        this@ChooseLocationActivity.address = address
                        // The selection uses the location returned by the geocoder, not the
                        // requested point, and choosePoint is called again. For typed coordinates,
                        // this is where the marker is first placed.
                        latLng = result.location
                        choosePoint(latLng!!)
                        val log = LocationUtil.changeToDFM(latLng!!.longitude)
                        val lat = LocationUtil.changeToDFM(latLng!!.latitude)
                        mBinding.tvLocation.text = "经纬度: E${log} N${lat}"
                    } else {
                        toast("没有找到详细地址")
                    }
                } else {
                    toast("没有找到详细地址")
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view) {
            mBinding.btnBack -> finish()
            // Both search-panel back buttons restore the header and hide both search panels; they
            // differ only in which field's keyboard they hide.
            mBinding.btnSearchPlaceBack -> {
                mBinding.btnBack.visibility = View.VISIBLE
                mBinding.headSearchLayout.visibility = View.VISIBLE
                mBinding.searchPlaceLayout.visibility = View.GONE
                mBinding.searchPositionLayout.visibility = View.GONE
                KeyboardUtil.hideKeyboard(mBinding.etSearchPlace)
            }
            mBinding.btnSearchPositionBack -> {
                mBinding.btnBack.visibility = View.VISIBLE
                mBinding.headSearchLayout.visibility = View.VISIBLE
                mBinding.searchPlaceLayout.visibility = View.GONE
                mBinding.searchPositionLayout.visibility = View.GONE
                KeyboardUtil.hideKeyboard(mBinding.etLatitude)
            }
            // Clears only the inputs of the panel last used, according to isSearchPlace; the
            // chosen address and latLng are kept, so a later confirm still returns them.
            mBinding.btnSearchResultBack -> {
                mBinding.btnBack.visibility = View.VISIBLE
                mBinding.headSearchLayout.visibility = View.VISIBLE
                mBinding.resultLayout.visibility = View.GONE
                if (isSearchPlace) {
                    mBinding.etSearchPlace.setText("")
                    mSearchData.clear()
                    adapter.setList(mSearchData)
                } else {
                    mBinding.etLatitude.setText("")
                    mBinding.etLongitude.setText("")
                }
            }
            // Opening the keyword panel always starts with an empty field and an empty list.
            mBinding.btnSearchPlace -> {
                isSearchPlace = true
                mBinding.btnBack.visibility = View.GONE
                mBinding.headSearchLayout.visibility = View.GONE
                mBinding.searchPlaceLayout.visibility = View.VISIBLE
                mBinding.etSearchPlace.setText("")
                mSearchData.clear()
                adapter.setList(mSearchData)
            }
            mBinding.btnSearchNumber -> {
                isSearchPlace = false
                mBinding.btnBack.visibility = View.GONE
                mBinding.headSearchLayout.visibility = View.GONE
                mBinding.searchPositionLayout.visibility = View.VISIBLE
            }
            mBinding.btnSearchClear -> {
                mBinding.etSearchPlace.setText("")
            }
            // The search is scoped to mCurrentCity; before the map has loaded, the safe call skips
            // the request silently.
            mBinding.btnSearch -> {
                KeyboardUtil.hideKeyboard(mBinding.etSearchPlace)
                if (mBinding.etSearchPlace.text.toString().isNotEmpty()) {
                    mSuggestionSearch?.requestSuggestion(SuggestionSearchOption().city(
                        mCurrentCity).keyword(mBinding.etSearchPlace.text.toString()))
                } else {
                    toast("请输入要搜索的地点")
                }
            }
            mBinding.btnLatitudeClear -> {
                mBinding.etLatitude.setText("")
            }
            mBinding.btnLongitudeClear -> {
                mBinding.etLongitude.setText("")
            }
            // The typed values are validated, parsed (longitude and latitude in that order),
            // converted from GPS to map coordinates, and reverse-geocoded; the marker and
            // selection change only when the result arrives.
            mBinding.btnSearchPosition -> {
                if (checkData()) {
                    val longitude = mBinding.etLongitude.text.toString().toDouble()
                    val latitude = mBinding.etLatitude.text.toString().toDouble()
                    val convert = converter!!.from(CoordinateConverter.CoordType.GPS)
                        .coord(LatLng(latitude, longitude)).convert()
                    mCoder?.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(convert.latitude, convert.longitude)).newVersion(1).radius(1000))
                }
            }
            // Stopping and restarting the client with isFirstLoc set makes the next fix recentre
            // the map. If permission was never granted, mLocClient is null and nothing happens.
            mBinding.btnLocation -> {
                if (mLocClient?.isStarted == true) {
                    mLocClient!!.stop()
                }
                isFirstLoc = true
                mLocClient?.start()
            }
            mBinding.btnEnlarge -> {
                zoomIn()
            }
            mBinding.btnNarrow -> {
                zoomOut()
            }
            // Option 0 switches to the normal map and option 1 to the satellite map.
            mBinding.btnChangeMap -> {
                XPopup.Builder(this).asCustom(BottomChoosePopup(this,
                    "普通地图",
                    "卫星地图",
                    object : OnSelectListener {
                        override fun onSelect(position: Int) {
                            when (position) {
                                0 -> {
                                    mBaiduMap!!.mapType = BaiduMap.MAP_TYPE_NORMAL
                                }
                                1 -> {
                                    mBaiduMap!!.mapType = BaiduMap.MAP_TYPE_SATELLITE
                                }
                            }
                        }
                    })).show()
            }
            // The selection is put into the same intent that started this activity; longitude and
            // latitude are written as Double extras.
            mBinding.btnConfirm -> {
                intent.putExtra("address", address)
                intent.putExtra("longitude", latLng!!.longitude)
                intent.putExtra("latitude", latLng!!.latitude)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The first failing check wins, in this order: longitude blank, latitude blank, longitude out
     * of range, latitude out of range. The range tests are delegated to StringUtils; the method
     * returns true only when every check passes.
     */
    private fun checkData(): Boolean {
        var isPass = false
        when {
            mBinding.etLongitude.isBlank() -> {
                toast("请输入经度")
            }
            mBinding.etLatitude.isBlank() -> {
                toast("请输入纬度")
            }
            !mBinding.etLongitude.isBlank() && !StringUtils.checkLongitude(mBinding.etLongitude.text.toString()) -> {
                toast("经度范围必须在-180到180之间")
            }
            !mBinding.etLatitude.isBlank() && !StringUtils.checkLatitude(mBinding.etLatitude.text.toString()) -> {
                toast("纬度范围必须在-90到90之间")
            }
            else -> {
                isPass = true
            }
        }
        return isPass
    }

    //放大地图
    private fun zoomIn() {
        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.zoomIn())
    }

    //缩小地图
    private fun zoomOut() {
        mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.zoomOut())
    }

    /**
     * The MapView must receive the activity lifecycle calls to manage its own rendering.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    /**
     * Releases the sensor listener, the location client, the my-location layer and both search
     * objects before destroying the MapView; the search objects use safe calls because they exist
     * only if the map finished loading.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSensorManager!!.unregisterListener(this)
        if (mLocClient != null) {
            mLocClient!!.stop()
        }
        mBaiduMap!!.isMyLocationEnabled = false
        //释放建议搜索
        mSuggestionSearch?.destroy()
        mCoder?.destroy()
        mBinding.mapView.onDestroy()
    }

    /**
     * DATA_X is the heading value of the orientation sensor. lastX is updated on every event, so
     * only jumps over one degree count: from 90.0, a reading of 90.8 is ignored, while 91.5 sets
     * direction to 91 and redraws the indicator. A slow drift of 0.8 per event therefore never
     * triggers a redraw.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val x = sensorEvent.values[SensorManager.DATA_X].toDouble()
        if (abs(x - lastX) > 1.0) {
            mCurrentDirection = x.toInt()
            myLocationData = MyLocationData.Builder()
                .accuracy(mCurrentAccuracy)
                .direction(mCurrentDirection).latitude(mCurrentLat)
                .longitude(mCurrentLon).build()
            mBaiduMap!!.setMyLocationData(myLocationData)
        }
        lastX = x
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Each fix stores its position and accuracy radius in the shared fields for onSensorChanged,
     * redraws the indicator with the current heading, and recentres the map at zoom 18 only on the
     * first fix.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            mCurrentLat = location.latitude
            mCurrentLon = location.longitude
            mCurrentAccuracy = location.radius
            val cityName = location.city
            // A fix without a city keeps the previous city for suggestion search.
            if (cityName != null) {
                mCurrentCity = cityName
            }
            myLocationData = MyLocationData.Builder()
                .accuracy(mCurrentAccuracy)
                .direction(mCurrentDirection).latitude(location.latitude)
                .longitude(location.longitude).build()
            mBaiduMap!!.setMyLocationData(myLocationData)
            if (isFirstLoc) {
                isFirstLoc = false
                val ll = LatLng(location.latitude, location.longitude)
                val builder =
                    MapStatus.Builder()
                builder.target(ll).zoom(18f)
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            }
        }
    }

}
