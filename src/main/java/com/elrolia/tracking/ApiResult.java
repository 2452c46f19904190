/*
 * Bundles a response payload with a success flag and a message, which callers set after
 * construction.
 */
package com.elrolia.tracking;

public final class ApiResult {

    public String message;
    public boolean success;
    public Object data;

    public ApiResult(Object dataObject) {
        data = dataObject;
    }

}
