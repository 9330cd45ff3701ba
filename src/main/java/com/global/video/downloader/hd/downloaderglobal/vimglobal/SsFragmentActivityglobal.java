/*
 * Base FragmentActivity that sets up its window, swallows the back key, and offers two confirm
 * dialogs that end the activity. onCreate fixes the window format, hides the soft keyboard and
 * builds a non-cancelable progress dialog held in a field. showQuitDialog and showRateDialog build
 * full dialogs through AlertDialogUtils. Their finishing buttons, like doPositiveClick for dialog
 * id 8, call onDestroyData() before finish(), so that hook runs before each finish this class
 * triggers.
 */
package com.global.video.downloader.hd.downloaderglobal.vimglobal;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.global.video.downloader.hd.downloaderglobal.R;
import com.global.video.downloader.hd.downloaderglobal.constantglobal.SsICloudMPlayerConstantsglobal;
import com.google.android.gms.ads.InterstitialAd;
import com.ypyproductions.dialog.utils.AlertDialogUtils;
import com.ypyproductions.dialog.utils.IDialogFragmentListener;
import com.ypyproductions.task.IDBConstantURL;
import com.ypyproductions.utils.ShareActionUtils;

/**
 * Fragment Activity class
 *
 */
public class SsFragmentActivityglobal extends FragmentActivity implements IDBConstantURL,
        IDialogFragmentListener, SsICloudMPlayerConstantsglobal {

    public static final String TAG = SsFragmentActivityglobal.class.getSimpleName();


    private ProgressDialog progress_dialog;


    private InterstitialAd mInterstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for a 32-bit RGBA window surface and keeps the soft keyboard hidden when the window
        // gets focus.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        createProgressDialog();

    }

    /**
     * Returns true for the back key so it is consumed here instead of reaching the default back
     * handling; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Positive button runs onDestroyData() then finish(); negative opens a Play Store developer
     * URL through ShareActionUtils and does not finish.
     */
    public void showQuitDialog() {
        Dialog mDialog = AlertDialogUtils.createFullDialog(this,
                R.drawable.ico, R.string.title_confirm,
                R.string.title_yes, R.string.title_more_apps, R.string.info_close_app, new AlertDialogUtils.IOnDialogListener() {

                    @Override
                    public void onClickButtonPositive() {
                        onDestroyData();
                        finish();
                    }

                    @Override
                    public void onClickButtonNegative() {
                        ShareActionUtils.goToUrl(SsFragmentActivityglobal.this,
                                "https://play.google.com/store/apps/developer?id=Sample+Publisher");
                    }
                });
        mDialog.setCanceledOnTouchOutside(true);
        // Returning false for every key leaves back to the dialog's default handling, which with
        // setCancelable(true) dismisses it without finishing the activity.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                return false;
            }
        });
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * Both buttons end the activity; the positive one first opens rate_url, a constant taken from
     * an implemented interface.
     */
    public void showRateDialog() {
        Dialog mDialog = AlertDialogUtils.createFullDialog(this, R.drawable.ico, R.string.title_rate,
                R.string.yes_rate, R.string.no_rate, R.string.descript_rate,
                new AlertDialogUtils.IOnDialogListener() {

                    @Override
                    public void onClickButtonPositive() {
                        ShareActionUtils.goToUrl(SsFragmentActivityglobal.this, rate_url);
                        onDestroyData();
                        finish();
                    }

                    @Override
                    public void onClickButtonNegative() {
                        onDestroyData();
                        finish();
                    }
                });
        mDialog.setCanceledOnTouchOutside(true);
        // As in showQuitDialog, back or a tap outside only dismisses the dialog and the activity
        // stays open.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                return false;
            }
        });
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * Built once per onCreate; it is not cancelable and consumes back, so once shown only code can
     * dismiss it.
     */
    private void createProgressDialog() {
        progress_dialog = new ProgressDialog(this);
        progress_dialog.setIndeterminate(true);
        progress_dialog.setCancelable(false);
        progress_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Dialog-fragment callback; only id 8 is handled, ending the activity the same way as the quit
     * dialog.
     */
    @Override
    public void doPositiveClick(int idDialog) {
        switch (idDialog) {
            case 8:
                onDestroyData();
                finish();
                break;
        }
    }

    @Override
    public void doNegativeClick(int idDialog) {

    }

    /**
     * Empty here; called before each finish() in this class.
     */
    public void onDestroyData() {


    }
}
