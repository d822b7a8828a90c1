/*
 * Shows a map centred on the device, loads nearby service providers around the map centre and
 * draws them as tappable markers, and opens bidding or business screens from the bottom buttons.
 * BaiduLocalUtil delivers one location fix to callback, which stores locData and moves the camera
 * there. When the camera settles, onMapStatusChangeFinish decides through isFirstGetData,
 * isFirstLoc and mLastLatLng whether getData should post a new search. getDataSuccess parses the
 * reply, updates the provider count and rebuilds the markers through initMapOverlay. The
 * orientation sensor is registered in onResume and removed in onPause, and it turns the location
 * dot to the phone's heading.
 */
package com.norvotia.c.client.app.ui.mapserver;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.mapserver.baidulocal.BaiduLocalUtil;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.mvp.bean.NearServerResponseBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements NetWorkView to receive presenter results, the location callback interface to receive
 * fixes and errors, and SensorEventListener to receive orientation readings.
 */
public class MapServerActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, BaiduLocalUtil.BDLocationCallback, SensorEventListener {

    @BindView(R.id.server_map_butom_btn1)
    ImageView imgButtomBtn1;
    @BindView(R.id.server_map_butom_btn2)
    ImageView imgButtomBtn2;
    @BindView(R.id.server_map_butom_btn3)
    ImageView imgButtomBtn3;
    @BindView(R.id.server_num_tip)
    TextView tvServerNumber;
    @BindView(R.id.server_map_local_arrow_img)
    ImageView imgButtomArrow;
    @BindView(R.id.server_map_local_img)
    ImageView imgLocal;
    @BindView(R.id.server_map_local_refresh)
    ImageView imgRefresh;
    @BindView(R.id.server_map_butom_layout)
    LinearLayout buttomBtnsLayout;
    @BindView(R.id.server_map_local_tv_tip)
    TextView tvButtomTopTip;
    @BindView(R.id.server_map_local_bidding_btn)
    TextView tvButtomSendBidding;


    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    private SensorManager mSensorManager;
    /**
     * The latest fix is kept here so that onSensorChanged can rebuild the location data with a new
     * direction without waiting for another fix.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Set to a fixed 400 in callback, whatever accuracy the fix itself reports.
     */
    private float mCurrentAccracy;
    /// 位置对象
    private MyLocationData locData;
    /// 是否是首次获取本地位置
    boolean isFirstLoc = true;
    ///记录上一次地图显示的位置
    private LatLng mLastLatLng = null;
    /// /方向传感器获取的手机方向
    private int mCurrentDirection = 0;
    /// 是否是首次加载数据
    boolean isFirstGetData = true;
    ///传感器上一次获取的x值
    private Double lastX = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_server);
        // Only the manager is fetched here; the listener is registered in onResume.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//获取传感器管理服务
        initView();
    }


    private void initView() {
        // Shows a count of 0 until the first search reply replaces it in getDataSuccess.
        tvServerNumber.setText(Html.fromHtml("<font color=#486BD8>附近服务者:</font><strong><font color=#FF761A>" +  0 + "人</font></strong>"));
        tvButtomTopTip.setText(Html.fromHtml("邀请好友加入即可获得<font color=#FF771C>1500</font>大礼包"));
        mMapView = (TextureMapView) findViewById(R.id.overlay_texturemapview);
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        /// 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setCompassEnabled(false);
        // 是否显示底图标注
        mBaiduMap.showMapPoi(true);
        // Animates to a MapStatus built with no fields set, over 1000 ms.
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().build());
        mBaiduMap.animateMapStatus(mapStatus, 1000);
        /// 设置定位图层的样式模式
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        /// 地图状态改变回调监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /// 拖动地图开始
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The new centre is read before mLastLatLng can be overwritten, so the distance
                // below compares the last search point with the new centre.
                LatLng target = mapStatus.target;
                // The first settle of the map searches at its centre even without a location fix,
                // so the provider count does not wait for one.
                if (isFirstGetData) {
                    isFirstGetData = false;
                    mLastLatLng = mapStatus.target;
                    getData();
                }
                Log.i("setOnMapStatusChange", "onMapStatusChangeFinish ======1=======   latitude  ： " + mLastLatLng.latitude + "   longitude :   " + mLastLatLng.longitude);
                // Once a fix exists, the first settle after it (isFirstLoc) always searches again.
                // Later settles search only if the centre moved more than 100 m from the last
                // search point. For example, a pan of 80 m sends nothing, while a pan of 150 m
                // sends a search and resets mLastLatLng, so the next 100 m is measured from the
                // new point.
                if (locData != null) {
                    if (isFirstLoc) {
                        mLastLatLng = mapStatus.target;
                        getData();
                        isFirstLoc = false;
                    } else {
                        double distance = DistanceUtil.getDistance(mLastLatLng, target);
                        if (distance > 100) {
                            mLastLatLng = mapStatus.target;
                            getData();
                        }
                        Log.i("setOnMapStatusChange", "onMapStatusChangeFinish  ====2======= latitude  ： " + mLastLatLng.latitude + "   longitude :   " + mLastLatLng.longitude + "     distance  : " + distance);
                    }
                }
            }

            /// 开始(用户手势触发)
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            /// 地图状态变化中
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }
        });
        // The callback is registered before locating starts, so the first fix reaches callback.
        BaiduLocalUtil.getInsatnce().init(this);
        BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
        BaiduLocalUtil.getInsatnce().startLocal();
    }

    /**
     * 回调接口,定位完成回调
     */
    @Override
    public void callback(BDLocation location) {
        // Ignores a null fix, or a fix that arrives before initView has created the map view.
        if (location == null || mMapView == null) {
            return;
        }
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = 400f;
        // Each fix replaces locData. A non-null locData is what lets the map listener and
        // onSensorChanged act.
        locData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // On the first fix, or after requestLocal resets the flag, the camera centres on the
        // device at four levels below the maximum zoom. For example, a maximum of 21 gives 16.
        // isFirstLoc is not cleared here; the map listener clears it when this camera move
        // settles, and that settle also triggers the search.
        if (isFirstLoc) {
            mLastLatLng = new LatLng(locData.latitude, locData.longitude);
            float maxZoomLevel = mBaiduMap.getMaxZoomLevel();
            mBaiduMap.getMinZoomLevel();
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(maxZoomLevel - 5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        Log.i("setOnMapStatusChange", "callback   latitude  ： " + mLastLatLng.latitude + "   longitude :   " + mLastLatLng.longitude);
        // Location is one-shot: after one fix the util is stopped and this callback removed.
        // requestLocal registers it again.
        BaiduLocalUtil.getInsatnce().stopLocal();
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
    }

    /**
     * On a location error, locating stops just as it does after a fix, so locData keeps its
     * previous value or stays null.
     */
    @Override
    public void error() {
        //定位组件获取当前位置发生错误
        BaiduLocalUtil.getInsatnce().stopLocal();
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
    }

    /**
     * 传感器回调
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        //获取手机方向并你的map进行设置
        double x = sensorEvent.values[SensorManager.DATA_X];
        // Readings under 1 degree apart are ignored, and nothing is drawn before the first fix.
        // lastX is updated on every event, so it holds the previous reading, not the last value
        // applied. A slow drift such as 10.0, 10.6, 11.2 never passes the threshold.
        if (Math.abs(x - lastX) > 1.0 && locData != null) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(mCurrentLat).longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Searches around mLastLatLng, the last search point, rather than the live camera centre. The
     * path is also passed as the request tag that getDataSuccess matches.
     */
    private void getData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("lat", "" + mLastLatLng.latitude);
        parms.put("lon", "" + mLastLatLng.longitude);
        // secondCategory is sent empty, so the search is not narrowed to a category.
        parms.put("secondCategory", "");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/search/map/server/list", parms, "/search/map/server/list");
    }


    @Override
    public void getDataSuccess(String json, String reqUrl) {
        // Replies are told apart by tag, so any other request's reply is ignored here.
        if (reqUrl.equals("/search/map/server/list")) {
            try {
                NearServerResponseBean responseBean = JsonParser.getInstance().parserJson(json, NearServerResponseBean.class);
                // The count updates whenever content is present, but markers are replaced only
                // when the result list is non-null. A reply without a list leaves the old markers
                // on the map.
                if (responseBean != null && responseBean.getContent() != null) {
                    String txt = "<font color=#486BD8>附近服务者:</font><strong><font color=#FF761A>" + responseBean.getContent().getTotal() + "人</font></strong>";
                    tvServerNumber.setText(Html.fromHtml(txt));
                    if (responseBean.getContent().getQueryServerMapResults() != null) {
                        initMapOverlay(responseBean.getContent().getQueryServerMapResults());
                    }
                }
            } catch (Exception e) {
                // A parse failure only logs, so the screen keeps its previous count and markers.
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加动画的界面标记
     */
    private void initAnimation() {
        // Builds one marker at the current fix from the first image, with a scale animation from
        // 0.5 to 1.0 that lasts 1000 ms and repeats 1000 times. It reads locData directly, so it
        // needs a fix first.
        BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.bg_map_search_cicle);
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.drawable.bg_circle_1);
        BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromResource(R.drawable.bg_circle_2);
        //设置动画
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(bitmap1);
        giflist.add(bitmap2);
        giflist.add(bitmap3);
        LatLng ll = new LatLng(locData.latitude, locData.longitude);
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap1).yOffset(200).zIndex(0).period(10);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f);
        animation.setDuration(1000);
        animation.setRepeatCount(1000);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    /**
     * 创建标记
     */
    private void initMapOverlay(List<NearServerResponseBean.ContentBean.QueryServerMapResultsBean> overlay) {
        if (overlay == null) {
            return;
        }
        // Clear removes every overlay, including the previous markers, before the new list is
        // drawn. One bitmap descriptor is shared by all markers.
        mBaiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_mao);
        for (int i = 0; i < overlay.size(); i++) {
            NearServerResponseBean.ContentBean.QueryServerMapResultsBean overData = overlay.get(i);
            LatLng ll = new LatLng(overData.getLat(), overData.getLng());
            OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap).zIndex(9).draggable(true);
            Bundle bundle = new Bundle();
            // Each marker carries its own result bean under the key "overData", which the click
            // listener reads back.
            bundle.putSerializable("overData", overData);
            mBaiduMap.addOverlay(option).setExtraInfo(bundle);
        }
        //UI交互
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                View bgView = LayoutInflater.from(MapServerActivity.this).inflate(R.layout.layout_baidu_marker_info_bg, null);
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    NearServerResponseBean.ContentBean.QueryServerMapResultsBean overData = (NearServerResponseBean.ContentBean.QueryServerMapResultsBean) bundle.getSerializable("overData");
                    if (overData != null) {
                        TextView tvServer = (TextView) bgView.findViewById(R.id.baidu_marker_server);
                        TextView tvCurServer = (TextView) bgView.findViewById(R.id.baidu_marker_current_server);
                        TextView tvHasServer = (TextView) bgView.findViewById(R.id.baidu_marker_has_server);
                        LinearLayout tvStartLayout = (LinearLayout) bgView.findViewById(R.id.baidu_marker_server_start_conater);
                        tvServer.setText(overData.getServerName());
                        tvCurServer.setText(overData.getNowServerCount() + "单");
                        tvHasServer.setText(overData.getServerCount() + "单");
                        // Adds one 14 dp star per entry in getRealLight: 0 gives an empty star, 1
                        // a full star, and any other value a half star. For example, [1, 1, 0]
                        // shows two full stars and one empty one.
                        for (int i = 0; i < overData.getRealLight().size(); i++) {
                            int light = overData.getRealLight().get(i);
                            ImageView image = new ImageView(MapServerActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(MapServerActivity.this, 14), DensityUtil.dip2px(MapServerActivity.this, 14));
                            params.gravity = Gravity.CENTER_VERTICAL;
                            params.leftMargin = DensityUtil.dip2px(MapServerActivity.this, 2);
                            image.setLayoutParams(params);
                            if (light == 0) {
                                image.setImageResource(R.drawable.icon_stars_normal);
                            } else if (light == 1) {
                                image.setImageResource(R.drawable.icon_stars_pressed);
                            } else {
                                image.setImageResource(R.drawable.icon_star_half);
                            }
                            tvStartLayout.addView(image);
                        }
                    }
                }
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        mBaiduMap.hideInfoWindow();
                    }
                };
                LatLng ll = marker.getPosition();
                // The inflated view is rendered to a bitmap and placed 47 pixels above the marker
                // position. Tapping the window hides it, and returning true consumes the marker
                // click.
                InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(bgView), ll, -47, listener);
                mBaiduMap.showInfoWindow(infoWindow);
                return true;
            }
        });
    }


    @OnClick(R.id.server_map_local_bidding_btn)
    void toBidding() {
        startActivity(new Intent(mActivity,DoBusinessActivity.class));
    }

    @OnClick(R.id.server_map_local_arrow_img)
    void buttomLayoutShow() {
        // Each tap turns the arrow a further 180 degrees and toggles the button row and tip text
        // together, so they always share the same visibility.
        float rotation = imgButtomArrow.getRotation();
        if (buttomBtnsLayout.getVisibility() == View.VISIBLE) {
            imgButtomArrow.setRotation(rotation + 180);
            buttomBtnsLayout.setVisibility(View.GONE);
            tvButtomTopTip.setVisibility(View.GONE);
        } else {
            imgButtomArrow.setRotation(rotation + 180);
            buttomBtnsLayout.setVisibility(View.VISIBLE);
            tvButtomTopTip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.server_map_local_refresh)
    void requsetData() {
        getData();
    }

    @OnClick(R.id.server_map_local_img)
    void requestLocal() {
        // Resetting isFirstLoc makes the next fix recentre the camera and the next settle search
        // again. The callback is registered again because callback removed itself after the last
        // fix.
        isFirstLoc = true;
        BaiduLocalUtil.getInsatnce().init(this);
        BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
        BaiduLocalUtil.getInsatnce().requestLocation();
    }


    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg, Object... data) {

    }

    @OnClick(R.id.server_map_butom_btn1)
    void searchProduct1() {
        // Each bottom button loads one fixed product number and, on success, opens bidding for
        // that product.
        searchProductById("0000006506");

    }

    @OnClick(R.id.server_map_butom_btn2)
    void searchProduct2() {
        searchProductById("0000005434");

    }

    @OnClick(R.id.server_map_butom_btn3)
    void searchProduct3() {
        searchProductById("0000005401");
    }

    private void searchProductById(String productNo) {
        // The product number travels in the query string, while the params map stays empty. The
        // tag omits the number, so resulData matches the same tag for all three buttons.
        String baseUrl = BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + productNo;
        Map<String, String> params = new HashMap<>();
        DataModleManager dataModleManager = new DataModleManager(this, baseUrl, params, "/getProductBaseDetailByProductNo?productNo=", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String data, String reqest) {
                // The progress dialog is dismissed on both success and error, whatever the reply
                // contains.
                dismissProgressDialog();
                if (reqest.equals("/getProductBaseDetailByProductNo?productNo=")) {
                    try {
                        ProductDetailBean bean = JsonParser.getInstance().parserJson(data, ProductDetailBean.class);
                        // Only a code of "0" goes on to bidding. Any other code, or a parse
                        // failure, leaves the user on this screen without a message.
                        if ("0".equals(bean.code)) {
                            toProductBidding(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void resulDataError(Object... data) {
                dismissProgressDialog();
            }
        });
    }

    public void toProductBidding(ProductDetailBean bean) {
        // isPersonal equal to "1" allows personal bidding. Any other value, including "0" or null,
        // leaves it false.
        boolean isCanBidding = false;
        String isPersonal = bean.getContent().getIsPersonal();
        if (!"0".equals(isPersonal)) {
            if ("1".equals(isPersonal)) {
                isCanBidding = true;
            } else {
                isCanBidding = false;
            }
        }
        goToBid(isCanBidding, bean);
    }

    private void goToBid(boolean isCanBidding, ProductDetailBean bean) {
        Intent intent = new Intent(mActivity, BiddingNewActivity.class);
        if (bean != null && bean.getContent() != null) {
            intent.putExtra(BiddingContanse.EXTRA_GOVCATEGORY, bean.getContent().getGovDeptNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, bean.getContent().getCategoryNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, bean.getContent().getProductNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, bean.getContent().getProductName());
            intent.putExtra(BiddingContanse.EXTRA_ORDER_PRICE, "" + bean.getContent().getBiddingBond());
            intent.putExtra(BiddingContanse.EXTRA_ORDER_ISCHOSEN, 0);
            // The product type is sent as an int. An empty type gives 0, and a non-numeric type is
            // caught and also stays 0.
            String type = bean.getContent().getProductType();
            int orderType = 0;
            try {
                if (!TextUtils.isEmpty(type)) {
                    orderType = Integer.parseInt(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra(BiddingContanse.EXTRA_ORDER_TYPE, orderType);
            intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, isCanBidding);
            // An isMore of 0 sends false; any other value sends true.
            boolean isAdd = bean.getContent().getIsMore() == 0 ? false : true;
            intent.putExtra(BiddingContanse.EXTRA_IS_ADD_ZZ_BIDDING, isAdd);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity 恢复
        mMapView.onResume();
        // Orientation readings arrive at UI rate only while the activity is resumed. onPause
        // removes the listener, so the sensor does not run in the background.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);//注册监听函数
    }

    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停
        mMapView.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        // Locating is stopped and this callback removed before the map view is destroyed.
        BaiduLocalUtil.getInsatnce().stopLocal();
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
        mMapView.onDestroy();
        super.onDestroy();
        // activity 销毁
    }
}
