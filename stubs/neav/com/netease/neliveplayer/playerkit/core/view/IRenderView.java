// Stands in for the NetEase live player: a view a player renders into.
package com.netease.neliveplayer.playerkit.core.view;

public interface IRenderView {
}
