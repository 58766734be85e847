/*
 * Base observer that answers an expired login by asking the user to sign in again: onLoginExpired
 * shows a confirm dialog whose confirm button routes to the login screen.
 */
package com.mivano.module_baibeibase.http;

import com.syritix.guess.sdk.ApiObserver;
import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;
import com.mivano.module_baibeibase.route.AppRouter;

public abstract class BramerelApiDefaultObserver<T, V extends IAppPresenterView> extends ApiObserver<T, V> {
    public BramerelApiDefaultObserver() {
    }

    public BramerelApiDefaultObserver(V view) {
        super(view);
    }

    @Override
    protected void onLoginExpired() {
        showDialog();
    }

    /**
     * Needs a view with a usable context, since both the dialog and the login route take it from
     * getView(). Confirm opens login before dismissing; cancel only dismisses.
     */
    private void showDialog(){
        DefaultDialog dialog = new DefaultDialog(getView().getContext());
        dialog.setTitle("登录失效，请重新登录");
        dialog.setOnCancelListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setOnEnSureListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog dialog, int which) {
                AppRouter.routeToLogin(getView().getContext());
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
