/*
 * Binds a ranked list of service providers into item_home_goodservices rows, each with a rank
 * badge, avatar, name, introduction, star rating and a coloured bid count. setData fills the
 * shared list and refreshes the adapter. getItemCount decides how many rows appear, depending on
 * the type given to the constructor. onBindViewHolder passes the position to the holder, which
 * reads that item from the shared list and sets a click that opens ServerDetailNewActivity with
 * the item's server number.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.mvp.bean.GoodServiceBean;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.view.widget.GlideRoundTransform;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GoodServiceBean.ContentBean> mList;
    /**
     * Display mode set by the constructor. A value of 1 limits the list to its first five rows;
     * any other value shows every row.
     */
    private int mtype=1;

    public HomeGoodUserListAdapter(Context context,int type){
        mContext=context;
        mList=new ArrayList<>();
        mtype=type;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_home_goodservices,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setdata(position);
    }

    @Override
    public int getItemCount() {
        // With type 1, seven items give five rows and three items give three rows. Other types
        // return the full size.
        if(mtype==1) {
            return mList.size() <= 5 ? mList.size() : 5;
        }else {
            return mList.size();
        }
    }

    public void setData(List<GoodServiceBean.ContentBean> data){
        // Null or empty input keeps the items already held, but the adapter is still notified. An
        // empty reload therefore never clears rows that are already shown.
        if(data!=null && data.size()>0){
            mList.clear();
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivGoodsserviceHead;
        private ImageView ivGoodsserviceNo;
        private TextView tvGoodsserviceName;
        private TextView tvGoodsserviceDesc;
        private TextView tvGoodsserviceNo;
        private RatingStarView ratingStarView;
        private TextView tvGoodsserviceItemnum;
        private RelativeLayout rlLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ivGoodsserviceHead=itemView.findViewById(R.id.iv_goodsservice_head);
            ivGoodsserviceNo=itemView.findViewById(R.id.iv_goodsservice_no);
            tvGoodsserviceName=itemView.findViewById(R.id.tv_goodsservice_name);
            tvGoodsserviceItemnum=itemView.findViewById(R.id.tv_goodsservice_itemnum);
            tvGoodsserviceDesc=itemView.findViewById(R.id.tv_goodsservice_desc);
            tvGoodsserviceNo=itemView.findViewById(R.id.tv_goodsservice_no);
            ratingStarView=itemView.findViewById(R.id.ratingStarView);
            rlLayout=itemView.findViewById(R.id.rl_layout);
        }

        public void setdata(int position) {

            GoodServiceBean.ContentBean bean=mList.get(position);
            String number="竞标 "+bean.getQuoteCount()+" 单";
            SpannableString spannableString = new SpannableString(number);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF7384));
            // The prefix "竞标 " is three characters long, so a span from index 3 over the quote
            // count's length colours exactly the number. For a count of "12", the text is "竞标 12
            // 单" and indices 3 up to 5 are coloured.
            spannableString.setSpan(colorSpan, 3, bean.getQuoteCount().length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGoodsserviceItemnum.setText(spannableString);
            tvGoodsserviceDesc.setText("TA说："+bean.getIntroduce());
            tvGoodsserviceName.setText(bean.getUserName());
            if(bean.getScore()!=null){
                // The score is halved before it reaches the stars, so a score of "8" shows 4.0
                // stars. A null score shows an empty rating.
                Float score=Float.valueOf(bean.getScore());
                ratingStarView.setRating(score/2);
            }else{
                ratingStarView.setRating(0f);
            }
            // When showPic is 1, the avatar URL is loaded with 3dp rounded corners, with bottom
            // rounding switched on. The sex-based default picture appears only if that load fails.
            if(bean.getShowPic()==1) {
                RequestOptions options = new RequestOptions();
                GlideRoundTransform transform = new GlideRoundTransform(ScreenUtils.dip2px(mContext, 3));
                transform.setIsBottomRound(true);
                options.transform(transform);
                // A sex of 1 picks the boy picture; every other value, including unknown ones,
                // picks the girl picture.
                if (bean.getSex() == 1) {
                    options.error(R.drawable.good_service_boy);
                } else {
                    options.error(R.drawable.good_service_girl);
                }

                Glide.with(mContext).load(mList.get(position).getHeadUrl()).apply(options).into(ivGoodsserviceHead);
            }else{
                // A recycled row may still have a Glide request pending. Clearing it first stops a
                // late image load from replacing the default picture set just below.
                Glide.with(mContext).clear(ivGoodsserviceHead);
                if (bean.getSex() == 1) {
                    ivGoodsserviceHead.setImageResource(R.drawable.good_service_boy);
                } else {
                    ivGoodsserviceHead.setImageResource(R.drawable.good_service_girl);
                }
            }
            // Positions 0 to 2 get medal images and hide the text badge. Positions 3 to 9 hide the
            // image and show "NO.4" to "NO.10". Position 10 and above show no rank at all. In
            // type-1 mode only positions 0 to 4 ever occur.
            switch (position){
                case 0:
                    tvGoodsserviceNo.setVisibility(View.INVISIBLE);
                    ivGoodsserviceNo.setVisibility(View.VISIBLE);
                    ivGoodsserviceNo.setImageResource(R.drawable.home_no1);
                    break;
                case 1:
                    tvGoodsserviceNo.setVisibility(View.INVISIBLE);
                    ivGoodsserviceNo.setVisibility(View.VISIBLE);
                    ivGoodsserviceNo.setImageResource(R.drawable.home_no2);
                    break;
                case 2:
                    tvGoodsserviceNo.setVisibility(View.INVISIBLE);
                    ivGoodsserviceNo.setVisibility(View.VISIBLE);
                    ivGoodsserviceNo.setImageResource(R.drawable.home_no3);
                    break;
                default:
                    ivGoodsserviceNo.setVisibility(View.GONE);
                    int index=position+1;
                    if(position<10) {
                        tvGoodsserviceNo.setVisibility(View.VISIBLE);
                        tvGoodsserviceNo.setText("NO."+index);
                    }else{
                        tvGoodsserviceNo.setVisibility(View.GONE);
                    }
                    break;
            }

            // The click handler looks up mList by the bound position when it is tapped. The server
            // number sent is whatever item holds that index at click time.
            rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, ServerDetailNewActivity.class);
                    intent.putExtra("SERVER_NO",mList.get(position).getServerNo());
                    mContext.startActivity(intent);
                }
            });
        }

    }

}
