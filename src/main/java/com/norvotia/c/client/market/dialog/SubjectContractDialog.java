/*
 * Shows a centered, non-cancelable dialog that lists a user's subjects from UserSubjectListBean,
 * lets the user tap one, and hands the chosen subject's id and type to SubjectListLinstener on
 * commit. The three-argument constructor stores the context and bean. onCreate builds the list and
 * a styled link line. The item click handler records the selection into fields that the commit
 * button later reads, while the cancel button simply dismisses.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.adapter.SubjectListAdapter;
import com.norvotia.c.client.market.bean.UserSubjectListBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectContractDialog extends Dialog {

    private Context context;

    private SubjectListAdapter subjectListAdapter;
    private TextView subject_contract_cancel;

    private RecyclerView subject_contract_rv;
    private TextView subject_contract_commit;
    private TextView add_subject_tv;
    /**
     * Shown as the link text; its length bounds every span set in onCreate.
     */
    private String addSubjectHint = "无对应角色？点击这里添加认证";

    private List<UserSubjectListBean.ContentBean> mList;

    private UserSubjectListBean userSubjectListBean;
    private SubjectListLinstener subjectListLinstener;
    /**
     * Stays 0, and subjectId stays null, until a row is tapped; commit passes them on as they are.
     */
    private int subjectType;
    private String subjectId;


    public SubjectContractDialog(@NonNull Context context) {
        super(context);
    }

    public void setSubjectListLinstener(SubjectListLinstener subjectListLinstener) {
        this.subjectListLinstener = subjectListLinstener;
    }


    /**
     * Only this constructor stores the context and bean that onCreate needs.
     */
    public SubjectContractDialog(@NonNull Context context, int themeResId, UserSubjectListBean userSubjectListBean) {
        super(context, themeResId);
        this.context = context;
        this.userSubjectListBean = userSubjectListBean;
    }


    protected SubjectContractDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_contract);
        subject_contract_rv = findViewById(R.id.subject_contract_rv);
        subject_contract_commit = findViewById(R.id.subject_contract_commit);
        subject_contract_cancel = findViewById(R.id.subject_contract_cancel);
        add_subject_tv = findViewById(R.id.add_subject_tv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(addSubjectHint);
        // A clickable span only receives taps once LinkMovementMethod is installed below.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 0, addSubjectHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        add_subject_tv.setText(spannableStringBuilder);
        // The color and underline spans are added after the first setText, so the text is set
        // again below with all three spans in place.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0473FB")), 0, addSubjectHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span would also be
        // underlined, unlike the other two spans, which use EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, addSubjectHint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        add_subject_tv.setMovementMethod(LinkMovementMethod.getInstance());
        add_subject_tv.setText(spannableStringBuilder);


        mList = new ArrayList<>();
        mList = userSubjectListBean.getContent();
        subject_contract_rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same list that mList refers to, and the click handler indexes that
        // list by position.
        subjectListAdapter = new SubjectListAdapter(R.layout.subject_list_item, mList);
        subjectListAdapter.openLoadAnimation();//第一次加载动画效果
        subject_contract_rv.setAdapter(subjectListAdapter);
        //条目点击事件
        subjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped position to the adapter, then caches that row's id and type
                // for the commit button; a later tap overwrites both.
                subjectListAdapter.setmPosition(position);
                subjectId = mList.get(position).getSubjectId();
                subjectType = mList.get(position).getSubjectType();
            }
        });
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Cancel closes the dialog without notifying the listener.
        subject_contract_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Commit leaves the dialog open, so the listener decides what happens next; it must be set
        // before this button or add_subject_tv is tapped.
        subject_contract_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectListLinstener.commit(subjectId, subjectType);
            }
        });
        // This click listener sits alongside the clickable span on the same TextView and reports
        // addSubject.
        add_subject_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectListLinstener.addSubject();
            }
        });
    }

    public interface SubjectListLinstener {
        void commit(String subjectId, int subjectType);

        void cancel();

        void addSubject();

    }
}
