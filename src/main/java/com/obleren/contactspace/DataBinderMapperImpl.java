/*
 * Turns Android layout resource ids and view tags into data-binding objects for 107 layouts.
 * getDataBinder maps an R.layout id to a dense internal number from 1 to 107 through
 * INTERNAL_LAYOUT_ID_LOOKUP and rejects a root view that has no tag. It then hands off to one of
 * three switch methods, chosen by (number - 1) / 50, which builds the matching binding class only
 * when the tag string matches exactly. getLayoutId runs the reverse path, from a tag string to an
 * R.layout id, through the lazily built InnerLayoutIdLookup map, and convertBrIdToString reads
 * four names from InnerBrLookup. collectDependencies returns two further mapper instances from
 * libraries.
 */
package com.obleren.contactspace;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obleren.contactspace.databinding.ActivityAccountCompleteBindingImpl;
import com.obleren.contactspace.databinding.ActivityAddFriendBindingImpl;
import com.obleren.contactspace.databinding.ActivityAddTaskBindingImpl;
import com.obleren.contactspace.databinding.ActivityAllCommentBindingImpl;
import com.obleren.contactspace.databinding.ActivityAllProjectBindingImpl;
import com.obleren.contactspace.databinding.ActivityAppointmentBindingImpl;
import com.obleren.contactspace.databinding.ActivityBudgetBindingImpl;
import com.obleren.contactspace.databinding.ActivityBusinessCompleteBindingImpl;
import com.obleren.contactspace.databinding.ActivityChooseOrganizationBindingImpl;
import com.obleren.contactspace.databinding.ActivityCityPickerBindingImpl;
import com.obleren.contactspace.databinding.ActivityConsultListBindingImpl;
import com.obleren.contactspace.databinding.ActivityContactsBindingImpl;
import com.obleren.contactspace.databinding.ActivityContractListBindingImpl;
import com.obleren.contactspace.databinding.ActivityDiscussDetailBindingImpl;
import com.obleren.contactspace.databinding.ActivityDiscussListBindingImpl;
import com.obleren.contactspace.databinding.ActivityDispatchBindingImpl;
import com.obleren.contactspace.databinding.ActivityDispatchListBindingImpl;
import com.obleren.contactspace.databinding.ActivityEnvironmentMainBindingImpl;
import com.obleren.contactspace.databinding.ActivityEnvironmentSurveyBindingImpl;
import com.obleren.contactspace.databinding.ActivityExploreCheckBindingImpl;
import com.obleren.contactspace.databinding.ActivityExploreCheckListBindingImpl;
import com.obleren.contactspace.databinding.ActivityExploreEnterBindingImpl;
import com.obleren.contactspace.databinding.ActivityExploreListBindingImpl;
import com.obleren.contactspace.databinding.ActivityFailReasonBindingImpl;
import com.obleren.contactspace.databinding.ActivityFileListBindingImpl;
import com.obleren.contactspace.databinding.ActivityFileUploadBindingImpl;
import com.obleren.contactspace.databinding.ActivityForgetPasswordBindingImpl;
import com.obleren.contactspace.databinding.ActivityGrabListBindingImpl;
import com.obleren.contactspace.databinding.ActivityGuideBindingImpl;
import com.obleren.contactspace.databinding.ActivityJoinSeasonBindingImpl;
import com.obleren.contactspace.databinding.ActivityLoginBindingImpl;
import com.obleren.contactspace.databinding.ActivityMainBindingImpl;
import com.obleren.contactspace.databinding.ActivityMainSearchBindingImpl;
import com.obleren.contactspace.databinding.ActivityMaterialListBindingImpl;
import com.obleren.contactspace.databinding.ActivityMeetingRecordBindingImpl;
import com.obleren.contactspace.databinding.ActivityMyAppointmentsBindingImpl;
import com.obleren.contactspace.databinding.ActivityMyFavoriteBindingImpl;
import com.obleren.contactspace.databinding.ActivityMyNotificationBindingImpl;
import com.obleren.contactspace.databinding.ActivityMyProjectBindingImpl;
import com.obleren.contactspace.databinding.ActivityMyPublishBindingImpl;
import com.obleren.contactspace.databinding.ActivityMyQRCodeBindingImpl;
import com.obleren.contactspace.databinding.ActivityNewsDetailBindingImpl;
import com.obleren.contactspace.databinding.ActivityNotificationDetailBindingImpl;
import com.obleren.contactspace.databinding.ActivityNotificationListBindingImpl;
import com.obleren.contactspace.databinding.ActivityOrganizationBindingImpl;
import com.obleren.contactspace.databinding.ActivityOrganizationPersonInfoBindingImpl;
import com.obleren.contactspace.databinding.ActivityPdfFileBindingImpl;
import com.obleren.contactspace.databinding.ActivityPriceCheckBindingImpl;
import com.obleren.contactspace.databinding.ActivityPriceCheckListBindingImpl;
import com.obleren.contactspace.databinding.ActivityProfessorDetailBindingImpl;
import com.obleren.contactspace.databinding.ActivityProfessorListBindingImpl;
import com.obleren.contactspace.databinding.ActivityProjectDetailBindingImpl;
import com.obleren.contactspace.databinding.ActivityProjectListBindingImpl;
import com.obleren.contactspace.databinding.ActivityProjectStateListBindingImpl;
import com.obleren.contactspace.databinding.ActivityProjectTypeFirstBindingImpl;
import com.obleren.contactspace.databinding.ActivityProjectTypeSecondBindingImpl;
import com.obleren.contactspace.databinding.ActivityProjectTypeThreeBindingImpl;
import com.obleren.contactspace.databinding.ActivityRegisterBindingImpl;
import com.obleren.contactspace.databinding.ActivityReportBrowseBindingImpl;
import com.obleren.contactspace.databinding.ActivityReportCheckBindingImpl;
import com.obleren.contactspace.databinding.ActivityReportCheckListBindingImpl;
import com.obleren.contactspace.databinding.ActivityReportListBindingImpl;
import com.obleren.contactspace.databinding.ActivityRoleSelectBindingImpl;
import com.obleren.contactspace.databinding.ActivityScanBindingImpl;
import com.obleren.contactspace.databinding.ActivitySearchFriendBindingImpl;
import com.obleren.contactspace.databinding.ActivitySelectTopicBindingImpl;
import com.obleren.contactspace.databinding.ActivitySettingsBindingImpl;
import com.obleren.contactspace.databinding.ActivityShowFileBindingImpl;
import com.obleren.contactspace.databinding.ActivityShowImageBindingImpl;
import com.obleren.contactspace.databinding.ActivityShowVideoBindingImpl;
import com.obleren.contactspace.databinding.ActivitySignContractBindingImpl;
import com.obleren.contactspace.databinding.ActivitySummaryEditBindingImpl;
import com.obleren.contactspace.databinding.ActivityTaskAllocationBindingImpl;
import com.obleren.contactspace.databinding.ActivityTaskListBindingImpl;
import com.obleren.contactspace.databinding.ActivityTeamQrcodeBindingImpl;
import com.obleren.contactspace.databinding.ActivityTechnicianCompleteBindingImpl;
import com.obleren.contactspace.databinding.ActivityTechniqueSelectBindingImpl;
import com.obleren.contactspace.databinding.ActivityTopicPublishBindingImpl;
import com.obleren.contactspace.databinding.ActivityTopicSearchBindingImpl;
import com.obleren.contactspace.databinding.ActivityUploadContractBindingImpl;
import com.obleren.contactspace.databinding.ActivityUserInfoBindingImpl;
import com.obleren.contactspace.databinding.ActivityVideoRecordPlayBindingImpl;
import com.obleren.contactspace.databinding.ActivityWebViewBindingImpl;
import com.obleren.contactspace.databinding.FragmentAttachmentBindingImpl;
import com.obleren.contactspace.databinding.FragmentCommentListBindingImpl;
import com.obleren.contactspace.databinding.FragmentIndexBindingImpl;
import com.obleren.contactspace.databinding.FragmentMineBindingImpl;
import com.obleren.contactspace.databinding.FragmentProjectDetailBindingImpl;
import com.obleren.contactspace.databinding.FragmentProjectProgressBindingImpl;
import com.obleren.contactspace.databinding.FragmentProjectStateBindingImpl;
import com.obleren.contactspace.databinding.FragmentReportBindingImpl;
import com.obleren.contactspace.databinding.FragmentTopicBindingImpl;
import com.obleren.contactspace.databinding.FragmentVideoListBindingImpl;
import com.obleren.contactspace.databinding.ItemAppointmentListBindingImpl;
import com.obleren.contactspace.databinding.ItemBusinessMainListBindingImpl;
import com.obleren.contactspace.databinding.ItemContractProjectListBindingImpl;
import com.obleren.contactspace.databinding.ItemCustomerProjectListBindingImpl;
import com.obleren.contactspace.databinding.ItemExploreListBindingImpl;
import com.obleren.contactspace.databinding.ItemGrabListBindingImpl;
import com.obleren.contactspace.databinding.ItemIndexNewsListImageMultiBindingImpl;
import com.obleren.contactspace.databinding.ItemIndexNewsListImageSingleBindingImpl;
import com.obleren.contactspace.databinding.ItemIndexNewsListTextBindingImpl;
import com.obleren.contactspace.databinding.ItemProfessorListBindingImpl;
import com.obleren.contactspace.databinding.ItemProjectListBindingImpl;
import com.obleren.contactspace.databinding.ItemTechniqueSelectBindingImpl;
import com.obleren.contactspace.databinding.LayoutCommentListBindingImpl;
import com.obleren.contactspace.databinding.SessionListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps several tables that must stay in step: the private constants that number each layout, the
 * R.layout-to-number map filled in the static block, the tag-string cases inside the three switch
 * methods, and the tag-to-R.layout map in InnerLayoutIdLookup. Adding a layout takes the next free
 * number, a put in both static maps, and a case in the switch method whose 50-wide band holds that
 * number. If any one of these is left out, getDataBinder or getLayoutId gives null or 0 for that
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as an unknown layout, so no real layout may be given 0. The
   * numbers run without gaps in the same order as the imports. The band split in getDataBinder
   * relies on this: numbers 1 to 50 go to internalGetViewDataBinding0, 51 to 100 to
   * internalGetViewDataBinding1, and 101 and up to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCOMPLETE = 1;

  private static final int LAYOUT_ACTIVITYADDFRIEND = 2;

  private static final int LAYOUT_ACTIVITYADDTASK = 3;

  private static final int LAYOUT_ACTIVITYALLCOMMENT = 4;

  private static final int LAYOUT_ACTIVITYALLPROJECT = 5;

  private static final int LAYOUT_ACTIVITYAPPOINTMENT = 6;

  private static final int LAYOUT_ACTIVITYBUDGET = 7;

  private static final int LAYOUT_ACTIVITYBUSINESSCOMPLETE = 8;

  private static final int LAYOUT_ACTIVITYCHOOSEORGANIZATION = 9;

  private static final int LAYOUT_ACTIVITYCITYPICKER = 10;

  private static final int LAYOUT_ACTIVITYCONSULTLIST = 11;

  private static final int LAYOUT_ACTIVITYCONTACTS = 12;

  private static final int LAYOUT_ACTIVITYCONTRACTLIST = 13;

  private static final int LAYOUT_ACTIVITYDISCUSSDETAIL = 14;

  private static final int LAYOUT_ACTIVITYDISCUSSLIST = 15;

  private static final int LAYOUT_ACTIVITYDISPATCH = 16;

  private static final int LAYOUT_ACTIVITYDISPATCHLIST = 17;

  private static final int LAYOUT_ACTIVITYENVIRONMENTMAIN = 18;

  private static final int LAYOUT_ACTIVITYENVIRONMENTSURVEY = 19;

  private static final int LAYOUT_ACTIVITYEXPLORECHECK = 20;

  private static final int LAYOUT_ACTIVITYEXPLORECHECKLIST = 21;

  private static final int LAYOUT_ACTIVITYEXPLOREENTER = 22;

  private static final int LAYOUT_ACTIVITYEXPLORELIST = 23;

  private static final int LAYOUT_ACTIVITYFAILREASON = 24;

  private static final int LAYOUT_ACTIVITYFILELIST = 25;

  private static final int LAYOUT_ACTIVITYFILEUPLOAD = 26;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 27;

  private static final int LAYOUT_ACTIVITYGRABLIST = 28;

  private static final int LAYOUT_ACTIVITYGUIDE = 29;

  private static final int LAYOUT_ACTIVITYJOINSEASON = 30;

  private static final int LAYOUT_ACTIVITYLOGIN = 31;

  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 33;

  private static final int LAYOUT_ACTIVITYMATERIALLIST = 34;

  private static final int LAYOUT_ACTIVITYMEETINGRECORD = 35;

  private static final int LAYOUT_ACTIVITYMYAPPOINTMENTS = 36;

  private static final int LAYOUT_ACTIVITYMYFAVORITE = 37;

  private static final int LAYOUT_ACTIVITYMYNOTIFICATION = 38;

  private static final int LAYOUT_ACTIVITYMYPROJECT = 39;

  private static final int LAYOUT_ACTIVITYMYPUBLISH = 40;

  private static final int LAYOUT_ACTIVITYMYQRCODE = 41;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 42;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 43;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 44;

  private static final int LAYOUT_ACTIVITYORGANIZATION = 45;

  private static final int LAYOUT_ACTIVITYORGANIZATIONPERSONINFO = 46;

  private static final int LAYOUT_ACTIVITYPDFFILE = 47;

  private static final int LAYOUT_ACTIVITYPRICECHECK = 48;

  private static final int LAYOUT_ACTIVITYPRICECHECKLIST = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_ACTIVITYPROFESSORDETAIL = 50;

  /**
   * 51 opens the second band: (51 - 1) / 50 is 1, so this layout and every number up to 100 are
   * built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYPROFESSORLIST = 51;

  private static final int LAYOUT_ACTIVITYPROJECTDETAIL = 52;

  private static final int LAYOUT_ACTIVITYPROJECTLIST = 53;

  private static final int LAYOUT_ACTIVITYPROJECTSTATELIST = 54;

  private static final int LAYOUT_ACTIVITYPROJECTTYPEFIRST = 55;

  private static final int LAYOUT_ACTIVITYPROJECTTYPESECOND = 56;

  private static final int LAYOUT_ACTIVITYPROJECTTYPETHREE = 57;

  private static final int LAYOUT_ACTIVITYREGISTER = 58;

  private static final int LAYOUT_ACTIVITYREPORTBROWSE = 59;

  private static final int LAYOUT_ACTIVITYREPORTCHECK = 60;

  private static final int LAYOUT_ACTIVITYREPORTCHECKLIST = 61;

  private static final int LAYOUT_ACTIVITYREPORTLIST = 62;

  private static final int LAYOUT_ACTIVITYROLESELECT = 63;

  private static final int LAYOUT_ACTIVITYSCAN = 64;

  private static final int LAYOUT_ACTIVITYSEARCHFRIEND = 65;

  private static final int LAYOUT_ACTIVITYSELECTTOPIC = 66;

  private static final int LAYOUT_ACTIVITYSETTINGS = 67;

  private static final int LAYOUT_ACTIVITYSHOWFILE = 68;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 69;

  private static final int LAYOUT_ACTIVITYSHOWVIDEO = 70;

  private static final int LAYOUT_ACTIVITYSIGNCONTRACT = 71;

  private static final int LAYOUT_ACTIVITYSUMMARYEDIT = 72;

  private static final int LAYOUT_ACTIVITYTASKALLOCATION = 73;

  private static final int LAYOUT_ACTIVITYTASKLIST = 74;

  private static final int LAYOUT_ACTIVITYTEAMQRCODE = 75;

  private static final int LAYOUT_ACTIVITYTECHNICIANCOMPLETE = 76;

  private static final int LAYOUT_ACTIVITYTECHNIQUESELECT = 77;

  private static final int LAYOUT_ACTIVITYTOPICPUBLISH = 78;

  private static final int LAYOUT_ACTIVITYTOPICSEARCH = 79;

  private static final int LAYOUT_ACTIVITYUPLOADCONTRACT = 80;

  private static final int LAYOUT_ACTIVITYUSERINFO = 81;

  private static final int LAYOUT_ACTIVITYVIDEORECORDPLAY = 82;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 83;

  /**
   * Fragment layouts continue the same count without a break. The band split is purely numeric, so
   * a fragment layout lands in whichever switch method covers its number, which for 84 is
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTATTACHMENT = 84;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 85;

  private static final int LAYOUT_FRAGMENTINDEX = 86;

  private static final int LAYOUT_FRAGMENTMINE = 87;

  private static final int LAYOUT_FRAGMENTPROJECTDETAIL = 88;

  private static final int LAYOUT_FRAGMENTPROJECTPROGRESS = 89;

  private static final int LAYOUT_FRAGMENTPROJECTSTATE = 90;

  private static final int LAYOUT_FRAGMENTREPORT = 91;

  private static final int LAYOUT_FRAGMENTTOPIC = 92;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 93;

  /**
   * Item layouts follow the fragments in the same sequence; nothing in the dispatch treats an item
   * layout differently from an activity or fragment layout with a nearby number.
   */
  private static final int LAYOUT_ITEMAPPOINTMENTLIST = 94;

  private static final int LAYOUT_ITEMBUSINESSMAINLIST = 95;

  private static final int LAYOUT_ITEMCONTRACTPROJECTLIST = 96;

  private static final int LAYOUT_ITEMCUSTOMERPROJECTLIST = 97;

  private static final int LAYOUT_ITEMEXPLORELIST = 98;

  private static final int LAYOUT_ITEMGRABLIST = 99;

  /**
   * 100 is the last number of the second band, because (100 - 1) / 50 is 1; the next constant
   * moves into internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMINDEXNEWSLISTIMAGEMULTI = 100;

  /**
   * (101 - 1) / 50 is 2, so numbers 101 to 107 go to internalGetViewDataBinding2, the only band
   * that does not hold a full 50 cases.
   */
  private static final int LAYOUT_ITEMINDEXNEWSLISTIMAGESINGLE = 101;

  private static final int LAYOUT_ITEMINDEXNEWSLISTTEXT = 102;

  private static final int LAYOUT_ITEMPROFESSORLIST = 103;

  private static final int LAYOUT_ITEMPROJECTLIST = 104;

  private static final int LAYOUT_ITEMTECHNIQUESELECT = 105;

  private static final int LAYOUT_LAYOUTCOMMENTLIST = 106;

  /**
   * 107 is the highest number and equals the count of layouts, which is why both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are sized with 107. A layout numbered
   * 151 would give (151 - 1) / 50 = 3, a band that the switch in getDataBinder has no case for, so
   * it would get null.
   */
  private static final int LAYOUT_SESSIONLIST = 107;

  /**
   * Keyed by R.layout resource id, with the internal numbers above as values. The 107 passed in is
   * only an initial capacity, and the array grows if more entries are put. It is filled once in
   * the static block below when the class is initialized, and the methods in this class only read
   * it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

  static {
    // Each put pairs a resource id with its internal number. The order of the puts does not affect
    // lookups, because SparseIntArray keeps its keys sorted and finds them by binary search. The
    // value, however, must be the same constant that the matching switch case tests, or the
    // binding for that layout is never built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_complete, LAYOUT_ACTIVITYACCOUNTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_task, LAYOUT_ACTIVITYADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_comment, LAYOUT_ACTIVITYALLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_project, LAYOUT_ACTIVITYALLPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment, LAYOUT_ACTIVITYAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget, LAYOUT_ACTIVITYBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_complete, LAYOUT_ACTIVITYBUSINESSCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_organization, LAYOUT_ACTIVITYCHOOSEORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_picker, LAYOUT_ACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_list, LAYOUT_ACTIVITYCONSULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_list, LAYOUT_ACTIVITYCONTRACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discuss_detail, LAYOUT_ACTIVITYDISCUSSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discuss_list, LAYOUT_ACTIVITYDISCUSSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatch, LAYOUT_ACTIVITYDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatch_list, LAYOUT_ACTIVITYDISPATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment_main, LAYOUT_ACTIVITYENVIRONMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment_survey, LAYOUT_ACTIVITYENVIRONMENTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_check, LAYOUT_ACTIVITYEXPLORECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_check_list, LAYOUT_ACTIVITYEXPLORECHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_enter, LAYOUT_ACTIVITYEXPLOREENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_list, LAYOUT_ACTIVITYEXPLORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fail_reason, LAYOUT_ACTIVITYFAILREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_upload, LAYOUT_ACTIVITYFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_list, LAYOUT_ACTIVITYGRABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_season, LAYOUT_ACTIVITYJOINSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_list, LAYOUT_ACTIVITYMATERIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_record, LAYOUT_ACTIVITYMEETINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_appointments, LAYOUT_ACTIVITYMYAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_favorite, LAYOUT_ACTIVITYMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notification, LAYOUT_ACTIVITYMYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_project, LAYOUT_ACTIVITYMYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_publish, LAYOUT_ACTIVITYMYPUBLISH);
    // The resource name here is activity_my_q_r_code, with underscores between the letters, while
    // the constant and the binding class use MyQRCode. The tag compared in the matching case
    // follows the resource name, not the class name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_q_r_code, LAYOUT_ACTIVITYMYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organization, LAYOUT_ACTIVITYORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organization_person_info, LAYOUT_ACTIVITYORGANIZATIONPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_file, LAYOUT_ACTIVITYPDFFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_check, LAYOUT_ACTIVITYPRICECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_check_list, LAYOUT_ACTIVITYPRICECHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_professor_detail, LAYOUT_ACTIVITYPROFESSORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_professor_list, LAYOUT_ACTIVITYPROFESSORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_detail, LAYOUT_ACTIVITYPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_list, LAYOUT_ACTIVITYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_state_list, LAYOUT_ACTIVITYPROJECTSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_type_first, LAYOUT_ACTIVITYPROJECTTYPEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_type_second, LAYOUT_ACTIVITYPROJECTTYPESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_type_three, LAYOUT_ACTIVITYPROJECTTYPETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_browse, LAYOUT_ACTIVITYREPORTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_check, LAYOUT_ACTIVITYREPORTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_check_list, LAYOUT_ACTIVITYREPORTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_list, LAYOUT_ACTIVITYREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_role_select, LAYOUT_ACTIVITYROLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_friend, LAYOUT_ACTIVITYSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_topic, LAYOUT_ACTIVITYSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_file, LAYOUT_ACTIVITYSHOWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_video, LAYOUT_ACTIVITYSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_contract, LAYOUT_ACTIVITYSIGNCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_summary_edit, LAYOUT_ACTIVITYSUMMARYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_allocation, LAYOUT_ACTIVITYTASKALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_list, LAYOUT_ACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_qrcode, LAYOUT_ACTIVITYTEAMQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_technician_complete, LAYOUT_ACTIVITYTECHNICIANCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_technique_select, LAYOUT_ACTIVITYTECHNIQUESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_publish, LAYOUT_ACTIVITYTOPICPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_search, LAYOUT_ACTIVITYTOPICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_contract, LAYOUT_ACTIVITYUPLOADCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_record_play, LAYOUT_ACTIVITYVIDEORECORDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // From here on the keys are fragment, item and other layouts. They go into the same map, so
    // getDataBinder resolves them exactly as it does activity layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attachment, LAYOUT_FRAGMENTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_detail, LAYOUT_FRAGMENTPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_progress, LAYOUT_FRAGMENTPROJECTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_state, LAYOUT_FRAGMENTPROJECTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_list, LAYOUT_ITEMAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_main_list, LAYOUT_ITEMBUSINESSMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_project_list, LAYOUT_ITEMCONTRACTPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_project_list, LAYOUT_ITEMCUSTOMERPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_list, LAYOUT_ITEMEXPLORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grab_list, LAYOUT_ITEMGRABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_news_list_image_multi, LAYOUT_ITEMINDEXNEWSLISTIMAGEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_news_list_image_single, LAYOUT_ITEMINDEXNEWSLISTIMAGESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_news_list_text, LAYOUT_ITEMINDEXNEWSLISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_professor_list, LAYOUT_ITEMPROFESSORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_list, LAYOUT_ITEMPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_technique_select, LAYOUT_ITEMTECHNIQUESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_list, LAYOUT_LAYOUTCOMMENTLIST);
    // This is the last of 107 puts. After it, every internal number from 1 to 107 has one resource
    // id pointing at it, and each constant appears exactly once as a value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_list, LAYOUT_SESSIONLIST);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. The caller has already turned the resource id
   * into internalId and checked that tag is not null, so this method only confirms that the tag
   * names the expected layout. For each number the tag must equal one exact string. Otherwise an
   * IllegalArgumentException is thrown, so a tag that belongs to another layout fails here instead
   * of producing a binding of the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Has a case for every number from 1 to 50; any other value skips all cases and falls to the
    // null return below.
    switch(internalId) {
      // Each case has the same shape: compare the tag, build the binding on a match, throw on a
      // mismatch. Every path inside a case either returns or throws, so no case falls through into
      // the next one even though there are no break statements.
      case  LAYOUT_ACTIVITYACCOUNTCOMPLETE: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply compares false and leads to the exception below rather than a
        // ClassCastException. The match is exact: letter case, the layout/ prefix and the trailing
        // _0 must all agree, so "layout/activity_account_complete_1" is rejected.
        if ("layout/activity_account_complete_0".equals(tag)) {
          // A new binding object is created on every call and nothing is cached here, so two calls
          // for the same view produce two distinct instances.
          return new ActivityAccountCompleteBindingImpl(component, view);
        }
        // The message adds the received tag through string concatenation, which calls its
        // toString. For example, a view tagged "layout/activity_login_0" whose resource id maps to
        // number 1 reaches this line and produces a message that names activity_account_complete
        // and shows the login tag.
        throw new IllegalArgumentException("The tag for activity_account_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIEND: {
        if ("layout/activity_add_friend_0".equals(tag)) {
          return new ActivityAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDTASK: {
        if ("layout/activity_add_task_0".equals(tag)) {
          return new ActivityAddTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCOMMENT: {
        if ("layout/activity_all_comment_0".equals(tag)) {
          return new ActivityAllCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLPROJECT: {
        if ("layout/activity_all_project_0".equals(tag)) {
          return new ActivityAllProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENT: {
        if ("layout/activity_appointment_0".equals(tag)) {
          return new ActivityAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGET: {
        if ("layout/activity_budget_0".equals(tag)) {
          return new ActivityBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSINESSCOMPLETE: {
        if ("layout/activity_business_complete_0".equals(tag)) {
          return new ActivityBusinessCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEORGANIZATION: {
        if ("layout/activity_choose_organization_0".equals(tag)) {
          return new ActivityChooseOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_organization is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYPICKER: {
        if ("layout/activity_city_picker_0".equals(tag)) {
          return new ActivityCityPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTLIST: {
        if ("layout/activity_consult_list_0".equals(tag)) {
          return new ActivityConsultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTLIST: {
        if ("layout/activity_contract_list_0".equals(tag)) {
          return new ActivityContractListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCUSSDETAIL: {
        if ("layout/activity_discuss_detail_0".equals(tag)) {
          return new ActivityDiscussDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discuss_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCUSSLIST: {
        if ("layout/activity_discuss_list_0".equals(tag)) {
          return new ActivityDiscussListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discuss_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPATCH: {
        if ("layout/activity_dispatch_0".equals(tag)) {
          return new ActivityDispatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPATCHLIST: {
        if ("layout/activity_dispatch_list_0".equals(tag)) {
          return new ActivityDispatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENVIRONMENTMAIN: {
        if ("layout/activity_environment_main_0".equals(tag)) {
          return new ActivityEnvironmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENVIRONMENTSURVEY: {
        if ("layout/activity_environment_survey_0".equals(tag)) {
          return new ActivityEnvironmentSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPLORECHECK: {
        if ("layout/activity_explore_check_0".equals(tag)) {
          return new ActivityExploreCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explore_check is invalid. Received: " + tag);
      }
      // This layout's tag starts with the same text as activity_explore_check, but the comparison
      // is whole-string equality. So "layout/activity_explore_check_0" does not satisfy this case,
      // and "layout/activity_explore_check_list_0" does not satisfy case 20.
      case  LAYOUT_ACTIVITYEXPLORECHECKLIST: {
        if ("layout/activity_explore_check_list_0".equals(tag)) {
          return new ActivityExploreCheckListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explore_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPLOREENTER: {
        if ("layout/activity_explore_enter_0".equals(tag)) {
          return new ActivityExploreEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explore_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPLORELIST: {
        if ("layout/activity_explore_list_0".equals(tag)) {
          return new ActivityExploreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explore_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAILREASON: {
        if ("layout/activity_fail_reason_0".equals(tag)) {
          return new ActivityFailReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fail_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILELIST: {
        if ("layout/activity_file_list_0".equals(tag)) {
          return new ActivityFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEUPLOAD: {
        if ("layout/activity_file_upload_0".equals(tag)) {
          return new ActivityFileUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRABLIST: {
        if ("layout/activity_grab_list_0".equals(tag)) {
          return new ActivityGrabListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grab_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINSEASON: {
        if ("layout/activity_join_season_0".equals(tag)) {
          return new ActivityJoinSeasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_season is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The same holds for activity_main and activity_main_search: a view tagged
      // "layout/activity_main_search_0" whose resource id maps to 32 throws here, because a shared
      // prefix counts for nothing.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINSEARCH: {
        if ("layout/activity_main_search_0".equals(tag)) {
          return new ActivityMainSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATERIALLIST: {
        if ("layout/activity_material_list_0".equals(tag)) {
          return new ActivityMaterialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_material_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGRECORD: {
        if ("layout/activity_meeting_record_0".equals(tag)) {
          return new ActivityMeetingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYAPPOINTMENTS: {
        if ("layout/activity_my_appointments_0".equals(tag)) {
          return new ActivityMyAppointmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_appointments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFAVORITE: {
        if ("layout/activity_my_favorite_0".equals(tag)) {
          return new ActivityMyFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYNOTIFICATION: {
        if ("layout/activity_my_notification_0".equals(tag)) {
          return new ActivityMyNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROJECT: {
        if ("layout/activity_my_project_0".equals(tag)) {
          return new ActivityMyProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPUBLISH: {
        if ("layout/activity_my_publish_0".equals(tag)) {
          return new ActivityMyPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_publish is invalid. Received: " + tag);
      }
      // Worked example: R.layout.activity_my_q_r_code maps to 41, and (41 - 1) / 50 is 0, so
      // getDataBinder calls this method. A view tagged "layout/activity_my_q_r_code_0" returns an
      // ActivityMyQRCodeBindingImpl, while a view tagged "layout/activity_my_qr_code_0" throws.
      case  LAYOUT_ACTIVITYMYQRCODE: {
        if ("layout/activity_my_q_r_code_0".equals(tag)) {
          return new ActivityMyQRCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_q_r_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return new ActivityNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
        if ("layout/activity_notification_list_0".equals(tag)) {
          return new ActivityNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANIZATION: {
        if ("layout/activity_organization_0".equals(tag)) {
          return new ActivityOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organization is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANIZATIONPERSONINFO: {
        if ("layout/activity_organization_person_info_0".equals(tag)) {
          return new ActivityOrganizationPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organization_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFFILE: {
        if ("layout/activity_pdf_file_0".equals(tag)) {
          return new ActivityPdfFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRICECHECK: {
        if ("layout/activity_price_check_0".equals(tag)) {
          return new ActivityPriceCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRICECHECKLIST: {
        if ("layout/activity_price_check_list_0".equals(tag)) {
          return new ActivityPriceCheckListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_check_list is invalid. Received: " + tag);
      }
      // This is the last case of this method, at number 50. Number 51 is handled in
      // internalGetViewDataBinding1, so a case added here for a higher number would never be
      // reached through getDataBinder.
      case  LAYOUT_ACTIVITYPROFESSORDETAIL: {
        if ("layout/activity_professor_detail_0".equals(tag)) {
          return new ActivityProfessorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_professor_detail is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder never sends such a value
    // here, because it picks this method only when internalId is positive and (internalId - 1) /
    // 50 is 0.
    return null;
  }

  /**
   * Handles the second band, internal numbers 51 to 100, with the same rule as
   * internalGetViewDataBinding0: compare the tag, then build or throw. It runs from
   * activity_professor_list through item_index_news_list_image_multi and crosses from activity
   * layouts to fragment and item layouts without any change in handling.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Has a case for every number from 51 to 100; any other internalId skips all cases and returns
    // null.
    switch(internalId) {
      // Worked example: activity_professor_list has number 51, and (51 - 1) / 50 = 1 routes it
      // here. Only the tag "layout/activity_professor_list_0" yields a binding; any other tag
      // throws.
      case  LAYOUT_ACTIVITYPROFESSORLIST: {
        if ("layout/activity_professor_list_0".equals(tag)) {
          return new ActivityProfessorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_professor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTDETAIL: {
        if ("layout/activity_project_detail_0".equals(tag)) {
          return new ActivityProjectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTLIST: {
        if ("layout/activity_project_list_0".equals(tag)) {
          return new ActivityProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTSTATELIST: {
        if ("layout/activity_project_state_list_0".equals(tag)) {
          return new ActivityProjectStateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_state_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTTYPEFIRST: {
        if ("layout/activity_project_type_first_0".equals(tag)) {
          return new ActivityProjectTypeFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_type_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTTYPESECOND: {
        if ("layout/activity_project_type_second_0".equals(tag)) {
          return new ActivityProjectTypeSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_type_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTTYPETHREE: {
        if ("layout/activity_project_type_three_0".equals(tag)) {
          return new ActivityProjectTypeThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_type_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTBROWSE: {
        if ("layout/activity_report_browse_0".equals(tag)) {
          return new ActivityReportBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTCHECK: {
        if ("layout/activity_report_check_0".equals(tag)) {
          return new ActivityReportCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTCHECKLIST: {
        if ("layout/activity_report_check_list_0".equals(tag)) {
          return new ActivityReportCheckListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTLIST: {
        if ("layout/activity_report_list_0".equals(tag)) {
          return new ActivityReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROLESELECT: {
        if ("layout/activity_role_select_0".equals(tag)) {
          return new ActivityRoleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_role_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHFRIEND: {
        if ("layout/activity_search_friend_0".equals(tag)) {
          return new ActivitySearchFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTOPIC: {
        if ("layout/activity_select_topic_0".equals(tag)) {
          return new ActivitySelectTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWFILE: {
        if ("layout/activity_show_file_0".equals(tag)) {
          return new ActivityShowFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWIMAGE: {
        if ("layout/activity_show_image_0".equals(tag)) {
          return new ActivityShowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWVIDEO: {
        if ("layout/activity_show_video_0".equals(tag)) {
          return new ActivityShowVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNCONTRACT: {
        if ("layout/activity_sign_contract_0".equals(tag)) {
          return new ActivitySignContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUMMARYEDIT: {
        if ("layout/activity_summary_edit_0".equals(tag)) {
          return new ActivitySummaryEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_summary_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKALLOCATION: {
        if ("layout/activity_task_allocation_0".equals(tag)) {
          return new ActivityTaskAllocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_allocation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKLIST: {
        if ("layout/activity_task_list_0".equals(tag)) {
          return new ActivityTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
      }
      // This resource is named activity_team_qrcode, without underscores inside qrcode, unlike
      // activity_my_q_r_code, so its tag ends in team_qrcode_0. Each tag literal has to be copied
      // from the resource name; it cannot be built from the class name.
      case  LAYOUT_ACTIVITYTEAMQRCODE: {
        if ("layout/activity_team_qrcode_0".equals(tag)) {
          return new ActivityTeamQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTECHNICIANCOMPLETE: {
        if ("layout/activity_technician_complete_0".equals(tag)) {
          return new ActivityTechnicianCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_technician_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTECHNIQUESELECT: {
        if ("layout/activity_technique_select_0".equals(tag)) {
          return new ActivityTechniqueSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_technique_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICPUBLISH: {
        if ("layout/activity_topic_publish_0".equals(tag)) {
          return new ActivityTopicPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICSEARCH: {
        if ("layout/activity_topic_search_0".equals(tag)) {
          return new ActivityTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADCONTRACT: {
        if ("layout/activity_upload_contract_0".equals(tag)) {
          return new ActivityUploadContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEORECORDPLAY: {
        if ("layout/activity_video_record_play_0".equals(tag)) {
          return new ActivityVideoRecordPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_record_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // This is the first fragment case. A fragment's root view is checked the same way as an
      // activity's root: the tag must be the layout/ prefix, then the resource name, then _0.
      case  LAYOUT_FRAGMENTATTACHMENT: {
        if ("layout/fragment_attachment_0".equals(tag)) {
          return new FragmentAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIST: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new FragmentCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEX: {
        if ("layout/fragment_index_0".equals(tag)) {
          return new FragmentIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTDETAIL: {
        if ("layout/fragment_project_detail_0".equals(tag)) {
          return new FragmentProjectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTPROGRESS: {
        if ("layout/fragment_project_progress_0".equals(tag)) {
          return new FragmentProjectProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTSTATE: {
        if ("layout/fragment_project_state_0".equals(tag)) {
          return new FragmentProjectStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIC: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      // Item layouts are matched by the same exact-tag rule. Each call handles only the single
      // root view passed in and returns one binding for it.
      case  LAYOUT_ITEMAPPOINTMENTLIST: {
        if ("layout/item_appointment_list_0".equals(tag)) {
          return new ItemAppointmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSINESSMAINLIST: {
        if ("layout/item_business_main_list_0".equals(tag)) {
          return new ItemBusinessMainListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_main_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTRACTPROJECTLIST: {
        if ("layout/item_contract_project_list_0".equals(tag)) {
          return new ItemContractProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contract_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERPROJECTLIST: {
        if ("layout/item_customer_project_list_0".equals(tag)) {
          return new ItemCustomerProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPLORELIST: {
        if ("layout/item_explore_list_0".equals(tag)) {
          return new ItemExploreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRABLIST: {
        if ("layout/item_grab_list_0".equals(tag)) {
          return new ItemGrabListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grab_list is invalid. Received: " + tag);
      }
      // Number 100 is the last case of this method: (100 - 1) / 50 is still 1, while 101 moves on
      // to internalGetViewDataBinding2.
      case  LAYOUT_ITEMINDEXNEWSLISTIMAGEMULTI: {
        if ("layout/item_index_news_list_image_multi_0".equals(tag)) {
          return new ItemIndexNewsListImageMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_index_news_list_image_multi is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100, which getDataBinder does not pass to this
    // method.
    return null;
  }

  /**
   * Handles the third and last band, internal numbers 101 to 107, the seven layouts left after two
   * full bands of 50. The matching rule is the same. Layouts numbered 108 to 150 would also divide
   * into band 2 and belong in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: number 101 gives (101 - 1) / 50 = 2, so this is the first case reached
      // through the third branch of getDataBinder.
      case  LAYOUT_ITEMINDEXNEWSLISTIMAGESINGLE: {
        if ("layout/item_index_news_list_image_single_0".equals(tag)) {
          return new ItemIndexNewsListImageSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_index_news_list_image_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDEXNEWSLISTTEXT: {
        if ("layout/item_index_news_list_text_0".equals(tag)) {
          return new ItemIndexNewsListTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_index_news_list_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFESSORLIST: {
        if ("layout/item_professor_list_0".equals(tag)) {
          return new ItemProfessorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_professor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECTLIST: {
        if ("layout/item_project_list_0".equals(tag)) {
          return new ItemProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTECHNIQUESELECT: {
        if ("layout/item_technique_select_0".equals(tag)) {
          return new ItemTechniqueSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_technique_select is invalid. Received: " + tag);
      }
      // The resource is itself named layout_comment_list, so the tag reads
      // "layout/layout_comment_list_0" with layout appearing twice. The first occurrence is the
      // fixed prefix that every tag in this class carries.
      case  LAYOUT_LAYOUTCOMMENTLIST: {
        if ("layout/layout_comment_list_0".equals(tag)) {
          return new LayoutCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_list is invalid. Received: " + tag);
      }
      // Number 107 is the last case: (107 - 1) / 50 = 2.
      case  LAYOUT_SESSIONLIST: {
        if ("layout/session_list_0".equals(tag)) {
          return new SessionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_list is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 107.
    return null;
  }

  /**
   * Resolves a single root view to its binding. The resource id is first mapped to an internal
   * number, and an unknown id gives null. For a known id, an untagged view throws
   * RuntimeException. A tagged view goes to its band's switch method, which either returns a new
   * binding or throws IllegalArgumentException when the tag is wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any resource id that was not put in the
    // static block comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only strictly positive numbers are valid, which matches the 1-based numbering of the
    // constants; 0 skips straight to the null return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before any band is chosen. An untagged view therefore fails with this
      // generic message, not with the per-layout message thrown inside the switch methods. An
      // unknown layout id never reaches this check, so its view may lack a tag without error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into bands of 50: 1 to 50 give 0, 51 to 100 give 1,
      // and 101 to 107 give 2. Subtracting 1 first keeps 50 and 100 in the lower band. Without it,
      // 50 / 50 would be 1, number 50 would go to internalGetViewDataBinding1, and that method
      // would return null. Any quotient above 2 matches no case here and falls through to null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown resource ids and for any band quotient that has no case.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for an unknown resource id.
   * For a known id it only checks that the first view has a tag, throwing when it does not, and
   * then still returns null, since no branch here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects the views[0] read below; with an empty array, that read would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule that 0 means an unknown layout as the single-view
    // getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags on the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Runs the tag check in reverse: it turns a tag string such as "layout/activity_login_0" into
   * R.layout.activity_login. A null tag or a tag not in the map gives 0, the same no-match value
   * that getDataBinder uses internally.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means the method never touches InnerLayoutIdLookup, so a null tag
    // does not cause that holder's static map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 107-entry map is built on the first non-null call rather than when this class loads. A
    // missing key yields null, which is checked before unboxing, because unboxing a null Integer
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric id to its name through InnerBrLookup: ids 0 to 3 give "_all", "news", "role"
   * and "checked". Any other id returns null, which is what SparseArray.get does for a missing
   * key. The first call also triggers InnerBrLookup's static initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers, whose layouts are not listed in this class: one from the data
   * binding base adapters library and one in the com.chad.library package. A new list and new
   * mapper instances are created on every call, so callers do not share them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static holder; its map is built only when sKeys is first read, which in this class
   * happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 5 while only four entries are put below. SparseArray grows as
     * needed, so the capacity affects only the first allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is stored as "_all", and ids 1 to 3 hold the other three names. Each name is stored
      // under exactly one id, so the lookup is one-to-one.
      sKeys.put(0, "_all");
      sKeys.put(1, "news");
      sKeys.put(2, "role");
      sKeys.put(3, "checked");
    }
  }

  /**
   * The second lazy holder, read only by getLayoutId. Its map runs in the opposite direction to
   * INTERNAL_LAYOUT_ID_LOOKUP: from tag string to resource id, rather than from resource id to
   * internal number.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 107 entries, one per layout, and each key is the same literal that the switch methods
     * compare against. The 107 is only an initial capacity hint for the HashMap, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Each key is the same text that the switch methods compare against. For example,
      // "layout/activity_account_complete_0" appears both here and in the case for number 1, so a
      // tag that getLayoutId resolves here also passes that case's equals check.
      sKeys.put("layout/activity_account_complete_0", R.layout.activity_account_complete);
      sKeys.put("layout/activity_add_friend_0", R.layout.activity_add_friend);
      sKeys.put("layout/activity_add_task_0", R.layout.activity_add_task);
      sKeys.put("layout/activity_all_comment_0", R.layout.activity_all_comment);
      sKeys.put("layout/activity_all_project_0", R.layout.activity_all_project);
      sKeys.put("layout/activity_appointment_0", R.layout.activity_appointment);
      sKeys.put("layout/activity_budget_0", R.layout.activity_budget);
      sKeys.put("layout/activity_business_complete_0", R.layout.activity_business_complete);
      sKeys.put("layout/activity_choose_organization_0", R.layout.activity_choose_organization);
      sKeys.put("layout/activity_city_picker_0", R.layout.activity_city_picker);
      sKeys.put("layout/activity_consult_list_0", R.layout.activity_consult_list);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_contract_list_0", R.layout.activity_contract_list);
      sKeys.put("layout/activity_discuss_detail_0", R.layout.activity_discuss_detail);
      sKeys.put("layout/activity_discuss_list_0", R.layout.activity_discuss_list);
      sKeys.put("layout/activity_dispatch_0", R.layout.activity_dispatch);
      sKeys.put("layout/activity_dispatch_list_0", R.layout.activity_dispatch_list);
      sKeys.put("layout/activity_environment_main_0", R.layout.activity_environment_main);
      sKeys.put("layout/activity_environment_survey_0", R.layout.activity_environment_survey);
      sKeys.put("layout/activity_explore_check_0", R.layout.activity_explore_check);
      sKeys.put("layout/activity_explore_check_list_0", R.layout.activity_explore_check_list);
      sKeys.put("layout/activity_explore_enter_0", R.layout.activity_explore_enter);
      sKeys.put("layout/activity_explore_list_0", R.layout.activity_explore_list);
      sKeys.put("layout/activity_fail_reason_0", R.layout.activity_fail_reason);
      sKeys.put("layout/activity_file_list_0", R.layout.activity_file_list);
      sKeys.put("layout/activity_file_upload_0", R.layout.activity_file_upload);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_grab_list_0", R.layout.activity_grab_list);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_join_season_0", R.layout.activity_join_season);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_search_0", R.layout.activity_main_search);
      sKeys.put("layout/activity_material_list_0", R.layout.activity_material_list);
      sKeys.put("layout/activity_meeting_record_0", R.layout.activity_meeting_record);
      sKeys.put("layout/activity_my_appointments_0", R.layout.activity_my_appointments);
      sKeys.put("layout/activity_my_favorite_0", R.layout.activity_my_favorite);
      sKeys.put("layout/activity_my_notification_0", R.layout.activity_my_notification);
      sKeys.put("layout/activity_my_project_0", R.layout.activity_my_project);
      sKeys.put("layout/activity_my_publish_0", R.layout.activity_my_publish);
      // Uses the underscored resource name, giving R.layout.activity_my_q_r_code for the tag
      // "layout/activity_my_q_r_code_0"; a tag spelled with qr_code gets null from the map and
      // therefore 0 from getLayoutId.
      sKeys.put("layout/activity_my_q_r_code_0", R.layout.activity_my_q_r_code);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_organization_0", R.layout.activity_organization);
      sKeys.put("layout/activity_organization_person_info_0", R.layout.activity_organization_person_info);
      sKeys.put("layout/activity_pdf_file_0", R.layout.activity_pdf_file);
      sKeys.put("layout/activity_price_check_0", R.layout.activity_price_check);
      sKeys.put("layout/activity_price_check_list_0", R.layout.activity_price_check_list);
      sKeys.put("layout/activity_professor_detail_0", R.layout.activity_professor_detail);
      sKeys.put("layout/activity_professor_list_0", R.layout.activity_professor_list);
      sKeys.put("layout/activity_project_detail_0", R.layout.activity_project_detail);
      sKeys.put("layout/activity_project_list_0", R.layout.activity_project_list);
      sKeys.put("layout/activity_project_state_list_0", R.layout.activity_project_state_list);
      sKeys.put("layout/activity_project_type_first_0", R.layout.activity_project_type_first);
      sKeys.put("layout/activity_project_type_second_0", R.layout.activity_project_type_second);
      sKeys.put("layout/activity_project_type_three_0", R.layout.activity_project_type_three);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_report_browse_0", R.layout.activity_report_browse);
      sKeys.put("layout/activity_report_check_0", R.layout.activity_report_check);
      sKeys.put("layout/activity_report_check_list_0", R.layout.activity_report_check_list);
      sKeys.put("layout/activity_report_list_0", R.layout.activity_report_list);
      sKeys.put("layout/activity_role_select_0", R.layout.activity_role_select);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_search_friend_0", R.layout.activity_search_friend);
      sKeys.put("layout/activity_select_topic_0", R.layout.activity_select_topic);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_show_file_0", R.layout.activity_show_file);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_show_video_0", R.layout.activity_show_video);
      sKeys.put("layout/activity_sign_contract_0", R.layout.activity_sign_contract);
      sKeys.put("layout/activity_summary_edit_0", R.layout.activity_summary_edit);
      sKeys.put("layout/activity_task_allocation_0", R.layout.activity_task_allocation);
      sKeys.put("layout/activity_task_list_0", R.layout.activity_task_list);
      sKeys.put("layout/activity_team_qrcode_0", R.layout.activity_team_qrcode);
      sKeys.put("layout/activity_technician_complete_0", R.layout.activity_technician_complete);
      sKeys.put("layout/activity_technique_select_0", R.layout.activity_technique_select);
      sKeys.put("layout/activity_topic_publish_0", R.layout.activity_topic_publish);
      sKeys.put("layout/activity_topic_search_0", R.layout.activity_topic_search);
      sKeys.put("layout/activity_upload_contract_0", R.layout.activity_upload_contract);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_record_play_0", R.layout.activity_video_record_play);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // Fragment, item and other layouts share this map with the activity layouts, so getLayoutId
      // treats them all the same way.
      sKeys.put("layout/fragment_attachment_0", R.layout.fragment_attachment);
      sKeys.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_project_detail_0", R.layout.fragment_project_detail);
      sKeys.put("layout/fragment_project_progress_0", R.layout.fragment_project_progress);
      sKeys.put("layout/fragment_project_state_0", R.layout.fragment_project_state);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/item_appointment_list_0", R.layout.item_appointment_list);
      sKeys.put("layout/item_business_main_list_0", R.layout.item_business_main_list);
      sKeys.put("layout/item_contract_project_list_0", R.layout.item_contract_project_list);
      sKeys.put("layout/item_customer_project_list_0", R.layout.item_customer_project_list);
      sKeys.put("layout/item_explore_list_0", R.layout.item_explore_list);
      sKeys.put("layout/item_grab_list_0", R.layout.item_grab_list);
      sKeys.put("layout/item_index_news_list_image_multi_0", R.layout.item_index_news_list_image_multi);
      sKeys.put("layout/item_index_news_list_image_single_0", R.layout.item_index_news_list_image_single);
      sKeys.put("layout/item_index_news_list_text_0", R.layout.item_index_news_list_text);
      sKeys.put("layout/item_professor_list_0", R.layout.item_professor_list);
      sKeys.put("layout/item_project_list_0", R.layout.item_project_list);
      sKeys.put("layout/item_technique_select_0", R.layout.item_technique_select);
      sKeys.put("layout/layout_comment_list_0", R.layout.layout_comment_list);
      // This is the last of the 107 entries; the set of keys in this map matches the set of tag
      // literals in the three switch methods one for one.
      sKeys.put("layout/session_list_0", R.layout.session_list);
    }
  }
}
