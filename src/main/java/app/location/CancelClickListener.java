/*
 * Dialog button handler that cancels the dialog that was clicked, which also dismisses it.
 */
package app.location;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(LocationService service) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
