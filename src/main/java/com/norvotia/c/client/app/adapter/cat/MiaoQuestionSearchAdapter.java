/*
 * Lists question search results in a RecyclerView, each row showing an HTML-rendered title.
 * Tapping a row passes that entry's ask id to OnDetailClickListener. setData replaces all results,
 * leaving the list empty on null or empty input. addData appends another batch and refreshes only
 * when the batch has entries. Binding is delegated to the view holder's setData, which reads mList
 * by position, so the listener must be set before any row is tapped.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.QuestionThinkBean;

import java.util.ArrayList;
import java.util.List;

public class MiaoQuestionSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<QuestionThinkBean.ContentBean> mList;
    /**
     * Public, and also assignable through setOnDetailClickListener. The row click calls it
     * directly.
     */
    public OnDetailClickListener onDetailClickListener;

    public MiaoQuestionSearchAdapter( Context context ) {
        this.mContext = context;
        // Starts empty, so no rows show until setData or addData.
        this.mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_miao_search_question,parent,false);
        return new MiaoQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position ) {
        // The cast holds because onCreateViewHolder only ever creates MiaoQuestionViewHolder.
        MiaoQuestionViewHolder viewHolder = (MiaoQuestionViewHolder) holder;
        viewHolder.setData(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MiaoQuestionViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private LinearLayout llLayout;

        public MiaoQuestionViewHolder( @NonNull View itemView ) {
            super(itemView);

            tvTitle = itemView.findViewById( R.id.tv_title );
            llLayout = itemView.findViewById( R.id.ll_layout );

        }

        /**
         * The annotation only silences lint's API-level check for this method and does not change
         * what runs.
         */
        @SuppressLint( "NewApi" )
        public void setData(int position){

            tvTitle.setText(Html.fromHtml(mList.get( position ).getAskTitle()));
            llLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // The entry is looked up when the row is tapped, using the position captured
                    // when it was bound.
                    onDetailClickListener.onDetail(mList.get( position ).getAskId());

                }
            } );
        }
    }

    public void setData(List<QuestionThinkBean.ContentBean> list){
        mList.clear();
        if(list!=null&&list.size()>0){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<QuestionThinkBean.ContentBean> list) {
        // A null or empty batch leaves both the list and the views untouched. Otherwise, for
        // example, 10 rows plus a batch of 5 give 15 rows, and all of them are rebound.
        if(list!=null&&list.size()>0){
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnDetailClickListener(  OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public interface OnDetailClickListener{
        void onDetail(String askId);
    }
}
