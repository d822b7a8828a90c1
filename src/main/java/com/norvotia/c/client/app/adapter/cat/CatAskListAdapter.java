/*
 * Binds question rows into the item_cat_ask layout and picks one of two blocks per row: an
 * answered block (answer text, thumbs and comment counts, answerer, first picture) or an
 * unanswered prompt, chosen by whether the bean has an answer id. Clicks on the question or on the
 * unanswered prompt open QuestionDetailActivity with the ask id. Clicks on the answer or comment
 * areas open AnswerDetailActivity with the answer id. A thumb tap is not applied here: it goes out
 * as a position through OnThumbInnerListener, and updateThumb flips that row's flag and count
 * locally.
 */
package com.norvotia.c.client.app.adapter.cat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.catask.activity.AnswerDetailActivity;
import com.norvotia.c.client.app.ui.catask.activity.QuestionDetailActivity;
import com.norvotia.c.client.mvp.bean.QuestionListBean;

import java.util.ArrayList;
import java.util.List;

public class CatAskListAdapter extends RecyclerView.Adapter<CatAskListAdapter.VH> {
    /**
     * Backing rows, created empty in the constructor and never replaced, so updateUI and
     * updateThumb change the same instance that getItemCount reads.
     */
    private List<QuestionListBean.ContentBean> list;
    /**
     * Used for colors, Glide loads, toasts and starting the detail activities through
     * context.startActivity.
     */
    private Context context;

