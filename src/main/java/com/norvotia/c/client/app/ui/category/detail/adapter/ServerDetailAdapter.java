/*
 * Shows a list of comment records in one RecyclerView, where position 0 is a header describing the
 * service provider and every later position is an order card. Both kinds of row share one item
 * layout, and onBindViewHolder picks the top or bottom block by position. The header is filled
 * from list.get(0).detailBean and each card from its own record. The arrow on a card's comment
 * flips a flag stored on that record and rebinds the whole list, so the expanded state survives
 * view recycling. Clicking the header's description block hands the text to the listener set
 * through setOnItemClick.
 */
package com.norvotia.c.client.app.ui.category.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.CommentListModel;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.view.widget.LabelsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list is held by reference and getItemCount reports its size, so the first element must be
 * the header record even when there are no order records.
 */
public class ServerDetailAdapter extends RecyclerView.Adapter<ServerDetailAdapter.TwoViewHolder> {
    Context contetxt =null;
   List<CommentListModel.ContentBean.DataBean> list =null;

    public ServerDetailAdapter(Context contetxt, List<CommentListModel.ContentBean.DataBean> list) {
        this.contetxt = contetxt;
        this.list = list;
    }


    @Override
    public TwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contetxt).inflate(R.layout.item_server_detail, parent, false);
        return new TwoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TwoViewHolder holder, int position) {
       // A list of one means only the header record is present, so the empty-state block shows
       // inside the header row; with more records it is hidden on every row, including recycled
       // ones.
       if(list.size()==1){
           holder.ll_no_data.setVisibility(View.VISIBLE);
       }else {
           holder.ll_no_data.setVisibility(View.GONE);
       }
        // Row kinds are chosen by position only, with a single view type, so each bind must set
        // both blocks' visibility explicitly, or a recycled header row could keep showing a card
        // block.
        if(position ==0){
            //服务单详细
            holder.ll_top.setVisibility(View.VISIBLE);
            holder.ll_bottom.setVisibility(View.GONE);
            updateViews(holder);
        }else {
            //列表
            holder.ll_top.setVisibility(View.GONE);
            holder.ll_bottom.setVisibility(View.VISIBLE);
            updateViewLists(holder,list.get(position));

        }

    }

    /**
     * Fills the bottom block from one order record; the record is held in a final local so the
     * arrow's click listener can toggle its flag.
     */
    private void updateViewLists(TwoViewHolder holder, CommentListModel.ContentBean.DataBean dataBean) {

        final CommentListModel.ContentBean.DataBean bean = dataBean;

        /*
        * 订单名
        * */
        holder.tv_name.setText(TextUtils.isEmpty(dataBean.orderName)?"":dataBean.orderName);
        holder.tv_name2.setText(TextUtils.isEmpty(dataBean.orderName)?"":dataBean.orderName);
        /*
        * 投标类型
        * */
       if("1".equals(dataBean.orderKind)){
           holder.tv_name.setVisibility(View.VISIBLE);
           holder.tv_name2.setVisibility(View.GONE);
       }else {
           holder.tv_name.setVisibility(View.GONE);
           holder.tv_name2.setVisibility(View.VISIBLE);
       }

        /*
        * 发标时间
        * */
        holder.tv_time_1.setText(TextUtils.isEmpty(dataBean.createTime)?"":DateUtil.timeStamp2Date(dataBean.createTime,"yyyy.MM.dd HH:mm"));
        /*
        *
        * 中标金额
        * */
        holder.tv_zhong_biao_price.setText("¥***");
        String serverEndTime = DateUtil.timeStamp2Date(dataBean.serverEndTime, "yyyy.MM.dd");
        /*
        *
        * 服务截止时间
        * */
        holder.tv_time_2.setText(""+serverEndTime);
/*
* 发标方
* */
        holder.tv_fa_biao_person.setText(""+dataBean.enterpriseName);
        /*
        * 竞标人数
        * */
        holder.tv_jing_biao_person_count.setText(dataBean.bidderCount+"人");
        /*
        *
        * 评论
        * */

        if(TextUtils.isEmpty(dataBean.customerContent)){
            holder.ll_comment.setVisibility(View.GONE);
        }else {
            holder.ll_comment.setVisibility(View.VISIBLE);
            holder.tv_comment1.setText(dataBean.customerContent);
            holder.tv_comment2.setText(dataBean.customerContent);
            if(!dataBean.topOrBottom){
                holder.img_right_arrow.setImageResource(R.drawable.icon_arrow_right_bottom);
                holder.tv_comment1.setVisibility(View.VISIBLE);
                holder.tv_comment2.setVisibility(View.GONE);
            }else {
                holder.img_right_arrow.setImageResource(R.drawable.icon_arrow_right_top);
                holder.tv_comment1.setVisibility(View.GONE);
                holder.tv_comment2.setVisibility(View.VISIBLE);
            }
        }

        // Line count is only known after layout, so the check is posted to run later; a comment
        // that fits on one line hides the arrow since there is nothing to expand. It is posted on
        // every bind.
        holder.tv_comment1.post(new Runnable() {
            @Override
            public void run() {
                int linecount = holder.tv_comment1.getLineCount();
                if(linecount==1){
                    holder.img_right_arrow.setVisibility(View.GONE);
                }else {
                    holder.img_right_arrow.setVisibility(View.VISIBLE);
                }
            }
        });
        // The flag lives on the record, not the holder, so it follows the data when views are
        // recycled; notifyDataSetChanged rebinds every row so this card swaps its text view and
        // arrow.
        holder.img_right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.topOrBottom=!bean.topOrBottom;
                notifyDataSetChanged();
            }
        });



    }

    /**
     * Reads the header record at index 0; if it or its detailBean is null the method returns early
     * and the header views keep the text from their previous bind.
     */
    private void updateViews(TwoViewHolder holder) {
        CommentListModel.ContentBean.DataBean dataBean = list.get(0);
        if(dataBean==null ||dataBean.detailBean==null){
            return;
        }
        /*
        * 员工名称
        * */
        holder.tv_server_name.setText(TextUtils.isEmpty(dataBean.detailBean.userName)?"":dataBean.detailBean.userName);
        /*
        * 服务电话
        * */
        holder.tv_telephone.setText(TextUtils.isEmpty(dataBean.detailBean.phone)?"":dataBean.detailBean.phone);
        /*
        * 从业时间
        * */
        holder.tv_cong_ye_shi_jian.setText(TextUtils.isEmpty(dataBean.detailBean.jobTime)?"":dataBean.detailBean.jobTime+"年");
        /*
        * 年龄
        * */
        holder.tv_age.setText(TextUtils.isEmpty(dataBean.detailBean.birthYear)?"":dataBean.detailBean.birthYear);
        /*
        * 服务种类
        * */
        List<String> labels = new ArrayList<>();
        if(!TextUtils.isEmpty(dataBean.detailBean.categ)){
            labels= Arrays.asList(dataBean.detailBean.categ.split(","));

        }

        if(labels!=null && labels.size()>0){
            holder. search_key_history.setLabels(labels);
            holder. search_key_history.setVisibility(View.VISIBLE);
        }else {
            holder. search_key_history.setVisibility(View.GONE);
        }
        /*
         * 介绍
         * */
        String desc = dataBean.detailBean.introduce;
        if(TextUtils.isEmpty(desc)){
            desc="这个用户很懒~~他什么也没有留下";
        }
        holder.tv_desc.setText(desc);
        /*
        * tv_value_1
            报价
tv_value_2
            中标
tv_value_3
            总服务
tv_value_4
            当前服务
tv_value_5
            投诉
        * */
        holder.tv_value_1.setText(TextUtils.isEmpty(dataBean.detailBean.quoteCount)?"":dataBean.detailBean.quoteCount);
        holder.tv_value_2.setText(TextUtils.isEmpty(dataBean.detailBean.winBidCount)?"":dataBean.detailBean.winBidCount);
        holder.tv_value_3.setText(TextUtils.isEmpty(dataBean.detailBean.serviceCount)?"":dataBean.detailBean.serviceCount);
        holder.tv_value_4.setText(TextUtils.isEmpty(dataBean.detailBean.currentServiceCount)?"":dataBean.detailBean.currentServiceCount);
        holder.tv_value_5.setText(!TextUtils.isEmpty(dataBean.detailBean.complainsCount)?dataBean.detailBean.complainsCount:"");

        final String realDesc = desc;
        holder.ll_product_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setOnItemClick must have been
                // called before the user taps the description block.
                mOnItemClick.detailDescClick("服务者介绍", realDesc);
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    private OnDetailDescClick mOnItemClick;

    /**
     * Replaces any earlier listener; only the header's description click uses it.
     */
    public void setOnItemClick(OnDetailDescClick itemOnClick){
        this.mOnItemClick = itemOnClick;
    }

    public interface OnDetailDescClick{
        void detailDescClick(String title,String detailDesc);
    }
    //绑定view
    class TwoViewHolder extends RecyclerView.ViewHolder {


        LinearLayout ll_top;
        LinearLayout ll_bottom;
        LinearLayout ll_no_data;

        TextView tv_age ;
        ImageView img_tou_xiang;
        TextView tv_server_name ;
        TextView tv_telephone ;
        TextView tv_cong_ye_shi_jian ;
        TextView tv_value_1;
        TextView tv_value_2;
        TextView tv_value_3;
        TextView tv_value_4;
        TextView tv_value_5;
        LinearLayout ll_product_detail;



        TextView tv_name ;
        TextView tv_name2 ;
        TextView tv_time_1 ;
        TextView tv_zhong_biao_price ;
        TextView tv_fa_biao_person ;
        TextView tv_time_2 ;
        TextView tv_jing_biao_person_count;
        LabelsView search_key_history;
        TextView tv_desc;

        TextView tv_comment1;
        TextView tv_comment2;

        ImageView img_right_arrow;
        LinearLayout ll_comment;


        /**
         * Looks up both blocks' views once per inflated row, since every row carries the header
         * and card views together and binding only toggles which block is visible.
         */
        public TwoViewHolder(View itemView) {
            super(itemView);

            ll_top = (LinearLayout)itemView.findViewById(R.id.ll_top);
            ll_bottom = (LinearLayout)itemView.findViewById(R.id.ll_bottom);
            ll_no_data = (LinearLayout)itemView.findViewById(R.id.ll_no_data);
            ll_product_detail = (LinearLayout)itemView.findViewById(R.id.ll_product_detail);


            tv_age =( TextView)itemView.findViewById(R.id.tv_age);
            img_tou_xiang =( ImageView)itemView.findViewById(R.id.img_tou_xiang);
            tv_server_name =( TextView)itemView.findViewById(R.id.tv_server_name);
            tv_telephone =( TextView)itemView.findViewById(R.id.tv_telephone);
            tv_cong_ye_shi_jian =( TextView)itemView.findViewById(R.id.tv_cong_ye_shi_jian);
            tv_value_1 =( TextView)itemView.findViewById(R.id.tv_value_1);
            tv_value_2 =( TextView)itemView.findViewById(R.id.tv_value_2);
            tv_value_3 =( TextView)itemView.findViewById(R.id.tv_value_3);
            tv_value_4 =( TextView)itemView.findViewById(R.id.tv_value_4);
            tv_value_5 =( TextView)itemView.findViewById(R.id.tv_value_5);




            tv_name =( TextView)itemView.findViewById(R.id.tv_name);
            tv_name2 =( TextView)itemView.findViewById(R.id.tv_name2);
            tv_time_1 =( TextView)itemView.findViewById(R.id.tv_time_1);
            tv_zhong_biao_price =( TextView)itemView.findViewById(R.id.tv_zhong_biao_price);
            tv_fa_biao_person =( TextView)itemView.findViewById(R.id.tv_fa_biao_person);
            tv_time_2 =( TextView)itemView.findViewById(R.id.tv_time_2);
            tv_jing_biao_person_count =( TextView)itemView.findViewById(R.id.tv_jing_biao_person_count);
            search_key_history = (LabelsView) itemView.findViewById(R.id.search_key_history);
            tv_desc =( TextView)itemView.findViewById(R.id.tv_desc);

            tv_comment1 =( TextView)itemView.findViewById(R.id.tv_comment1);
            tv_comment2 =( TextView)itemView.findViewById(R.id.tv_comment2);



            img_right_arrow =( ImageView)itemView.findViewById(R.id.img_right_arrow);
            ll_comment =(LinearLayout)itemView.findViewById(R.id.ll_comment);


        }
    }
}
