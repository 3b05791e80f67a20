/*
 * Closes the dialog when its button is pressed; ServerHandler attaches it to the cancel button of
 * its response dialog.
 */
package app.overlay.core;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final ServerHandler handler;

    DismissListener(ServerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }


}
