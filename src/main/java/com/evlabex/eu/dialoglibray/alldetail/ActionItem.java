/*
 * Pairs an icon `Drawable` with a title. The constructors take the values directly or look either
 * one up from a resource id through the given `Context`'s resources.
 */
package com.evlabex.eu.dialoglibray.alldetail;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem
{
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Drawable drawable,CharSequence title)
    {
        this.mDrawable = drawable;
        this.mTitle = title;

    }
    /**
     * Argument order is title id first, then drawable id.
     */
    public ActionItem(Context context ,int titleId,int drawableId)
    {

        this.mTitle =context.getResources().getText(titleId);
        this.mDrawable =context.getResources().getDrawable(drawableId);

    }
    public ActionItem(Context context ,CharSequence title,int drawableId)
    {
        this.mTitle = title;
        this.mDrawable =context.getResources().getDrawable(drawableId);
    }

}
