/*
 * Dialog click handler that cancels the dialog and, when built with finish set to true, also
 * finishes the given activity.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishDialogListener implements DialogInterface.OnClickListener {

    final public Activity activity;
    final public boolean finishOnClick;

    public FinishDialogListener(boolean finish, Activity a)
    {
        super();
        finishOnClick = finish;
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The dialog is cancelled first, so it closes before the activity finishes.
        if (finishOnClick) {
            activity.finish();
        }
    }

}
