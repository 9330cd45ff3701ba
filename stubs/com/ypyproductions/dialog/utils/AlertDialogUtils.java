// Stand-in for the outside ypyproductions library (not served by any registry): a dialog with the
// given icon, title, message and two buttons, each reaching its listener method.
package com.ypyproductions.dialog.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogUtils {

    public interface IOnDialogListener {
        void onClickButtonPositive();

        void onClickButtonNegative();
    }

    public static Dialog createFullDialog(Context context, int icon, int title, int positive, int negative,
            int message, final IOnDialogListener listener) {
        return new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickButtonPositive();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickButtonNegative();
                    }
                }).create();
    }
}
