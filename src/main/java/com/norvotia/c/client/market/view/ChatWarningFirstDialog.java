/*
 * A dialog with a chat warning layout that fetches a rules link each time it is created. The
 * request is a POST with an empty JSON body, and the link is taken from the "content" field of the
 * reply. Tapping the rule text opens MarketRuleActivity with that link and a fixed title if the
 * link has arrived, or shows a failure toast if not; either way the dialog then closes. The close
 * icon only dismisses the dialog.
 */
package com.norvotia.c.client.market.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.MarketRuleActivity;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChatWarningFirstDialog extends Dialog {
    private Context context;
    /**
     * Stays null until a matching reply parses. A failed request or a failed parse leaves it
     * unset, which sends a tap to the toast branch.
     */
    private String jumpLink;

    public ChatWarningFirstDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ChatWarningFirstDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ChatWarningFirstDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_warnning_first);
        // Dialog.onCreate runs on the first show(), so the link request goes out when the dialog
        // first appears. A tap made before the reply lands still finds jumpLink empty.
        initData();
        TextView tvSafeRule = findViewById(R.id.tv_safe_rule);
        ImageView ivClose = findViewById(R.id.iv_close);
        tvSafeRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty covers both a null link and an empty string.
                if (!TextUtils.isEmpty(jumpLink)) {
                    Intent intent = new Intent(context, MarketRuleActivity.class);
                    intent.putExtra("htmlUrl", jumpLink);
                    intent.putExtra("title", "安全交易规则");
                    context.startActivity(intent);
                } else {
                    ToastUtil.getInstance().showToast(context, "安全交易规则获取失败");
                }
                // Dismisses after both branches, so the dialog closes whether the activity started
                // or the toast appeared.
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initData() {
        String requestUrl = BaseServicesAPI.baseUrl + "/session/getH5Link";
        Map<String, String> map = new HashMap<>();
        // The body map is empty. The tag is echoed back as backTag and checked in resulData.
        DataModleManager dataModleManager = new DataModleManager(context, requestUrl, map, "/session/getH5Link", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String data, String backTag) {
                Log.i("sun", "数据==" + data);
                if ("/session/getH5Link".equals("" + backTag)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getString throws if "content" is absent. The broad catch below then
                        // leaves jumpLink as it was.
                        jumpLink = jsonObject.getString("content");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void resulDataError(Object... error) {

            }
        });
    }

}
