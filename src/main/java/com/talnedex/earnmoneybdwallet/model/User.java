/*
 * Gson fills this from the login and point replies. Every field, the point total included, is a
 * String and stays null when the reply omits it.
 */
package com.talnedex.earnmoneybdwallet.model;

public class User {

    /**
     * The tests read "ok" here after a sign-up followed by login.
     */
    private String response;
    private String userId;
    private String userName;
    private String userEmail;
    private String userMobile;
    private String userPassword;
    private String userRefCode;
    private String userStatus;
    /**
     * A String here, unlike Redeem's Integer total. The tests turn it into a number with
     * Integer.parseInt before comparing.
     */
    private String totalPoint;

    public String getResponse() {
        return response;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getUserRefCode() {
        return userRefCode;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getTotalPoint() {
        return totalPoint;
    }
}
