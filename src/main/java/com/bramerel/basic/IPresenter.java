package com.bramerel.basic;

/**
 * Presenter life cycle: start() begins the work, destroy() cancels what is still running.
 */
public interface IPresenter {
    void start();

    void destroy();
}
