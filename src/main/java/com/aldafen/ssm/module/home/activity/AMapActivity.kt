/*
 * Shows one location on an AMap map view and offers navigation to it through an installed map app.
 * The coordinates, and optionally a city and street address, arrive as one comma-separated intent
 * extra that initView parses into the nullable fields. onCreate then styles the map, centres it on
 * that point and drops a marker there. Tapping the marker or the guide bar opens a bottom dialog
 * of installed map apps. The chosen app comes back as a fragment result that starts navigation,
 * and each lifecycle callback is forwarded to the map view.
 */
package com.aldafen.ssm.module.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.MapUtil
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeAmapActivityBinding
import com.aldafen.ssm.module.home.dialog.MapNavigationBottomDialog
import com.aldafen.ssm.module.home.dialog.MapNavigationBottomDialog.MapApp
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AMapActivity :
    Hilt_AMapActivity<HomeAmapActivityBinding, HomeViewModel>() {
    override val mViewModel: HomeViewModel by viewModels()
    private var aMap: AMap? = null
    /**
     * Latitude and longitude stay null until initView parses the extra. onCreate and
     * openMapNavigation both do nothing when either one is null.
     */
    private var mLatitude: Double? = null
    private var mLongitude: Double? = null
    private var city: String? = null
    private var detailAddress: String? = null
    override fun createVB() = HomeAmapActivityBinding.inflate(layoutInflater)
    override fun HomeAmapActivityBinding.initView() {
        supportFragmentManager.setFragmentResultListener(
            "map_navigation_request",
            this@AMapActivity
        ) { _, bundle ->
            bundle.getString("map_app")?.let {
                val mapApp = runCatching { MapApp.valueOf(it) }.getOrNull() ?: return@let
                openMapNavigation(mapApp)
            }
        }
        homeAmapBack.setOnSingleClickListener {
            finish()
        }
        mBinding.rlGuide.setOnSingleClickListener {
            bottomAlert()
        }
        if (intent.extras!=null) {
            // The expected format is "lat,lng" or "lat,lng,city,address". For example,
            // "30.5,114.3" hides the guide bar. "30.5,114.3,Wuhan,Main St 1" shows the guide bar
            // with the city and the address.
            val geoInfo = intent.extras!!.getString("JUMP_TO_AMAP", "")!!
            geoInfo.split(",").also {
                mLatitude = it[0].toDouble()
                mLongitude = it[1].toDouble()
                // Only four or more parts count as having an address. With exactly three parts,
                // the third is ignored and the guide bar is hidden.
                if(it.size>3){
                    city = it[2]
                    detailAddress = it[3]
                    mBinding.rlGuide.visible()
                    mBinding.customInfoAddress.text = detailAddress
                    mBinding.customInfoLoc.text = city
                }else{
                    mBinding.rlGuide.gone()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.homeMapGaodeView.onCreate(savedInstanceState)
        aMap = mBinding.homeMapGaodeView.map
        // These are copied into local vals so the compiler can smart-cast them after the null
        // check. If initView has not set them by this point, the map gets no styling, camera move
        // or marker.
        val latitude  = mLatitude
        val longitude = mLongitude
        aMap?.let {
            // This returns from onCreate itself, not just from the let block, so nothing below
            // runs.
            if (latitude == null || longitude == null)  return
            //初始化定位蓝点样式类
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationType(5)
            //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            val interval = 5000L
            myLocationStyle.interval(interval)
            myLocationStyle.anchor(latitude.toFloat(), longitude.toFloat())
            myLocationStyle.anchor(longitude.toFloat(), latitude.toFloat())
            //自定义定位蓝点图标
            val icon = BitmapFactory.decodeResource(resources, R.drawable.icon_location_default)
            myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromBitmap(
                    icon
                )
            )
            //设置定位蓝点精度圆圈的边框颜色的方法。
            myLocationStyle.strokeColor(-0x10000)
            myLocationStyle.showMyLocation(true) // 显示小蓝点
            //设置圆形的填充颜色
            myLocationStyle.radiusFillColor(Color.BLUE)

            //设置是否显示缩放按钮
            with(it) {
                // Hides the zoom buttons and moves the map logo up by the dp_150 dimension.
                uiSettings.isZoomControlsEnabled = false
                uiSettings.logoPosition = 0
                uiSettings.setLogoBottomMargin(
                    resources.getDimensionPixelSize(R.dimen.dp_150)
                )
                // 将自定义的 myLocationStyle 对象添加到地图上
                setMyLocationStyle(myLocationStyle);
                uiSettings.isMyLocationButtonEnabled = true
                isMyLocationEnabled = false// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                val latLng = LatLng(latitude, longitude )
                moveCamera(CameraUpdateFactory.changeLatLng(latLng))
                // Zooms to three levels below the map's maximum zoom.
                moveCamera(CameraUpdateFactory.zoomTo(maxZoomLevel - 3))

                val markerOptions = MarkerOptions()
                markerOptions.position(latLng)
                // The marker reuses the bitmap decoded for the location icon. The 0.5, 0.5 anchor
                // centres that bitmap on the point.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
                markerOptions.anchor(0.5f,0.5f)
                addMarker(markerOptions)

                setOnInfoWindowClickListener { marker ->
                    marker.showInfoWindow()
                }

                // Returning true consumes the tap. The map then does not apply its own
                // marker-click handling, and this code opens the navigation dialog and the info
                // window itself.
                setOnMarkerClickListener {
                    bottomAlert()
                    it.showInfoWindow()
                    true
                }
            }
        }
    }

    /**
     * The map view keeps its own state and rendering, so each activity lifecycle event is passed
     * on to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.homeMapGaodeView.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        mBinding.homeMapGaodeView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.homeMapGaodeView.onPause()
    }

    /** 保存地图的状态 */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        mBinding.homeMapGaodeView.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Only apps whose URI scheme resolves to an activity are offered. If neither app is found, no
     * dialog is shown.
     */
    private fun bottomAlert() {
        val options = mutableListOf<MapApp>()
        if (isMapInstalledGaode(this)) options.add(MapApp.GAODE)
        if (isMapInstalledBaidu(this)) options.add(MapApp.BAIDU)
        if (options.isEmpty()) return

        val dialog = MapNavigationBottomDialog.newInstance(options)
        dialog.show(supportFragmentManager, dialog.arguments)
    }

    /**
     * The start point is 0.0, 0.0 with a null name, and the destination has an empty name. The
     * stored coordinates are the only real input.
     */
    private fun openMapNavigation(mapApp: MapApp) {
        val latitude  = this.mLatitude
        val longitude = this.mLongitude
        if (latitude == null || longitude == null) return

        when (mapApp) {
            MapApp.GAODE -> {
                MapUtil.openGaoDeNavi(
                    context = this,
                    sLat = 0.0,
                    sLon = 0.0,
                    sName = null,
                    dLat = latitude,
                    dLon = longitude,
                    dName = ""
                )
            }

            MapApp.BAIDU -> {
                MapUtil.openBaiDuNavi(
                    context = this,
                    sLat = 0.0,
                    sLon = 0.0,
                    sName = null,
                    dLat = latitude,
                    dLon = longitude,
                    dName = ""
                )
            }
        }
    }

    /**
     * 判断高德地图是否安装
     */
    private fun isMapInstalledGaode(context: Context): Boolean {
        // The app counts as installed when some activity can handle a view intent for its URI
        // scheme. A null resolveActivity result means no handler was found.
        val packageManager = context.packageManager
        val uri = Uri.parse("androidamap://navi")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val resolveInfo =
            packageManager.resolveActivity(intent, 0)
        return resolveInfo != null
    }

    /**
     * 判断百度地图是否安装
     */
    private fun isMapInstalledBaidu(context: Context): Boolean {
        val packageManager = context.packageManager
        // Works the same way as the Gaode check, using this app's URI scheme instead.
        val uri = Uri.parse("baidumap://map/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val resoleInfo = packageManager.resolveActivity(intent, 0)
        return resoleInfo != null
    }
}
