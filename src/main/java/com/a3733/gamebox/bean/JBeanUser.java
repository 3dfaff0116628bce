/*
 * Sign-in reply: code and msg come from JBeanBase, the user is in data.
 */
package com.a3733.gamebox.bean;

/**
 * Reply of sign-in: the signed-in user with the token later requests carry.
 */
public class JBeanUser extends JBeanBase {
    private BeanUser data;

    public BeanUser getData() {
        return data;
    }
}
