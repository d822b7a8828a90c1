/*
 * A header view that shows one of two labels above a vertical list of quick-reply phrases for the
 * trademark number passed to its constructor. Building the view fires a POST request with a JSON
 * body for that number. The reply fills the shared quickReplies list. If the reply has no content,
 * cannot be parsed, or the request fails, the list is filled from the R.array.quick_reply string
 * array instead. Tapping a row passes its text and position to whatever TransData was set through
 * setTransData.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.QuickReplyBean;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.modle.DataModleCallback;
import com.norvotia.c.client.mvp.modle.DataModleManager;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ChatHeaderView extends LinearLayout {
    private Context context;

    private TextView tvXiangShuo, tvXiangWen;
    private RecyclerView rvHeader;
    private MyAdapter myAdapter;
    private View view;
    private TransData<String, Integer> transData;// 收发数据
    private String trademarkNo;// 商标编号
    /**
     * Created up front because the adapter reads this list from the first layout pass, before any
     * reply arrives, so the list shows zero rows until it is filled.
     */
    private List<String> quickReplies = new ArrayList<>();// 快捷数据

    public ChatHeaderView(Context context, AttributeSet attrs, int defStyleAttr, String trademarkNo) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        // trademarkNo must be assigned before initData, which puts it in the request body.
        // initView must run first so that myAdapter exists when the reply calls
        // notifyDataSetChanged.
        this.trademarkNo = trademarkNo;
        initData();
    }

    public ChatHeaderView(Context context, AttributeSet attrs, String trademarkNo) {
        super(context, attrs);
        this.context = context;
        initView(context);
        this.trademarkNo = trademarkNo;
        initData();
    }

    public ChatHeaderView(Context context, String trademarkNo) {
        super(context);
        this.context = context;
        initView(context);
        this.trademarkNo = trademarkNo;
        initData();
    }

    /*************************************************** 公共方法  **********************/
    public void setSaleHeader(String saleType) {
        // TextUtils.equals tolerates null, so null or any value other than "shuo" shows tvXiangWen
        // and hides tvXiangShuo.
        if (TextUtils.equals("shuo", saleType)) {
            tvXiangWen.setVisibility(GONE);
            tvXiangShuo.setVisibility(VISIBLE);
        } else {
            tvXiangWen.setVisibility(VISIBLE);
            tvXiangShuo.setVisibility(GONE);
        }


    }

    /*************************************************** 初始化数据  ************************/
    private void initView(Context context) {
        // With a null root, the layout parameters on the layout's own root are dropped, so addView
        // below gives it the default LinearLayout parameters.
        view = LayoutInflater.from(context).inflate(R.layout.layout_chat_quick_reply, null);
        rvHeader = view.findViewById(R.id.rv_header);
        tvXiangShuo = view.findViewById(R.id.tv_xaingshuo);
        tvXiangWen = view.findViewById(R.id.tv_xiangwen);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHeader.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter();
        rvHeader.setAdapter(myAdapter);
        addView(view);

    }

    private void initData() {
        String requestUrl = BaseServicesAPI.baseUrl + "/session/getQuickReplyList";
        Map<String, String> map = new HashMap<>();
        map.put("trademarkNo", trademarkNo);

        Log.i("sun", "trademarkNo===" + trademarkNo);
        // The tag passed here comes back as backTag in resulData and is checked there, so replies
        // carrying any other tag are ignored.
        DataModleManager dataModleManager = new DataModleManager(context, requestUrl, map, "/session/getQuickReplyList", true);
        dataModleManager.setRequstDataType("JSON");
        dataModleManager.setRequstCurMethod("POST");
        dataModleManager.onBinderCreate(DataModleManager.TAG_NET_WORK, new DataModleCallback() {
            @Override
            public void resulData(String data, String backTag) {
                // Prefixing "" turns a null backTag into the string "null", so the comparison
                // cannot throw.
                if ("/session/getQuickReplyList".equals("" + backTag)) {
                    try {
                        QuickReplyBean quickReplyBean = JsonParser.getInstance().parserJson(data, QuickReplyBean.class);
                        if (quickReplyBean != null && quickReplyBean.getContent() != null) {
                            // Clearing before adding makes each reply replace the list instead of
                            // appending to it.
                            quickReplies.clear();
                            quickReplies.addAll(quickReplyBean.getContent());
                        } else {
                            List<String> list = Arrays.asList(getResources().getStringArray(R.array.quick_reply));
                            if (list != null) {
                                quickReplies.clear();
                                quickReplies.addAll(list);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that fails to parse falls back to the same local array as a
                        // reply with no content.
                        List<String> list = Arrays.asList(getResources().getStringArray(R.array.quick_reply));
                        if (list != null) {
                            quickReplies.clear();
                            quickReplies.addAll(list);
                        }
                    }


                    // The adapter is notified only for replies whose tag matches.
                    myAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void resulDataError(Object... error) {
                // A failed request also falls back to the local array, so the list still shows the
                // built-in phrases.
                List<String> list = Arrays.asList(getResources().getStringArray(R.array.quick_reply));
                if (list != null) {
                    quickReplies.clear();
                    quickReplies.addAll(list);
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*************************************************** 公共方法  **********************/
    public void setTransData(TransData<String, Integer> transData) {
        // May be set before or after the data loads, because the click handler reads this field at
        // tap time. While it is null, taps do nothing.
        this.transData = transData;
    }

    /*************************************************** ViewHolder **************************************/
    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tv, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // text and position are captured per bind, and a fresh listener replaces the old one
            // each time a recycled holder is rebound.
            final String text = quickReplies.get(position);
            holder.tvFastSms.setText(text);
            holder.tvFastSms.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(text, position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return quickReplies.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tvFastSms;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            // item_tv holds two text views. This list uses only tv_fast_sms, so the other is
            // hidden.
            tv.setVisibility(GONE);
            tvFastSms = itemView.findViewById(R.id.tv_fast_sms);
            tvFastSms.setVisibility(VISIBLE);
        }
    }
}
