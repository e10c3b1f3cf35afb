// Stands in for the NetEase IM SDK: one member of a team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final TeamMemberType type;

    public TeamMember(Team team, String account) {
        this.tid = team.getId();
        this.account = account;
        // Only Owner or Normal come out here, while the SDK also reports roles such as Manager.
        this.type = account.equals(team.getCreator()) ? TeamMemberType.Owner : TeamMemberType.Normal;
    }

    public String getTid() { return tid; }

    public String getAccount() { return account; }

    public TeamMemberType getType() { return type; }
}
