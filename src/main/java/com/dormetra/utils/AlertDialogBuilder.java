/*
 * Wraps AlertDialog.Builder so callers can chain setters and pass View listeners. build must run
 * first, because it creates the wrapped builder that every setter and show use. Calling build
 * again starts a new dialog from scratch.
 */
package com.dormetra.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds an alert dialog whose buttons take View listeners. A button runs its listener with the
 * button itself and closes the dialog.
 */
public class AlertDialogBuilder {
    private final Context context;
    private AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder build() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, forward(listener));
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, forward(listener));
        return this;
    }

    /**
     * Adapts a View listener to a dialog listener by looking up the clicked button from its which
     * constant, such as BUTTON_POSITIVE. The cast holds because the wrapped builder produces
     * AlertDialogs.
     */
    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }

    /**
     * Creates the dialog from the builder and shows it, so each call makes a new dialog.
     */
    public void show() {
        builder.show();
    }
}
