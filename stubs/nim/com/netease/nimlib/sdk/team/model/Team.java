// Stands in for the NetEase IM SDK: a team as the stand-in server holds it (project and article groups are teams too).
package com.netease.nimlib.sdk.team.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Team implements Serializable {
    private final JsonObject raw;

    public Team(JsonObject raw) { this.raw = raw; }

    public JsonObject raw() { return raw; }

    public String getId() { return ImLink.str(raw, "id"); }

    public String getName() { return ImLink.str(raw, "name"); }

    public String getIcon() { return ImLink.str(raw, "icon"); }

    public TeamTypeEnum getType() { return TeamTypeEnum.valueOf(ImLink.str(raw, "type")); }

    public String getCreator() { return ImLink.str(raw, "owner"); }

    public String getAnnouncement() { return ImLink.str(raw, "announcement"); }

    public String getIntroduce() { return ImLink.str(raw, "introduce"); }

    /** JSON text set by the backend, e.g. {"teamType":1} for a project group */
    public String getExtServer() { return ImLink.str(raw, "extServer"); }

    public String getExtension() { return ImLink.str(raw, "extension"); }

    public long getCreateTime() { return raw.get("createTime").getAsLong(); }

    public int getMemberCount() { return getMembers().size(); }

    /** whether the logged-in account is a member */
    public boolean isMyTeam() { return raw.get("my").getAsBoolean(); }

    public List<String> getMembers() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : raw.getAsJsonArray("members")) out.add(e.getAsString());
        return out;
    }
}
