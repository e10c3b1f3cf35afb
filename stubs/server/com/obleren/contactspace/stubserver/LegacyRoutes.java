// Stands in for the app's backend server: the paths only the other version's screens (ui/environment) use, over the same EIA projects.
package com.obleren.contactspace.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

final class LegacyRoutes {
    private LegacyRoutes() {}

    static void register(StubServer s, Store st) {
        s.route("hpProject/getProjectInfo", c -> {
            Rec u = c.user();
            List<Rec> mine = mine(st, u, (r, x) -> true);
            // the progress of the current (latest) project
            List<Rec> progress = mine.isEmpty() ? new ArrayList<>() : st.where("progress", x -> x.s("table").equals("hpProject") && x.i("projectId") == mine.get(0).i("id"));
            return Rec.of("currentProject", mine.isEmpty() ? null : out(st, mine.get(0)), "progressPage", Store.page(progress, c.page(), c.limit()),
                    "projectPage", Store.page(outs(st, mine), c.page(), c.limit()), "publicProjectPage", Store.page(outs(st, open(st)), 1, c.limit()));
        });
        s.route("hpProject/list", c -> {
            Rec u = c.user();
            String name = c.s("name"), status = c.s("status");
            return Store.page(outs(st, mine(st, u, (r, x) -> r.s("projectName").contains(name) && (status.isEmpty() || r.s("status").equals(status)))), c.page(), c.limit());
        });
        s.route("hpProject/listPublic", c -> { c.user(); return Store.page(outs(st, open(st)), c.page(), c.limit()); });
        // the work list of each role's function
        s.route("hpProject/listByModule", c -> {
            Rec u = c.user();
            int me = u.i("id");
            BiPredicate<Rec, Rec> p;
            switch (c.s("module")) {
                case "checkPrice": case "contract": case "dispatch": p = (r, x) -> r.s("status").equals("10"); break;
                case "explore": p = (r, x) -> r.s("status").equals("30") && r.i("techUserId") == me; break;
                case "exploreCheck": p = (r, x) -> r.s("status").equals("40") && r.i("managerUserId") == me; break;
                case "report": p = (r, x) -> "40 41".contains(r.s("status")) && r.i("techUserId") == me; break;
                case "reportCheck": p = (r, x) -> r.s("status").equals("50"); break;
                case "reportBrowse": p = (r, x) -> r.s("status").equals("60"); break;
                case "allTask": p = (r, x) -> true; break;
                default: throw ApiError.of("未知模块");
            }
            return Store.page(outs(st, mine(st, u, p)), c.page(), c.limit());
        });
        s.route("hpProject/getProjectCategory", c -> categories(st.table("projectCategory"), ""));
        s.route("hpProject/approvePrice", c -> {
            Rec u = c.user();
            Rec r = managed(st, c, u);
            r.put("guidingPrice", c.d("guidingPrice"));
            r.put("remarks", c.s("remarks"));
            ProjectRoutes.progress(st, ProjectRoutes.HP, r, u, c.b("approve") ? "报价审核通过" : "报价审核不通过");
            return null;
        });
        s.route("hpProject/approveSurvey", c -> {
            Rec u = c.user();
            Rec r = managed(st, c, u);
            if (!r.s("status").equals("40")) throw ApiError.of("项目不在踏勘审核阶段");
            r.put("surveyOpinion", c.s("surveyOpinion"));
            if (!c.b("approve")) r.put("status", "30");
            ProjectRoutes.progress(st, ProjectRoutes.HP, r, u, c.b("approve") ? "踏勘审核通过" : "踏勘审核不通过");
            return null;
        });
        s.route("hpProject/uploadContract", c -> {
            Rec u = c.user();
            Rec r = ProjectRoutes.project(st, ProjectRoutes.HP, c.i("projectId"));
            if (!ProjectRoutes.participant(r, u)) throw ApiError.of("无权操作该项目");
            r.put(c.s("contractType").equals("1") ? "draftContractList" : "contractList", c.list("fileList"));
            r.put("contractPrice", c.d("contractPrice"));
            ProjectRoutes.progress(st, ProjectRoutes.HP, r, u, c.s("contractType").equals("1") ? "上传合同草稿" : "上传合同");
            return Rec.of();
        });
        s.route("hpReportTask/save", c -> {
            Rec u = c.user();
            Rec t = c.s("id").isEmpty() ? null : st.find("reportTask", c.i("id"));
            if (t == null) {
                Rec r = managed(st, c, u);
                t = st.insert("reportTask", Rec.of("projectId", r.i("id"), "fileList", new ArrayList<>()));
            }
            t.putAll(Rec.of("taskName", c.s("taskName"), "techUserAccId", c.s("techUserAccId"), "startTime", c.s("startTime"), "endTime", c.s("endTime")));
            return t;
        });
        s.route("hpReportTask/delete", c -> {
            c.user();
            Rec t = st.find("reportTask", c.i("id"));
            if (t == null) throw ApiError.of("任务不存在");
            st.delete("reportTask", x -> x.i("id") == t.i("id"));
            return t;
        });
        // signing appointments of the business user with a customer
        s.route("hpAppointment/insert", c -> {
            Rec u = c.user();
            Rec customer = st.userByAccid(c.s("customerAccId"));
            if (customer == null) throw ApiError.of("客户不存在");
            return st.insert("appointment", Rec.of("projectId", c.i("projectId"), "customerId", customer.i("id"), "userId", u.i("id"), "createUser", u.i("id"),
                    "phone", c.s("phone"), "place", c.s("place"), "contractTime", c.s("contractTime")));
        });
        s.route("hpAppointment/list", c -> {
            Rec u = c.user();
            List<Rec> out = new ArrayList<>();
            for (Rec a : st.where("appointment", x -> x.i("userId") == u.i("id") || x.i("customerId") == u.i("id"))) {
                Rec p = st.find("hpProject", a.i("projectId"));
                out.add(Rec.of("id", a.i("id"), "projectId", a.i("projectId"), "title", p == null ? "" : p.s("projectName"), "phone", a.s("phone"), "place", a.s("place"),
                        "contractTime", a.s("contractTime"), "insertTime", a.s("insertTime"), "user", st.userItem(st.userById(a.i("customerId")))));
            }
            out.sort(Comparator.comparing((Rec a) -> a.i("id")).reversed());
            return Store.page(out, c.page(), c.limit());
        });
        // the expert team, from the same experts as cms/expert
        s.route("expert/list", c -> { c.user(); return Store.page(st.table("expert").stream().map(LegacyRoutes::expert).collect(Collectors.toList()), c.page(), c.limit()); });
        s.route("expert/detail", c -> { c.user(); return expert(st.require("expert", c.i("expertId"))); });
        s.route("hpReportTask/uploadTaskFile", c -> {
            c.user();
            Rec t = st.find("reportTask", c.i("reportTaskId"));
            if (t == null) throw ApiError.of("任务不存在");
            t.put("fileList", c.list("fileList"));
            return t;
        });
    }

