/*
 * Exercises the dialog helpers inside a real Robolectric activity. Each helper is built with
 * listeners that append to one shared list. It is then shown, found again as ShadowDialog's latest
 * dialog, and driven by button clicks, after which the main looper is idled so posted work runs.
 * Each test ends with one assertion over the whole list, so a missing or extra callback changes
 * the joined string. Refused input is checked through the latest toast text, and the floating
 * popup through the window manager's list of attached views.
 */
package com.elvoro.view.lib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own set-up activity
     * and an empty event list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> got = new ArrayList<String>();

    private AlertDialog latest() {
        // Each show call opens a new dialog, so this returns the one just shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted to the main thread, so the listener has fired
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editDialogsReportTheTextAndRefuseAnEmptyField() {
        EditDialog edit = new EditDialog()
                .setConfirmListener((d, w, text) -> got.add("ok " + text))
                .setCancelListener((d, w, text) -> got.add("cancel " + text));
        edit.showEditDialog(activity, "Name", "abc", InputType.TYPE_CLASS_TEXT);
        ((EditText) latest().findViewById(ViewIds.editTitle)).setText("typed");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        edit.showEditDialog(activity, "Name", "old", InputType.TYPE_CLASS_TEXT);
        // Cancel reports the field as it stands, here the untouched initial text.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        edit.showEditDialogWithValidation(activity, "Name", "", InputType.TYPE_CLASS_TEXT, "Enter a name");
        // With an empty field, the positive button shows the given message as a toast and calls no
        // listener; the final list holds no entry from this dialog.
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());

        DoubleEditDialog two = new DoubleEditDialog()
                .setConfirmListener((d, w, a, b) -> got.add("ok2 " + a + "/" + b))
                .setCancelListener((d, w, a, b) -> got.add("cancel2 " + a + "/" + b));
        two.showTwoEditDialog(activity, "A", "x", InputType.TYPE_CLASS_TEXT, "Need A",
                "B", "y", InputType.TYPE_CLASS_TEXT, "Need B");
        // Both fields are filled, so confirm reports both values in field order.
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        two.showTwoEditDialog(activity, "A", "", InputType.TYPE_CLASS_TEXT, "Need A",
                "B", "y", InputType.TYPE_CLASS_TEXT, "Need B");
        // An empty first field is refused with that field's own message, again without a callback.
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Need A", ShadowToast.getTextOfLatestToast());
        two.showTwoEditDialog(activity, "A", "p", InputType.TYPE_CLASS_TEXT, "Need A",
                "B", "q", InputType.TYPE_CLASS_TEXT, "Need B");
        // The captions take the colour of the dialog's own title, which reads on its dark frame.
        int title = ((TextView) latest().findViewById(Resources.getSystem().getIdentifier("alertTitle", "id", "android"))).getCurrentTextColor();
        assertEquals(title, ((TextView) latest().findViewById(ViewIds.textTitle)).getCurrentTextColor());
        assertEquals(title, ((TextView) latest().findViewById(ViewIds.textSub)).getCurrentTextColor());
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[ok typed, cancel old, ok2 x/y, cancel2 p/q]", got.toString());
    }

    @Test
    public void listDialogReportsTheChosenIndex() {
        ListDialog list = new ListDialog()
                .setItemListener((d, item) -> got.add("item " + item))
                .setCancelListener((d, w) -> got.add("cancel"));
        list.showListDialog(activity, new String[] {"red", "green", "blue"}, "Colour");
        // Clicking the item at index 2 reports that index to the item listener.
        shadowOf(latest()).clickOnItem(2);
        list.showListDialog(activity, new String[] {"red"}, "Colour");
        // A list dialog closed by its negative button reports to the cancel listener, which takes
        // no index.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[item 2, cancel]", got.toString());
    }

    @Test
    public void timePickerReportsTheSetTime() {
        new TimePickerHelper(activity, 9, 30)
                .setListener((view, hour, minute) -> got.add(hour + ":" + minute)).show();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker starts at 9:30. After the change, the listener gets hour 21 and minute 5,
        // joined below without zero padding.
        dialog.updateTime(21, 5);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[21:5]", got.toString());
    }

    @Test
    public void floatingPopupShowsTakesTapsAndDismisses() {
        // The anonymous subclass overrides the click hook so that a tap on the popup's view can be
        // recorded.
        FloatingPopup popup = new FloatingPopup(activity, LayoutIds.mcu_dialog_edit) {
            @Override
            public void onPopupClick() {
                got.add("tap");
            }
        };
        // The popup's own window manager is read through its shadow, so the views attached to it
        // can be counted before and after showing.
        ShadowWindowManagerImpl windows = Shadow.extract(popup.windowManager);
        int before = windows.getViews().size();
        popup.showAtTop();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.view.getLayoutParams();
        assertEquals(Gravity.TOP, params.gravity);
        // The top placement sets the not-focusable flag, so the popup window does not take input
        // focus.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertTrue(windows.getViews().contains(popup.view));
        popup.view.performClick();
        popup.dismiss();
        // Dismissing removes the view, bringing the count back to where it started.
        assertEquals(before, windows.getViews().size());

        popup.showFocusable(Gravity.CENTER, 100, 50);
        params = (WindowManager.LayoutParams) popup.view.getLayoutParams();
        // The focusable form clears the not-focusable flag, dims what is behind, and uses the
        // passed 100 as the width.
        assertEquals(0, params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertEquals(WindowManager.LayoutParams.FLAG_DIM_BEHIND, params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        assertEquals(100, params.width);
        popup.dismiss();
        // Only the first showing was tapped, so exactly one tap is recorded.
        assertEquals("[tap]", got.toString());
    }
}
