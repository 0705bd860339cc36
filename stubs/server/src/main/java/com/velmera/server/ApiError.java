// Part of the stand-in for the app's API server.
package com.velmera.server;

/** A refused request: answered with success false and this message (HTTP status as given). */
public class ApiError extends RuntimeException {
    final int status;

    public ApiError(String message) {
        this(200, message);
    }

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
