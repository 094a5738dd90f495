package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the profile update: the driver's stored profile.
 */
public class EditProfileResponse {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String driver_key;
        private String name;
        private String image;
        private String company_id;
        private String dob;
        private String gender;
        private String identity_number;
        private String license_number;
        private String license_expiry_date;
        private String vendor_id;
        private String vendor_key;
        private Address address;

        public String getDriver_key() {
            return driver_key;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getIdentity_number() {
            return identity_number;
        }

        public String getLicense_number() {
            return license_number;
        }

        public String getLicense_expiry_date() {
            return license_expiry_date;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public String getVendor_key() {
            return vendor_key;
        }

        public Address getAddress() {
            return address;
        }
    }

    public static class Address {
        private String address;
        private String city;
        private String country;
        private String phone_number;
        private String email;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getEmail() {
            return email;
        }
    }
}
