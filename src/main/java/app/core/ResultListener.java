/*
 * Declares one callback that receives a request's result as an untyped object.
 */
package app.core;

public interface ResultListener {
    void onRequestResult(Object result);
}
