/*
 * Method annotation read by ResponseConverter to pick a field inside data, wrap a lone object into
 * a list, or parse the whole body.
 */
package com.bramerel.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GsonPath {
	String dataFiled() default "";
	boolean object2List() default false;
	boolean ignore() default false;
}
