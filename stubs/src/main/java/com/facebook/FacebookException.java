// Stand-in for the Facebook SDK exception (not served as a jar here).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
