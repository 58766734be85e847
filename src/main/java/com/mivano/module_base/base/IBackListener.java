package com.mivano.module_base.base;

/**
 * A page that may consume the back key before its host does.
 */
public interface IBackListener {
    /**
     * @return true when the back key was consumed
     */
    boolean onHandleBack(String tag);
}
