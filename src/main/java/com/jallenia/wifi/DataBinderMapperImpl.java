/*
 * Maps Android layout resource ids to the generated data-binding classes for this module, as the
 * androidx DataBinderMapper that the binding framework queries. A static SparseIntArray turns each
 * supported resource id into a dense internal number from 1 to 63. getDataBinder looks that number
 * up and requires the view's tag to be the exact "layout/<name>_0" string for that layout. It then
 * routes the view to one of two switch methods, chosen by splitting the numbers into bands of 50.
 * getLayoutId goes the other way, from a tag string to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. The constants, the two tables and the switch cases
 * must agree, or a layout is bound only one way or not at all.
 */
package com.jallenia.wifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bjsk.intelligent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityLoginWechatBinding;
import unnamed.ActivityLoanResultBinding;
import unnamed.ActivityWelfareBinding;
import unnamed.ItemMessageBinding;
import unnamed.ActivityAboutBinding;
import unnamed.FragmentWifiBinding;
import unnamed.ActivityCaptureBinding;
import unnamed.ActivityCaptureIntroBinding;
import unnamed.ActivityUnitConvertBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivityRemoveRedBinding;
import unnamed.ActivityHowAntiRubbingBinding;
import unnamed.ActivityWifiGuardBinding;
import unnamed.ActivityHowOpenLocPermissionBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivityIdiomBinding;
import unnamed.ActivitySignalTestingBinding;
import unnamed.ActivityLookPasswordBinding;
import unnamed.ActivityPingHistoryBinding;
import unnamed.FragmentMyBinding;
import unnamed.ActivityWifiUnshareBinding;
import unnamed.ActivityCheckSecurityBinding;
import unnamed.ActivityIpBinding;
import unnamed.ActivityNetWorkSafeCheckBinding;
import unnamed.ActivityAccountSecurityBinding;
import unnamed.ActivityLuckyBinding;
import unnamed.ActivityHardwareOptimazationBinding;
import unnamed.ActivityScanningInternetBinding;
import unnamed.ActivityMessageDetailBinding;
import unnamed.ActivityHotspotBinding;
import unnamed.ActivityMessagesBinding;
import unnamed.ActivityTestSpeedBinding;
import unnamed.ActivityPrizeDetailBinding;
import unnamed.ActivitySpeedResultBinding;
import unnamed.FragmentTaskCenterBinding;
import unnamed.FragmentLoanBinding;
import unnamed.FragmentLuckyBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityUnshareIntroBinding;
import unnamed.ActivityDataCountBinding;
import unnamed.ActivityNoiseCheckBinding;
import unnamed.ActivityDataMonitorBinding;
import unnamed.ActivityHelpBinding;
import unnamed.ActivityOnlineDevicesBinding;
import unnamed.CustomViewArcProgressBinding;
import unnamed.ActivityNetWorkBinding;
import unnamed.DialogGetgoldBinding;
import unnamed.ActivityDeviceDetailsBinding;
import unnamed.ActivityQrcodeResultBinding;
import unnamed.ActivityTodayGasPriceBinding;
import unnamed.ActivityFeedbackBinding;
import unnamed.ActivitySignalEnhanceBinding;
import unnamed.ActivityPingBinding;
import unnamed.IncludeSplashLayoutLoadingBinding;
import unnamed.ActivityWebViewBinding;
import unnamed.ActivityLoginOneKeyBinding;
import unnamed.ActivityOptimazationCompletedBinding;
import unnamed.DialogSignBinding;
import unnamed.FragmentShortVideoBinding;
import unnamed.ActivityWifiClientBinding;
import unnamed.ActivityLoginMobileBinding;
import unnamed.ActivityWithdrawBinding;
import unnamed.ActivitySpeedTestBinding;

