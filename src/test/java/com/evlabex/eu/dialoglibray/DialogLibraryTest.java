/*
 * Shows two dialogs from the library in a Robolectric activity and drives them through their
 * buttons. The exit dialog reports the right button as 1 and closes. In the quotation dialog, the
 * second tab swaps the people form for the other-cost form, and the sure button sends flag 3 with
 * the total written to two decimals, then closes.
 */
package com.evlabex.eu.dialoglibray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evlabex.eu.dialoglibray.quotatation.QuotationNewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogLibraryTest {

    @Test
    public void exitDialogReportsTheRightButtonAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        // The builder calls chain on the same dialog; the click listener receives the index of the
        // pressed button.
        ExitTipsDialog exitDialog = new ExitTipsDialog().builder(activity)
                .setMyClickListener(clicks::add)
                .withTitle("确定退出登录吗？")
                .setLeftText("取消")
                .setRightText("退出");
        exitDialog.show();
        // ShadowDialog hands back the Dialog that show() just opened, so its views can be found
        // and clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_right).performClick();

        assertEquals(List.of(1), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quotationDialogTabSwitchesToOtherQuoteAndSendsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> sent = new ArrayList<>();
        QuotationNewDialog quotation = new QuotationNewDialog();
        quotation.setQuotationNewDialogCallback(new QuotationNewDialog.QuotationNewDialogCallback() {
            @Override
            public void callback(int flag, String name, String total, String beizhu, String people, String price) {
                sent.add(flag + " " + name + " " + total + " " + price);
            }

            @Override
            public void Cancle() {
            }
        });
        // buidler returns the dialog, which is shown at once and then fetched below as the latest
        // dialog.
        quotation.buidler(activity, 1, "", "", "", "", "", "", "", 0).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup tabs = dialog.findViewById(R.id.hsv_content);
        // Tab index 1 is the other-cost quote: ll_layout_ather becomes visible and the people
        // section is hidden.
        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_layout_ather).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_layout_people).getVisibility());

        ((EditText) dialog.findViewById(R.id.et_name_qt)).setText("差旅费");
        ((EditText) dialog.findViewById(R.id.et_total_yuan_qt)).setText("12.5");
        dialog.findViewById(R.id.tv_sure).performClick();

        // Worked trace: flag 3 for this tab, name 差旅费, total typed as 12.5 and sent as 12.50, and
        // the price comes out equal to the total.
        assertEquals(List.of("3 差旅费 12.50 12.50"), sent);
        assertFalse(dialog.isShowing());
    }
}
