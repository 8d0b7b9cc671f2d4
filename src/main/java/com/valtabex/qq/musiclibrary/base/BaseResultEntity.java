/*
 * Holds the uniform reply envelope that Gson fills from each API response: an int status code, a
 * message and a typed data payload.
 */
package com.valtabex.qq.musiclibrary.base;

/**
 * 接口返回的统一格式：{"code":1000,"message":"","data":{}}
 */
public class BaseResultEntity<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
