/*
 * Shows simple alert dialogs with a message and one or two buttons, and maps their clicks to two
 * callbacks, confirmListener and cancelListener. Callers chain the setters, then call one show
 * method. In every two-button variant, the positive button calls confirmListener and the negative
 * button calls cancelListener. Each handler reads its field at click time and skips the call when
 * the field is null.
 */
package com.elvoro.view.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.elvoro.view.lib.StringIds;

public class MessageDialog {

    public MessageDialog() {
    }

    MessageConfirmCallback confirmListener;
    MessageCancelCallback cancelListener;

    public MessageDialog setCancelListener(MessageCancelCallback listener) {
        this.cancelListener = listener;
        return this;
    }

    public MessageDialog setConfirmListener(MessageConfirmCallback listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * The button labels come from the mcu_yes and mcu_no strings, and MessageYesListener and
     * MessageNoListener sit behind them.
     */
    public void showNotification(Context context, String message) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(StringIds.mcu_notification))
                    .setMessage(message)
                    .setPositiveButton(context.getResources().getString(StringIds.mcu_yes),
                            new MessageYesListener(this))
                    .setNegativeButton(context.getResources().getString(StringIds.mcu_no),
                            new MessageNoListener(this))
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * The single button has a null listener, so clicking it closes the dialog and no callback
     * runs.
     */
    public void showMessage(Context context, String title, String message, String confirm) {
        try {
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(confirm, null)
                    .show();
        } catch (Exception e) {
        }
    }

    public void showConfirmDialog(Context context, String title, String message, String confirm, String cancel) {
        try {
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(confirm,
                            new MessageOkListener(this))
                    .setNegativeButton(cancel,
                            new MessageCancelListener(this))
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Null or "" text shows noTextMessage as a short toast and returns false. Any other text
     * returns true.
     */
    public boolean validateInput(Context context, String text, String noTextMessage) {
        if (text != null && text.length() != 0) {
            return true;
        }
        Toast.makeText(context, noTextMessage, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Works like showNotification, but the labels come from mcu_ok and mcu_cancel and the buttons
     * are wired to MessageConfirmListener and MessageDeclineListener. The callbacks reached are
     * the same.
     */
    public void showYesNoDialog(Context context, String message) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(StringIds.mcu_notification))
                    .setMessage(message)
                    .setPositiveButton(
                            context.getResources().getString(StringIds.mcu_ok),
                            new MessageConfirmListener(this))
                    .setNegativeButton(
                            context.getResources().getString(StringIds.mcu_cancel),
                            new MessageDeclineListener(this)).show();
        } catch (Exception e) {
        }
    }
}
