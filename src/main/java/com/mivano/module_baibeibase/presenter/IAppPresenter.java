/*
 * Marker interface that extends IPresenter and adds no methods.
 */
package com.mivano.module_baibeibase.presenter;

import com.bramerel.basic.IPresenter;

public interface IAppPresenter extends IPresenter {
}
