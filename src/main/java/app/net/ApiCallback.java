package app.net;

/**
 * The reply of one backend call: onSuccess with the reply body, or onFailure with a code and a
 * message.
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String message);
}
