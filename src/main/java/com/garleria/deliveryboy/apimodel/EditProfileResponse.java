package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the profile update: the driver's stored profile, in the same shape as the login reply.
 */
public class EditProfileResponse extends LoginResponse {
}
