/*
 * Inflates a frame holding an author image, a second image in a container with a delete button, an
 * upload button and a send-email text, and forwards clicks on these controls to listeners the host
 * sets. setSqs switches between showing that second image and showing the upload button, and the
 * delete button switches back to upload before calling the host. Tapping either loaded image opens
 * ImgPreviewActivity with that image's URL. The three listeners are read at click time, so they
 * may be set before or after images are loaded.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.ui.projectcenter.bidding.ImgPreviewActivity;

public class SqushuImgView extends FrameLayout {
    private LinearLayout imgContainer;
    private ImageView imgSqs;
    private RelativeLayout sqsContaner;
    private ImageView imgSqsZS;
    private ImageView imgDel;
    private ImageView imgUpload;
    private TextView tvSendEmail;
    /**
     * These stay null until set; every handler checks for null, so clicks before wiring only do
     * the local visibility changes.
     */
    private View.OnClickListener sendEmailClick;
    private View.OnClickListener uploadClick;
    private View.OnClickListener delClick;

    public SqushuImgView(@NonNull Context context) {
        this(context, null);
    }

    public SqushuImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SqushuImgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated children to the frame, so the lookups below
        // search this view's own tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sqs, this);
        tvSendEmail = view.findViewById(R.id.bindding_qssqzs_sendEmail_01);
        imgContainer = view.findViewById(R.id.bidding_sqzs_img_layout_01);
        sqsContaner = view.findViewById(R.id.bidding_sqzs_layout_01);
        imgSqs = view.findViewById(R.id.bidding_sqzs_img_01);
        imgSqsZS = view.findViewById(R.id.bidding_sqzs_01);
        imgDel = view.findViewById(R.id.bidding_sqzs_del_01);
        imgUpload = view.findViewById(R.id.bidding_sqzs_upload_01);


        imgDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete only hides the image locally; the loaded picture and its preview listener
                // stay in place until setSqs is called again.
                sqsContaner.setVisibility(View.GONE);
                imgUpload.setVisibility(View.VISIBLE);
                if (delClick != null) {
                    delClick.onClick(v);
                }
            }
        });
        tvSendEmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendEmailClick != null) {
                    sendEmailClick.onClick(v);
                }
            }
        });
        imgUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (uploadClick != null) {
                    uploadClick.onClick(v);
                }
            }
        });
    }

    /**
     * An empty URL returns early, leaving the author image at whatever visibility it had,
     * including one shown by an earlier call.
     */
    public void setAuthorImg(String url) {
        if (TextUtils.isEmpty(url))
            return;
        imgSqs.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url).into(imgSqs);
        // Each call replaces the listener, so a tap previews the URL from the latest non-empty
        // call.
        imgSqs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), ImgPreviewActivity.class)
                        .putExtra(ImgPreviewActivity.EXTRA_URL_IMG, url));
            }
        });
    }

    public void setSqs(final String url) {
        // An empty URL resets to the upload state, matching what the delete button does.
        if (TextUtils.isEmpty(url)) {
            sqsContaner.setVisibility(View.GONE);
            imgUpload.setVisibility(View.VISIBLE);
            return;
        }
        sqsContaner.setVisibility(View.VISIBLE);
        // Showing the image hides the upload button, so upload and the image container are never
        // visible together after this call.
        imgUpload.setVisibility(View.GONE);
        Glide.with(getContext()).load(url).into(imgSqsZS);
        imgSqsZS.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured URL is the one loaded above, so the preview shows the same picture
                // as the thumbnail.
                getContext().startActivity(new Intent(getContext(), ImgPreviewActivity.class)
                        .putExtra(ImgPreviewActivity.EXTRA_URL_IMG, url));
            }
        });

    }

    /**
     * Only stores the listener; the handler set in initView calls it after its own null check.
     */
    public void setSendEmailClick(OnClickListener sendEmailClick) {
        this.sendEmailClick = sendEmailClick;
    }

    public void setUploadClick(OnClickListener uploadClick) {
        this.uploadClick = uploadClick;
    }

    public void setDelClick(OnClickListener delClick) {
        this.delClick = delClick;
    }
}
