/*
 * Keeps one shared list of call-state observers. A single PhoneStateListener stays registered with
 * the TelephonyManager only while that list is non-empty. Each state change is reduced to 0 or 1
 * and pushed to every observer.
 */
package com.obleren.contactspace.live.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obleren.contactspace.chat.config.NimCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's call state for the players: 0 = idle, 1 = in a call (ringing or off-hook).
 */
public class PhoneCallStateObserver {

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final List<Observer<Integer>> observers = new ArrayList<>();
    private PhoneStateListener listener;

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
        if (register) {
            // Registering the same observer twice is ignored, so one unregister removes it fully.
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
        Context context = NimCache.getContext();
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a context or telephony service the list still changes but no listener is added
        // or removed; a later call that finds the service catches up.
        if (tm == null) return;
        if (!observers.isEmpty() && listener == null) {
            listener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    int callState = state == TelephonyManager.CALL_STATE_IDLE ? 0 : 1;
                    // Iterates a copy so an observer can unregister itself inside onEvent without
                    // breaking the loop.
                    for (Observer<Integer> o : new ArrayList<>(observers)) {
                        o.onEvent(callState);
                    }
                }
            };
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        } else if (observers.isEmpty() && listener != null) {
            // Detaches the listener once the last observer leaves; clearing the field lets the
            // next registration create a new one.
            tm.listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
    }
}
