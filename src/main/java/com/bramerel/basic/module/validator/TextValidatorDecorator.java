/*
 * Base validator that runs shared checks in a fixed order before the subclass rule: empty text,
 * then the optional minimum length, then an optional wrapped IValidator, and finally onValidate.
 * The first failing check stores its message in mMessage, which getMessage returns afterwards;
 * emptyMessage and minLength return this so settings can be chained.
 */
package com.bramerel.basic.module.validator;

import android.text.TextUtils;

public abstract class TextValidatorDecorator implements IValidator {

    private IValidator mValidator;
    private String mEmptyMessage;
    private int     mMinLength;
    private String  mMinLengthMessage;
    protected String mMessage;

    public TextValidatorDecorator() {

    }

    public TextValidatorDecorator(IValidator validator) {
        mValidator = validator;
    }

    public TextValidatorDecorator emptyMessage(String emptyMessage) {
        mEmptyMessage = emptyMessage;

        return this;
    }

    /**
     * 最小文本长度验证
     * @param minLength
     * @return
     */
    public TextValidatorDecorator minLength(int minLength, String message) {
        mMinLength = minLength;
        mMinLengthMessage = message;

        return this;
    }

    @Override
    public boolean validate(String text) {
        if (TextUtils.isEmpty(text)) {
            mMessage = mEmptyMessage;
            return false;
        }

        // A minimum of 0, the default, turns this check off; with minLength(6, ...) the text "abc"
        // fails here.
        if (mMinLength > 0 && text.length() < mMinLength) {
            mMessage = mMinLengthMessage;
            return false;
        }

        // The wrapped validator's message replaces this one's, so the caller sees why the inner
        // check failed.
        if (mValidator != null && !mValidator.validate(text)) {
            mMessage = mValidator.getMessage();
            return false;
        }

        return onValidate(text);
    }


    @Override
    public String getMessage() {
        return mMessage;
    }

    protected abstract boolean onValidate(String text);
}
