/*
 * Bounds non-empty text to an inclusive length range, with {min} and {max} in the message filled
 * in once at construction.
 */
package com.bramerel.basic.module.validator;

public class TextLengthValidator extends TextValidatorDecorator{

    private final int mMinLength;
    private final int mMaxLength;

    public TextLengthValidator(int minLength, int maxLength, String errorMessage) {
        mMinLength = minLength;
        mMaxLength = maxLength;
        // errorMessage must not be null; for example min 6, max 16 and "{min}-{max}" give "6-16".
        this.mMessage = errorMessage.replace("{min}", String.valueOf(minLength))
                .replace("{max}", String.valueOf(maxLength));
    }

    @Override
    protected boolean onValidate(String text) {
        return text.length() >= mMinLength && text.length() <= mMaxLength;
    }
}