    private static Rec expert(Rec e) {
        return Rec.of("id", e.s("id"), "name", e.s("expertName"), "avatarPath", e.s("img"), "introduce", e.s("introduction"), "achieve", e.s("special"),
                "involved", e.s("workUnit"), "level", e.s("proTitle"), "createUser", "0", "insertTime", e.s("insertTime"), "updateTime", e.s("updateTime"));
    }

    private static Rec managed(Store st, Call c, Rec u) {
        Rec r = ProjectRoutes.project(st, ProjectRoutes.HP, c.i("projectId"));
        if (r.i("managerUserId") != u.i("id")) throw ApiError.of("只有项目经理可以操作");
        return r;
    }

    /** the user's projects (a manager sees every project), newest first */
    private static List<Rec> mine(Store st, Rec u, BiPredicate<Rec, Rec> p) {
        boolean manager = u.s("userRole").equals("4");
        return st.where("hpProject", r -> !r.s("deleted").equals("1") && (manager || ProjectRoutes.participant(r, u)) && p.test(r, u)).stream()
                .sorted(Comparator.comparing((Rec r) -> r.i("id")).reversed()).collect(Collectors.toList());
    }

    private static List<Rec> open(Store st) { return st.where("hpProject", r -> !r.s("deleted").equals("1") && r.s("status").equals("20")); }

    /** the project in the old shape: the current one plus its name under "name" */
    private static Rec out(Store st, Rec r) {
        Rec o = ProjectRoutes.out(st, ProjectRoutes.HP, r);
        o.put("name", r.s("projectName"));
        // the other version's Project reads these as Int
        for (String f : new String[]{"totalInvest", "envInvest", "coversArea", "guidingPrice"}) o.put(f, r.i(f));
        o.put("remarks", r.s("remarks"));
        return o;
    }

    private static List<Rec> outs(Store st, List<Rec> l) { return l.stream().map(r -> out(st, r)).collect(Collectors.toList()); }

    /** the EIA category tree as {id, name, pid, tid, children} */
    private static List<Object> categories(List<?> nodes, String parent) {
        List<Object> out = new ArrayList<>();
        if (nodes == null) return out;
        for (Object o : nodes) {
            Rec n = (Rec) o;
            out.add(Rec.of("id", n.s("code"), "name", n.s("name"), "pid", parent, "tid", parent.isEmpty() ? n.s("code") : parent.split("-")[0],
                    "children", categories(n.get("children") instanceof List ? n.list("children") : null, n.s("code"))));
        }
        return out;
    }
}
