/*
 * Turns an Android layout resource id and a root view into the binding object for that layout, and
 * turns a view tag string back into a layout id. A call to getDataBinder first maps the large
 * R.layout id to a small local constant (1 to 43) through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag equals the expected "layout/<name>_0" string and builds the
 * matching BindingImpl. getLayoutId goes the other way through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies adds the base adapters mapper from
 * the data binding library, so lookups this class cannot answer can go there.
 */
package com.testing.hypnoworld;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.testing.hypnoworld.databinding.ActivityAudioListBindingImpl;
import com.testing.hypnoworld.databinding.ActivityEditNumberBindingImpl;
import com.testing.hypnoworld.databinding.ActivityEditProfileBindingImpl;
import com.testing.hypnoworld.databinding.ActivityExploreDetailsBindingImpl;
import com.testing.hypnoworld.databinding.ActivityExploreSearchViewBindingImpl;
import com.testing.hypnoworld.databinding.ActivityForgotPasswordBindingImpl;
import com.testing.hypnoworld.databinding.ActivityFreeTrialBindingImpl;
import com.testing.hypnoworld.databinding.ActivityIntroBindingImpl;
import com.testing.hypnoworld.databinding.ActivityIntroDetailBindingImpl;
import com.testing.hypnoworld.databinding.ActivityLandingscreenBindingImpl;
import com.testing.hypnoworld.databinding.ActivityLanguageBindingImpl;
import com.testing.hypnoworld.databinding.ActivityLoginBindingImpl;
import com.testing.hypnoworld.databinding.ActivityMainBindingImpl;
import com.testing.hypnoworld.databinding.ActivityMemberShipPlanBindingImpl;
import com.testing.hypnoworld.databinding.ActivityMobileOtpSignupBindingImpl;
import com.testing.hypnoworld.databinding.ActivityNotificationBindingImpl;
import com.testing.hypnoworld.databinding.ActivityPaymentBindingImpl;
import com.testing.hypnoworld.databinding.ActivityPlayerBindingImpl;
import com.testing.hypnoworld.databinding.ActivityPurchaseHistoryBindingImpl;
import com.testing.hypnoworld.databinding.ActivityReferBindingImpl;
import com.testing.hypnoworld.databinding.ActivitySettingBindingImpl;
import com.testing.hypnoworld.databinding.ActivitySignupBindingImpl;
import com.testing.hypnoworld.databinding.ActivitySplashBindingImpl;
import com.testing.hypnoworld.databinding.ActivityVerifyMobileOtpBindingImpl;
import com.testing.hypnoworld.databinding.AdapterAudioListBindingImpl;
import com.testing.hypnoworld.databinding.AdapterExploreDetailListBindingImpl;
import com.testing.hypnoworld.databinding.AdapterExploreListBindingImpl;
import com.testing.hypnoworld.databinding.AdapterHomeBindingImpl;
import com.testing.hypnoworld.databinding.AdapterMembershipPlanBindingImpl;
import com.testing.hypnoworld.databinding.AdapterNoDataFoundBindingImpl;
import com.testing.hypnoworld.databinding.AdapterNotificationBindingImpl;
import com.testing.hypnoworld.databinding.AdapterPurchaseHistoryBindingImpl;
import com.testing.hypnoworld.databinding.AdapterTopBannerListBindingImpl;
import com.testing.hypnoworld.databinding.DialogFreeTrialBindingImpl;
import com.testing.hypnoworld.databinding.DialogPlanPurchaseBindingImpl;
import com.testing.hypnoworld.databinding.FragmentBottomSheetBindingImpl;
import com.testing.hypnoworld.databinding.FragmentFavrouriteBindingImpl;
import com.testing.hypnoworld.databinding.FragmentHomeBindingImpl;
import com.testing.hypnoworld.databinding.FragmentNotificationBindingImpl;
import com.testing.hypnoworld.databinding.FragmentProfileBindingImpl;
import com.testing.hypnoworld.databinding.FragmentSearchBindingImpl;
import com.testing.hypnoworld.databinding.IntroScreen8BindingImpl;
import com.testing.hypnoworld.databinding.LayoutDownloadProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is a static final field filled in a static initializer, so
 * all instances share the same lookups and nothing changes after class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 43 with no gaps and no zero. SparseIntArray.get
   * returns 0 for a missing key, so 0 has to stay free to mean "not a layout of this mapper". For
   * example, activity_audio_list maps to 1, and an unknown id maps to 0, which getDataBinder
   * treats as absent.
   */
  private static final int LAYOUT_ACTIVITYAUDIOLIST = 1;

  private static final int LAYOUT_ACTIVITYEDITNUMBER = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYEXPLOREDETAILS = 4;

  private static final int LAYOUT_ACTIVITYEXPLORESEARCHVIEW = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYFREETRIAL = 7;

  private static final int LAYOUT_ACTIVITYINTRO = 8;

  private static final int LAYOUT_ACTIVITYINTRODETAIL = 9;

  private static final int LAYOUT_ACTIVITYLANDINGSCREEN = 10;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPPLAN = 14;

  private static final int LAYOUT_ACTIVITYMOBILEOTPSIGNUP = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 16;

  private static final int LAYOUT_ACTIVITYPAYMENT = 17;

  private static final int LAYOUT_ACTIVITYPLAYER = 18;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 19;

  private static final int LAYOUT_ACTIVITYREFER = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYSIGNUP = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYVERIFYMOBILEOTP = 24;

  /**
   * Constants 25 to 33 cover the adapter_ layouts, 34 and 35 the dialog_ layouts, and 36 to 41 the
   * fragment_ layouts. The order only has to match the case labels in getDataBinder, not any
   * resource ordering.
   */
  private static final int LAYOUT_ADAPTERAUDIOLIST = 25;

  private static final int LAYOUT_ADAPTEREXPLOREDETAILLIST = 26;

  private static final int LAYOUT_ADAPTEREXPLORELIST = 27;

  private static final int LAYOUT_ADAPTERHOME = 28;

  private static final int LAYOUT_ADAPTERMEMBERSHIPPLAN = 29;

  private static final int LAYOUT_ADAPTERNODATAFOUND = 30;

  private static final int LAYOUT_ADAPTERNOTIFICATION = 31;

  private static final int LAYOUT_ADAPTERPURCHASEHISTORY = 32;

  private static final int LAYOUT_ADAPTERTOPBANNERLIST = 33;

  private static final int LAYOUT_DIALOGFREETRIAL = 34;

  private static final int LAYOUT_DIALOGPLANPURCHASE = 35;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEET = 36;

  private static final int LAYOUT_FRAGMENTFAVROURITE = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 39;

  private static final int LAYOUT_FRAGMENTPROFILE = 40;

  private static final int LAYOUT_FRAGMENTSEARCH = 41;

  private static final int LAYOUT_INTROSCREEN8 = 42;

  /**
   * This is the highest local constant, and it equals the 43 used as initial capacity for both
   * lookup tables. Adding a layout means adding a constant 44 and raising those capacities as
   * well.
   */
  private static final int LAYOUT_LAYOUTDOWNLOADPROGRESS = 43;

  /**
   * Keyed by R.layout resource id, with the local constant as the value. The initial capacity of
   * 43 matches the number of entries put in the static block below, so filling it never grows the
   * backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs one R.layout id with its constant. SparseIntArray keeps its keys sorted and
    // uses binary search, so the order of these puts does not affect lookups. A layout missing
    // here gets null from getDataBinder even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_audio_list, LAYOUT_ACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_edit_number, LAYOUT_ACTIVITYEDITNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_explore_details, LAYOUT_ACTIVITYEXPLOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_explore_search_view, LAYOUT_ACTIVITYEXPLORESEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_free_trial, LAYOUT_ACTIVITYFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_intro_detail, LAYOUT_ACTIVITYINTRODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_landingscreen, LAYOUT_ACTIVITYLANDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // The resource name activity_member_ship_plan keeps its underscores, while the constant is
    // LAYOUT_ACTIVITYMEMBERSHIPPLAN. It must not be confused with adapter_membership_plan, which
    // maps to 29.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_member_ship_plan, LAYOUT_ACTIVITYMEMBERSHIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_mobile_otp_signup, LAYOUT_ACTIVITYMOBILEOTPSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_refer, LAYOUT_ACTIVITYREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.activity_verify_mobile_otp, LAYOUT_ACTIVITYVERIFYMOBILEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_audio_list, LAYOUT_ADAPTERAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_explore_detail_list, LAYOUT_ADAPTEREXPLOREDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_explore_list, LAYOUT_ADAPTEREXPLORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_home, LAYOUT_ADAPTERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_membership_plan, LAYOUT_ADAPTERMEMBERSHIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_no_data_found, LAYOUT_ADAPTERNODATAFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_notification, LAYOUT_ADAPTERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_purchase_history, LAYOUT_ADAPTERPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.adapter_top_banner_list, LAYOUT_ADAPTERTOPBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.dialog_free_trial, LAYOUT_DIALOGFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.dialog_plan_purchase, LAYOUT_DIALOGPLANPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.fragment_bottom_sheet, LAYOUT_FRAGMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.fragment_favrourite, LAYOUT_FRAGMENTFAVROURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.intro_screen8, LAYOUT_INTROSCREEN8);
    // Last of the 43 entries. The same layouts, with the tag strings built from these resource
    // names, must appear in InnerLayoutIdLookup so that getLayoutId and getDataBinder agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.testing.hypnoworld.R.layout.layout_download_progress, LAYOUT_LAYOUTDOWNLOADPROGRESS);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not one of this
   * mapper's 43 layouts, throws when a known layout's root view has no tag, and throws when the
   * tag does not match that layout. Otherwise it returns a new BindingImpl constructed from the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to the local constant. Any id not put in the static block yields
    // SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check relies on every local constant being at least 1. An id this mapper does not know
    // skips the tag check entirely and falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout file, and which variant of it, the view
      // came from. It is only read once the layout is known to belong here.
      final Object tag = view.getTag();
      // A known layout whose root view lacks a tag cannot be matched to a binding class, so this
      // fails at once with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string. Equality is checked from the literal
      // side, so a tag of any type that is not an equal String fails the match rather than
      // throwing a ClassCastException.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_audio_list gives 1, and the tag
        // "layout/activity_audio_list_0" then yields a new ActivityAudioListBindingImpl. The same
        // layout with any other tag reaches the throw below.
        case  LAYOUT_ACTIVITYAUDIOLIST: {
          if ("layout/activity_audio_list_0".equals(tag)) {
            return new ActivityAudioListBindingImpl(component, view);
          }
          // Throws on a mismatched tag rather than returning null, and puts the received tag in
          // the message to show which layout the view was actually inflated from.
          throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNUMBER: {
          if ("layout/activity_edit_number_0".equals(tag)) {
            return new ActivityEditNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLOREDETAILS: {
          if ("layout/activity_explore_details_0".equals(tag)) {
            return new ActivityExploreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLORESEARCHVIEW: {
          if ("layout/activity_explore_search_view_0".equals(tag)) {
            return new ActivityExploreSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREETRIAL: {
          if ("layout/activity_free_trial_0".equals(tag)) {
            return new ActivityFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODETAIL: {
          if ("layout/activity_intro_detail_0".equals(tag)) {
            return new ActivityIntroDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDINGSCREEN: {
          if ("layout/activity_landingscreen_0".equals(tag)) {
            return new ActivityLandingscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landingscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The tag string follows the resource name activity_member_ship_plan with its underscores,
        // not the spelling of the constant, so both must stay as they are for the match to
        // succeed.
        case  LAYOUT_ACTIVITYMEMBERSHIPPLAN: {
          if ("layout/activity_member_ship_plan_0".equals(tag)) {
            return new ActivityMemberShipPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_ship_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEOTPSIGNUP: {
          if ("layout/activity_mobile_otp_signup_0".equals(tag)) {
            return new ActivityMobileOtpSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_otp_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
          if ("layout/activity_purchase_history_0".equals(tag)) {
            return new ActivityPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFER: {
          if ("layout/activity_refer_0".equals(tag)) {
            return new ActivityReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYMOBILEOTP: {
          if ("layout/activity_verify_mobile_otp_0".equals(tag)) {
            return new ActivityVerifyMobileOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_mobile_otp is invalid. Received: " + tag);
        }
        // From here on the cases cover the adapter_ layouts, constants 25 to 33. They follow the
        // same pattern: an exact tag match returns a new binding, and anything else throws.
        case  LAYOUT_ADAPTERAUDIOLIST: {
          if ("layout/adapter_audio_list_0".equals(tag)) {
            return new AdapterAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREXPLOREDETAILLIST: {
          if ("layout/adapter_explore_detail_list_0".equals(tag)) {
            return new AdapterExploreDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_explore_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREXPLORELIST: {
          if ("layout/adapter_explore_list_0".equals(tag)) {
            return new AdapterExploreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_explore_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOME: {
          if ("layout/adapter_home_0".equals(tag)) {
            return new AdapterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEMBERSHIPPLAN: {
          if ("layout/adapter_membership_plan_0".equals(tag)) {
            return new AdapterMembershipPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_membership_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNODATAFOUND: {
          if ("layout/adapter_no_data_found_0".equals(tag)) {
            return new AdapterNoDataFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_no_data_found is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFICATION: {
          if ("layout/adapter_notification_0".equals(tag)) {
            return new AdapterNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPURCHASEHISTORY: {
          if ("layout/adapter_purchase_history_0".equals(tag)) {
            return new AdapterPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPBANNERLIST: {
          if ("layout/adapter_top_banner_list_0".equals(tag)) {
            return new AdapterTopBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_top_banner_list is invalid. Received: " + tag);
        }
        // The dialog_ layouts, 34 and 35. Their tags use the same "layout/<name>_0" form as the
        // activity layouts.
        case  LAYOUT_DIALOGFREETRIAL: {
          if ("layout/dialog_free_trial_0".equals(tag)) {
            return new DialogFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLANPURCHASE: {
          if ("layout/dialog_plan_purchase_0".equals(tag)) {
            return new DialogPlanPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plan_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEET: {
          if ("layout/fragment_bottom_sheet_0".equals(tag)) {
            return new FragmentBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
        }
        // The resource name fragment_favrourite is used as it stands in the constant, the tag
        // string, the binding class and the lookup map. All four must change together if it is
        // ever renamed.
        case  LAYOUT_FRAGMENTFAVROURITE: {
          if ("layout/fragment_favrourite_0".equals(tag)) {
            return new FragmentFavrouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favrourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // intro_screen8 is the only layout here whose name has no activity_, adapter_, dialog_,
        // fragment_ or layout_ prefix. It is still matched the same way, by its "_0" tag.
        case  LAYOUT_INTROSCREEN8: {
          if ("layout/intro_screen8_0".equals(tag)) {
            return new IntroScreen8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intro_screen8 is invalid. Received: " + tag);
        }
        // Last case, for constant 43. A new layout needs a case added here as well as its constant
        // and both table entries.
        case  LAYOUT_LAYOUTDOWNLOADPROGRESS: {
          if ("layout/layout_download_progress_0".equals(tag)) {
            return new LayoutDownloadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every case either returns or throws. Null
    // tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Multi-root variant. For this mapper every path ends in null, except the throw when a known
   * layout's first view has no tag. The caller therefore gets null for all 43 layouts whenever an
   * array of views is passed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before views[0] is read: a null array would throw a
    // NullPointerException, and an empty one an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so only layouts put in
    // INTERNAL_LAYOUT_ID_LOOKUP reach the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string to its R.layout id. For
   * example, "layout/activity_login_0" gives R.layout.activity_login. A null tag and any unlisted
   * tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first and returns 0 without touching InnerLayoutIdLookup, so a null tag
    // never triggers loading that class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its 43
    // entries. Under Java's class initialization rules this happens once, on first use, not when
    // DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Testing for null before unboxing avoids a
    // NullPointerException and turns "not found" into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding resource id. Only id 0 is registered, giving "_all";
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the base adapters mapper. That
   * mapper can then be asked about layouts and ids this class returns null or 0 for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder keeps this table out of class initialization until convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Maps binding resource ids to names. It holds exactly one entry, so its initial capacity is
     * 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". No other id is registered here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used only by getLayoutId. Its 43 keys must be the same
   * strings the switch in getDataBinder compares against, or a tag could resolve here but be
   * rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 43 rounds up to a table
     * of 64 slots with a resize threshold of 48. All 43 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is "layout/" followed by the resource name and "_0", and each value is that
      // layout's resource id. For example, "layout/activity_audio_list_0" maps to
      // R.layout.activity_audio_list.
      sKeys.put("layout/activity_audio_list_0", com.testing.hypnoworld.R.layout.activity_audio_list);
      sKeys.put("layout/activity_edit_number_0", com.testing.hypnoworld.R.layout.activity_edit_number);
      sKeys.put("layout/activity_edit_profile_0", com.testing.hypnoworld.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_explore_details_0", com.testing.hypnoworld.R.layout.activity_explore_details);
      sKeys.put("layout/activity_explore_search_view_0", com.testing.hypnoworld.R.layout.activity_explore_search_view);
      sKeys.put("layout/activity_forgot_password_0", com.testing.hypnoworld.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_free_trial_0", com.testing.hypnoworld.R.layout.activity_free_trial);
      sKeys.put("layout/activity_intro_0", com.testing.hypnoworld.R.layout.activity_intro);
      sKeys.put("layout/activity_intro_detail_0", com.testing.hypnoworld.R.layout.activity_intro_detail);
      sKeys.put("layout/activity_landingscreen_0", com.testing.hypnoworld.R.layout.activity_landingscreen);
      sKeys.put("layout/activity_language_0", com.testing.hypnoworld.R.layout.activity_language);
      sKeys.put("layout/activity_login_0", com.testing.hypnoworld.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.testing.hypnoworld.R.layout.activity_main);
      sKeys.put("layout/activity_member_ship_plan_0", com.testing.hypnoworld.R.layout.activity_member_ship_plan);
      sKeys.put("layout/activity_mobile_otp_signup_0", com.testing.hypnoworld.R.layout.activity_mobile_otp_signup);
      sKeys.put("layout/activity_notification_0", com.testing.hypnoworld.R.layout.activity_notification);
      sKeys.put("layout/activity_payment_0", com.testing.hypnoworld.R.layout.activity_payment);
      sKeys.put("layout/activity_player_0", com.testing.hypnoworld.R.layout.activity_player);
      sKeys.put("layout/activity_purchase_history_0", com.testing.hypnoworld.R.layout.activity_purchase_history);
      sKeys.put("layout/activity_refer_0", com.testing.hypnoworld.R.layout.activity_refer);
      sKeys.put("layout/activity_setting_0", com.testing.hypnoworld.R.layout.activity_setting);
      sKeys.put("layout/activity_signup_0", com.testing.hypnoworld.R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", com.testing.hypnoworld.R.layout.activity_splash);
      sKeys.put("layout/activity_verify_mobile_otp_0", com.testing.hypnoworld.R.layout.activity_verify_mobile_otp);
      sKeys.put("layout/adapter_audio_list_0", com.testing.hypnoworld.R.layout.adapter_audio_list);
      sKeys.put("layout/adapter_explore_detail_list_0", com.testing.hypnoworld.R.layout.adapter_explore_detail_list);
      sKeys.put("layout/adapter_explore_list_0", com.testing.hypnoworld.R.layout.adapter_explore_list);
      sKeys.put("layout/adapter_home_0", com.testing.hypnoworld.R.layout.adapter_home);
      sKeys.put("layout/adapter_membership_plan_0", com.testing.hypnoworld.R.layout.adapter_membership_plan);
      sKeys.put("layout/adapter_no_data_found_0", com.testing.hypnoworld.R.layout.adapter_no_data_found);
      sKeys.put("layout/adapter_notification_0", com.testing.hypnoworld.R.layout.adapter_notification);
      sKeys.put("layout/adapter_purchase_history_0", com.testing.hypnoworld.R.layout.adapter_purchase_history);
      sKeys.put("layout/adapter_top_banner_list_0", com.testing.hypnoworld.R.layout.adapter_top_banner_list);
      sKeys.put("layout/dialog_free_trial_0", com.testing.hypnoworld.R.layout.dialog_free_trial);
      sKeys.put("layout/dialog_plan_purchase_0", com.testing.hypnoworld.R.layout.dialog_plan_purchase);
      sKeys.put("layout/fragment_bottom_sheet_0", com.testing.hypnoworld.R.layout.fragment_bottom_sheet);
      sKeys.put("layout/fragment_favrourite_0", com.testing.hypnoworld.R.layout.fragment_favrourite);
      sKeys.put("layout/fragment_home_0", com.testing.hypnoworld.R.layout.fragment_home);
      sKeys.put("layout/fragment_notification_0", com.testing.hypnoworld.R.layout.fragment_notification);
      sKeys.put("layout/fragment_profile_0", com.testing.hypnoworld.R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", com.testing.hypnoworld.R.layout.fragment_search);
      sKeys.put("layout/intro_screen8_0", com.testing.hypnoworld.R.layout.intro_screen8);
      // Last of the 43 entries, matching the final constant and the last case in getDataBinder. A
      // layout left out here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/layout_download_progress_0", com.testing.hypnoworld.R.layout.layout_download_progress);
    }
  }
}
