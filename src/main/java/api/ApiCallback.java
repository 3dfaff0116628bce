/*
 * Success or failure reply; ApiClient calls exactly one of them per request.
 */
package api;

/**
 * Reply of an ApiClient request, on the main thread.
 */
public interface ApiCallback<T> {
    void onOk(T result);

    void onNg(int code, String msg);
}
