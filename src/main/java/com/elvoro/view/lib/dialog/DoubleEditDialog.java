/*
 * Shows an alert dialog with two labelled text fields, each with its own input type and starting
 * text, and hands both entries to caller callbacks. Callers chain setConfirmListener and
 * setCancelListener, then call showTwoEditDialog. The button handlers read the listener fields
 * only when clicked, so a listener set after the dialog is shown still gets the result. OK runs
 * validateInput on the first field before calling confirmListener, while Cancel forwards both
 * texts without a check.
 */
package com.elvoro.view.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.StringIds;
import com.elvoro.view.lib.ViewIds;

public class DoubleEditDialog {
    public DoubleEditDialog() {
    }

    /**
     * These fields are package-visible so the button handler classes can read them at click time.
     * A null field means that button reaches no callback.
     */
    DoubleTextInputCallback confirmListener;
    DoubleTextInputListener cancelListener;

    public LinearLayout inflateLayout(Context context, int layoutId) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and not attached here; AlertDialog.setView
        // places it later. The layout's root must be a LinearLayout, because the result is cast to
        // one.
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(layoutId, null);
        return layout;
    }

    public DoubleEditDialog setCancelListener(DoubleTextInputListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public DoubleEditDialog setConfirmListener(DoubleTextInputCallback listener) {
        this.confirmListener = listener;
        return this;
    }

    public void showTwoEditDialog(Context context, String title, String contents,
                                  int inputType, String validationMsg,
                                  String title2, String contents2, int inputType2, String validationMsg2) {
        LinearLayout layout = inflateLayout(context, LayoutIds.mcu_dialog_edit_two);
        TextView textTitle = (TextView) layout.findViewById(ViewIds.textTitle);
        EditText editTitle = (EditText) layout.findViewById(ViewIds.editTitle);
        textTitle.setText(title);
        editTitle.setInputType(inputType);
        editTitle.setText(contents);

        TextView textSub = (TextView) layout.findViewById(ViewIds.textSub);
        EditText editSub = (EditText) layout.findViewById(ViewIds.editSub);
        textSub.setText(title2);
        editSub.setInputType(inputType2);
        editSub.setText(contents2);
        try {
            new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(StringIds.mcu_notification))
                    .setView(layout)
                    .setPositiveButton(
                            context.getResources().getString(StringIds.mcu_ok),
                            new DoubleEditValidatedListener(this, context, editTitle,
                                    validationMsg, editSub))
                    .setNegativeButton(context.getResources().getString(StringIds.mcu_cancel),
                            new DoubleEditCancelListener(this, editTitle, editSub))
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true for any non-null text of length one or more. Otherwise it shows noTextMessage
     * as a short toast and returns false. For example, "" shows the toast, while " " passes,
     * because the text is not trimmed.
     */
    public boolean validateInput(Context context,
                                 String text, String noTextMessage) {
        if (text != null && text.length() != 0) {
            return true;
        }
        Toast.makeText(context, noTextMessage, Toast.LENGTH_SHORT).show();
        return false;
    }
}
