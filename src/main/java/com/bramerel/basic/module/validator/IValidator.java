package com.bramerel.basic.module.validator;

/**
 * Contract for a single text check: validate decides pass or fail, and getMessage explains the
 * last failure.
 */
public interface IValidator {

    /**
     * 验证
     * @param text 正在验证的文本数据
     * @return 验证结果，true 为验证通过
     */
    boolean validate(String text);

    /**
     * 验证不通过时的错误信息
     * @return
     */
    String getMessage();
}
