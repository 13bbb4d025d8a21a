/*
 * API callback for the quiz screen. onSuccess and onFailure both have empty bodies, so neither the
 * result nor an error code changes anything here.
 */
package app.dati.callbacks;

import app.net.ApiCallback;

import com.quateto.money.jubaopen.activity.DatiActivity;

public class DatiCallback extends ApiCallback<Object> {

    public final DatiActivity activity;

    public DatiCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(int resultCode, String message) {

    }
}
