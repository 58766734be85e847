/*
 * Adds no rule of its own, so only the inherited empty, minimum-length and wrapped checks can fail
 * it.
 */
package com.bramerel.basic.module.validator;

public class TextValidator extends TextValidatorDecorator {

    public TextValidator() {

    }

    public TextValidator(String errorMessage) {
        this.emptyMessage(errorMessage);
    }

    @Override
    protected boolean onValidate(String text) {
        return true;
    }
}
