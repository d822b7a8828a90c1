package com.norvotia.c.client.app.ui.my.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The pay-password screens collect six digits in the code boxes: typing moves from box to box,
 * delete steps back, and the full code goes on to the confirmation screen, which starts over when
 * the second entry differs.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPayPasswordTest {

    private static void type(VerifyEditText2 code, String digits) {
        for (char c : digits.toCharArray()) {
            ((EditText) code.findFocus()).append(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sixTypedDigitsGoToTheConfirmationScreen() {
        SetPayPasswordActivity activity = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        VerifyEditText2 code = activity.findViewById(R.id.verify_pwd_code);
        code.getFirstHelperEditText().requestFocus();

        type(code, "123");
        code.findFocus().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("12", code.getContent());
        type(code, "7456");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPayPasswordAgainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("127456", next.getStringExtra("payPwd"));
    }

    @Test
    public void aDifferentSecondEntryIsCleared() {
        Intent intent = new Intent().putExtra("payPwd", "123456");
        ActivityController<SetPayPasswordAgainActivity> controller =
                Robolectric.buildActivity(SetPayPasswordAgainActivity.class, intent).setup();
        SetPayPasswordAgainActivity activity = controller.get();
        VerifyEditText2 code = activity.findViewById(R.id.verify_pwd_code);
        code.getFirstHelperEditText().requestFocus();

        type(code, "654321");

        assertEquals("", code.getContent());
        assertEquals(code.getFirstHelperEditText(), code.findFocus());
    }
}
