// Stands in for the NetEase live player: a player state change.
package com.netease.neliveplayer.playerkit.sdk.model;

public class StateInfo {
    public enum State { PREPARING, PREPARED, PLAYING, PAUSED, STOPPED }

    private final State state;

    public StateInfo(State state) { this.state = state; }

    public State getState() { return state; }
}
