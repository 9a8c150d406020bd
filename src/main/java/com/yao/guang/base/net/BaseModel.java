/*
 * Holds the two fields every answer model shares. Until they are set, success is false and code is
 * 0, so an unset model reads as failed.
 */
package com.yao.guang.base.net;

/**
 * Base of the models that the SDK server's answers are parsed into: whether the call succeeded and its code.
 */
public class BaseModel {

    private boolean success;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