    public CatAskListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_ask, parent, false);
        return new VH(itemRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        final QuestionListBean.ContentBean currentBean = list.get(position);
        // Any topFlag above zero shows txt_zhiding; zero or a negative value hides it.
        if (currentBean.getTopFlag() > 0){
            holder.txt_zhiding.setVisibility(View.VISIBLE);
        }else{
            holder.txt_zhiding.setVisibility(View.GONE);
        }
        holder.tv_question.setText(currentBean.getAskTitle());
        // An empty or null answer id marks the question as unanswered: the answer block is hidden,
        // tv_no_answer is shown, and none of the answer fields below are touched for this row.
        if (TextUtils.isEmpty(currentBean.getAnswerId())){
            holder.ll_yes_answer.setVisibility(View.GONE);
            holder.tv_no_answer.setVisibility(View.VISIBLE);
        }else{
            holder.ll_yes_answer.setVisibility(View.VISIBLE);
            holder.tv_no_answer.setVisibility(View.GONE);
            holder.tv_answer.setText(currentBean.getAnswerContent());
            holder.tv_zan_count.setText(String.valueOf(currentBean.getAnswerThumbsCount()));
            holder.tv_comment_count.setText(String.valueOf(currentBean.getCommentCount()));
            // isThumb is an int flag: 0 selects the default icon and color, and any other value
            // selects the highlighted icon and color.
            if (currentBean.isThumb() == 0){
                holder.tv_zan_count.setTextColor(context.getResources().getColor(R.color.color_ADADAD));
                holder.image_zan.setImageResource(R.drawable.icon_zan_default);
            }else{
                holder.image_zan.setImageResource(R.drawable.icon_zan_select);
                holder.tv_zan_count.setTextColor(context.getResources().getColor(R.color.color_FFA83F));
            }
            String answerUserName = currentBean.getAnswerUserName();
            holder.tv_answer_user.setText(answerUserName);
            // Only identityType 1 shows tv_user_level, with a fixed label; every other value hides
            // it.
            if (currentBean.getIdentityType() == 1){
                holder.tv_user_level.setVisibility(View.VISIBLE);
                holder.tv_user_level.setText("管理员");
            }else {
                holder.tv_user_level.setVisibility(View.GONE);
            }
            List<String> answerPicUrl = currentBean.getAnswerPicUrl();
            // Only the first URL is loaded into image_pic, while tv_image_count shows the total;
            // three URLs show the first picture and a count of 3 followed by a fixed suffix. If
            // the first URL is empty the picture area hides, but the count still shows.
            if (answerPicUrl != null && answerPicUrl.size() > 0){
                String url = answerPicUrl.get(0);
                if (TextUtils.isEmpty(url)){
                    holder.rl_image.setVisibility(View.GONE);
                }else{
                    holder.rl_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url)
                            .into(holder.image_pic);
                }
                holder.tv_image_count.setVisibility(View.VISIBLE);
                holder.tv_image_count.setText(answerPicUrl.size()+"张");
            }else{
                holder.rl_image.setVisibility(View.GONE);
            }
        }
        // Listeners are attached again on every bind and capture this row's bean, so a recycled
        // holder opens the detail page for the item it currently shows.
        holder.ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToQuestionDetailActivity(currentBean);
            }
        });
        holder.tv_no_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToQuestionDetailActivity(currentBean);
            }
        });
        holder.ll_yes_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAnswerDetailActivity(currentBean);
            }
        });
        // Forwards the bind-time position instead of toggling here; nothing happens if no listener
        // is set.
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onThumbInnerListener != null){
                    onThumbInnerListener.onThumbInner(position);
                }
            }
        });
        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAnswerDetailActivity(currentBean);
            }
        });
    }

    /**
     * The extra key questionId carries the bean's ask id.
     */
    private void goToQuestionDetailActivity(QuestionListBean.ContentBean currentBean){
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questionId",currentBean.getAskId());
        context.startActivity(intent);
    }

    /**
     * Reached from ll_yes_answer, which is shown only when the answer id is non-empty, and from
     * ll_comment; the id goes under the key answerId.
     */
    private void goToAnswerDetailActivity(QuestionListBean.ContentBean currentBean){
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        intent.putExtra("answerId",currentBean.getAnswerId());
        context.startActivity(intent);
    }

    /**
     * Looks up each view of item_cat_ask once per holder so binding does not search the view tree
     * again.
     */
    public class VH extends RecyclerView.ViewHolder {
        public final TextView tv_question;
        public final LinearLayout ll_question;
        public final TextView txt_zhiding;
        public final LinearLayout ll_yes_answer;
        public final TextView tv_no_answer;
        public final RelativeLayout rl_image;
        public final ImageView image_pic;
        public final ImageView image_head_pic;
        public final TextView tv_answer_user;
        public final TextView tv_user_level;
        public final TextView tv_answer;
        public final LinearLayout ll_zan;
        public final ImageView image_zan;
        public final TextView tv_zan_count;
        public final LinearLayout ll_comment;
        public final ImageView image_comment;
        public final TextView tv_comment_count;
        public final TextView tv_image_count;

        public VH(View view) {
            super(view);
            ll_question = view.findViewById(R.id.ll_question);
            txt_zhiding = view.findViewById(R.id.txt_zhiding_id);
            ll_yes_answer = view.findViewById(R.id.ll_yes_answer);
            tv_no_answer = view.findViewById(R.id.tv_no_answer);
            rl_image = view.findViewById(R.id.rl_image);
            image_pic = view.findViewById(R.id.image_pic);
            tv_question = view.findViewById(R.id.tv_question);

            image_head_pic = view.findViewById(R.id.image_head_pic);
            tv_answer_user = view.findViewById(R.id.tv_answer_user);
            tv_user_level = view.findViewById(R.id.tv_user_level);
            tv_answer = view.findViewById(R.id.tv_answer);
            ll_zan = view.findViewById(R.id.ll_zan);
            image_zan = view.findViewById(R.id.image_zan);
            tv_zan_count = view.findViewById(R.id.tv_zan_count);
            ll_comment = view.findViewById(R.id.ll_comment);
            image_comment = view.findViewById(R.id.image_comment);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            tv_image_count = view.findViewById(R.id.tv_image_count);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the contents only when the incoming list has items; a null or empty list keeps the
     * old rows but still notifies. Items are copied into the owned list, so later adds or removes
     * on the caller's list do not show up here.
     */
    public void updateUI(List<QuestionListBean.ContentBean> list){
        if (list != null && list.size() > 0){
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles one row's thumb state locally. For example, flag 0 with count 5 shows a toast and
     * becomes flag 1 with count 6, and a second call returns it to 0 and 5. The position must be
     * inside the list, or list.get throws. notifyDataSetChanged then rebinds every row.
     */
    public void updateThumb(int position){
        QuestionListBean.ContentBean currentBean = list.get(position);
        int thumbFlag = currentBean.isThumb();
        int thumbCount = currentBean.getAnswerThumbsCount();
        if (thumbFlag == 0){
            Toast.makeText(context,"感谢你的真诚点赞",Toast.LENGTH_LONG).show();
            currentBean.setThumb(1);
            currentBean.setAnswerThumbsCount(thumbCount + 1);
        }else{
            currentBean.setThumb(0);
            currentBean.setAnswerThumbsCount(thumbCount - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Null by default, so thumb taps do nothing until a listener is set.
     */
    private OnThumbInnerListener onThumbInnerListener;
    public void setOnThumbInnerListener(OnThumbInnerListener onThumbInnerListener) {
        this.onThumbInnerListener = onThumbInnerListener;
    }
    /**
     * Package-private, so only classes in this package, such as CatHomeAdapter, can implement it.
     */
    interface OnThumbInnerListener{
        void onThumbInner(int position);
    }
}
