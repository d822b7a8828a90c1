/*
 * Renders a timeline of service-order entries in a RecyclerView, one row per plan-list bean. Each
 * row shows one of three sections, chosen by the bean's data type. The adapter keeps a single list
 * that update() refills in place before a full refresh. onBindViewHolder sets the times, title and
 * section visibility, and for plan entries with report details calls initHuibaoItem, which
 * rebuilds the report list with rows of tappable thumbnails that open ImgPreviewActivity. Each
 * holder also carries a click toggle that collapses or expands the report list on the spot.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.ImgPreviewActivity;
import com.norvotia.c.client.mvp.bean.ServicePlanlBean;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.List;

public class ServiceOrderDynamicAdapter extends RecyclerView.Adapter<ServiceOrderDynamicAdapter.HoldeView> {

    /**
     * Backing list shared with the caller: the adapter keeps the passed reference, and update()
     * clears and refills that same object, so the caller's list changes too.
     */
    private List<ServicePlanlBean.ContentBean.PlanListBean> mDatas;
    private Context mContext;

    public ServiceOrderDynamicAdapter(Context context, List<ServicePlanlBean.ContentBean.PlanListBean> datas) {
        this.mContext = context;
        mDatas=datas;
    }

    /**
     * Replaces the contents of the current list with datas and redraws every row. A null argument
     * is ignored and leaves the rows as they are, while an empty list clears them.
     */
    public void update(List<ServicePlanlBean.ContentBean.PlanListBean> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HoldeView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_service_order_dynamic, viewGroup, false);
        return new HoldeView(view);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HoldeView holdeView, int i) {
        // A null entry returns early, so the recycled row keeps whatever a previous binding put
        // there.
        ServicePlanlBean.ContentBean.PlanListBean bean = mDatas.get(i);
        if (bean == null) return;
        // Both time fields start from the start timestamp; the overdue and acceptance branches
        // below overwrite the date field with their own date.
        holdeView.tvTime0.setText(DateUtil.timeStamp2Date(bean.getStartTimestamp()+"", DateUtil.FORMAT_HH_MM));
        holdeView.tvtime1.setText(DateUtil.timeStamp2Date(bean.getStartTimestamp()+"", DateUtil.FORMAT_point_yyyy_MM_dd));
        holdeView.tvPlaneTiltle.setText(bean.getTaskMemo());
        int type = bean.getDataType();
        // Each branch sets all three sections' visibility and the dot icon, because holders are
        // recycled and would otherwise keep the layout of the row they showed before.
        if (type == ServicePlanlBean.ContentBean.PlanListBean.DATA_TYPE_PLAN) {
            holdeView.planContentPart.setVisibility(View.VISIBLE);
            holdeView.yuqiPart.setVisibility(View.GONE);
            holdeView.verifyPart.setVisibility(View.GONE);
            // Plan rows with report details show the expand arrow, the report list and its line,
            // always expanded with the arrow at rotation 0, even if the user collapsed this holder
            // earlier. Plan rows without details hide all three.
            if (bean.getSvcPlanComeDetailList() != null && bean.getSvcPlanComeDetailList().size() > 0) {
                holdeView.tvPlaneImg.setVisibility(View.VISIBLE);
                holdeView.planeHuibaoContainer.setVisibility(View.VISIBLE);
                holdeView.viewPlanLine.setVisibility(View.VISIBLE);
                holdeView.tvPlaneImg.setRotation(0);
                holdeView.imgtip.setImageResource(R.drawable.icon_circle_dian_light);
                initHuibaoItem(holdeView.planeHuibaoContainer, i);
            } else {
                holdeView.tvPlaneImg.setVisibility(View.GONE);
                holdeView.planeHuibaoContainer.setVisibility(View.GONE);
                holdeView.viewPlanLine.setVisibility(View.GONE);
                holdeView.imgtip.setImageResource(R.drawable.icon_circle_dian_normal);
            }
        } else if (type == ServicePlanlBean.ContentBean.PlanListBean.DATA_TYPE_YUQI) {
            holdeView.planContentPart.setVisibility(View.GONE);
            holdeView.yuqiPart.setVisibility(View.VISIBLE);
            holdeView.verifyPart.setVisibility(View.GONE);
            holdeView.imgtip.setImageResource(R.drawable.icon_circle_red1);
            holdeView.tvtime1.setText(DateUtil.timeStamp2Date(bean.getOrderOverdueBean().getOverdueDateLong(), DateUtil.FORMAT_point_yyyy_MM_dd));
        } else if (type == ServicePlanlBean.ContentBean.PlanListBean.DATA_TYPE_VERIFY) {
            holdeView.planContentPart.setVisibility(View.GONE);
            holdeView.yuqiPart.setVisibility(View.GONE);
            holdeView.verifyPart.setVisibility(View.VISIBLE);
            holdeView.imgtip.setImageResource(R.drawable.icon_circle_dian_normal);
            holdeView.tvtime1.setText(DateUtil.timeStamp2Date(bean.getCheckInformationVoBean().getServerEndTimeStr(), DateUtil.FORMAT_point_yyyy_MM_dd));
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row. The arrow click is wired here rather
     * than in onBindViewHolder, so each holder gets exactly one listener.
     */
    class HoldeView extends RecyclerView.ViewHolder {
        TextView tvTime0;
        TextView tvtime1;
        ImageView imgtip;
        View viewTipLine;
        TextView tvPlaneTiltle;
        ImageView tvPlaneImg;
        View viewPlanLine;
        LinearLayout planeHuibaoContainer;
        LinearLayout planContentPart;
        LinearLayout yuqiPart;
        LinearLayout verifyPart;

        public HoldeView(@NonNull View itemView) {
            super(itemView);
            tvTime0=itemView.findViewById(R.id.rc_item_service_dynamic_time_0);
            tvtime1=itemView.findViewById(R.id.rc_item_service_dynamic_time_1);
            imgtip=itemView.findViewById(R.id.rc_item_service_dynamic_tip_img);
            viewTipLine=itemView.findViewById(R.id.rc_item_service_dynamic_tip_line);
            tvPlaneTiltle=itemView.findViewById(R.id.rc_item_service_dynamic_plane_name);
            tvPlaneImg=itemView.findViewById(R.id.rc_item_service_dynamic_plane_name_img);
            viewPlanLine=itemView.findViewById(R.id.rc_item_service_dynamic_plane_line);
            planeHuibaoContainer=itemView.findViewById(R.id.rc_item_service_dynamic_plane_huibao_conaner);
            planContentPart=itemView.findViewById(R.id.rc_item_service_dynamic_plane_content_part);
            yuqiPart=itemView.findViewById(R.id.rc_item_service_dynamic_plane_yuqi_part);
            verifyPart=itemView.findViewById(R.id.rc_item_service_dynamic_plane_verify_part);

            // Toggles the report list from its current visibility: a visible list becomes gone and
            // the arrow turns 180 degrees, anything else becomes visible with the arrow at 0. The
            // state lives only in the views, so the next bind resets it.
            tvPlaneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (planeHuibaoContainer.getVisibility() == View.VISIBLE) {
                        planeHuibaoContainer.setVisibility(View.GONE);
                        viewPlanLine.setVisibility(View.GONE);
                        tvPlaneImg.setRotation(180);
                    } else {
                        planeHuibaoContainer.setVisibility(View.VISIBLE);
                        viewPlanLine.setVisibility(View.VISIBLE);
                        tvPlaneImg.setRotation(0);
                    }
                }
            });
        }
    }

    /**
     * Fills the container with one inflated item per non-null report detail of the entry at index;
     * index must be a valid position in mDatas.
     */
    private void initHuibaoItem(LinearLayout planeHuibaoContainer, int index) {
        // Clearing first stops a recycled holder from stacking items left over from earlier
        // bindings.
        planeHuibaoContainer.removeAllViews();
        ServicePlanlBean.ContentBean.PlanListBean bean = mDatas.get(index);
        if(bean!=null&&bean.getSvcPlanComeDetailList()!=null){
            for(int i=0;i<bean.getSvcPlanComeDetailList().size();i++){
                ServicePlanlBean.ContentBean.PlanListBean.SvcPlanComeDetailListBean detailBean=bean.getSvcPlanComeDetailList().get(i);
                if(detailBean==null) continue;

                View huibaoItemView= LayoutInflater.from(mContext).inflate(R.layout.rc_item_service_order_dynamic_huibao_item,null,false);
                TextView huibaoImtTitle=huibaoItemView.findViewById(R.id.dynamic_huibao_item_content);
                TextView huibaoimtTime=huibaoItemView.findViewById(R.id.dynamic_huibao_item_time);
                View viewHuibaoItemLine=huibaoItemView.findViewById(R.id.view_line);
                // Only the item at the final list position hides its divider line, so an entry
                // with a single detail shows no divider.
                if(i==bean.getSvcPlanComeDetailList().size()-1){
                    viewHuibaoItemLine.setVisibility(View.GONE);
                }else{
                    viewHuibaoItemLine.setVisibility(View.VISIBLE);
                }
                LinearLayout huibaoImgParent=huibaoItemView.findViewById(R.id.dynamic_huibao_item_img_container);

                //设置内容
                huibaoImtTitle.setText(detailBean.getOutCome());
                huibaoimtTime.setText(DateUtil.timeStamp2Date(detailBean.getComeDateLong(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1));
                //设置图片
                if(detailBean.getOutComeUrlList()!=null&&detailBean.getOutComeUrlList().size()>0){

                    // Thumbnails are fixed at 66 by 67 dp with 6 dp to their right, three per row,
                    // and rows are spaced 5 dp apart.
                    int rightMargin=DensityUtil.dip2px(mContext,6);
                    int itemWidh=DensityUtil.dip2px(mContext,66);
                    int itemHeight=DensityUtil.dip2px(mContext,67);
                    int countPerLine=3;

                    // Row count is the ceiling of size × 0.1 divided by 3 × 0.1. For example, 4
                    // URLs give 0.4 / 0.3 ≈ 1.33, so 2 rows, and 7 URLs give 3 rows.
                    int lineCount=(int) Math.ceil((detailBean.getOutComeUrlList().size()*0.1)/(countPerLine*0.1));
                    for(int m=0;m<lineCount;m++){
                        LinearLayout hlinearLayout=new LinearLayout(mContext);
                        LinearLayout.LayoutParams hllParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        hllParams.bottomMargin=DensityUtil.dip2px(mContext,5);
                        hlinearLayout.setLayoutParams(hllParams);
                        hlinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        // j runs from m × 3 up to the next row's start or the end of the list, so
                        // with 4 URLs the second row holds only index 3.
                        for(int j=m*countPerLine;j<(m+1)*countPerLine&&j<detailBean.getOutComeUrlList().size();j++){
                            ImageView img=new ImageView(mContext);
                            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(itemWidh,itemHeight);
                            llParams.rightMargin=rightMargin;
                            img.setLayoutParams(llParams);
                            img.setScaleType(ImageView.ScaleType.FIT_XY);
                            String urlPath=detailBean.getOutComeUrlList().get(j);
                            Glide.with(mContext).load(urlPath)
                                    .into(img);
                            // Each thumbnail captures its own URL and opens the preview screen
                            // with it under EXTRA_URL_IMG.
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mContext.startActivity(new Intent(mContext, ImgPreviewActivity.class).putExtra(ImgPreviewActivity.EXTRA_URL_IMG, urlPath));
                                }
                            });
                            hlinearLayout.addView(img);
                        }
                        huibaoImgParent.addView(hlinearLayout);
                    }
                }

                planeHuibaoContainer.addView(huibaoItemView);
            }
        }
    }
}
