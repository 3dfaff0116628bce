/*
 * Base of the reply classes, which add a typed data field; code and msg are read-only here.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Every server reply: a code (ApiClient.CODE_OK on success) and a message.
 */
public class JBeanBase implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
