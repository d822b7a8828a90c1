/*
 * Lists one of four kinds of a user's question-and-answer records in a RecyclerView, with the kind
 * fixed by the type passed to the constructor. All four lists exist at once, but getItemCount and
 * each bind read only the list for the current mode, and the caller fills it through the matching
 * set or add method. Taps on a row's delete, cancel or detail area go to the registered
 * OnMiaoQuestionListener with an id. A delete or cancel tap also records the row index, so a later
 * romevoData call can remove that row. The click handlers call the listener directly, so
 * setOnMiaoQuestionListener has to run before rows can be tapped.
 */
package com.norvotia.c.client.app.adapter.my;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.MyMiaoQuestionsListBean;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.view.widget.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

public class MyMiaoQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    // 0 我的提问 1 我的回答 2 我的点赞 3 我的收藏
    private int mType;
    /**
     * Backing data for modes 0 to 3 in that order. Callers' lists are copied in with addAll, and
     * these lists are never handed out.
     */
    private List<MyMiaoQuestionsListBean.ContentBean.QuestionForMeVosBean> userAskList;
    private List<MyMiaoQuestionsListBean.ContentBean.AnswerForMeVosBean> answerList;
    private List<MyMiaoQuestionsListBean.ContentBean.ThuAnswerForMeVosBean> thumbsList;
    private List<MyMiaoQuestionsListBean.ContentBean.ColQuestionForMeVosBean> collectList;

    private OnMiaoQuestionListener onMiaoQuestionListener;
    /**
     * Index of the row whose delete or cancel control was tapped last. romevoData removes this
     * index from the current mode's list, so the value only means something until that list
     * changes again.
     */
    private int deletePosition;

    /**
     * type selects the mode for the adapter's whole life. A value outside 0 to 3 shows nothing,
     * because getItemCount then returns 0.
     */
    public MyMiaoQuestionsAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.mType = type;
        this.userAskList = new ArrayList<>();
        this.answerList = new ArrayList<>();
        this.thumbsList = new ArrayList<>();
        this.collectList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the XML layout params apply, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_miao_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }


    /**
     * Only the current mode's list counts, so filling another mode's list changes nothing on
     * screen.
     */
    @Override
    public int getItemCount() {
        if (mType == 0) {
            return userAskList.size();
        } else if (mType == 1) {
            return answerList.size();
        } else if (mType == 2) {
            return thumbsList.size();
        } else if (mType == 3) {
            return collectList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion, tvTimeAndAnswer, tvAnswer;
        private ImageView ivDelete;
        private LinearLayout llLayoutCollect, llLayoutAnswer;
        private RelativeLayout rlLayoutDetail;

        public ViewHolder(View view) {
            super(view);
            tvQuestion = view.findViewById(R.id.tv_question);
            ivDelete = view.findViewById(R.id.iv_delete);
            tvTimeAndAnswer = view.findViewById(R.id.tv_time_and_answer);

            llLayoutAnswer = view.findViewById(R.id.ll_layout_answer);
            tvAnswer = view.findViewById(R.id.tv_answer);
            llLayoutCollect = view.findViewById(R.id.ll_layout_collect);
            rlLayoutDetail = view.findViewById(R.id.rl_layout_detail);
        }

        /**
         * Binds one row, and position indexes the current mode's list, which getItemCount keeps in
         * range. Each case sets all four visibility flags on the shared layout: the time line and
         * delete icon for asked questions, the answer line and delete icon for answers, only the
         * answer line for likes, and the time line plus collect control for collections.
         */
        public void setData(int position) {
            switch (mType) {
                case 0:
                    tvTimeAndAnswer.setVisibility(View.VISIBLE);
                    llLayoutCollect.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.VISIBLE);
                    llLayoutAnswer.setVisibility(View.GONE);
                    MyMiaoQuestionsListBean.ContentBean.QuestionForMeVosBean userAsk = userAskList.get(position);
                    tvQuestion.setText(userAsk.getQuestionTitle());
                    String time = TimeUtils.getTime(userAsk.getCreateTime());
                    // Joins the formatted create time, a middle dot and the answer count with its
                    // suffix, e.g. a count of 3 gives "<time> · 3回答".
                    tvTimeAndAnswer.setText(time + " · " + userAsk.getAnswerCount() + "回答");
                    break;
                case 1:
                    tvTimeAndAnswer.setVisibility(View.GONE);
                    llLayoutCollect.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.VISIBLE);
                    llLayoutAnswer.setVisibility(View.VISIBLE);
                    MyMiaoQuestionsListBean.ContentBean.AnswerForMeVosBean answerBean = answerList.get(position);
                    tvQuestion.setText(answerBean.getQuestionTitle());


                    // An identity type of 1 draws a badge image between the name and the colon.
                    // Any other value prints name, colon and content as plain text.
                    if (answerBean.getIdentityType() == 1) {
                        String userName = answerBean.getAnsUserName();
                        String answerText = answerBean.getAnsContent();
                        // The seven spaces reserve room for the badge. Both spans cover
                        // userName.length()+1 up to +6, so five spaces are replaced and one stays
                        // on each side. For the name "Li": spaces sit at 2..8, the span is [3, 8)
                        // and the colon is at 9.
                        SpannableString ss = new SpannableString(userName + "       : " + answerText);
                        // Both spans cover the same range: the image span draws the badge over
                        // those spaces and the colour span also colours them white.
                        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), userName.length() + 1, userName.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new VerticalImageSpan(mContext, R.drawable.manager, R.color.white, 24, 11, true), userName.length() + 1, userName.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvAnswer.setText(ss);
                    } else {
                        tvAnswer.setText(answerBean.getAnsUserName() + ": " + answerBean.getAnsContent());
                    }

                    break;
                case 2:
                    tvTimeAndAnswer.setVisibility(View.GONE);
                    llLayoutCollect.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    llLayoutAnswer.setVisibility(View.VISIBLE);
                    // Likes reuse the answer line and the same name and badge logic as mode 1, but
                    // they have no delete control.
                    MyMiaoQuestionsListBean.ContentBean.ThuAnswerForMeVosBean thumbsBean = thumbsList.get(position);
                    if (thumbsBean.getIdentityType() == 1) {
                        String userName = thumbsBean.getAnsUserName();
                        String answerText = thumbsBean.getAnsContent();
                        SpannableString ss = new SpannableString(userName + "       : " + answerText);
                        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), userName.length() + 1, userName.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new VerticalImageSpan(mContext, R.drawable.manager, R.color.white, 24, 11, true), userName.length() + 1, userName.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvAnswer.setText(ss);
                    } else {
                        tvAnswer.setText(thumbsBean.getAnsUserName() + ": " + thumbsBean.getAnsContent());
                    }
                    tvQuestion.setText(thumbsBean.getQuestionTitle());
                    break;
                case 3:
                    tvTimeAndAnswer.setVisibility(View.VISIBLE);
                    llLayoutCollect.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.GONE);
                    llLayoutAnswer.setVisibility(View.GONE);
                    MyMiaoQuestionsListBean.ContentBean.ColQuestionForMeVosBean collectbean = collectList.get(position);
                    tvQuestion.setText(collectbean.getQuestionTitle());
                    // Same time, dot and answer-count format as mode 0.
                    String collectTime = TimeUtils.getTime(collectbean.getCreateTime());
                    tvTimeAndAnswer.setText(collectTime + " · " + collectbean.getAnswerCount() + "回答");
                    break;
            }

            // The collect control is visible only in mode 3, so indexing collectList here reads
            // the row this holder shows. The handler keeps the bind-time position, and the full
            // notify in romevoData rebinds visible rows so their positions are refreshed.
            llLayoutCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePosition = position;
                    onMiaoQuestionListener.onCancle(v, collectList.get(position).getId());
                }
            });

            // The delete icon is visible only in modes 0 and 1. Mode 0 passes the question id and
            // mode 1 the answer id, while other modes record deletePosition but send nothing.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePosition = position;
                    if (mType == 0) {
                        onMiaoQuestionListener.onDeleteListener(ivDelete, userAskList.get(position).getId());
                    } else if (mType == 1) {
                        onMiaoQuestionListener.onDeleteListener(ivDelete, answerList.get(position).getAnswerId());
                    }
                }
            });
            // Modes 0 and 3 pass a question id and modes 1 and 2 an answer id, along with the mode
            // so the receiver can tell which kind it got. Any mode above 2 takes the last branch
            // and reads collectList.
            rlLayoutDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mType == 0) {
                        onMiaoQuestionListener.onDetail(mType, userAskList.get(position).getId());
                    } else if (mType == 1) {
                        onMiaoQuestionListener.onDetail(mType, answerList.get(position).getAnswerId());
                    } else if (mType == 2) {
                        onMiaoQuestionListener.onDetail(mType, thumbsList.get(position).getAnswerId());
                    } else {
                        onMiaoQuestionListener.onDetail(mType, collectList.get(position).getId());
                    }

                }
            });


        }
    }

    /**
     * Replaces the list. It clears first and always notifies, so a null or empty argument empties
     * the screen. The matching add methods append, and they notify only when given at least one
     * item.
     */
    public void setAskData(List<MyMiaoQuestionsListBean.ContentBean.QuestionForMeVosBean> question) {
        userAskList.clear();
        if (question != null && question.size() > 0) {
            userAskList.addAll(question);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the mode 0 list. Null or empty input leaves both the list and the display
     * untouched.
     */
    public void addAskData(List<MyMiaoQuestionsListBean.ContentBean.QuestionForMeVosBean> question) {
        if (question != null && question.size() > 0) {
            userAskList.addAll(question);
            notifyDataSetChanged();
        }
    }

    public void setAnswerData(List<MyMiaoQuestionsListBean.ContentBean.AnswerForMeVosBean> question) {
        answerList.clear();
        if (question != null && question.size() > 0) {
            answerList.addAll(question);
        }
        notifyDataSetChanged();
    }

    public void addAnswerData(List<MyMiaoQuestionsListBean.ContentBean.AnswerForMeVosBean> question) {
        if (question != null && question.size() > 0) {
            answerList.addAll(question);
            notifyDataSetChanged();
        }
    }

    public void setThumbsData(List<MyMiaoQuestionsListBean.ContentBean.ThuAnswerForMeVosBean> question) {
        thumbsList.clear();
        if (question != null && question.size() > 0) {
            thumbsList.addAll(question);
        }
        notifyDataSetChanged();
    }

    public void addThumbsData(List<MyMiaoQuestionsListBean.ContentBean.ThuAnswerForMeVosBean> question) {
        if (question != null && question.size() > 0) {
            thumbsList.addAll(question);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the mode 3 list in the same way as setAskData.
     */
    public void setCollectData(List<MyMiaoQuestionsListBean.ContentBean.ColQuestionForMeVosBean> question) {
        collectList.clear();
        if (question != null && question.size() > 0) {
            collectList.addAll(question);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the row at deletePosition from the current mode's list, so call it only after a
     * delete or cancel tap has set that index. Mode 2 removes nothing, since its rows have no
     * delete control. A full notifyDataSetChanged follows so every visible row rebinds with its
     * new position.
     */
    public void romevoData() {
        switch (mType) {
            case 0:
                userAskList.remove(deletePosition);
                break;
            case 1:
                answerList.remove(deletePosition);
                break;
            case 2:
                break;
            case 3:
                collectList.remove(deletePosition);
                break;
        }
        notifyDataSetChanged();
    }

    public void addCollectData(List<MyMiaoQuestionsListBean.ContentBean.ColQuestionForMeVosBean> question) {
        if (question != null && question.size() > 0) {
            collectList.addAll(question);
            notifyDataSetChanged();
        }
    }

    public void setOnMiaoQuestionListener(OnMiaoQuestionListener onMiaoQuestionListener) {
        this.onMiaoQuestionListener = onMiaoQuestionListener;
    }

    public interface OnMiaoQuestionListener {
        void onDeleteListener(View v, String id);//删除我的提问和删除我的回答

        void onCancle(View v, String id); //取消收藏

        /**
         * type is the adapter's mode, and id is a question or answer id depending on that mode, as
         * chosen in the detail click handler.
         */
        void onDetail(int type, String id);
    }


}
