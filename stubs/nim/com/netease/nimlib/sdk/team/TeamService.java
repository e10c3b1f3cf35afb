// Stands in for the NetEase IM SDK: teams and their members (kept in the stand-in server's store; reads of the
// account's own teams come from the local cache).
package com.netease.nimlib.sdk.team;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamService {
    TeamService() {}

    private static Team team(String route, String tid) throws IOException {
        return new Team(ImLink.post(route, ImLink.obj("tid", tid)).getAsJsonObject());
    }

    /**
     * The postscript is ignored here, while the SDK sends it with the invitations as their note.
     */
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members) {
        return ImLink.change(() -> {
            JsonObject req = ImLink.obj("type", type.name(), "members", ImLink.strings(members));
            for (Map.Entry<TeamFieldEnum, Serializable> f : fields.entrySet()) req.addProperty(f.getKey().name(), String.valueOf(f.getValue()));
            JsonObject d = ImLink.post("team/create", req).getAsJsonObject();
            List<String> failed = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("failed")) failed.add(e.getAsString());
            return new CreateTeamResult(new Team(d.getAsJsonObject("team")), failed);
        });
    }

    /** joins at once (the teams here need no verification; a member is let in again); 801 full, 803 no such team */
    public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) { return ImLink.change(() -> team("team/join", tid)); }

    /** any team by id, whether a member or not */
    public InvocationFuture<Team> searchTeam(String tid) { return ImLink.call(() -> team("team/get", tid)); }

    /**
     * Unlike the SDK, which reads the local database, this asks the server on the same route as
     * searchTeam, so it also answers for teams the account is not in.
     */
    public InvocationFuture<Team> queryTeam(String tid) { return ImLink.call(() -> team("team/get", tid)); }

    public Team queryTeamBlock(String tid) { return ImLink.TEAMS.get(tid); }

    public InvocationFuture<List<Team>> queryTeamList() {
        return ImLink.call(() -> {
            ImLink.sync();
            return new ArrayList<>(ImLink.TEAMS.values());
        });
    }

    public List<Team> queryTeamListBlock() { return new ArrayList<>(ImLink.TEAMS.values()); }

    public List<Team> queryTeamListByTypeBlock(TeamTypeEnum type) {
        List<Team> out = new ArrayList<>();
        for (Team t : ImLink.TEAMS.values()) if (t.getType() == type) out.add(t);
        return out;
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        return ImLink.call(() -> {
            Team t = team("team/get", tid);
            List<TeamMember> out = new ArrayList<>();
            for (String a : t.getMembers()) out.add(new TeamMember(t, a));
            return out;
        });
    }

    /** adds the accounts at once; the result lists those unknown to the server */
    public InvocationFuture<List<String>> addMembers(String tid, List<String> accounts) {
        return ImLink.change(() -> {
            List<String> failed = new ArrayList<>();
            for (JsonElement e : ImLink.post("team/add", ImLink.obj("tid", tid, "accounts", ImLink.strings(accounts))).getAsJsonArray()) failed.add(e.getAsString());
            return failed;
        });
    }

    /** owner only (802 otherwise) */
    public InvocationFuture<Void> removeMembers(String tid, List<String> accounts) {
        return ImLink.change(() -> {
            ImLink.post("team/kick", ImLink.obj("tid", tid, "accounts", ImLink.strings(accounts)));
            return null;
        });
    }

    /** not for the owner (802) */
    public InvocationFuture<Void> quitTeam(String tid) {
        return ImLink.change(() -> {
            ImLink.post("team/quit", ImLink.obj("tid", tid));
            return null;
        });
    }

    /** owner only (802 otherwise) */
    public InvocationFuture<Void> dismissTeam(String tid) {
        return ImLink.change(() -> {
            ImLink.post("team/dismiss", ImLink.obj("tid", tid));
            return null;
        });
    }

    public InvocationFuture<Void> updateTeam(String tid, TeamFieldEnum field, Serializable value) {
        return ImLink.change(() -> {
            ImLink.post("team/update", ImLink.obj("tid", tid, field.name(), String.valueOf(value)));
            return null;
        });
    }
}
