package com.bramerel.sdk;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注此注解的方法将会重写默认的Json解析器，来实现自定义Json解析.
 * 若方法的返回值类型有多个，为了实现不同的Json解析，可以在Parser中分析Type类型，根据不同的Type类型来采用不同的解析实现。
 *
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonParser {

    /**
     * 必填参数，自定义Json解析器
     * @return 解析器的Class对象
     */
    Class<? extends IJsonParser> value();

    /**
     * 解析器包含有对"data"字段的解析，填写true时，不在解析数据前进行"data"字段判空处理，否则进行判空处理。
     * @return
     */
    boolean data() default false;
}
