/*
 * Window dialog that shows a single announcement image from the model with a close button,
 * building its content in createContextView.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAnnouncementDialogModel;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public class AnnouncementDialog extends AbsWindowDialog<ResAnnouncementDialogModel> {
    public AnnouncementDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup parent, ResAnnouncementDialogModel model) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_announcement, parent, false);
        mIv = contentView.findViewById(R.id.iv);
        // The model's img is passed straight to AppGlideModule.displayImage, with no null or empty
        // check in this class.
        AppGlideModule.displayImage(model.img, mIv, 3);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return contentView;
    }

    ImageView mIv;
}
