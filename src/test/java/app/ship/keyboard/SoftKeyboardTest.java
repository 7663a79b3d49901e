/*
 * Drives the number keyboard dialog by clicking its keys and checks what reaches the fields and
 * the confirm listener. Each test opens a real activity under Robolectric and finds the dialog
 * that show() opened through ShadowDialog. Keys are pressed with performClick, so their click
 * handlers run directly on the test thread.
 */
package app.ship.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elravia.base.XsBaseApplication;
import com.elravia.sp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class SoftKeyboardTest {

    @Test
    public void digitsDeleteConfirmAndClose() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        EditText first = new EditText(activity);
        EditText second = new EditText(activity);
        SoftKeyboard keyboard = new SoftKeyboard(activity);
        keyboard.addEditText(first);
        keyboard.addEditText(second);
        List<String> confirmed = confirmedBy(keyboard);
        keyboard.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(keyboard.isShowing());
        // The keys read their labels in a grid: 2 beside 1, 4 under 1.
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.soft_keyboard_btn_1)).getText().toString());
        int[] one = at(dialog, R.id.soft_keyboard_btn_1);
        int[] two = at(dialog, R.id.soft_keyboard_btn_2);
        int[] four = at(dialog, R.id.soft_keyboard_btn_4);
        // Comparing window coordinates avoids depending on exact pixel sizes.
        assertTrue(two[0] > one[0] && two[1] == one[1] && four[0] == one[0] && four[1] > one[1]);

        press(dialog, R.id.soft_keyboard_btn_0); // a leading 0 is ignored
        press(dialog, R.id.soft_keyboard_btn_1);
        press(dialog, R.id.soft_keyboard_btn_2);
        press(dialog, R.id.soft_keyboard_btn_3);
        press(dialog, R.id.soft_keyboard_btn_delete);
        // Input went to the first field added, and the delete key removed the 3.
        assertEquals("12", first.getText().toString());

        press(dialog, R.id.soft_keyboard_btn_confirm);
        // Expects the fields' values joined by a comma, with the untouched second field reported
        // as 0.
        assertEquals("12,0", confirmed.get(0));

        press(dialog, R.id.soft_keyboard_btn_hint);
        assertFalse(keyboard.isShowing());
    }

    @Test
    public void aKeyboardClosedWithBackReportsOnlyTheFieldsAddedAgain() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        EditText price = new EditText(activity);
        SoftKeyboard keyboard = new SoftKeyboard(activity);
        List<String> confirmed = confirmedBy(keyboard);
        keyboard.addEditText(price);
        keyboard.show();
        ShadowDialog.getLatestDialog().onBackPressed();
        // Runs pending main-looper work before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(keyboard.isShowing());

        // As its callers do, the field is added again before the next show.
        keyboard.addEditText(price);
        keyboard.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog, R.id.soft_keyboard_btn_5);
        press(dialog, R.id.soft_keyboard_btn_confirm);
        // A single value with no comma shows that only the re-added field is reported. Reading
        // get(0) shows that closing with back confirmed nothing.
        assertEquals("5", confirmed.get(0));
    }

    /** The values the keyboard's confirm key reports, in order. */
    private static List<String> confirmedBy(SoftKeyboard keyboard) {
        // Filled as the keyboard confirms, so the test reads it after pressing keys.
        List<String> confirmed = new ArrayList<>();
        keyboard.setListener(new SoftKeyboard.KeyboardListener() {
            @Override
            public void onKeyPressed() {
            }

            @Override
            public void onConfirm(String value) {
                confirmed.add(value);
            }
        });
        return confirmed;
    }

    private static int[] at(Dialog dialog, int id) {
        int[] xy = new int[2];
        // Window coordinates of the key's top-left corner, x then y.
        dialog.findViewById(id).getLocationInWindow(xy);
        return xy;
    }

    private static void press(Dialog dialog, int id) {
        View key = dialog.findViewById(id);
        // performClick calls the key's click listener directly; an id not found in the dialog
        // would fail here with a NullPointerException.
        key.performClick();
    }
}
