/*
 * Once created, the dialog requests a trading count by POST and shows a six-digit number on a
 * CountDownClock over one of two backgrounds. onCreate wires the close button and makes the window
 * full width, centred and cancelable by an outside touch, then calls initData. The response
 * callback uses the provider count, or the country count when the provider count is empty or "0",
 * forces it to six characters and hands the digits to the clock. Errors while parsing are caught
 * and printed.
 */
package com.norvotia.c.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.view.CountDownClock;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.net.BaseServicesAPI;

import java.util.HashMap;

import org.json.JSONObject;

public class BiddingServerDialog extends Dialog {

    private ImageView close;
    private CountDownClock timerProgramCountdown;
    private RelativeLayout rlBg;
    /**
     * Context handed to DataModleManager when building the request.
     */
    private Context context;

    public BiddingServerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BiddingServerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BiddingServerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bidding_server);
        close = findViewById(R.id.close);
        timerProgramCountdown = findViewById(R.id.timerProgramCountdown);
        rlBg  = findViewById(R.id.rl_bg);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Called after the views are found, because the response callback writes into rlBg and
        // timerProgramCountdown.
        initData();
    }

    private void initData() {
        String url = BaseServicesAPI.baseUrl + "/stat/tradingCount";
        HashMap<String, String> par = new HashMap<>();
        DataModleManager dataModleManager = new DataModleManager(context, url, par, "/stat/tradingCount", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        // TAG_NET_WORK (0x1000) is the request code. resulData also matches curRequstMethod against the path, so
        // only this request's response is parsed.
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulDataError(Object... objects) {

            }

            @Override
            public void resulData(String data, String curRequstMethod) {
                Log.i("sun", "数据==" + data);
                // The "" + prefix turns a null method into "null", so the comparison fails instead
                // of throwing.
                if ("/stat/tradingCount".equals("" + curRequstMethod)) {
                    try {
                        JSONObject jsonData = new JSONObject(data);
                        // getJSONObject and getString throw JSONException for a missing key. The
                        // catch below absorbs it before the clock is touched, so the clock keeps
                        // its previous digits.
                        JSONObject jsonObject = jsonData.getJSONObject("content");
                        String biddingServerNumber = jsonObject.getString("provider");
                        Log.i("sun","服务者==="+biddingServerNumber);
                        // An empty or "0" provider count switches to countryProvider and its
                        // background. The country value is used as it is, even if it is also "0".
                        if(TextUtils.isEmpty(biddingServerNumber)||TextUtils.equals("0",biddingServerNumber) ){
                            biddingServerNumber = jsonObject.getString("countryProvider");
                            rlBg.setBackgroundResource(R.drawable.quanguo);
                        }else{
                            rlBg.setBackgroundResource(R.drawable.bidding_server);
                        }

                        // Forces exactly six characters: "1234" is padded to "001234", "12345678"
                        // keeps its last six as "345678", and an empty value becomes "000000".
                        // This guarantees that chars[0] to chars[5] below exist.
                        int num = biddingServerNumber.length();
                        int nNum = 6-num;
                        if(nNum>0){
                            for (int i =0;i<nNum;i++){
                                biddingServerNumber = "0"+biddingServerNumber;
                            }
                        }else{
                            biddingServerNumber = biddingServerNumber.substring(num-6,num);
                        }

                        Log.i("sun","拼接后服务者==="+biddingServerNumber);
                        char[] chars = biddingServerNumber.toCharArray();
                        timerProgramCountdown.resetCountdownTimer();
                        // The six characters are passed in order, most significant digit first.
                        timerProgramCountdown.setNumShow(String.valueOf(chars[0]),String.valueOf(chars[1]),
                                String.valueOf(chars[2]),String.valueOf(chars[3]),String.valueOf(chars[4]),String.valueOf(chars[5]));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
