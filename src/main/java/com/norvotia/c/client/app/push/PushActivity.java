/*
 * Handles the open of a JPush notification. It reads the push payload from the intent's data URI
 * or, failing that, from the "JMessageExtra" extra. It parses msg_id, rom_type and n_extras from
 * that payload, reports the open to JPush, and forwards the bean to TestActivity. If
 * MainFragmentActivity is not alive, the main screen and the target are launched together. Finally
 * it counts the click and finishes itself.
 */
package com.norvotia.c.client.app.push;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理触发接口通知的Activity，在此Activity中可根据参数来执行不同的动作
 */
public class PushActivity extends AppCompatActivity {

    private String data = null;
    private JpushBean mJpushBean;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The data URI takes priority; the extra is read only when the URI is absent or empty.
        if (intent.getData() != null){
            data = intent.getData().toString();
        }

        if (TextUtils.isEmpty(data)) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                data = bundle.getString("JMessageExtra");
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            final String msgId = jsonObject.optString("msg_id");
            // optInt returns 0 when rom_type is absent, and the value is narrowed to a byte for
            // reportNotificationOpened.
            final byte romType = (byte) jsonObject.optInt("rom_type");
            String extras = jsonObject.optString("n_extras");

            Gson gson = new Gson();
            // A missing n_extras gives "" and Gson returns null, so TestActivity then receives a
            // null bean and no click is counted.
            mJpushBean = gson.fromJson(extras, JpushBean.class);
            if (mJpushBean != null) {
                mJpushBean.setMsgId(msgId);
            }
            // The open is reported whenever the JSON parsed, even if the bean is null.
            JPushInterface.reportNotificationOpened(this, msgId, romType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent1 = new Intent();
        Bundle intent1Bundle = new Bundle();
        intent1Bundle.putSerializable(TestActivity.EXTRA_DATA_PARAMS, mJpushBean);
        intent1.putExtras(intent1Bundle);
        intent1.setClass(this, TestActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The main activity comes first, so it sits beneath the target in the new back stack.
        Intent[] intents = new Intent[]{new Intent(this, MainFragmentActivity.class), intent1};
        if (!ActivityManagerUtil.getInstance().isExistMainActivity(this,MainFragmentActivity.class)) {
            // getActivities starts the whole array as one stack, with the last intent on top.
            PendingIntent pendingIntent = PendingIntent.getActivities(this, 0,
                    intents, 0);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }else{
            // When the main activity is alive, only the target is started, on top of the existing
            // task.
            startActivity(intent1);
        }

        // The content is an empty placeholder, because finish() below ends this activity straight
        // away.
        TextView textView = new TextView(this);
        addContentView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //统计友盟的推送，打开的次数；
        if (mJpushBean != null) {
            MyMobclickAgent.noti_msg_click_through_rate(this, mJpushBean.getMsgId());
        }
        finish();
    }


}
