package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.EditProfileResponse;

/**
 * Posted by ApiLibrary with the server's reply to the profile update call.
 */
public class UpdateProfileImageEvent {
    private final EditProfileResponse body;

    public UpdateProfileImageEvent(EditProfileResponse body) {
        this.body = body;
    }

    public EditProfileResponse getBody() {
        return body;
    }
}
