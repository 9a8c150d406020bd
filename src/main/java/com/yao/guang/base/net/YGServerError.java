/*
 * A Volley error that carries the server's code and message.
 */
package com.yao.guang.base.net;

import com.android.volley.VolleyError;

/**
 * An answer of the SDK server whose code is not the success code: its code and message.
 */
public class YGServerError extends VolleyError {

    /**
     * Stays 0 unless setErrorCode is called, because neither constructor sets it.
     */
    private int errorCode;
    private String message;

    public YGServerError() {
    }

    public YGServerError(String message) {
        super(message);
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    /**
     * Changes what getMessage returns, but not the Throwable's own message, which keeps the
     * constructor's text.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
