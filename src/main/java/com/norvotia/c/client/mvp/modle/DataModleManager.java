/*
 * Builds and sends one HTTP request per instance through SltOKHttpUtils and reports the result to
 * a DataModleCallback. A constructor stores the URL, the parameters and the data type in an
 * InnerClassParames holder, and optional setters pick the HTTP method and body encoding.
 * onBinderCreate then reads the saved token, area and device values from SharedPreferencesTool and
 * attaches them as headers. It sends a GET, a form POST, a JSON POST or a multipart upload. The
 * setters must run before onBinderCreate, because the request is assembled from the holder only at
 * that point.
 */
package com.norvotia.c.client.mvp.modle;

import android.content.Context;
import android.util.Log;

import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.fenvirio.slthttp.SltOKHttpUtils;
import com.fenvirio.slthttp.callback.ServerDataConverter;
import com.fenvirio.slthttp.request.BaseRequest;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each instance owns a single request configuration; context serves both for preference lookups
 * and as the request tag.
 */
public  class DataModleManager {

    /**
     * Source selectors for onBinderCreate. Only TAG_NET_WORK and TAG_DB have a branch there, so
     * TAG_CACHE does nothing.
     */
    public  static final int TAG_NET_WORK = 4096;

    public  static final int TAG_CACHE = 12288;

    public  static final int TAG_DB = 8192;

    private Context context;

    InnerClassParames innerClassParames =null;

    /**
     * Upload constructor. isOnToken stays false, so requests built from it send an empty token
     * header.
     */
    public DataModleManager(Context context, String url, Map parames,String requstDataType,List<File> fileList) {
        this.context = context;
        this.innerClassParames = new InnerClassParames();
        this.innerClassParames.url = BaseServicesAPI.server(url);
        this.innerClassParames.parames = parames;
        this.innerClassParames.requstDataType = requstDataType;
        this.innerClassParames.fileList = fileList;
    }


    /**
     * Constructor for ordinary requests. fileList stays null, and isOnToken decides whether the
     * saved user token is sent.
     */
    public DataModleManager(Context context, String url, Map parames,String requstDataType,boolean isOnToken) {
            this.context = context;
        this.innerClassParames = new InnerClassParames();
        this.innerClassParames.url = BaseServicesAPI.server(url);
        this.innerClassParames.parames = parames;
        this.innerClassParames.requstDataType = requstDataType;
        this.innerClassParames.isOnToken = isOnToken;
    }

    /**
     * Despite its name, this sets requstContentType, which picks form, JSON or file encoding for
     * POST requests.
     */
    public  void  setRequstDataType(String requstContentType){
        if (innerClassParames!=null){
            innerClassParames.requstContentType = requstContentType;
        }
    }

    /**
     * Expects REQUEST_METHOD_GET or REQUEST_METHOD_POST. Leaving it null makes exqueteNetData send
     * a plain GET, while any other value sends nothing.
     */
    public  void  setRequstCurMethod(String requstCurMethod){
        if (innerClassParames!=null){
            innerClassParames.requstCurMethod = requstCurMethod;
        }
    }


    /**
     * Any tag other than TAG_NET_WORK or TAG_DB is ignored, and the callback is never invoked for
     * it.
     */
    public   void  onBinderCreate(int tag,DataModleCallback callback){

        if (tag == TAG_NET_WORK){
            exqueteNetData(callback);
        }else  if (tag == TAG_DB){
            exqueteDBData();
        }

    }

