package com.dormerio.edifierconnect.login.bean;

/**
 * Request of the legacy login: the login type ("code" or "pwd"), the phone and the code or password.
 */
public class LoginRqBean {
    private String type;
    private String phone;
    private String password;

    public LoginRqBean() {
    }

    public LoginRqBean(String type, String phone, String password) {
        this.type = type;
        this.phone = phone;
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
