// Stands in for the NetEase IM SDK: observer registries for changes of the logged-in account's teams and their members.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamServiceObserver {
    TeamServiceObserver() {}

    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) { ImLink.observe("teamUpdate", observer, register); }

    /** the team was dismissed or the account left it (isMyTeam() is false) */
    public void observeTeamRemove(Observer<Team> observer, boolean register) { ImLink.observe("teamRemove", observer, register); }

    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) { ImLink.observe("memberUpdate", observer, register); }

    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) { ImLink.observe("memberRemove", observer, register); }
}
