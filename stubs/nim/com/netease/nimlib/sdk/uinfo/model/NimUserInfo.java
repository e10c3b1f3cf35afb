// Stands in for the NetEase IM SDK: the profile of an IM account (from the server's user: name, avatar, extension with "mods").
package com.netease.nimlib.sdk.uinfo.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.ImLink;

import java.io.Serializable;
import java.util.Map;

public class NimUserInfo implements Serializable {
    private final JsonObject raw;

    public NimUserInfo(JsonObject raw) { this.raw = raw; }

    public String getAccount() { return ImLink.str(raw, "account"); }

    public String getName() { return ImLink.str(raw, "name"); }

    public String getAvatar() { return ImLink.str(raw, "avatar"); }

    public String getMobile() { return ImLink.str(raw, "mobile"); }

    /** JSON text */
    public String getExtension() { return ImLink.str(raw, "ext"); }

    public Map<String, Object> getExtensionMap() {
        String ext = getExtension();
        return ImLink.map(ext.isEmpty() ? null : JsonParser.parseString(ext));
    }
}
