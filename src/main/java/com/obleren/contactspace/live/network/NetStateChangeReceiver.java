/*
 * One static receiver instance tracks connectivity broadcasts, the last network type and a list of
 * observers. registerReceiver and unRegisterReceiver attach it to a Context and detach it.
 * onReceive reads the current type through NetworkUtil. Only when that type differs from the last
 * one does it notify each observer: NETWORK_NO as a disconnect, any other type as a connect
 * carrying that type.
 */
package com.obleren.contactspace.live.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Connectivity broadcasts passed on to the registered observers.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();

    private final List<NetStateChangeObserver> observers = new ArrayList<>();
    /**
     * It starts at NETWORK_NO, so the first broadcast that finds a network counts as a change.
     */
    private NetworkType networkType = NetworkType.NETWORK_NO;

    @SuppressWarnings("deprecation")
    public static void registerReceiver(Context context) {
        context.registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        try {
            // Unregistering when the receiver is not registered with this context throws
            // IllegalArgumentException, which is swallowed here.
            context.unregisterReceiver(INSTANCE);
        } catch (IllegalArgumentException ignored) {
            // not registered with this context
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // A null observer or one already in the list is ignored.
        if (observer != null && !INSTANCE.observers.contains(observer)) {
            INSTANCE.observers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        INSTANCE.observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkType type = NetworkUtil.getNetworkType(context);
        // A broadcast whose type equals the last one notifies no observer.
        if (type == networkType) {
            return;
        }
        networkType = type;
        // Loops over a copy, so an observer may unregister during its callback without a
        // ConcurrentModificationException.
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }
}
