/*
 * Shows a list of questions in a RecyclerView, each row with an HTML-rendered title and an answer
 * count, and reports the tapped question's ask id through OnDetailListener. updateUI replaces the
 * whole list and refreshes every row. The type passed to the constructor decides how many rows
 * appear: 0 shows every entry, any other value at most three. The listener has to be set with
 * setOnDetailListener before rows can be tapped, because the click handler calls it directly.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.QuestionThinkBean;

import java.util.ArrayList;
import java.util.List;

public class CatQuestionThinkAdapter extends RecyclerView.Adapter<CatQuestionThinkAdapter.VH> {

    private Context context;
    private List<QuestionThinkBean.ContentBean> list;
    private OnDetailListener onDetailListener;
    /**
     * 0 means show the whole list; any other value caps the row count at three (see getItemCount).
     */
    private int fromType = 0;

    public CatQuestionThinkAdapter(Context context, int type) {
        this.context = context;
        // Starts empty, so getItemCount returns 0 until the first updateUI.
        this.list = new ArrayList<>();
        this.fromType = type;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_question_think,parent,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        QuestionThinkBean.ContentBean contentBean=list.get(position);
        String title=contentBean.getAskTitle();
        int answerCount=contentBean.getAnswerCount();
        // The count is shown followed by a fixed suffix string.
        holder.tv_answer_count.setText(answerCount+"个回答");
        // Html.fromHtml renders markup in the title, so tags appear as formatting rather than as
        // literal text.
        holder.tv_answer_title.setText(Html.fromHtml(title));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailListener.onDetail(contentBean.getAskId());
            }
        });

    }

    @Override
    public int getItemCount() {
        if(this.fromType == 0){
            return list.size();
        }else {
            // For example, 5 entries with a nonzero type give 3 rows and 2 entries give 2, so only
            // positions 0 to 2 are ever bound.
            return list.size() <= 3?list.size():3;
        }
    }

    public class VH extends RecyclerView.ViewHolder{

        public final TextView tv_answer_title;
        public final TextView tv_answer_count;

        public VH(View itemView) {
            super(itemView);
            tv_answer_title = itemView.findViewById(R.id.tv_answer_title);
            tv_answer_count = itemView.findViewById(R.id.tv_answer_count);
        }
    }

    public void updateUI(List<QuestionThinkBean.ContentBean> list ){
        // The adapter keeps its own list and copies the caller's entries into it, so a null or
        // empty argument clears all rows.
        this.list.clear();
        if(list!=null && list.size()>0){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnDetailListener(  OnDetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    public interface OnDetailListener{
        void onDetail(String askId);
    }
}
