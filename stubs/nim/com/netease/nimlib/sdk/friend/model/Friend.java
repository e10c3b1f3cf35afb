// Stands in for the NetEase IM SDK: one friend of the logged-in account, with the alias and extension it set.
package com.netease.nimlib.sdk.friend.model;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImLink;

import java.io.Serializable;
import java.util.Map;

public class Friend implements Serializable {
    private final JsonObject raw;

    public Friend(JsonObject raw) { this.raw = raw; }

    public String getAccount() { return ImLink.str(raw, "account"); }

    public String getAlias() { return ImLink.str(raw, "alias"); }

    public Map<String, Object> getExtension() { return ImLink.map(raw.get("ext")); }
}
