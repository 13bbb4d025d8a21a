package app.net;

import app.data.bean.AwardResponse;

/**
 * The reply of a backend call that returns a list and the award it granted in one go.
 */
public abstract class DataCallback<T> {
    public static final int CODE_SUCCESS = 0;

    public abstract void onResult(int code, String message, T data, AwardResponse award);
}