    private  void  exqueteNetData(DataModleCallback dataModleCallback){
        ServerDataConverter dataConverter = new ServerDataConverter();
        // requstDataType is handed to the converter; this is the only place the class uses it.
        dataConverter.requstDataType = innerClassParames.requstDataType;
        dataConverter.setOnServerDataConvertAble(new ServerDataConverter.ServerDataConvertAble() {
            @Override
            public void onBefore(BaseRequest request, Object... tag) {

            }

            @Override
            public void onError(Call call, Response response, Exception e, Object... tag) {
                // The whole tag array is forwarded as the varargs, so the callback gets the tags
                // themselves rather than an error code.
                dataModleCallback.resulDataError(tag);
            }

            @Override
            public void onSuccess(String s, Call call, Response response, Object... tag) {
                // The first tag is cast to String and passed on as the detail type, so a
                // non-String first tag would throw ClassCastException here.
                Object[] tags = tag.clone();
                dataModleCallback.resulData(s,(String) tags[0]);
            }

            @Override
            public void onLocalNotNetWork(Object... tag) {
                dataModleCallback.resulDataError(tag);
            }

            @Override
            public void onAfter(String s, Exception e, Object... tag) {

            }

            @Override
            public void upProgress(long currentSize,long totalSize, float progress, long networkSpeed) {
                Log.i("upProgress", "currentSize : " + currentSize + " totalSize " + totalSize + "  progress " + progress + " networkSpeed " + networkSpeed);

            }

        });

        String toToken = "";
        if (innerClassParames.isOnToken){
            toToken = SharedPreferencesTool.getInstance(context).getString(GloableConstans.GLOABLE_USER_TOKEN,"");
        }else{
            toToken = "";
        }
        String gpsArea = SharedPreferencesTool.getInstance(context).getString("areaName","");
        String gpsCode = SharedPreferencesTool.getInstance(context).getString("areaID","");
        String encodedGpsArea = "";
        try {
            // The area name is URL-encoded as UTF-8 before it goes into a header; if encoding
            // throws, the header carries an empty string. areaID is sent unencoded.
            encodedGpsArea = URLEncoder.encode(gpsArea, "UTF-8");  // URL 编码
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Falls back to -1 when no device identifier has been saved; the value is sent as the
        // driverNo header.
        String imei = SharedPreferencesTool.getInstance(context).getString("imei", "-1");
        Log.i("deli", "driverNo:" + imei);


        // A null method means GET. A non-null method that is neither GET nor POST matches no
        // branch and sends nothing, leaving the callback silent.
        if (innerClassParames.requstCurMethod!=null){
            // 如果使用get 、post 请求
            if (innerClassParames.requstCurMethod.equals(InnerClassParames.REQUEST_METHOD_GET)){
                SltOKHttpUtils.get(innerClassParames.url).tag(context)
                        .headers(InnerClassParames.REQUEST_PARAME_TOKEN,toToken)
                        .headers("areaName", encodedGpsArea)
                        .headers("areaID", gpsCode)
                        .headers("driverNo", imei+"")
                        .params(innerClassParames.parames)
                        .execute(dataConverter);
            }
            // A POST whose content type is null or not FROM, JSON or FILE sends nothing.
            if (innerClassParames.requstCurMethod.equals(InnerClassParames.REQUEST_METHOD_POST)){
                // 如果使用 from 表单提交
                if (innerClassParames.requstContentType != null && innerClassParames.requstContentType.equals(InnerClassParames.CURENT_CONTENT_TYPE_FROM)){
                    SltOKHttpUtils.post(innerClassParames.url).tag(context)
                            .headers(InnerClassParames.REQUEST_PARAME_TOKEN,toToken)
                            .headers("areaName", encodedGpsArea)
                            .headers("areaID", gpsCode)
                            .headers("driverNo", imei+"")
                            .params(innerClassParames.parames)
                            .execute(dataConverter);
                    // 如果使用json 提交
                } else if (innerClassParames.requstContentType != null && innerClassParames.requstContentType.equals(InnerClassParames.CURENT_CONTENT_TYPE_JSON)){
                    // With null parames the JSON branch sends nothing. A string stored under the
                    // key parame_enrty is used verbatim as the body; otherwise the whole map is
                    // serialized to JSON.
                    if (innerClassParames.parames!=null){
                        String parame_entry = innerClassParames.parames.get("parame_enrty");
                        if (parame_entry!=null){
                            SltOKHttpUtils.post(innerClassParames.url)
                                    .headers(InnerClassParames.REQUEST_PARAME_TOKEN,toToken)
                                    .headers("areaName", encodedGpsArea)
                                    .headers("areaID", gpsCode)
                                    .headers("driverNo", imei+"")

                                    .upJson(parame_entry)
                                    .tag(context)
                                    .execute(dataConverter);
                        }else{
                            String strJsonOf = JsonParser.getInstance().mapToJson(innerClassParames.parames);
                            SltOKHttpUtils.post(innerClassParames.url)
                                    .headers(InnerClassParames.REQUEST_PARAME_TOKEN,toToken)
                                    .headers("areaName", encodedGpsArea)
                                    .headers("areaID", gpsCode)
                                    .headers("driverNo", imei+"")
                                    .upJson(strJsonOf)
                                    .tag(context)
                                    .execute(dataConverter);
                        }
                    }
                    // 如果使用文件上传请求
                } else if (innerClassParames.requstContentType != null && innerClassParames.requstContentType.equals(InnerClassParames.CURENT_CONTENT_TYPE_FILE)){
                    // An empty file list is replaced by null before being passed as the
                    // multipartFile part. The form parameters travel alongside the files.
                    List<File> file = null;
                    if (innerClassParames.fileList!=null&&innerClassParames.fileList.size()>0){
                        file = innerClassParames.fileList;
                    }
                    SltOKHttpUtils.post(innerClassParames.url)
                            .headers(InnerClassParames.REQUEST_PARAME_TOKEN,toToken)
                            .headers("areaName", encodedGpsArea)
                            .headers("areaID", gpsCode)
                            .headers("driverNo", imei+"")
                            .addFileParams("multipartFile",file)
                            .params(innerClassParames.parames)
                            .tag(context)
                            .execute(dataConverter);
                }
            }
        }else{
            // This default GET sends the same four headers as the explicit GET branch, only in a
            // different order.
            SltOKHttpUtils.get(innerClassParames.url).tag(context)
                    .headers(InnerClassParames.REQUEST_PARAME_TOKEN,toToken)
                    .headers("areaID", gpsCode)
                    .headers("driverNo", imei+"")
                    .headers("areaName", encodedGpsArea)
                    .params(innerClassParames.parames)
                    .execute(dataConverter);
        }
    }

    /**
     * Has no body, so a TAG_DB request neither loads anything nor calls the callback.
     */
    public void exqueteDBData(){}


    /**
     * Per-request settings, filled by the constructors and setters and read once by
     * exqueteNetData. The constants are the method and content-type values the dispatch compares
     * against.
     */
    public static class InnerClassParames {
        /**
         * 数据请求相关参数配置参数
         */
        public static final String REQUEST_PARAME_TOKEN = "token";

        public static final  String REQUEST_METHOD_GET = "GET"; // get方式请求

        public static final String REQUEST_METHOD_POST = "POST"; // post 方式请求

        public static final String CURENT_CONTENT_TYPE_FROM = "FROM"; // 提交的是form 表单

        public static final String CURENT_CONTENT_TYPE_JSON = "JSON"; // 提交使用json 串方式

        public static final String CURENT_CONTENT_TYPE_FILE = "FILE"; // 提交使用文件的方式


        public String requstDataType;

        public String url;

        public String requstContentType;

        public String requstCurMethod;

        /**
         * String-to-string map used as query or form parameters, or as the JSON source. The key
         * parame_enrty is reserved for a raw JSON body.
         */
        public Map<String, String> parames;

        public List<File> fileList;

        public boolean isOnToken;

    }
}
