/*
 * Lists answers to a question, one row each, showing text, author, time, an optional admin label,
 * a first picture with a picture count, and thumb and comment counts. The adapter owns its list
 * and fills it through updateUI, either replacing it or appending to it. Tapping a row or its
 * comment area opens AnswerDetailActivity with the answer id. Tapping the thumb area only reports
 * the row position to OnThumbInnerListener, and updateThumb then flips the bean's thumb state and
 * count in memory.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.catask.activity.AnswerDetailActivity;
import com.norvotia.c.client.mvp.bean.AnswerListBean;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CatAnswerListAdapter extends RecyclerView.Adapter<CatAnswerListAdapter.VH> {


    private Context context;

    /**
     * Created empty in the constructor and never replaced, so the list returned by getList stays
     * the live backing list.
     */
    private List<AnswerListBean.ContentBean.AnswerWebVosBean> list;

    /**
     * Optional; while it is unset, thumb taps do nothing.
     */
    private OnThumbInnerListener onThumbInnerListener;

    public void setOnThumbInnerListener(OnThumbInnerListener onThumbInnerListener) {
        this.onThumbInnerListener = onThumbInnerListener;
    }

    public List<AnswerListBean.ContentBean.AnswerWebVosBean> getList() {
        return list;
    }

    public CatAnswerListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_answer, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        AnswerListBean.ContentBean.AnswerWebVosBean answerWebVosBean = list.get(position);
        holder.tv_answer.setText(answerWebVosBean.getAnsContent());
        holder.tv_zan_count.setText(String.valueOf(answerWebVosBean.getThumbCount()));
        holder.tv_comment_count.setText(String.valueOf(answerWebVosBean.getCommentCount()));
        String ansUserName = answerWebVosBean.getAnsUserName();
        holder.tv_answer_user.setText(ansUserName);
        // Zero means not thumbed; any other value shows the selected icon.
        if (answerWebVosBean.getIsThumb() == 0) {
            holder.image_zan.setImageResource(R.drawable.icon_zan_default);
        } else {
            holder.image_zan.setImageResource(R.drawable.icon_zan_select);
        }

        int identityType = answerWebVosBean.getIdentityType();
        // Only identity type 1 shows the fixed label; every other type hides it.
        if (identityType == 1) {
            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText("管理员");
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }

        long createTime = answerWebVosBean.getCreateTime();
        String time = TimeUtils.getTime(createTime);
        holder.tv_answer_time.setText(time);
        List<String> ansPicUrl = answerWebVosBean.getAnsPicUrl();
        // With a non-empty list, the count always shows even when the first URL is empty. For
        // three URLs, the text is "3" plus a fixed suffix character.
        if (ansPicUrl != null && ansPicUrl.size() > 0) {
            String firstPicUrl = ansPicUrl.get(0);
            if (TextUtils.isEmpty(firstPicUrl)) {
                holder.rl_image.setVisibility(View.GONE);
            } else {
                holder.rl_image.setVisibility(View.VISIBLE);
                Glide.with(context).load(firstPicUrl).into(holder.image_pic);
            }
            holder.tv_image_count.setVisibility(View.VISIBLE);
            holder.tv_image_count.setText(ansPicUrl.size() + "张");
        } else {
            // This branch does not touch tv_image_count, so its visibility stays as the holder's
            // last bind left it.
            holder.rl_image.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAnswerDetailActivity(answerWebVosBean);
            }
        });

        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onThumbInnerListener != null) {
                    // Sends the position captured at bind time, which this adapter's updateThumb
                    // accepts directly.
                    onThumbInnerListener.onThumbInner(position);
                }
            }
        });

        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAnswerDetailActivity(answerWebVosBean);
            }
        });
    }

    private void goToAnswerDetailActivity(AnswerListBean.ContentBean.AnswerWebVosBean answerWebVosBean) {
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        String ansId = answerWebVosBean.getAnsId();
        // The detail screen receives the answer id under the key "answerId".
        intent.putExtra("answerId", ansId);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A refresh clears the list before appending, while any other load just appends. A null or
     * empty input leaves the list untouched even on a refresh, yet notifyDataSetChanged still
     * runs.
     */
    public void updateUI(List<AnswerListBean.ContentBean.AnswerWebVosBean> list, boolean isFlashLoad) {
        if (list != null && list.size() > 0) {
            if (isFlashLoad) {
                this.list.clear();
            }
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {
        public final ImageView image_pic;
        public final RelativeLayout rl_image;

        public final ImageView image_head_pic;
        public final TextView tv_image_count;

        public final TextView tv_answer_user;
        public final TextView tv_answer_time;
        public final TextView tv_user_level;
        public final TextView tv_answer;
        public final LinearLayout ll_zan;
        public final ImageView image_zan;
        public final TextView tv_zan_count;
        public final LinearLayout ll_comment;
        public final ImageView image_comment;
        public final TextView tv_comment_count;

        public VH(View itemView) {
            super(itemView);
            image_pic = itemView.findViewById(R.id.image_pic);
            rl_image = itemView.findViewById(R.id.rl_image);
            image_head_pic = itemView.findViewById(R.id.image_head_pic);
            tv_image_count = itemView.findViewById(R.id.tv_image_count);

            tv_answer_user = itemView.findViewById(R.id.tv_answer_user);
            tv_answer_time = itemView.findViewById(R.id.tv_answer_time);
            tv_user_level = itemView.findViewById(R.id.tv_user_level);
            tv_answer = itemView.findViewById(R.id.tv_answer);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            image_zan = itemView.findViewById(R.id.image_zan);
            tv_zan_count = itemView.findViewById(R.id.tv_zan_count);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            image_comment = itemView.findViewById(R.id.image_comment);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
        }
    }

    /**
     * Toggles the like state in memory only. For example, isThumb 0 with a count of 5 becomes 1
     * and 6 and shows a toast, while isThumb 1 with 5 becomes 0 and 4 with no toast.
     */
    public void updateThumb(int position) {
        AnswerListBean.ContentBean.AnswerWebVosBean answerWebVosBean = list.get(position);
        int zanState = answerWebVosBean.getIsThumb();
        int thumbCount = answerWebVosBean.getThumbCount();
        if (zanState == 0) {
            ToastUtil.getInstance().showToast(context, "感谢你的真诚点赞");
            answerWebVosBean.setIsThumb(1);
            answerWebVosBean.setThumbCount(thumbCount + 1);
        } else {
            answerWebVosBean.setIsThumb(0);
            answerWebVosBean.setThumbCount(thumbCount - 1);
        }
        // Redraws every row, not just the changed position.
        notifyDataSetChanged();
    }

    public interface OnThumbInnerListener {
        void onThumbInner(int position);
    }
}
