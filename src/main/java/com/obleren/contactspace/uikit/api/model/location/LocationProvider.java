package com.obleren.contactspace.uikit.api.model.location;

/**
 * Hands a picked place back to the screen that asked for it.
 */
public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }
}
