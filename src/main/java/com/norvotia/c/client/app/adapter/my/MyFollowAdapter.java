/*
 * Lists followed project orders. setData replaces the list and addData appends a further page;
 * both redraw every row. Each row shows the order name, an enterprise date formatted from a
 * timestamp, the address, the enterprise name and the bidder count. Tapping a row opens
 * ProjectCenterDetailNewActivity with the order number under "orderNo". The cancel button's
 * listener is set once per holder and reads the order number that each bind stores as the button's
 * tag, so it always reports the row the holder currently shows.
 */
package com.norvotia.c.client.app.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.mvp.bean.FollowBean;
import com.norvotia.c.client.uilts.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context = null;
    private List<FollowBean.Content.Data> mList = new ArrayList<>();
    /**
     * Public, so it can be assigned directly or through the setter. While it is null, cancel taps
     * are ignored.
     */
    public FollowCancelListioner followCancelListioner = null;

    public MyFollowAdapter(Context context){
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.follow_my_item_layout, viewGroup, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHodler)viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHodler extends RecyclerView.ViewHolder{
        private ImageView iv_order_kind       = null;
        private TextView  tv_title            = null;
        private TextView  tv_time             = null;
        private TextView  tv_address          = null;
        private TextView  tv_creater          = null;
        private TextView big_count = null;
        private RelativeLayout cancel_btn =     null;
        private LinearLayout follow_parent;

        public ViewHodler(View view) {
            super(view);
            follow_parent = view.findViewById(R.id.follow_parent_id);
            iv_order_kind = view.findViewById(R.id.iv_order_kind);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_address = view.findViewById(R.id.tv_address);
            tv_creater = view.findViewById(R.id.tv_creater);
            big_count = view.findViewById(R.id.big_count_id);
            cancel_btn = view.findViewById(R.id.cancel_btn_id);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(followCancelListioner != null){
                        // The tag is stored in setData and must be a String; this cast would fail
                        // on any other type.
                        String orderNo = (String)view.getTag();
                        followCancelListioner.cancel_btn_onClick(orderNo);
                    }
                }
            });
        }

        public void setData(int position) {
            // Fresh params are made on every bind, with full width and wrapped height. The
            // LinearLayout type requires the item's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    ,ViewGroup.LayoutParams.WRAP_CONTENT);
            follow_parent.setLayoutParams(params);
            final FollowBean.Content.Data data = mList.get(position);
            cancel_btn.setTag(data.orderNo);

            follow_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProjectCenterDetailNewActivity.class);
                    intent.putExtra("orderNo", data.orderNo);
                    context.startActivity(intent);
                }
            });
            // Kind 1 hides the icon; every other kind shows it, so a recycled holder is always
            // reset.
            if (data.orderKind == 1){
                iv_order_kind.setVisibility(View.GONE);
            }else{
                iv_order_kind.setVisibility(View.VISIBLE);
            }
            // String concatenation turns each field into text, so a null field appears as the word
            // null.
            tv_title.setText(""+data.orderName);

            String s = DateUtil.timeStamp2Date(data.enterpriseDate,DateUtil.FORMAT_point_yyyy_MM_dd);
            tv_time.setText(""+s);
            tv_address.setText(""+data.dealAddress);
            tv_creater.setText(""+data.enterpriseName);
            // Example: a bidderCount of 3 gives "3" followed by the bidder label.
            big_count.setText(data.bidderCount + "人竞标");
        }
    }

    /**
     * A null or empty argument leaves the adapter empty; elements are copied into the adapter's
     * own list.
     */
    public void setData(List<FollowBean.Content.Data> mList) {
        this.mList.clear();
        if(mList != null && mList.size() > 0){
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; the redraw runs even if nothing was added.
     */
    public void addData(List<FollowBean.Content.Data> mList) {
        if(mList != null && mList.size() > 0){
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what the adapter shows.
     */
    public List<FollowBean.Content.Data> getDataList(){
        return mList;
    }

    public static interface FollowCancelListioner{
        void cancel_btn_onClick(String orderNo);
    }

    public void setFollowCancelListioner(FollowCancelListioner followCancelListioner) {
        this.followCancelListioner = followCancelListioner;
    }
}
