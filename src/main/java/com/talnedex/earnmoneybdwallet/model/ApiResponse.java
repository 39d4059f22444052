/*
 * Holds the single response string that Gson parses from the sign-up reply.
 */
package com.talnedex.earnmoneybdwallet.model;

public class ApiResponse {

    private String response;

    public String getResponse() {
        return response;
    }
}
