/*
 * Shows an alert dialog with one labelled text field and routes the entered text to caller
 * callbacks. Callers set listeners with the chaining setters, then pick one of two show methods.
 * In showEditDialog, OK forwards the text as it is; in showEditDialogWithValidation, OK first
 * requires non-empty text through validateInput. Both show methods inflate the same layout and
 * fill in the label, input type and starting text. Each button gets a small handler class that
 * reads the listener fields only when clicked.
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

public class EditDialog {

    public EditDialog() {
    }

    /**
     * The handler classes read these fields at click time, so they can be set or replaced after
     * the dialog is shown. A null field leaves that button with no callback.
     */
    TextInputCallback confirmListener;
    TextInputListener cancelListener;

    /**
     * The layout is inflated without a parent, and its root must be a LinearLayout because the
     * result is cast to one.
     */
    public LinearLayout inflateLayout(Context context, int layoutId) {
        LayoutInflater layoutInflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout)layoutInflater.inflate(layoutId, null);
        return layout;
    }

    public EditDialog setCancelListener(TextInputListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public EditDialog setConfirmListener(TextInputCallback listener) {
        this.confirmListener = listener;
        return this;
    }

    public void showEditDialog(Context context, String title, String contents, int inputType) {
        LinearLayout layout = inflateLayout(context, LayoutIds.mcu_dialog_edit);
        TextView textTitle = (TextView) layout.findViewById(ViewIds.textTitle);
        EditText editTitle = (EditText) layout.findViewById(ViewIds.editTitle);
        textTitle.setText(title);
        editTitle.setInputType(inputType);
        editTitle.setText(contents);
        try {
            // In this variant, EditPositiveListener and EditNegativeListener forward the text
            // without any check.
            new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(StringIds.mcu_notification))
                    .setView(layout)
                    .setPositiveButton(
                            context.getResources().getString(StringIds.mcu_ok),
                            new EditPositiveListener(this, editTitle))
                    .setNegativeButton(context.getResources().getString(StringIds.mcu_cancel),
                            new EditNegativeListener(this, editTitle))
                    .show();
        }
        catch (Exception e) {
        }
    }

    public void showEditDialogWithValidation(Context context, String title,
                                             String contents, int inputType, String validationMsg) {
        LinearLayout layout = inflateLayout(context, LayoutIds.mcu_dialog_edit);
        TextView textTitle = (TextView) layout.findViewById(ViewIds.textTitle);
        EditText editTitle = (EditText) layout.findViewById(ViewIds.editTitle);
        textTitle.setText(title);
        editTitle.setInputType(inputType);
        editTitle.setText(contents);
        try {
            // In this variant, EditValidatedListener keeps the context and validationMsg so it can
            // show a toast on empty input, and Cancel uses EditCancelListener.
            new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(StringIds.mcu_notification))
                    .setView(layout)
                    .setPositiveButton(
                            context.getResources().getString(StringIds.mcu_ok),
                            new EditValidatedListener(this, context, editTitle,
                                    validationMsg))
                    .setNegativeButton(context.getResources().getString(StringIds.mcu_cancel),
                            new EditCancelListener(this, editTitle))
                    .show();
        }
        catch (Exception e) {
        }
    }

    /**
     * A null or "" text shows noTextMessage as a short toast and returns false. Any other text
     * returns true, including text made only of spaces.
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
