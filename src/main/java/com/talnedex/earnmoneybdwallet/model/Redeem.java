/*
 * Carries the withdraw reply as Gson parses it: a status, a message and the new total as an
 * Integer, which stays null if the reply lacks it.
 */
package com.talnedex.earnmoneybdwallet.model;

public class Redeem {

    private String response;
    private String message;
    private Integer totalPoint;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalPoint() {
        return totalPoint;
    }
}
