/*
 * Lists second-level categories, each row showing a name and a MultiLineChooseLayout of that
 * category's products. isCheckSecond on each entry marks whether its product chooser is open.
 * Tapping a row header toggles the flag and rebinds only that row, so several rows can be open at
 * the same time. setData replaces the list and opens the first entry. Tapping a product chip
 * reports that product's productNo through OnDetailClickListener, which must be set before chips
 * are tapped.
 */
package com.norvotia.c.client.app.adapter.categray;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.NewSearchKeywordCategoryBean;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout;
import com.norvotia.c.client.view.widget.MultiLineChooseLayout.MultiBean;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<NewSearchKeywordCategoryBean.Content> mList;
    private Context mContext;
    private OnDetailClickListener onDetailClickListener;

    public AllCategoryItemAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_category_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llLayout;
        private TextView tvSort;
        private MultiLineChooseLayout multiChoose;

        public ViewHolder( View itemView ) {
            super(itemView);

            tvSort = itemView.findViewById( R.id.tv_sort );
            llLayout = itemView.findViewById( R.id.ll_layout );
            multiChoose = itemView.findViewById( R.id.flowLayout );

        }

        public void setData(int position){
            // The bean itself holds the open state, so toggling it survives rebinding and view
            // recycling.
            final NewSearchKeywordCategoryBean.Content bean = mList.get( position );
            tvSort.setText(bean.secondCategoryName);

            final List<NewSearchKeywordCategoryBean.Content.SecondProduct> productList = bean.secondProducts;
            // A checked row is filled only when it has products. With a null or empty list, the
            // chooser is hidden and emptied.
            if (bean.isCheckSecond){
                if(productList!=null && productList.size()>0){
                    multiChoose.setVisibility( View.VISIBLE );
                    // Each SecondProduct becomes one MultiBean carrying its productName and
                    // seoHot. For example, 3 products give 3 chips in the same order, so chip
                    // index equals list index.
                    ArrayList<MultiBean> lists = new ArrayList<MultiBean>();
                    for (int i=0;i<productList.size();i++){
                        NewSearchKeywordCategoryBean.Content.SecondProduct products = productList.get( i );
                        MultiBean multiBean = new MultiBean();
                        multiBean.productName = products.productName;
                        multiBean.seoHot = products.seoHot;
                        lists.add( multiBean );
                    }

                    // The chooser is fed a fresh list on every bind, so a recycled row never keeps
                    // another entry's chips.
                    multiChoose.setListBean( lists );
                }else {
                    multiChoose.setVisibility( View.GONE );
                    multiChoose.setListBean( new ArrayList<MultiBean>() );
                }
            }else {
                multiChoose.setVisibility( View.GONE );
                multiChoose.setListBean( new ArrayList<MultiBean>() );
            }

            multiChoose.setOnItemClickListener( new MultiLineChooseLayout.onItemClickListener() {
                @Override
                public void onItemClick( int pos, String titles ) {
                      // pos indexes productList directly, which matches because the chips were
                      // built one per product in list order.
                      onDetailClickListener.onDetail(productList.get( pos ).productNo);
                }
            } );

            llLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Flips the open state stored on the entry itself.
                    if (bean.isCheckSecond){
                        bean.isCheckSecond = false;
                    }else {
                        bean.isCheckSecond = true;
                    }
                    // Only this row is rebound, using the position captured at bind time, so other
                    // rows keep their open or closed state.
                    notifyItemChanged( position );
                }
            } );
        }
    }

    public void setData(List<NewSearchKeywordCategoryBean.Content> list){
        mList.clear();
        if(list!=null && list.size()>0){
            mList.addAll(list);
            // The first entry starts open. With a null or empty list nothing is opened and all
            // rows are cleared.
            mList.get(0).isCheckSecond = true;
        }

        notifyDataSetChanged();
    }

    public void setOnDetailClickListener(  OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public interface OnDetailClickListener{
        void onDetail(String productNo);
    }
}