/**
 * Holds no instance state: every lookup goes through static tables filled in static initialisers,
 * so any two instances behave the same and need no setup before use. collectDependencies supplies
 * the mappers of the other modules listed there.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because getDataBinder treats 0 as "not found", which is what
   * SparseIntArray.get returns for a missing key. They run without gaps, in alphabetical order of
   * layout name, and the value alone decides which group method handles a layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYCAPTURE = 3;

  private static final int LAYOUT_ACTIVITYCAPTUREINTRO = 4;

  private static final int LAYOUT_ACTIVITYCHECKSECURITY = 5;

  private static final int LAYOUT_ACTIVITYDATACOUNT = 6;

  private static final int LAYOUT_ACTIVITYDATAMONITOR = 7;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYHARDWAREOPTIMAZATION = 10;

  private static final int LAYOUT_ACTIVITYHELP = 11;

  private static final int LAYOUT_ACTIVITYHOTSPOT = 12;

  private static final int LAYOUT_ACTIVITYHOWANTIRUBBING = 13;

  private static final int LAYOUT_ACTIVITYHOWOPENLOCPERMISSION = 14;

  private static final int LAYOUT_ACTIVITYIDIOM = 15;

  private static final int LAYOUT_ACTIVITYIP = 16;

  private static final int LAYOUT_ACTIVITYLOANRESULT = 17;

  private static final int LAYOUT_ACTIVITYLOGINMOBILE = 18;

  private static final int LAYOUT_ACTIVITYLOGINONEKEY = 19;

  private static final int LAYOUT_ACTIVITYLOGINWECHAT = 20;

  private static final int LAYOUT_ACTIVITYLOOKPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYLUCKY = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMESSAGES = 25;

  private static final int LAYOUT_ACTIVITYNETWORK = 26;

  private static final int LAYOUT_ACTIVITYNETWORKSAFECHECK = 27;

  private static final int LAYOUT_ACTIVITYNOISECHECK = 28;

  private static final int LAYOUT_ACTIVITYONLINEDEVICES = 29;

  private static final int LAYOUT_ACTIVITYOPTIMAZATIONCOMPLETED = 30;

  private static final int LAYOUT_ACTIVITYPING = 31;

  private static final int LAYOUT_ACTIVITYPINGHISTORY = 32;

  private static final int LAYOUT_ACTIVITYPRIZEDETAIL = 33;

  private static final int LAYOUT_ACTIVITYQRCODERESULT = 34;

  private static final int LAYOUT_ACTIVITYREMOVERED = 35;

  private static final int LAYOUT_ACTIVITYSCANNINGINTERNET = 36;

  private static final int LAYOUT_ACTIVITYSETTING = 37;

  private static final int LAYOUT_ACTIVITYSIGNALENHANCE = 38;

  private static final int LAYOUT_ACTIVITYSIGNALTESTING = 39;

  private static final int LAYOUT_ACTIVITYSPEEDRESULT = 40;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ACTIVITYTESTSPEED = 43;

  private static final int LAYOUT_ACTIVITYTODAYGASPRICE = 44;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 45;

  private static final int LAYOUT_ACTIVITYUNSHAREINTRO = 46;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 47;

  private static final int LAYOUT_ACTIVITYWELFARE = 48;

  private static final int LAYOUT_ACTIVITYWIFICLIENT = 49;

  private static final int LAYOUT_ACTIVITYWIFIGUARD = 50;

  private static final int LAYOUT_ACTIVITYWIFIUNSHARE = 51;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 52;

  private static final int LAYOUT_CUSTOMVIEWARCPROGRESS = 53;

  private static final int LAYOUT_DIALOGGETGOLD = 54;

  private static final int LAYOUT_DIALOGSIGN = 55;

  private static final int LAYOUT_FRAGMENTLOAN = 56;

  private static final int LAYOUT_FRAGMENTLUCKY = 57;

  private static final int LAYOUT_FRAGMENTMY = 58;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 59;

  private static final int LAYOUT_FRAGMENTTASKCENTER = 60;

  private static final int LAYOUT_FRAGMENTWIFI = 61;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 62;

  /**
   * 63 is the highest number and also the initial size of both lookup tables. A new layout
   * numbered 64 would still land in group 1, since (64 - 1) / 50 = 1. Only a number of 101 or more
   * would give a method index that getDataBinder has no branch for.
   */
  private static final int LAYOUT_ITEMMESSAGE = 63;

  /**
   * Keyed by the resource id that callers pass as layoutId, with the internal number as the value.
   * 63 is only the initial capacity. The field is public and mutable, so a put from anywhere
   * changes dispatch for every caller. The static block fills it once, when the class is
   * initialised, which happens before any getDataBinder call can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs one resource id with one constant. If two names resolved to the same resource
    // id, the later put would overwrite the earlier one, and the overwritten internal number could
    // never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_intro, LAYOUT_ACTIVITYCAPTUREINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_security, LAYOUT_ACTIVITYCHECKSECURITY);
    // This layout id comes from com.jallenia.base.R, not this module's R. The key has to be the exact
    // id that callers pass as layoutId, so the qualifier matters. The same layouts carry the same
    // qualifier in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_data_count, LAYOUT_ACTIVITYDATACOUNT);
    // From here on, most ids again come from this module's R. The other base-qualified entries are
    // loan result, speed result, speed test, gas price, unit convert, arc progress and the loan
    // fragment.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_monitor, LAYOUT_ACTIVITYDATAMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hardware_optimazation, LAYOUT_ACTIVITYHARDWAREOPTIMAZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotspot, LAYOUT_ACTIVITYHOTSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_anti_rubbing, LAYOUT_ACTIVITYHOWANTIRUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_open_loc_permission, LAYOUT_ACTIVITYHOWOPENLOCPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idiom, LAYOUT_ACTIVITYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_loan_result, LAYOUT_ACTIVITYLOANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, LAYOUT_ACTIVITYLOGINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one_key, LAYOUT_ACTIVITYLOGINONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_wechat, LAYOUT_ACTIVITYLOGINWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_password, LAYOUT_ACTIVITYLOOKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky, LAYOUT_ACTIVITYLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work, LAYOUT_ACTIVITYNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work_safe_check, LAYOUT_ACTIVITYNETWORKSAFECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noise_check, LAYOUT_ACTIVITYNOISECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_devices, LAYOUT_ACTIVITYONLINEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optimazation_completed, LAYOUT_ACTIVITYOPTIMAZATIONCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping, LAYOUT_ACTIVITYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping_history, LAYOUT_ACTIVITYPINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prize_detail, LAYOUT_ACTIVITYPRIZEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_result, LAYOUT_ACTIVITYQRCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_red, LAYOUT_ACTIVITYREMOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanning_internet, LAYOUT_ACTIVITYSCANNINGINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signal_enhance, LAYOUT_ACTIVITYSIGNALENHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signal_testing, LAYOUT_ACTIVITYSIGNALTESTING);
    // Both speed layouts take their ids from com.jallenia.base.R. If the base module renamed one
    // of them, this line would stop compiling rather than silently mapping a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_speed_result, LAYOUT_ACTIVITYSPEEDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_speed, LAYOUT_ACTIVITYTESTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_today_gas_price, LAYOUT_ACTIVITYTODAYGASPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unshare_intro, LAYOUT_ACTIVITYUNSHAREINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_client, LAYOUT_ACTIVITYWIFICLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_guard, LAYOUT_ACTIVITYWIFIGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_unshare, LAYOUT_ACTIVITYWIFIUNSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.custom_view_arc_progress, LAYOUT_CUSTOMVIEWARCPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getgold, LAYOUT_DIALOGGETGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.fragment_loan, LAYOUT_FRAGMENTLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky, LAYOUT_FRAGMENTLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    // Last entry. Every constant from 1 to 63 is put exactly once, so every number in the group
    // switches is reachable from some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
  }

  // Bindings for internal layout ids 51..63
  public final ViewDataBinding getDataBinderGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only the thirteen constants 51 through 63 have cases here. Any other number, including one
    // that belongs to group 0, falls out of the switch to the null return. Each case builds a new
    // binding only when the tag matches its exact string, and throws otherwise. A view inflated
    // from a different layout is therefore rejected instead of being wrapped by the wrong binding
    // class.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYWIFIUNSHARE: {
        // The literal is the receiver of equals, so a non-String tag compares false and reaches
        // the throw below instead of causing a ClassCastException or NullPointerException.
        // getDataBinder has already rejected null tags before any group method runs.
        if ("layout/activity_wifi_unshare_0".equals(tag)) {
          return new ActivityWifiUnshareBinding(component, view);
        }
        // The message includes the tag that was received. For example, "Received:
        // layout/fragment_my_0" under the activity_wifi_unshare id shows that the layoutId passed
        // in and the view actually inflated belong to different layouts.
        throw new IllegalArgumentException("The tag for activity_wifi_unshare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      // This layout's internal number was registered under the id from com.jallenia.base.R. The
      // tag string checked here has the same form as for layouts from this module's R.
      case  LAYOUT_CUSTOMVIEWARCPROGRESS: {
        if ("layout/custom_view_arc_progress_0".equals(tag)) {
          return new CustomViewArcProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_arc_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETGOLD: {
        if ("layout/dialog_getgold_0".equals(tag)) {
          return new DialogGetgoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getgold is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGN: {
        if ("layout/dialog_sign_0".equals(tag)) {
          return new DialogSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOAN: {
        if ("layout/fragment_loan_0".equals(tag)) {
          return new FragmentLoanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLUCKY: {
        if ("layout/fragment_lucky_0".equals(tag)) {
          return new FragmentLuckyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lucky is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHORTVIDEO: {
        if ("layout/fragment_short_video_0".equals(tag)) {
          return new FragmentShortVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCENTER: {
        if ("layout/fragment_task_center_0".equals(tag)) {
          return new FragmentTaskCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
      }
      // Traced: getDataBinder receives R.layout.fragment_wifi and the lookup yields 61. (61 - 1) /
      // 50 = 1 sends it here, and a tag of "layout/fragment_wifi_0" produces a
      // FragmentWifiBinding.
      case  LAYOUT_FRAGMENTWIFI: {
        if ("layout/fragment_wifi_0".equals(tag)) {
          return new FragmentWifiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
        if ("layout/include_splash_layout_loading_0".equals(tag)) {
          return new IncludeSplashLayoutLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
      }
      // Number 63, the last internal number, so this is the final case any current layout can
      // reach.
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch. getDataBinder passes 51 to 63 here,
    // so this happens only if the constants and the cases drift apart.
    return null;
  }

  // Bindings for internal layout ids 1..50
  public final ViewDataBinding getDataBinderGroup0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases cover constants 1 through 50 in declaration order. Each follows the same
    // check-then-construct-or-throw pattern as group 1.
    switch(localizedLayoutId) {
      // Traced: R.layout.activity_about maps to 1, and (1 - 1) / 50 = 0 routes it to this method.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTURE: {
        if ("layout/activity_capture_0".equals(tag)) {
          return new ActivityCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTUREINTRO: {
        if ("layout/activity_capture_intro_0".equals(tag)) {
          return new ActivityCaptureIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSECURITY: {
        if ("layout/activity_check_security_0".equals(tag)) {
          return new ActivityCheckSecurityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_security is invalid. Received: " + tag);
      }
      // Reached only when layoutId is the com.jallenia.base.R id for activity_data_count, since
      // that is the key the static block stored for number 6.
      case  LAYOUT_ACTIVITYDATACOUNT: {
        if ("layout/activity_data_count_0".equals(tag)) {
          return new ActivityDataCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAMONITOR: {
        if ("layout/activity_data_monitor_0".equals(tag)) {
          return new ActivityDataMonitorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDETAILS: {
        if ("layout/activity_device_details_0".equals(tag)) {
          return new ActivityDeviceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHARDWAREOPTIMAZATION: {
        if ("layout/activity_hardware_optimazation_0".equals(tag)) {
          return new ActivityHardwareOptimazationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hardware_optimazation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSPOT: {
        if ("layout/activity_hotspot_0".equals(tag)) {
          return new ActivityHotspotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotspot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOWANTIRUBBING: {
        if ("layout/activity_how_anti_rubbing_0".equals(tag)) {
          return new ActivityHowAntiRubbingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_anti_rubbing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOWOPENLOCPERMISSION: {
        if ("layout/activity_how_open_loc_permission_0".equals(tag)) {
          return new ActivityHowOpenLocPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_open_loc_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDIOM: {
        if ("layout/activity_idiom_0".equals(tag)) {
          return new ActivityIdiomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIP: {
        if ("layout/activity_ip_0".equals(tag)) {
          return new ActivityIpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
      }
      // Like activity_data_count, this number was stored under a com.jallenia.base.R id, while the
      // tag it must match has the usual form.
      case  LAYOUT_ACTIVITYLOANRESULT: {
        if ("layout/activity_loan_result_0".equals(tag)) {
          return new ActivityLoanResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINMOBILE: {
        if ("layout/activity_login_mobile_0".equals(tag)) {
          return new ActivityLoginMobileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINONEKEY: {
        if ("layout/activity_login_one_key_0".equals(tag)) {
          return new ActivityLoginOneKeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWECHAT: {
        if ("layout/activity_login_wechat_0".equals(tag)) {
          return new ActivityLoginWechatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKPASSWORD: {
        if ("layout/activity_look_password_0".equals(tag)) {
          return new ActivityLookPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUCKY: {
        if ("layout/activity_lucky_0".equals(tag)) {
          return new ActivityLuckyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lucky is invalid. Received: " + tag);
      }
      // activity_main is number 23, and (23 - 1) / 50 = 0 keeps it in this group.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGES: {
        if ("layout/activity_messages_0".equals(tag)) {
          return new ActivityMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORK: {
        if ("layout/activity_net_work_0".equals(tag)) {
          return new ActivityNetWorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKSAFECHECK: {
        if ("layout/activity_net_work_safe_check_0".equals(tag)) {
          return new ActivityNetWorkSafeCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_work_safe_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOISECHECK: {
        if ("layout/activity_noise_check_0".equals(tag)) {
          return new ActivityNoiseCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noise_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINEDEVICES: {
        if ("layout/activity_online_devices_0".equals(tag)) {
          return new ActivityOnlineDevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPTIMAZATIONCOMPLETED: {
        if ("layout/activity_optimazation_completed_0".equals(tag)) {
          return new ActivityOptimazationCompletedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_optimazation_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPING: {
        if ("layout/activity_ping_0".equals(tag)) {
          return new ActivityPingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINGHISTORY: {
        if ("layout/activity_ping_history_0".equals(tag)) {
          return new ActivityPingHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIZEDETAIL: {
        if ("layout/activity_prize_detail_0".equals(tag)) {
          return new ActivityPrizeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prize_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODERESULT: {
        if ("layout/activity_qrcode_result_0".equals(tag)) {
          return new ActivityQrcodeResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVERED: {
        if ("layout/activity_remove_red_0".equals(tag)) {
          return new ActivityRemoveRedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_red is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNINGINTERNET: {
        if ("layout/activity_scanning_internet_0".equals(tag)) {
          return new ActivityScanningInternetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanning_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNALENHANCE: {
        if ("layout/activity_signal_enhance_0".equals(tag)) {
          return new ActivitySignalEnhanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signal_enhance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNALTESTING: {
        if ("layout/activity_signal_testing_0".equals(tag)) {
          return new ActivitySignalTestingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signal_testing is invalid. Received: " + tag);
      }
      // Numbers 40 and 41 (speed result, speed test) and 44 and 45 (gas price, unit convert) are
      // all keyed by com.jallenia.base.R ids, yet they are dispatched here like any other layout.
      case  LAYOUT_ACTIVITYSPEEDRESULT: {
        if ("layout/activity_speed_result_0".equals(tag)) {
          return new ActivitySpeedResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEEDTEST: {
        if ("layout/activity_speed_test_0".equals(tag)) {
          return new ActivitySpeedTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTSPEED: {
        if ("layout/activity_test_speed_0".equals(tag)) {
          return new ActivityTestSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODAYGASPRICE: {
        if ("layout/activity_today_gas_price_0".equals(tag)) {
          return new ActivityTodayGasPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_gas_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNITCONVERT: {
        if ("layout/activity_unit_convert_0".equals(tag)) {
          return new ActivityUnitConvertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNSHAREINTRO: {
        if ("layout/activity_unshare_intro_0".equals(tag)) {
          return new ActivityUnshareIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unshare_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELFARE: {
        if ("layout/activity_welfare_0".equals(tag)) {
          return new ActivityWelfareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFICLIENT: {
        if ("layout/activity_wifi_client_0".equals(tag)) {
          return new ActivityWifiClientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_client is invalid. Received: " + tag);
      }
      // Number 50 is the last one in this group: (50 - 1) / 50 = 0, while 51 gives 1 and goes to
      // group 1.
      case  LAYOUT_ACTIVITYWIFIGUARD: {
        if ("layout/activity_wifi_guard_0".equals(tag)) {
          return new ActivityWifiGuardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_guard is invalid. Received: " + tag);
      }
    }
    // Reached for any number outside 1 to 50. From getDataBinder that cannot happen, because index
    // 0 is computed only for 1 to 50.
    return null;
  }

  /**
   * Binds a single root view. It turns layoutId into an internal number, insists on a non-null
   * tag, and hands off to the group method that covers that number. A null result means this
   * mapper has no binding for the id. An exception means the id is known but the view's tag is
   * missing or belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block returns 0. The test below then fails and the
    // method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper. A view from an
      // unknown layout may therefore have no tag at all and still just yield null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here with a generic message. A non-null but wrong tag fails later,
        // inside a group method, with an IllegalArgumentException that names the layout.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Index 0 covers 1 to 50 and index 1 covers 51 to 63. No other index arises from the present
      // constants. Example: 52 (activity_withdraw) gives 51 / 50 = 1, so the first test fails and
      // the second one dispatches.
      if (methodIndex == 0) {
        return getDataBinderGroup0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return getDataBinderGroup1(component, view, localizedLayoutId, tag);
      }
    }
    // Also reached if methodIndex were 2 or more, which would need an internal number above 100.
    return null;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array returns null
   * before any lookup. For a known layoutId it only checks that the first view carries a tag.
   * Every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. Tags on the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same null-tag failure as the single-view overload. No tag comparison against the
        // layout's string follows.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: from a tag string such as "layout/item_message_0" to the
   * matching resource id, via InnerLayoutIdLookup. A null tag and a string missing from the map
   * both give 0, the same "not found" value used internally.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss. Returning early keeps the result 0 either
    // way without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so the null check must come before unboxing. Returning tmpVal
    // directly for an unknown tag would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id to its name via InnerBrLookup. Only id 0, "_all", is
   * registered, so any other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the adds below. The list is built anew on every call, so each call
    // returns fresh mapper instances and a separate list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Dependencies are the androidx base adapters, com.chad.library and three com.jallenia
    // modules. com.jallenia.base is also the module whose R supplies several ids in the tables
    // above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.base.DataBinderMapperImpl());
    result.add(new com.jallenia.sign_utils.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested class: its table is filled when the class is first used, which for this file
   * means the first convertBrIdToString call, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Sized for its single entry. Further puts would grow it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its resource id, the inverse of INTERNAL_LAYOUT_ID_LOOKUP combined
   * with the switch cases. The keys must be the same strings the cases compare against. A key
   * spelled differently here would make getLayoutId return 0 for a view that getDataBinder still
   * binds. Like InnerBrLookup, it is initialised on first use, from getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Entries follow the same alphabetical order as the constants, so the three lists can be
      // compared line by line. The HashMap itself keeps no order.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
      sKeys.put("layout/activity_capture_intro_0", R.layout.activity_capture_intro);
      sKeys.put("layout/activity_check_security_0", R.layout.activity_check_security);
      // Uses com.jallenia.base.R, matching the key used for this layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_data_count_0", com.jallenia.base.R.layout.activity_data_count);
      sKeys.put("layout/activity_data_monitor_0", R.layout.activity_data_monitor);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_hardware_optimazation_0", R.layout.activity_hardware_optimazation);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_hotspot_0", R.layout.activity_hotspot);
      sKeys.put("layout/activity_how_anti_rubbing_0", R.layout.activity_how_anti_rubbing);
      sKeys.put("layout/activity_how_open_loc_permission_0", R.layout.activity_how_open_loc_permission);
      sKeys.put("layout/activity_idiom_0", R.layout.activity_idiom);
      sKeys.put("layout/activity_ip_0", R.layout.activity_ip);
      sKeys.put("layout/activity_loan_result_0", com.jallenia.base.R.layout.activity_loan_result);
      sKeys.put("layout/activity_login_mobile_0", R.layout.activity_login_mobile);
      sKeys.put("layout/activity_login_one_key_0", R.layout.activity_login_one_key);
      sKeys.put("layout/activity_login_wechat_0", R.layout.activity_login_wechat);
      sKeys.put("layout/activity_look_password_0", R.layout.activity_look_password);
      sKeys.put("layout/activity_lucky_0", R.layout.activity_lucky);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_messages_0", R.layout.activity_messages);
      sKeys.put("layout/activity_net_work_0", R.layout.activity_net_work);
      sKeys.put("layout/activity_net_work_safe_check_0", R.layout.activity_net_work_safe_check);
      sKeys.put("layout/activity_noise_check_0", R.layout.activity_noise_check);
      sKeys.put("layout/activity_online_devices_0", R.layout.activity_online_devices);
      sKeys.put("layout/activity_optimazation_completed_0", R.layout.activity_optimazation_completed);
      sKeys.put("layout/activity_ping_0", R.layout.activity_ping);
      sKeys.put("layout/activity_ping_history_0", R.layout.activity_ping_history);
      sKeys.put("layout/activity_prize_detail_0", R.layout.activity_prize_detail);
      sKeys.put("layout/activity_qrcode_result_0", R.layout.activity_qrcode_result);
      sKeys.put("layout/activity_remove_red_0", R.layout.activity_remove_red);
      sKeys.put("layout/activity_scanning_internet_0", R.layout.activity_scanning_internet);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_signal_enhance_0", R.layout.activity_signal_enhance);
      sKeys.put("layout/activity_signal_testing_0", R.layout.activity_signal_testing);
      sKeys.put("layout/activity_speed_result_0", com.jallenia.base.R.layout.activity_speed_result);
      sKeys.put("layout/activity_speed_test_0", com.jallenia.base.R.layout.activity_speed_test);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_speed_0", R.layout.activity_test_speed);
      sKeys.put("layout/activity_today_gas_price_0", com.jallenia.base.R.layout.activity_today_gas_price);
      sKeys.put("layout/activity_unit_convert_0", com.jallenia.base.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_unshare_intro_0", R.layout.activity_unshare_intro);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_welfare_0", R.layout.activity_welfare);
      sKeys.put("layout/activity_wifi_client_0", R.layout.activity_wifi_client);
      sKeys.put("layout/activity_wifi_guard_0", R.layout.activity_wifi_guard);
      // From here the entries match the layouts handled by group 1. This table is not split by
      // group, because getLayoutId needs no dispatch.
      sKeys.put("layout/activity_wifi_unshare_0", R.layout.activity_wifi_unshare);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/custom_view_arc_progress_0", com.jallenia.base.R.layout.custom_view_arc_progress);
      sKeys.put("layout/dialog_getgold_0", R.layout.dialog_getgold);
      sKeys.put("layout/dialog_sign_0", R.layout.dialog_sign);
      sKeys.put("layout/fragment_loan_0", com.jallenia.base.R.layout.fragment_loan);
      sKeys.put("layout/fragment_lucky_0", R.layout.fragment_lucky);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      // Last of the 63 entries. Each tag string appears once, so no put overwrites another and the
      // map ends with exactly one key per layout.
      sKeys.put("layout/item_message_0", R.layout.item_message);
    }
  }
}
