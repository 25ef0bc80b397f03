package com.dormerio.edifierconnect.mode;

/**
 * The country the server places the client's IP address in.
 */
public class LocationInfoBean {
    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
