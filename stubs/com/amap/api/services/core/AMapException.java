/* Stand-in for the Amap search SDK: result codes of a search. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
