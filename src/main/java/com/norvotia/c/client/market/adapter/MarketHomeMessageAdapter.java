/*
 * Holds a list of strings for a RecyclerView of message rows inflated from msg_whole_item. setData
 * replaces the list and setAddData appends to it, and both call notifyDataSetChanged; the item
 * count is the list size. Each ViewHodler looks up its row's views once, and binding only attaches
 * a row click handler.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketHomeMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContent;
    private List<String> mList;
    public MarketHomeMessageAdapter(Context mContext){
        this.mContent = mContext;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes parent with attach set to false, so the row gets the parent's layout params while
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContent).inflate(R.layout.msg_whole_item,parent,false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHodler vh = (ViewHodler) holder;
        vh.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A null or empty list leaves the adapter empty, and the refresh still runs.
     */
    public void setData(List<String> data){
        mList.clear();
        if (data!=null && data.size()>0){
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends for paging. Null or empty input changes nothing but still triggers a full refresh.
     */
    public void setAddData(List<String> data){
        if (data!=null && data.size()>0){
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    class ViewHodler extends RecyclerView.ViewHolder{

        private View itemView;
        private ImageView marketUserIcon;
        private ImageView marketGoodsIcon;
        private TextView marketUserName;
        private TextView marketUserMessage;
        private TextView tvTime;

        /**
         * Looks up the avatar, goods image, name, message and time views once, so binding does not
         * repeat the findViewById calls.
         */
        public ViewHodler(View itemView){
            super(itemView);
            this.itemView = itemView;
            marketUserName = itemView.findViewById(R.id.market_user_name);
            marketUserMessage = itemView.findViewById(R.id.market_user_message);
            tvTime = itemView.findViewById(R.id.market_user_message_createTime);
            marketUserIcon = itemView.findViewById(R.id.market_user_icon);
            marketGoodsIcon = itemView.findViewById(R.id.market_goods_icon);

        }

        public void setData(int position){

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.getInstance().showToast(mContent,"接口暂未提供");
                }
            });

        }
    }

}
