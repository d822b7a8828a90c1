/*
 * Applies a color state list, read from an XML color resource, to a TextView's text color.
 */
package com.norvotia.c.client.uilts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.widget.TextView;

public class ClolorUtils {
    /**
     * 用颜色状态资源 XML 设置文字颜色
     */
    public static void setTextColor(Context context, int colorId, TextView textvView) {
        XmlResourceParser xml = context.getResources().getXml(colorId);
        // Parse errors are swallowed and leave the text color unchanged, and the parser is closed
        // in every case.
        try {
            ColorStateList clist = ColorStateList.createFromXml(context.getResources(), xml);
            textvView.setTextColor(clist);
        } catch (Exception e) {
        } finally {
            xml.close();
        }
    }
}
