/*
 * Shows a list of friends who gave help, one row per SelectAssistFriendBean.Content, for a
 * RecyclerView. update fills or extends the backing list, and the framework then calls
 * onCreateViewHolder to inflate item_friend rows and onBindViewHolder to hand each entry to the
 * row holder. The holder loads the avatar with Glide, picks the nickname or falls back to the
 * phone, and formats the help amount as text. The adapter owns its own list, so callers change
 * what is shown only through update.
 */
package com.norvotia.c.client.app.adapter.assistance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.SelectAssistFriendBean;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.view.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class AssistFriendBeanAdapter extends RecyclerView.Adapter<AssistFriendBeanAdapter.HoderView> {

    private Context mContext;
    /**
     * Starts empty, so the list shows no rows until update is called with data.
     */
    private  List<SelectAssistFriendBean.Content> mDatas=new ArrayList<>();
    public AssistFriendBeanAdapter(Context context ){
        this.mContext=context;
    }

    /**
     * A null list is ignored entirely, leaving the current rows in place; refresh true replaces
     * all rows, false appends, e.g. 5 rows plus 3 new gives 8.
     */
    public void update(List<SelectAssistFriendBean.Content> models, boolean isReFresh){
        if (models != null) {
            if (isReFresh) {
                mDatas.clear();
            }
            mDatas.addAll(models);
            // Redraws every row, since the changed range is not tracked.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend,parent,false);
        return new HoderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {
        // Position comes from getItemCount, so it always falls within mDatas.
        SelectAssistFriendBean.Content contentDTO=mDatas.get(position);
        holder.setData(mContext,contentDTO);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up its three views once, when the row is created, so binding only sets their content.
     */
    class HoderView extends  RecyclerView.ViewHolder{
        ImageView img_heard;
        TextView  tv_name,tv_accont;
        public HoderView(View itemView) {
            super(itemView);
            img_heard=itemView.findViewById(R.id.img_heard);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_accont=itemView.findViewById(R.id.tv_accont);
        }

        /**
         * Builds the avatar request per bind; the same icon_mao drawable is shown while loading
         * and when loading fails.
         */
        private void setData(Context context,SelectAssistFriendBean.Content contentDTO) {
            GlideCircleTransform transform = new GlideCircleTransform();
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(transform);
            requestOptions.placeholder(R.drawable.icon_mao).error(R.drawable.icon_mao);
            Glide.with(context).load(contentDTO.userHeadImg)
                    .apply(requestOptions)
                    .into(img_heard);
            // Empty or null nicknames fall back to the phone value, turned into a string by
            // concatenation.
            if (!TextUtils.isEmpty(contentDTO.nickName)){
                tv_name.setText(contentDTO.nickName);
            }else {
                tv_name.setText(""+contentDTO.phone);
            }
            // The amount is turned into a Double before formatting, then wrapped in the fixed
            // help-amount text.
            String text= BidStringUtils.formatValue(Double.valueOf(contentDTO.assistAccount));
            tv_accont.setText("助力"+text+"元");
        }
    }
}
