// Stands in for the NetEase AVChat SDK: network statistics of a room member (none are measured here).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
