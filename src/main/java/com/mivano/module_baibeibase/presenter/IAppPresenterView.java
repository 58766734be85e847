/*
 * Lets a view hand its Context to the presenter that drives it.
 */
package com.mivano.module_baibeibase.presenter;

import android.content.Context;

import com.bramerel.basic.IPresenterView;

/**
 * Desciption: 连接Presenter和View
 */
public interface IAppPresenterView extends IPresenterView {

    /**
     * BasePresenter's constructor calls this once and passes the result to its superclass.
     */
    Context getContext();

}
