package com.obleren.contactspace.live.network;

/**
 * Told when the network comes and goes.
 */
public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
