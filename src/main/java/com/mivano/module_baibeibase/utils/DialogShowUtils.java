/*
 * Shows an announcement dialog for the given model by building a new AnnouncementDialog on the
 * activity and calling its showOnUI.
 */
package com.mivano.module_baibeibase.utils;

import android.app.Activity;

import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_baibeibase.ui.widget.dialog.AnnouncementDialog;

public class DialogShowUtils {

    public static void showAnnouncementDialog(Activity activity, ResAnnouncementDialogModel model) {
        new AnnouncementDialog(activity).showOnUI(model);
    }
}
