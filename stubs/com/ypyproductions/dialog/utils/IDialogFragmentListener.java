// Stand-in for the outside ypyproductions library (not served by any registry): the two buttons
// of a dialog, by the dialog's id.
package com.ypyproductions.dialog.utils;

public interface IDialogFragmentListener {
    void doPositiveClick(int idDialog);

    void doNegativeClick(int idDialog);
}
