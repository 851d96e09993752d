/*
 * Runnable that shows the given prompt dialog when posted to the UI thread.
 */
package com.jd.battery.api;

final class DialogDismissTask  implements Runnable {

    final PromptDialog dialog;

    DialogDismissTask(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}
