/*
 * Holds one shared reference to a non-cancelable loading dialog. show builds a fresh dialog on the
 * given context and keeps it, and dismiss closes it if it is showing and then drops the reference,
 * so isShowing stays false until the next show.
 */
package com.garleria.deliveryboy.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.garleria.deliveryboy.R;

/**
 * The one modal "Loading" dialog that ApiLibrary shows while a request runs.
 */
public class CustomProgressDialog {
    private static CustomProgressDialog ourInstance = new CustomProgressDialog();
    private Dialog dialog;

    public static CustomProgressDialog getInstance() {
        return ourInstance;
    }

    private CustomProgressDialog() {
    }

    public void show(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        ((TextView) dialog.findViewById(R.id.txt_loading)).setText(ConstantClass.Loading);
        // Back presses and outside taps cannot close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a dialog closed some other way is not
        // kept along with its context.
        dialog = null;
    }
}
