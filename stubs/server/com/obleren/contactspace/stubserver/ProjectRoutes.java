// Stands in for the app's backend server: project work (environmental assessment, acceptance, emergency plan, monitoring), project groups, catalogues, testing companies.
package com.obleren.contactspace.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class ProjectRoutes {
    private ProjectRoutes() {}

    /** one project kind: path prefix (= table), public type number, IM team type, number prefix, attachment keys */
    static final class Kind {
        final String table, publicType, noPrefix, groupPrefix, memberPrefix;
        final int teamType;
        final String[] attachKeys;
        final boolean monitor;

        Kind(String table, String publicType, int teamType, String noPrefix, String groupPrefix, String memberPrefix, String keys) {
            this.table = table; this.publicType = publicType; this.teamType = teamType; this.noPrefix = noPrefix;
            this.groupPrefix = groupPrefix; this.memberPrefix = memberPrefix; this.attachKeys = keys.split(" ");
            this.monitor = table.equals("ets/project");
        }
    }

    static final Kind HP = new Kind("hpProject", "1", 1, "HP", "hpGroup", "hpGroupUser", "businessLicenceList certRecordList livePictureList feasibilityList landCertList contractList factoryDistList otherAttachList");
    static final Kind CEPA = new Kind("cepaProject", "3", 4, "CEPA", "cepaGroup", "cepaGroup", "eiaReportList eiaReplyList subjectPictureList auxiliaryPictureList storagePictureList publicPictureList protectPictureList emergencyList blowDownList contractList otherAttachList");
    static final Kind EEP = new Kind("eepProject", "2", 3, "EEP", "eepGroup", "eepGroup", "eiaReportList eiaReplyList monitoringReportList emergencyOrganizationList fireControlList contractList otherAttachList");
    static final Kind ETS = new Kind("ets/project", "4", 0, "ETS", null, null, "otherAttachList");
    static final Kind[] KINDS = {HP, CEPA, EEP, ETS};

    static void register(StubServer s, Store st) {
        for (Kind k : KINDS) registerKind(s, st, k);
        s.route("cepaProject/selectPageList", c -> {
            c.user();
            List<Rec> l = new ArrayList<>();
            for (Kind k : KINDS)
                if (c.s("projectType").isEmpty() || c.s("projectType").equals(k.publicType))
                    for (Rec p : live(st, k)) if (p.s("status").equals(k.monitor ? "10" : "20")) l.add(p.copy().with("_kind", k));
            l.sort(Comparator.comparing((Rec p) -> p.s("insertTime")).reversed());
            Rec page = Store.page(l, c.page(), c.limit());
            List<Object> out = new ArrayList<>();
            for (Object o : page.list("records")) {
                Rec p = (Rec) o;
                out.add(Rec.of("id", p.i("id"), "insertTime", p.s("insertTime"), "startDate", p.s("startDate"), "endDate", p.s("endDate"), "projectName", p.s("projectName"), "projectNo", p.s("projectNo"),
                        "projectType", ((Kind) p.get("_kind")).publicType, "createUser", st.userItem(st.userById(p.i("createUser"))), "managerUser", st.userItem(st.userById(p.i("managerUserId"))), "techPayment", p.d("techPayment")));
            }
            return Rec.of("list", out, "total", l.size());
        });

        // ---- catalogues (§2.13)
        s.route("hpEconomyCategory/selectEconomyCategoryList", c -> filterTree(st.table("economyCategory"), c.s("name"), "code", c.s("code")));
        s.route("hpProjectCategory/selectProjectCategoryList", c -> filterTree(st.table("projectCategory"), c.s("name"), "code", c.s("code")));
        s.route("hpProjectCategory/getDetailByCode", c -> {
            Rec n = node(st.table("projectCategory"), "code", c.s("code"));
            return n == null ? null : Rec.of("code", n.s("code"), "repBookDes", n.s("repBookDes"), "repTableDes", n.s("repTableDes"), "repRegisterDes", n.s("repRegisterDes"), "envSensitiveDes", n.s("envSensitiveDes"));
        });
        s.route("hpPollutant/selectProjectCategoryList", c -> filterTree(st.table("pollutant"), c.s("name"), "id", c.s("id")));
        s.route("hpPollutant/getDetail", c -> {
            Rec n = node(st.table("pollutant"), "id", c.s("id"));
            if (n == null) return null;
            Rec o = Rec.of("focusDes", n.s("focusDes"), "simplifyDes", n.s("simplifyDes"), "registDes", n.s("registDes"));
            for (String list : new String[]{"blowDownList", "guideList", "monitorList"}) {
                List<Object> items = new ArrayList<>();
                for (Object x : n.list(list)) {
                    Rec d = (Rec) x;
                    items.add(Rec.of("title", d.s("title"), "type", d.s("type"), "fileUrl", st.abs(d.s("file")), "fileOssKey", d.s("file").replace("files/", ""), "htmlUrl", st.abs(d.s("html")), "htmlOssKey", d.s("html")));
                }
                o.put(list, items);
            }
            return o;
        });
        s.page("doc/(\\d+)", m -> {
            Rec d = st.find("doc", Integer.parseInt(m.group(1)));
            return d == null ? null : ContentRoutes.html(d.s("title"), d.s("content"));
        });
        s.page("article/showProjectCategory", m -> {
            StringBuilder b = new StringBuilder(st.first("page", p -> p.s("name").equals("showProjectCategory")).s("content"));
            appendTree(b, st.table("projectCategory"));
            return ContentRoutes.html("建设项目环评分类说明", b.toString());
        });

        // ---- testing companies (§2.14)
        s.route("ets/testCompany/selectList", c -> st.table("testCompany").stream().map(t -> Rec.of("id", t.i("id"), "companyName", t.s("companyName"))).collect(Collectors.toList()));
    }

    private static void registerKind(StubServer s, Store st, Kind k) {
        String p = k.table + "/";
        s.route(p + "insert", c -> {
            Rec u = c.user();
            if (!u.s("auditStatus").equals("1")) throw ApiError.of("账号审核通过后才能发布项目");
            if (!(k.monitor ? "234" : "13").contains(u.s("userRole")) || u.s("userRole").isEmpty()) throw ApiError.of("当前角色不能发布该项目");
            Rec r = Rec.of("projectNo", "", "status", "10", "createUser", u.i("id"), "customerUserId", u.s("userRole").equals("1") ? u.i("id") : 0,
                    "businessUserId", u.s("userRole").equals("3") ? u.i("id") : 0, "managerUserId", 0, "techUserId", 0, "teamId", "", "reportIds", new ArrayList<>(), "reportOpinion", "");
            fill(st, k, r, c);
            st.insert(k.table, r);
            r.put("projectNo", k.noPrefix + r.s("insertTime").substring(0, 10).replace("-", "") + String.format("%03d", r.i("id")));
            progress(st, k, r, u, "发布项目");
            notifyOthers(st, k, r, u, "新项目待派单", nameOf(st, u) + "发布了项目“" + r.s("projectName") + "”");
            return out(st, k, r);
        });
        s.route(p + "update", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i(k.monitor ? "projectId" : "id", k.monitor ? "id" : "projectId"));
            if (r.i("createUser") != u.i("id")) throw ApiError.of("只有发布人可以修改项目");
            if (!r.s("status").equals("10") && !r.s("status").equals("12")) throw new ApiError(2503, "项目已在进行中，不能修改");
            fill(st, k, r, c);
            boolean resubmit = r.s("status").equals("12");
            r.put("status", "10");
            r.put("updateTime", Store.now());
            progress(st, k, r, u, resubmit ? "重新提交项目" : "修改项目信息");
            return out(st, k, r);
        });
        s.route(p + "detail", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("projectId", "id"));
            if (!participant(r, u) && !u.s("userRole").equals("4") && !r.s("status").equals(k.monitor ? "10" : "20")) throw ApiError.of("无权查看该项目");
            Rec o = Rec.of("hpProgressList", st.where("progress", x -> x.s("table").equals(k.table) && x.i("projectId") == r.i("id")).stream().map(x -> {
                Rec y = x.copy();
                y.remove("table");
                return y;
            }).collect(Collectors.toList()), "hpProjectVo", out(st, k, r), "reportFileList", st.files(r.list("reportIds")));
            if (k.monitor) o.put("testItemList", r.list("testItemList"));
            return o;
        });
        s.route(p + "selectMyProjectPage", c -> {
            Rec u = c.userOpt() != null ? c.user() : userFrom(st, c);
            String name = c.s("projectName", "name"), status = c.s("status", k.monitor ? "projectState" : "state");
            List<Rec> l = live(st, k).stream().filter(r -> participant(r, u) && r.s("projectName").contains(name) && (status.isEmpty() || r.s("status").equals(status)))
                    .sorted(Comparator.comparing((Rec r) -> r.i("id")).reversed()).map(r -> out(st, k, r)).collect(Collectors.toList());
            return Store.page(l, c.page(), c.limit());
        });
        s.route(p + "uploadAttach", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("id", "projectId"));
            if (!participant(r, u)) throw ApiError.of("无权操作该项目");
            if (r.i("createUser") == u.i("id") && !r.s("status").equals("10") && !r.s("status").equals("12")) throw new ApiError(2503, "项目已在进行中，不能修改资料");
            r.put("attachInfo", c.rec("attachInfo"));
            progress(st, k, r, u, "更新项目资料");
            return Rec.of("id", r.i("id"), "attachInfo", attach(st, k, r));
        });
        s.route(p + "withdrawProject", c -> {
            Rec u = c.user();
            Rec r = own(st, k, c, u);
            if (!r.s("status").equals("10") && !(r.s("status").equals("20") && !k.monitor)) throw ApiError.of("当前状态不能撤回");
            r.put("status", "12");
            progress(st, k, r, u, "撤回项目");
            notifyOthers(st, k, r, u, "项目已撤回", "项目“" + r.s("projectName") + "”已被发布人撤回");
            return out(st, k, r);
        });
        s.route(p + "delete", c -> {
            Rec u = c.user();
            Rec r = own(st, k, c, u);
            if (!r.s("status").equals("12") && !(r.s("status").equals("10") && !k.monitor)) throw ApiError.of("当前状态不能删除");
            r.put("deleted", "1");
            return out(st, k, r);
        });
        s.route(p + "takingTask", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("projectId", "id"));
            if (!"24".contains(u.s("userRole")) || u.s("userRole").isEmpty() || !u.s("auditStatus").equals("1")) throw ApiError.of("只有审核通过的技术人员可以抢单");
            if (!r.s("status").equals(k.monitor ? "10" : "20")) throw ApiError.of("该项目已被抢或不在抢单中");
            if (r.i("createUser") == u.i("id") || r.i("managerUserId") == u.i("id")) throw ApiError.of("不能抢自己的项目");
            r.put("techUserId", u.i("id"));
            r.put("status", k.monitor ? "20" : "30");
            progress(st, k, r, u, "抢单成功");
            notifyOthers(st, k, r, u, "项目已被接单", nameOf(st, u) + "接了项目“" + r.s("projectName") + "”");
            if (!k.monitor) group(st, k, r);
            return null;
        });
        s.route(p + "uploadReport", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("projectId", "id"));
            if (r.i("techUserId") != u.i("id")) throw ApiError.of("只有项目技术人员可以上传报告");
            if (!(k.monitor ? List.of("20") : List.of("40", "41")).contains(r.s("status"))) throw ApiError.of("当前状态不能上传报告");
            List<Object> ids = new ArrayList<>();
            for (Object f : st.files(c.list("fileList"))) ids.add(((Rec) f).i("id"));
            if (ids.isEmpty()) throw ApiError.of("请上传报告文件");
            r.put("reportIds", ids);
            r.put("status", k.monitor ? "60" : "50");
            progress(st, k, r, u, k.monitor ? "上传检测报告，项目完成" : "上传报告");
            notifyOthers(st, k, r, u, k.monitor ? "项目完成" : "报告待审核", "项目“" + r.s("projectName") + "”的报告已上传");
            if (k.monitor && r.d("techPayment") > 0) income(st, u.i("id"), r.s("projectName"), r.d("techPayment"));
            return null;
        });
        if (k.monitor) return;
        s.route(p + "assignTask", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("projectId", "id"));
            if (!u.s("userRole").equals("4")) throw ApiError.of("只有项目经理可以派单");
            if (!r.s("status").equals("10")) throw new ApiError(1005, "该项目已派单");
            r.put("reportType", c.s("reportType"));
            r.put("startDate", c.s("startDate"));
            r.put("endDate", c.s("endDate"));
            r.put("expertReview", c.b("expertReview"));
            r.put("projectPlan", c.s("projectPlan"));
            r.put("techPayment", c.d("techPayment"));
            if (r.i("managerUserId") == 0) r.put("managerUserId", u.i("id"));
            Rec tech = c.s("techUserId").isEmpty() ? null : st.userById(c.i("techUserId"));
            if (!c.s("techUserId").isEmpty() && tech == null) throw ApiError.of("技术人员不存在");
            if (tech != null) {
                r.put("techUserId", tech.i("id"));
                r.put("status", "30");
                progress(st, k, r, u, "派单给" + nameOf(st, tech));
                group(st, k, r);
            } else {
                r.put("status", "20");
                progress(st, k, r, u, "发布到抢单大厅");
            }
            notifyOthers(st, k, r, u, tech != null ? "项目已派单" : "项目进入抢单", "项目“" + r.s("projectName") + "”" + (tech != null ? "已派给" + nameOf(st, tech) : "已发布到抢单大厅"));
            return null;
        });
        s.route(p + "insertSurvey", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("projectId", "id"));
            if (r.i("techUserId") != u.i("id")) throw ApiError.of("只有项目技术人员可以踏勘");
            if (!r.s("status").equals("30")) throw ApiError.of("当前状态不能提交踏勘");
            for (String f : new String[]{"economyCategory", "projectCategory", "buildNature", "projectSituation", "approvalDepart", "approvalNumber", "constructionStatus", "riskSource"})
                if (c.body.containsKey(f)) r.put(f, c.s(f));
            for (String f : new String[]{"totalInvest", "envInvest", "coversArea"}) if (c.body.containsKey(f)) r.put(f, c.d(f));
            if (c.body.containsKey("constructionDays")) r.put("constructionDays", c.s("constructionDays"));
            if (c.body.containsKey("attachInfo")) r.put("attachInfo", c.rec("attachInfo"));
            r.put("status", "40");
            progress(st, k, r, u, "完成踏勘");
            notifyOthers(st, k, r, u, "项目已踏勘", "项目“" + r.s("projectName") + "”已完成踏勘");
            return null;
        });
        s.route(p + "cancelSurvey", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("projectId", "id"));
            if (r.i("techUserId") != u.i("id") || !r.s("status").equals("30")) throw ApiError.of("当前状态不能取消踏勘");
            if (!r.s("teamId").isEmpty()) st.removeTeamMember(r.s("teamId"), u.s("neteaseAccid"));
            r.put("techUserId", 0);
            r.put("status", "10");
            progress(st, k, r, u, "取消踏勘");
            notifyOthers(st, k, r, u, "踏勘已取消", "项目“" + r.s("projectName") + "”的技术人员取消了踏勘");
            return out(st, k, r);
        });
        s.route(p + "approveReport", c -> {
            Rec u = c.user();
            Rec r = project(st, k, c.i("projectId", "id"));
            if (r.i("managerUserId") != u.i("id") && !u.s("userRole").equals("4")) throw ApiError.of("只有项目经理可以审核报告");
            if (!r.s("status").equals("50")) throw ApiError.of("当前状态不能审核报告");
            boolean ok = c.b("approve");
            r.put("status", ok ? "60" : "41");
            r.put("reportOpinion", c.s("reportOpinion"));
            progress(st, k, r, u, ok ? "报告审核通过，项目完成" : "报告审核不通过：" + c.s("reportOpinion"));
            notifyOthers(st, k, r, u, ok ? "项目完成" : "报告审核未通过", "项目“" + r.s("projectName") + "”" + (ok ? "报告审核通过" : "报告需修改：" + c.s("reportOpinion")));
            if (ok && r.i("techUserId") != 0 && r.d("techPayment") > 0) income(st, r.i("techUserId"), r.s("projectName"), r.d("techPayment"));
            return null;
        });

        // ---- project groups (§2.12)
        s.route(k.groupPrefix + "/detail", c -> {
            Rec u = c.user();
            Rec[] tp = teamOf(st, k, c.s("groupId", "teamId"));
            Rec r = tp[1];
            if (!tp[0].list("members").contains(u.s("neteaseAccid")) && !participant(r, u)) throw ApiError.of("无权查看该群");
            Rec g = groupOut(st, tp[0], r);
            g.put("projectId", r.i("id"));
            g.put("projectName", r.s("projectName"));
            g.put("projectNo", r.s("projectNo"));
            g.put("projectStatus", r.s("status"));
            g.put("projectType", k.publicType);
            g.put("managerUser", st.userItem(st.userById(r.i("managerUserId"))));
            g.put("techUser", r.i("techUserId") == 0 ? null : st.userItem(st.userById(r.i("techUserId"))));
            return g;
        });
        s.route(k.groupPrefix + "/joinGroup", c -> {
            Rec u = c.user();
            Rec[] tp = teamOf(st, k, c.s("groupId", "teamId"));
            if (!participant(tp[1], u)) throw ApiError.of("只有项目成员可以加入项目群");
            st.addTeamMember(tp[0].s("teamId"), u.s("neteaseAccid"));
            return null;
        });
        StubServer.Route removeMember = c -> {
            Rec u = c.user();
            Rec[] tp = teamOf(st, k, c.s("teamId", "groupId"));
            if (!tp[0].s("owner").equals(u.s("neteaseAccid"))) throw ApiError.of("只有群主可以移除成员");
            st.removeTeamMember(tp[0].s("teamId"), c.s("accId"));
            return memberOut(st, tp[0], c.s("accId"));
        };
        StubServer.Route deleteGroup = c -> {
            Rec u = c.user();
            Rec[] tp = teamOf(st, k, c.s("teamId", "groupId"));
            if (!tp[0].s("owner").equals(u.s("neteaseAccid"))) throw ApiError.of("只有群主可以解散群");
            st.deleteTeam(tp[0].s("teamId"));
            tp[1].put("teamId", "");
            return Rec.of("id", tp[0].i("id"), "teamId", tp[0].s("teamId"), "name", tp[0].s("name"));
        };
        s.route(k.groupPrefix + "/delete", deleteGroup);
        s.route(k.groupPrefix + "User/delete", removeMember);
        s.route(k.memberPrefix + "/quit", c -> {
            Rec u = c.user();
            Rec[] tp = teamOf(st, k, c.s("teamId", "groupId"));
            if (tp[0].s("owner").equals(u.s("neteaseAccid"))) throw ApiError.of("群主不能退出，请解散群");
            st.removeTeamMember(tp[0].s("teamId"), u.s("neteaseAccid"));
            return memberOut(st, tp[0], u.s("neteaseAccid"));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static List<Rec> live(Store st, Kind k) { return st.where(k.table, r -> !r.s("deleted").equals("1")); }

    static Rec project(Store st, Kind k, int id) {
        Rec r = st.find(k.table, id);
        if (r == null || r.s("deleted").equals("1")) throw ApiError.of("项目不存在或已删除");
        return r;
    }

    private static Rec own(Store st, Kind k, Call c, Rec u) {
        Rec r = project(st, k, c.i("projectId", "id"));
        if (r.i("createUser") != u.i("id")) throw ApiError.of("只有发布人可以操作");
        return r;
    }

    /** the monitoring list's VM sends the token as fUserId */
    private static Rec userFrom(Store st, Call c) {
        Rec u = st.userByToken(c.s("fUserId"));
        if (u == null) throw new ApiError(1001, "登录已过期，请重新登录");
        return u;
    }

    static boolean participant(Rec r, Rec u) {
        int id = u.i("id");
        return r.i("createUser") == id || r.i("customerUserId") == id || r.i("businessUserId") == id || r.i("managerUserId") == id || r.i("techUserId") == id;
    }

    private static String nameOf(Store st, Rec u) { return st.nameOf(u); }

    /** copies the create/edit fields of the request into the project */
    private static void fill(Store st, Kind k, Rec r, Call c) {
        for (String f : new String[]{"projectName", "projectCode", "buildOrg", "legalPerson", "contact", "phoneNumber", "detailAddress", "recordReason", "summary",
                "startProjectDate", "endProjectDate", "debugProjectDate", "startDate", "endDate", "testRemark"})
            if (c.body.containsKey(f)) r.put(f, c.s(f));
        if (c.body.containsKey("countyId")) r.put("countyId", c.s("countyId"));
        if (c.body.containsKey("longitude")) r.put("longitude", c.d("longitude"));
        if (c.body.containsKey("latitude")) r.put("latitude", c.d("latitude"));
        if (c.body.containsKey("attachInfo")) r.put("attachInfo", c.rec("attachInfo"));
        // a business user publishes for the customer whose phone is the form's 联系电话, where that customer exists
        if (r.i("businessUserId") != 0 && c.body.containsKey("phoneNumber")) {
            Rec cust = st.userByPhone(c.s("phoneNumber"));
            r.put("customerUserId", cust != null && cust.s("userRole").equals("1") ? cust.i("id") : 0);
        }
        if (k.monitor) {
            if (!c.s("testCompanyId").isEmpty()) r.put("testCompanyId", c.i("testCompanyId"));
            if (c.body.containsKey("techPayment") || c.body.containsKey("totalAmount")) r.put("techPayment", c.body.containsKey("techPayment") ? c.d("techPayment") : c.d("totalAmount"));
            if (c.body.containsKey("testItemList")) r.put("testItemList", c.list("testItemList"));
        } else if (!c.s("managerId").isEmpty()) {
            Rec m = st.userById(c.i("managerId"));
            if (m == null || !m.s("userRole").equals("4")) throw ApiError.of("请选择项目经理");
            r.put("managerUserId", m.i("id"));
        } else if (r.i("managerUserId") == 0) throw ApiError.of("请选择项目经理");
    }

    /** the project as the app reads it (Project / AcceptanceProject / EmergencyProject / EnvironmentMonitorProject / MyProject) */
    static Rec out(Store st, Kind k, Rec r) {
        Rec o = Rec.of();
        for (String f : new String[]{"projectName", "projectCode", "buildOrg", "legalPerson", "contact", "phoneNumber", "countyId", "detailAddress", "recordReason", "summary",
                "startProjectDate", "endProjectDate", "debugProjectDate", "startDate", "endDate", "economyCategory", "projectCategory", "buildNature", "projectSituation",
                "approvalDepart", "approvalNumber", "constructionDays", "constructionStatus", "reportType", "projectPlan", "reportOpinion", "surveyOpinion", "riskSource", "testRemark"})
            o.put(f, r.s(f));
        for (String f : new String[]{"longitude", "latitude", "totalInvest", "envInvest", "coversArea", "techPayment"}) o.put(f, r.d(f));
        if (k == HP) o.put("constructionDays", r.i("constructionDays"));
        o.putAll(Rec.of("id", r.i("id"), "projectNo", r.s("projectNo"), "status", r.s("status"), "expertReview", Boolean.TRUE.equals(r.get("expertReview")),
                "insertTime", r.s("insertTime"), "updateTime", r.s("updateTime"), "projectType", k.publicType));
        int county = r.i("countyId");
        Rec city = st.region(county) == null ? null : st.region(st.region(county).i("pid"));
        o.put("cityId", city == null ? "" : city.s("id"));
        o.put("provinceId", city == null ? "" : city.s("pid"));
        o.put("regionLabel", st.regionLabel(county));
        Rec eco = node(st.table("economyCategory"), "code", r.s("economyCategory")), cat = node(st.table("projectCategory"), "code", r.s("projectCategory"));
        o.put("economyCategoryLabel", eco == null ? "" : eco.s("name"));
        o.put("projectCategoryLabel", cat == null ? "" : cat.s("name"));
        o.put("buildNatureLabel", st.dictLabel("hp_build_nature", r.s("buildNature")));
        o.put("projectSituationLabel", st.dictLabel("hp_project_situation", r.s("projectSituation")));
        o.put("reportTypeLabel", st.dictLabel("hp_report_type", r.s("reportType")));
        Rec creator = st.userById(r.i("createUser"));
        o.put("createUser", k.monitor ? st.userItem(creator) : (Object) r.i("createUser"));
        o.put("customerUser", st.userItem(st.userById(r.i("customerUserId"))));
        o.put("businessUser", st.userItem(st.userById(r.i("businessUserId"))));
        o.put("managerUser", st.userItem(k.monitor ? creator : st.userById(r.i("managerUserId"))));
        o.put("techUser", r.i("techUserId") == 0 ? null : st.userItem(st.userById(r.i("techUserId"))));
        Rec team = r.s("teamId").isEmpty() ? null : st.team(r.s("teamId"));
        o.put("projectGroup", team == null ? null : groupOut(st, team, r));
        o.put("attachInfo", attach(st, k, r));
        if (k.monitor) {
            Rec tc = st.find("testCompany", r.i("testCompanyId"));
            o.put("testCompanyId", r.i("testCompanyId"));
            o.put("testCompanyName", tc == null ? "" : tc.s("companyName"));
        }
        return o;
    }

    /** the attachment bundle with every key, files regenerated from the file store */
    private static Rec attach(Store st, Kind k, Rec r) {
        Rec sent = r.rec("attachInfo") == null ? new Rec() : r.rec("attachInfo"), o = new Rec();
        for (String key : k.attachKeys) o.put(key, st.files(sent.get(key) instanceof List ? sent.list(key) : null));
        return o;
    }

    static void progress(Store st, Kind k, Rec r, Rec u, String what) {
        st.insert("progress", Rec.of("table", k.table, "projectId", r.i("id"), "description", what, "nickName", u.s("nickName"), "realName", st.nameOf(u)));
    }

    private static void notifyOthers(Store st, Kind k, Rec r, Rec actor, String title, String content) {
        String ext = "{\"projectType\":\"" + k.publicType + "\",\"noticeType\":\"2\",\"projectId\":" + r.i("id") + "}";
        List<Integer> done = new ArrayList<>();
        for (String f : new String[]{"createUser", "managerUserId", "techUserId"}) {
            int id = r.i(f);
            if (id != 0 && id != actor.i("id") && !done.contains(id)) { done.add(id); st.notify(id, title, content, "2", ext); }
        }
    }

    /** creates the project group (creator, manager, technician; owner = manager) once the project has its technician */
    private static void group(Store st, Kind k, Rec r) {
        Rec m = st.userById(r.i("managerUserId")), cr = st.userById(r.i("createUser")), t = st.userById(r.i("techUserId"));
        List<String> members = new ArrayList<>();
        for (Rec u : new Rec[]{cr, t}) if (u != null) members.add(u.s("neteaseAccid"));
        if (!r.s("teamId").isEmpty() && st.team(r.s("teamId")) != null) {
            for (String a : members) st.addTeamMember(r.s("teamId"), a);
            return;
        }
        Rec team = st.createTeam(r.s("projectName") + "项目群", m != null ? m.s("neteaseAccid") : members.get(0), members, k.teamType, Integer.parseInt(k.publicType), r.i("id"));
        r.put("teamId", team.s("teamId"));
    }

    private static Rec groupOut(Store st, Rec team, Rec r) {
        List<Object> users = new ArrayList<>();
        for (Object a : team.list("members")) users.add(memberOut(st, team, (String) a));
        return Rec.of("id", team.i("id"), "name", team.s("name"), "owner", team.s("owner"), "teamId", team.s("teamId"), "projectId", r.i("id"),
                "createUser", r.i("managerUserId"), "insertTime", team.s("insertTime"), "updateTime", team.s("updateTime"), "groupUserList", users);
    }

    private static Rec memberOut(Store st, Rec team, String accid) {
        Rec u = st.userByAccid(accid);
        return Rec.of("id", u == null ? 0 : u.i("id"), "accId", accid, "groupId", team.i("id"), "createUser", u == null ? 0 : u.i("id"), "insertTime", team.s("insertTime"), "updateTime", team.s("updateTime"));
    }

    /** [team, project] of a team id (or group id) belonging to a project of this kind */
    private static Rec[] teamOf(Store st, Kind k, String teamOrGroupId) {
        Rec t = st.team(teamOrGroupId);
        if (t == null) t = st.first("team", x -> x.s("id").equals(teamOrGroupId));
        Rec team = t;
        Rec r = team == null ? null : st.first(k.table, x -> x.s("teamId").equals(team.s("teamId")));
        if (r == null) throw ApiError.of("项目群不存在");
        return new Rec[]{team, r};
    }

    static void income(Store st, int userId, String name, double amount) {
        double total = amount;
        for (Rec x : st.where("income", x -> x.i("userId") == userId)) total += x.d("incomeAmount");
        st.insert("income", Rec.of("userId", userId, "incomeName", name, "incomeAmount", amount, "totalAmount", total, "createUser", 0));
    }

    // ---- catalogue trees

    static Rec node(List<?> nodes, String key, String value) {
        if (value.isEmpty()) return null;
        for (Object o : nodes) {
            Rec r = (Rec) o;
            if (r.s(key).equals(value)) return r;
            Rec x = node(r.list("children"), key, value);
            if (x != null) return x;
        }
        return null;
    }

    /** the tree (children filled, parentCode set); with a name: the matching nodes with their ancestors; with a code: that node's children */
    static List<Object> filterTree(List<?> nodes, String name, String key, String code) {
        if (code.isEmpty()) return tree(nodes, name, key, "");
        Rec n = node(nodes, key, code);
        return n == null ? new ArrayList<>() : tree(n.list("children"), name, key, code);
    }

    private static List<Object> tree(List<?> nodes, String name, String key, String parent) {
        List<Object> out = new ArrayList<>();
        for (Object o : nodes) {
            Rec r = (Rec) o;
            List<Object> kids = tree(r.list("children"), r.s("name").contains(name) ? "" : name, key, r.s(key));
            if (name.isEmpty() || r.s("name").contains(name) || !kids.isEmpty()) out.add(Rec.of(key, r.s(key), "name", r.s("name"), "parentCode", parent, "children", kids));
        }
        return out;
    }

    private static void appendTree(StringBuilder b, List<?> nodes) {
        b.append("<ul>");
        for (Object o : nodes) {
            Rec r = (Rec) o;
            b.append("<li>").append(r.s("code")).append(" ").append(r.s("name"));
            if (!r.s("repBookDes").isEmpty()) b.append("<br>报告书：").append(r.s("repBookDes")).append("<br>报告表：").append(r.s("repTableDes")).append("<br>登记表：").append(r.s("repRegisterDes"));
            if (!r.list("children").isEmpty()) appendTree(b, r.list("children"));
            b.append("</li>");
        }
        b.append("</ul>");
    }

}
