package com.a3733.gamebox.bean.rxbus;

/**
 * Posted on the event bus when the user has logged out.
 */
public class LogoutEvent {
}
