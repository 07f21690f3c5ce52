/*
 * Lets a profile service take each server response and hand out its AlertManager; the default
 * onResponse only forwards to handleAuthResponse, so implementers override that method.
 */
package app.profile;

import app.alerts.AlertManager;
import io.swagger.client.model.ResponseV4ApiResponse;

/**
 * Receives every server response of a call (it keeps the auth token) and gives the AlertManager
 * that shows its errors.
 */
public interface ProfileCallbacks {
    void handleAuthResponse(ResponseV4ApiResponse response);

    AlertManager getAlertManager();

    default void onResponse(ResponseV4ApiResponse response) {
        handleAuthResponse(response);
    }
}
