// Stands in for the NetEase live player: private (proxy) configuration of the SDK.
package com.netease.neliveplayer.proxy.config;

public class NEPlayerConfig {
}
