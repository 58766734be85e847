package com.bramerel.basic;

/**
 * Marker for the view side of a presenter.
 */
public interface IPresenterView {
}
