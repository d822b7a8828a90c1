package com.norvotia.c.client.view.widget.pic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of AVATAR_COUNT overlapping round avatars, hidden until the listener fills and shows
 * them. The list handed to the listener runs from right to left: index 0 is the rightmost avatar,
 * so the entries at the end of a list of pictures show first from the left.
 */
public class AvatarListLayout extends LinearLayout {
    private static final int AVATAR_COUNT = 3;
    private final List<CircleImageView> rightToLeft = new ArrayList<>();

    public AvatarListLayout(Context context) {
        this(context, null);
    }

    public AvatarListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (24 * density);
        int border = (int) density;
        for (int i = 0; i < AVATAR_COUNT; i++) {
            CircleImageView avatar = new CircleImageView(context);
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(Color.WHITE);
            avatar.setBackground(ring);
            avatar.setPadding(border, border, border, border);
            avatar.setVisibility(GONE);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : -size / 3;
            addView(avatar, lp);
            rightToLeft.add(0, avatar);
        }
    }

    public void setAvatarListListener(ShowAvatarListener listener) {
        listener.showImageView(rightToLeft);
    }

    public interface ShowAvatarListener {
        void showImageView(List<CircleImageView> list);
    }
}
