/*
 * An IOException carrying an optional ApiCode string, so it can be thrown through IO-throwing
 * paths such as ResponseConverter. Constructors without a code argument leave getCode returning
 * null.
 */
package com.bramerel.sdk;

import java.io.IOException;

public class ApiException extends IOException {

    private String code;

    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String code, String message) {
        super(message);

        this.code = code;
    }

    public ApiException(String code, String message, Throwable cause) {
        super(message, cause);

        this.code = code;
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public String getCode() {
        return code;
    }
}
