/*
 * Carries a LoginResponse to event-bus subscribers; getData returns the same object that was
 * passed in.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.LoginResponse;

public class LoginResponseEvent {
    private final LoginResponse data;

    public LoginResponseEvent(LoginResponse body) {
        this.data = body;
    }

    public LoginResponse getData() {
        return this.data;
    }
}
