/*
 * Shows an order's service-tracking events as a timeline, one row per event with a date, a time,
 * the event name and optional content. setData replaces and addData appends the events in mList,
 * which every bind reads by position. Content may arrive as null, a map or a list, and is turned
 * into text lines by type.
 */
package com.norvotia.c.client.app.adapter.procenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.OrderCenterEventBean;
import com.norvotia.c.client.uilts.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 服务跟踪
 */
public class ServiceTrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Events in display order; replaced by setData, extended by addData.
     */
    private List<OrderCenterEventBean.ContentBeanX> mList;

    public ServiceTrackingAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_tracking, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHodler viewHolder = (ViewHodler) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHodler extends RecyclerView.ViewHolder {

        private TextView tvTimeLeft, tvTitle, tvTimeLight, tvContent;
        /**
         * Timeline connectors: view1 is hidden on the first row, view2 on the last.
         */
        private View view1, view2;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tvTimeLeft = itemView.findViewById(R.id.tv_time_left);
            view1 = itemView.findViewById(R.id.view_1);
            view2 = itemView.findViewById(R.id.view_2);
            tvTimeLight = itemView.findViewById(R.id.tv_time_light);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        public void setData(int position) {
            OrderCenterEventBean.ContentBeanX data = mList.get(position);
            if (position == 0) {
                view1.setVisibility(View.INVISIBLE);
            } else {
                view1.setVisibility(View.VISIBLE);
            }
            // After addData, notifyDataSetChanged rebinds the former last row, so its view2 shows
            // again.
            if (position == (getItemCount() - 1)) {
                view2.setVisibility(View.INVISIBLE);
            } else {
                view2.setVisibility(View.VISIBLE);
            }
            long time = data.getEventTime();
            // The time is formatted through its decimal string and the result is split at spaces.
            // The first part goes to tvTimeLeft and the second to tvTimeLight, which relies on the
            // pattern putting a space between date and time.
            String timeString=time+"";
            String date = DateUtil.timeStamp2Date(timeString, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);
            String[] split=date.split(" ");
            tvTimeLeft.setText(split[0]);
            tvTimeLight.setText(split[1]);
            tvTitle.setText(data.getEventName());
            // Events of type 4 show only the date part.
            if (data.getEventType()==4){
                tvTimeLight.setVisibility(View.GONE);
            }else {
                tvTimeLight.setVisibility(View.VISIBLE);
            }
            // Content of any other type hides the view. Text is cleared first, so an empty map or
            // list shows no text from a recycled row.
            Object content=data.getContent();
            tvContent.setText("");
            //内容有可能是空  hash表 集合
            if (content==null){
               tvContent.setVisibility(View.GONE);
            }else if (content instanceof Map){
                tvContent.setVisibility(View.VISIBLE);
                // Every entry becomes a "key:value" line, e.g. an entry a to 1 gives "a:1\n". The
                // text is set on each pass, so the view ends with all lines in the map's iteration
                // order.
                Map<String, String> map = (Map<String, String>) data.getContent();
                String s="";
                for (Map.Entry<String,String> entry:map.entrySet()){
                    String key=entry.getKey();
                    String value=entry.getValue();
                    s+=key+":"+value+"\n";
                    tvContent.setText(s);
                }
            }else if (content instanceof List){
                tvContent.setVisibility(View.VISIBLE);
                // Each element becomes its own line, e.g. ["x", "y"] gives "x\ny\n".
                List<String> list=(List<String>) data.getContent();
                String s="";
                for (int i = 0; i <list.size() ; i++) {
                    s+=list.get(i)+"\n";
                    tvContent.setText(s);
                }
            }else {
                tvContent.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A null or empty list keeps the current events but still redraws.
     */
    public void setData(List<OrderCenterEventBean.ContentBeanX> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing events; null or empty adds nothing but still redraws every row.
     */
    public void addData(List<OrderCenterEventBean.ContentBeanX> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
