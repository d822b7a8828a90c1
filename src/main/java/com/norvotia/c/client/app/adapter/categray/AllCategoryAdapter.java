/*
 * Shows the first-level category column as a single-choice list. The entry with isCheck set is
 * drawn with a white background, blue text and a visible marker view, and the other entries in a
 * muted style. Tapping a row calls updateData, which sets isCheck on that entry alone and rebinds
 * every row. Binding the checked row is what calls OnCategoryClickListenter with its
 * firstCategoryNo, so the selection is reported during binding, not from the click itself. The
 * listener must therefore be set through setOnSubJectClickListenter before a checked row is bound.
 */
package com.norvotia.c.client.app.adapter.categray;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.NewSearchKeywordCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<NewSearchKeywordCategoryBean.Content> mList;
    private OnCategoryClickListenter onCategoryClickListenter;

    public AllCategoryAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_category, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rlLayout;
        private TextView tvSort;
        private View view;

        public ViewHolder(View item) {
            super(item);
            tvSort = item.findViewById( R.id.tv_sort );
            view = item.findViewById( R.id.view );
            rlLayout = item.findViewById( R.id.rl_layout );
        }


        public void setData(int position){
            NewSearchKeywordCategoryBean.Content mBean = mList.get( position );
            tvSort.setText(mBean.firstCategoryName);
            if (mBean.isCheck){
                // This fires every time the checked row is bound, including rebinds from
                // notifyDataSetChanged or from scrolling back into view, so the listener can
                // receive the same number more than once.
                onCategoryClickListenter.OnCategoryClick(mBean.firstCategoryNo);
                rlLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                // The marker view below is shown only for the checked row and set GONE for the
                // others.
                tvSort.setTextColor(mContext.getResources().getColor(R.color.color_3D7EFF));
                view.setVisibility(View.VISIBLE);
            }else {
                rlLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9FCFF));
                tvSort.setTextColor(mContext.getResources().getColor(R.color.color_474F68));
                view.setVisibility(View.GONE);
            }

            rlLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                     // Uses the position captured at bind time.
                     updateData(position);
                }
            } );
        }
    }

    /**
     * Unlike updateList, this does not notify the RecyclerView, so the new entries appear only
     * after a later refresh or the first layout.
     */
    public void setData(List<NewSearchKeywordCategoryBean.Content> list){
        mList.clear();
        if(list!= null && list.size()>0){
            mList.addAll(list);
        }
    }

    /**
     * Both a null and an empty list clear every row, and the view is refreshed either way.
     */
    public void updateList(List<NewSearchKeywordCategoryBean.Content> list){
        mList.clear();
        if(list != null){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updateData(int position){
        // For example, with 4 entries and position 2, entries 0, 1 and 3 become unchecked and
        // entry 2 checked. The rebind that follows draws entry 2 highlighted and fires the
        // callback with its number.
        for (int i =0;i<mList.size();i++){
            if (position == i){
                mList.get( i ).isCheck = true;
            }else {
                mList.get( i ).isCheck = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnSubJectClickListenter(  OnCategoryClickListenter onCategoryClickListenter) {
        this.onCategoryClickListenter = onCategoryClickListenter;
    }

    public interface OnCategoryClickListenter{
        void OnCategoryClick(String firstCategoryNo);
    }
}
