/*
 * Wraps a Baidu LocationClient as a shared instance that delivers location results to registered
 * callbacks. init runs once per instance: it keeps the application context, configures a
 * high-accuracy request with address, description and POI data, and attaches MyLocationListener.
 * startLocal starts the client and asks for a fix. Each result goes through MyLocationListener,
 * which sorts it by location type into callback or error for every registered BDLocationCallback
 * and then logs it. stopLocal stops the client and drops the shared instance, so the next
 * getInsatnce returns a fresh, uninitialized object with no callbacks.
 */
package com.norvotia.c.client.app.ui.mapserver.baidulocal;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.ArrayList;
import java.util.List;

public class BaiduLocalUtil {
    private String TAG = BaiduLocalUtil.class.getSimpleName();

    private static class BaiduLocalUtil_INSTANCE {
        public static BaiduLocalUtil INSTANCE = new BaiduLocalUtil();
    }

    private static BaiduLocalUtil vBaiduLocalUtil;

    /**
     * Creates the instance on first use and again after stopLocal has cleared it; a new instance
     * needs init before startLocal does anything.
     */
    public static BaiduLocalUtil getInsatnce() {
        if (vBaiduLocalUtil == null) {
            vBaiduLocalUtil = new BaiduLocalUtil();
        }
        return vBaiduLocalUtil;

    }
    private Context mContext;

    private BaiduLocalUtil() {
    }
    private LocationClient mLocationClient = null;
    /**
     * An inner-class instance, so results reach this object's own callback list.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Guards init against repeats; the first context passed wins.
     */
    private boolean mInit = false;

    public void init(Context context) {
        if (mInit) {
            return;
        }

        mInit = true;
        // The application context is kept instead of the caller's, so the long-lived instance does
        // not hold on to an activity.
        mContext = context.getApplicationContext();
        initLocation();
    }

    /**
     * 开始定位
     */
    public void startLocal() {
        // mLocationClient is only created by init, so this check stops a null client call and just
        // logs.
        if (!mInit) {
            Log.e(TAG, "baidu client is not init...");
            return;
        }

        // Starts the client only once; requestLocation then asks for a new fix on every call.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        mLocationClient.requestLocation();
    }

    public void stopLocal() {
        // The null check lets stopLocal run safely before init has been called.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        // Only the static reference is dropped; callers holding this object keep its client, flags
        // and callbacks.
        vBaiduLocalUtil = null;
    }

    /**
     * Same as startLocal but silent before init, since the client is null until then.
     */
    public void requestLocation() {
        if (mLocationClient != null) {
            startLocal();
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 0;
        // A span of 0 sets no periodic interval, so fixes come from the explicit requestLocation
        // calls in startLocal.
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位SDK的service进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        // Needs mContext, which init sets just before it calls this method.
        mLocationClient = new LocationClient(mContext);
        mLocationClient.setLocOption(option);
        // Registered once per instance, since the mInit guard stops initLocation from running
        // twice.
        mLocationClient.registerNotifyLocationListener(myListener);
    }

    /**
     * Every result is sent to each entry in registration order; the register method keeps out
     * nulls and duplicates.
     */
    private List<BDLocationCallback> mCallbackList = new ArrayList<>();

    private void notifyCallback(BDLocation location) {
        // Callbacks must not register or remove during this loop, because the ArrayList iterator
        // fails when the list changes.
        for (BDLocationCallback item : mCallbackList) {
            item.callback(location);
        }
    }

    private void notifyCallbackError() {
        for (BDLocationCallback item : mCallbackList) {
            item.error();
        }
    }

    public void registBDLocationCall(BDLocationCallback callback) {
        // contains uses equals, so registering an equal callback a second time is ignored.
        if (callback != null && !mCallbackList.contains(callback)) {
            mCallbackList.add(callback);
        }
    }

    public void removeBDLocationCall(BDLocationCallback callback) {
        if (callback != null && mCallbackList.contains(callback)) {
            mCallbackList.remove(callback);
        }
    }

    public void clearBDLocationCall() {
        mCallbackList.clear();
    }

    /**
     * For each non-null result, every registered callback gets exactly one of these two calls,
     * chosen by location type.
     */
    public interface BDLocationCallback {
        void callback(BDLocation location);

        void error();
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null) {
                notifyCallbackError();
                return;
            }

            // GPS, network, offline and cached results count as success. Server, network and
            // criteria failures notify error(). Any other type also notifies error().
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                notifyCallback(location);
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                notifyCallback(location);
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                notifyCallback(location);
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                notifyCallbackError();
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                notifyCallbackError();
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                notifyCallbackError();
            } else if (location.getLocType() == BDLocation.TypeCacheLocation) {
                notifyCallback(location);
            } else {
                notifyCallbackError();
            }

            // This builds a diagnostic log only and runs after the callbacks. It covers every
            // result type.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Extra fields depend on the type: GPS adds motion and address, network adds address
            // and operator, and the offline and error types add only a description. Cache and
            // unknown types get no describe line.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());// 卫星数目
                sb.append("\nheight : ");
                sb.append(location.getAltitude());// 单位：米
                sb.append("\ndirection : ");
                sb.append(location.getDirection());// 单位度
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                // 运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            // The POI list can be null; when present, its size and each entry's id, name and rank
            // are appended.
            List<Poi> list = location.getPoiList();// POI数据
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            // Logged at error level for every result, successful or not.
            Log.e(TAG, "localresult " + "sb:" + sb.toString());
        }
    }
}
