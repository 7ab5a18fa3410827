package com.obnorel.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.databinding.ActivityAccountSecurityBindingImpl;
import com.obnorel.app.databinding.ActivityAnotherColumnBindingImpl;
import com.obnorel.app.databinding.ActivityBindPhoneBindingImpl;
import com.obnorel.app.databinding.ActivityExoLiveDetailsBindingImpl;
import com.obnorel.app.databinding.ActivityFzzrBindingImpl;
import com.obnorel.app.databinding.ActivityHomeBindingImpl;
import com.obnorel.app.databinding.ActivityImageBindingImpl;
import com.obnorel.app.databinding.ActivityIntergralBindingImpl;
import com.obnorel.app.databinding.ActivityLiveDetailsBindingImpl;
import com.obnorel.app.databinding.ActivityLiveVerifycodeBindingImpl;
import com.obnorel.app.databinding.ActivityLoginBindingImpl;
import com.obnorel.app.databinding.ActivityNewsDetailsBindingImpl;
import com.obnorel.app.databinding.ActivityPosterBindingImpl;
import com.obnorel.app.databinding.ActivityScanBindingImpl;
import com.obnorel.app.databinding.ActivitySearchBindingImpl;
import com.obnorel.app.databinding.ActivitySettingBindingImpl;
import com.obnorel.app.databinding.ActivityShellBindingImpl;
import com.obnorel.app.databinding.ActivitySpecialBindingImpl;
import com.obnorel.app.databinding.ActivitySplashBindingImpl;
import com.obnorel.app.databinding.ActivityUserinfoBindingImpl;
import com.obnorel.app.databinding.ActivityWemediaDetailBindingImpl;
import com.obnorel.app.databinding.ActivityWemediaDetailOBindingImpl;
import com.obnorel.app.databinding.CustomTitlebarBindingImpl;
import com.obnorel.app.databinding.FragmentArticlelistBindingImpl;
import com.obnorel.app.databinding.FragmentAttentionBindingImpl;
import com.obnorel.app.databinding.FragmentHasTabChildBindingImpl;
import com.obnorel.app.databinding.FragmentHomeBindingImpl;
import com.obnorel.app.databinding.FragmentListBindingImpl;
import com.obnorel.app.databinding.FragmentListCardBindingImpl;
import com.obnorel.app.databinding.FragmentMediaBindingImpl;
import com.obnorel.app.databinding.FragmentUsercenterBindingImpl;
import com.obnorel.app.databinding.FragmentWebBindingImpl;
import com.obnorel.app.databinding.HeaderWemediaDetailsBindingImpl;
import com.obnorel.app.databinding.HomeHeaderLayoutBindingImpl;
import com.obnorel.app.databinding.ItemFzzrBindingImpl;
import com.obnorel.app.databinding.ItemHomeMediaFzzrBindingImpl;
import com.obnorel.app.databinding.ItemHomeNatureBannerBindingImpl;
import com.obnorel.app.databinding.ItemHomeSpecialListBindingImpl;
import com.obnorel.app.databinding.ItemInsertRecyclerviewBindingImpl;
import com.obnorel.app.databinding.ItemInsertRecyclerviewCardBindingImpl;
import com.obnorel.app.databinding.ItemLevel0BindingImpl;
import com.obnorel.app.databinding.ItemLiveCommentBindingImpl;
import com.obnorel.app.databinding.ItemLiveNewsLivingBindingImpl;
import com.obnorel.app.databinding.ItemLiveNewsPlaybackBindingImpl;
import com.obnorel.app.databinding.ItemLiveNewsPlaybackRecyclerBindingImpl;
import com.obnorel.app.databinding.ItemLiveNewsPreviewBindingImpl;
import com.obnorel.app.databinding.ItemLivePicTextBindingImpl;
import com.obnorel.app.databinding.ItemMediaNewsArticleBindingImpl;
import com.obnorel.app.databinding.ItemMediaNewsVideosBindingImpl;
import com.obnorel.app.databinding.ItemMultilevel1BindingImpl;
import com.obnorel.app.databinding.ItemMultilevelBindingImpl;
import com.obnorel.app.databinding.ItemNewsArticleBindingImpl;
import com.obnorel.app.databinding.ItemNewsOtherRecyclerBindingImpl;
import com.obnorel.app.databinding.ItemNewsOtherRecyclerMediaBindingImpl;
import com.obnorel.app.databinding.ItemNewsSpecialsBindingImpl;
import com.obnorel.app.databinding.ItemNewsVideosBindingImpl;
import com.obnorel.app.databinding.ItemPicSetBindingImpl;
import com.obnorel.app.databinding.ItemRecommendMediaBindingImpl;
import com.obnorel.app.databinding.ItemSearchArticleBindingImpl;
import com.obnorel.app.databinding.ItemSpecialArticleOnlyImgBindingImpl;
import com.obnorel.app.databinding.ItemSpecialBannerLayoutBindingImpl;
import com.obnorel.app.databinding.ItemWemediaCategoryBindingImpl;
import com.obnorel.app.databinding.ItemWemediaNumBindingImpl;
import com.obnorel.app.databinding.LayoutAllColumnListBindingImpl;
import com.obnorel.app.databinding.LayoutAnotherColumnBindingImpl;
import com.obnorel.app.databinding.LayoutChangePwdBindingImpl;
import com.obnorel.app.databinding.LayoutCmsPublicWebviewBindingImpl;
import com.obnorel.app.databinding.LayoutColumnManageBindingImpl;
import com.obnorel.app.databinding.LayoutDialogAdvBindingImpl;
import com.obnorel.app.databinding.LayoutDialogBottomCommentBindingImpl;
import com.obnorel.app.databinding.LayoutListWemediaNumBindingImpl;
import com.obnorel.app.databinding.LayoutLiveSummaryBindingImpl;
import com.obnorel.app.databinding.LayoutRegistBindingImpl;
import com.obnorel.app.databinding.LayoutSearchConditionBindingImpl;
import com.obnorel.app.databinding.LayoutTestBindingImpl;
import com.obnorel.app.databinding.LayoutToolbarListBindingImpl;
import com.obnorel.app.databinding.LayoutWemediaBindingImpl;
import com.obnorel.app.databinding.NewsDetailBottomBindingImpl;
import com.obnorel.app.databinding.NewsDetailBottomNightBindingImpl;
import com.obnorel.app.databinding.SpeiclaTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the 80 binding layouts of this app. R.layout ids are translated to dense internal ids 1
 * to 80, and these choose the binding class. The root view's tag must equal the expected
 * "layout/<name>_0" string before a binding is created. Layouts outside the table produce null,
 * and tags outside it produce 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids must stay unique and consecutive from 1. Zero is reserved because it is what
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns for an unknown layout, and getDataBinder reads it as
   * "not handled here". The split at 50 in getDataBinder assumes each id's case sits in the
   * matching lookup method.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;

  private static final int LAYOUT_ACTIVITYANOTHERCOLUMN = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYEXOLIVEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYIMAGE = 6;

  private static final int LAYOUT_ACTIVITYINTERGRAL = 7;

  private static final int LAYOUT_ACTIVITYLIVEDETAILS = 8;

  private static final int LAYOUT_ACTIVITYLIVEVERIFYCODE = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 11;

  private static final int LAYOUT_ACTIVITYPOSTER = 12;

  private static final int LAYOUT_ACTIVITYSCAN = 13;

  private static final int LAYOUT_ACTIVITYSEARCH = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSHELL = 16;

  private static final int LAYOUT_ACTIVITYSPECIAL = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYUSERINFO = 19;

  private static final int LAYOUT_ACTIVITYWEMEDIADETAIL = 20;

  private static final int LAYOUT_ACTIVITYWEMEDIADETAILO = 21;

  private static final int LAYOUT_CUSTOMTITLEBAR = 22;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 23;

  private static final int LAYOUT_FRAGMENTATTENTION = 24;

  private static final int LAYOUT_FRAGMENTHASTABCHILD = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTLIST = 27;

  private static final int LAYOUT_FRAGMENTLISTCARD = 28;

  private static final int LAYOUT_FRAGMENTMEDIA = 29;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 30;

  private static final int LAYOUT_FRAGMENTWEB = 31;

  private static final int LAYOUT_HEADERWEMEDIADETAILS = 32;

  private static final int LAYOUT_HOMEHEADERLAYOUT = 33;

  private static final int LAYOUT_ITEMHOMEMEDIAFZZR = 34;

  private static final int LAYOUT_ITEMHOMENATUREBANNER = 35;

  private static final int LAYOUT_ITEMHOMESPECIALLIST = 36;

  private static final int LAYOUT_ITEMINSERTRECYCLERVIEW = 37;

  private static final int LAYOUT_ITEMINSERTRECYCLERVIEWCARD = 38;

  private static final int LAYOUT_ITEMLEVEL0 = 39;

  private static final int LAYOUT_ITEMLIVECOMMENT = 40;

  private static final int LAYOUT_ITEMLIVENEWSLIVING = 41;

  private static final int LAYOUT_ITEMLIVENEWSPLAYBACK = 42;

  private static final int LAYOUT_ITEMLIVENEWSPLAYBACKRECYCLER = 43;

  private static final int LAYOUT_ITEMLIVENEWSPREVIEW = 44;

  private static final int LAYOUT_ITEMLIVEPICTEXT = 45;

  private static final int LAYOUT_ITEMMEDIANEWSARTICLE = 46;

  private static final int LAYOUT_ITEMMEDIANEWSVIDEOS = 47;

  private static final int LAYOUT_ITEMMULTILEVEL = 48;

  private static final int LAYOUT_ITEMMULTILEVEL1 = 49;

  /**
   * 50 is the last id routed to internalGetViewDataBinding0, so its case has to stay in that
   * method.
   */
  private static final int LAYOUT_ITEMNEWSARTICLE = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1. Renumbering across this boundary
   * means moving the case to the other method as well, or the binding comes back null.
   */
  private static final int LAYOUT_ITEMNEWSOTHERRECYCLER = 51;

  private static final int LAYOUT_ITEMNEWSOTHERRECYCLERMEDIA = 52;

  private static final int LAYOUT_ITEMNEWSSPECIALS = 53;

  private static final int LAYOUT_ITEMNEWSVIDEOS = 54;

  private static final int LAYOUT_ITEMPICSET = 55;

  private static final int LAYOUT_ITEMRECOMMENDMEDIA = 56;

  private static final int LAYOUT_ITEMSEARCHARTICLE = 57;

  private static final int LAYOUT_ITEMSPECIALARTICLEONLYIMG = 58;

  private static final int LAYOUT_ITEMSPECIALBANNERLAYOUT = 59;

  private static final int LAYOUT_ITEMWEMEDIACATEGORY = 60;

  private static final int LAYOUT_ITEMWEMEDIANUM = 61;

  private static final int LAYOUT_LAYOUTALLCOLUMNLIST = 62;

  private static final int LAYOUT_LAYOUTANOTHERCOLUMN = 63;

  private static final int LAYOUT_LAYOUTCHANGEPWD = 64;

  private static final int LAYOUT_LAYOUTCMSPUBLICWEBVIEW = 65;

  private static final int LAYOUT_LAYOUTCOLUMNMANAGE = 66;

  private static final int LAYOUT_LAYOUTDIALOGADV = 67;

  private static final int LAYOUT_LAYOUTDIALOGBOTTOMCOMMENT = 68;

  private static final int LAYOUT_LAYOUTLISTWEMEDIANUM = 69;

  private static final int LAYOUT_LAYOUTLIVESUMMARY = 70;

  private static final int LAYOUT_LAYOUTREGIST = 71;

  private static final int LAYOUT_LAYOUTSEARCHCONDITION = 72;

  private static final int LAYOUT_LAYOUTTEST = 73;

  private static final int LAYOUT_LAYOUTTOOLBARLIST = 74;

  private static final int LAYOUT_LAYOUTWEMEDIA = 75;

  private static final int LAYOUT_NEWSDETAILBOTTOM = 76;

  private static final int LAYOUT_NEWSDETAILBOTTOMNIGHT = 77;

  private static final int LAYOUT_SPEICLATITLE = 78;

  private static final int LAYOUT_ACTIVITYFZZR = 79;

  private static final int LAYOUT_ITEMFZZR = 80;

  /**
   * Capacity 80 equals the number of layouts, so the puts below fit without the array growing.
   * Keys are R.layout resource ids and values are internal ids. A key put twice keeps only the
   * later value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Every layout added here also needs a case in one of the lookup methods and a tag entry in
    // InnerLayoutIdLookup. A layout registered here without a case gets null from getDataBinder.
    // One without a tag entry gets 0 from getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_another_column, LAYOUT_ACTIVITYANOTHERCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exo_live_details, LAYOUT_ACTIVITYEXOLIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intergral, LAYOUT_ACTIVITYINTERGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_details, LAYOUT_ACTIVITYLIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_verifycode, LAYOUT_ACTIVITYLIVEVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poster, LAYOUT_ACTIVITYPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shell, LAYOUT_ACTIVITYSHELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wemedia_detail, LAYOUT_ACTIVITYWEMEDIADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wemedia_detail_o, LAYOUT_ACTIVITYWEMEDIADETAILO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_titlebar, LAYOUT_CUSTOMTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_articlelist, LAYOUT_FRAGMENTARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention, LAYOUT_FRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_has_tab_child, LAYOUT_FRAGMENTHASTABCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_card, LAYOUT_FRAGMENTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_wemedia_details, LAYOUT_HEADERWEMEDIADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_layout, LAYOUT_HOMEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_media_fzzr, LAYOUT_ITEMHOMEMEDIAFZZR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_nature_banner, LAYOUT_ITEMHOMENATUREBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_special_list, LAYOUT_ITEMHOMESPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insert_recyclerview, LAYOUT_ITEMINSERTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insert_recyclerview_card, LAYOUT_ITEMINSERTRECYCLERVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_0, LAYOUT_ITEMLEVEL0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_comment, LAYOUT_ITEMLIVECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_news_living, LAYOUT_ITEMLIVENEWSLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_news_playback, LAYOUT_ITEMLIVENEWSPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_news_playback_recycler, LAYOUT_ITEMLIVENEWSPLAYBACKRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_news_preview, LAYOUT_ITEMLIVENEWSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_pic_text, LAYOUT_ITEMLIVEPICTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_news_article, LAYOUT_ITEMMEDIANEWSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_news_videos, LAYOUT_ITEMMEDIANEWSVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multilevel, LAYOUT_ITEMMULTILEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multilevel_1, LAYOUT_ITEMMULTILEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_article, LAYOUT_ITEMNEWSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_other_recycler, LAYOUT_ITEMNEWSOTHERRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_other_recycler_media, LAYOUT_ITEMNEWSOTHERRECYCLERMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_specials, LAYOUT_ITEMNEWSSPECIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_videos, LAYOUT_ITEMNEWSVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_set, LAYOUT_ITEMPICSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_media, LAYOUT_ITEMRECOMMENDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_article, LAYOUT_ITEMSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_article_only_img, LAYOUT_ITEMSPECIALARTICLEONLYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_banner_layout, LAYOUT_ITEMSPECIALBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wemedia_category, LAYOUT_ITEMWEMEDIACATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wemedia_num, LAYOUT_ITEMWEMEDIANUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_column_list, LAYOUT_LAYOUTALLCOLUMNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_another_column, LAYOUT_LAYOUTANOTHERCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_pwd, LAYOUT_LAYOUTCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cms_public_webview, LAYOUT_LAYOUTCMSPUBLICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_column_manage, LAYOUT_LAYOUTCOLUMNMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_adv, LAYOUT_LAYOUTDIALOGADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_bottom_comment, LAYOUT_LAYOUTDIALOGBOTTOMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_wemedia_num, LAYOUT_LAYOUTLISTWEMEDIANUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_summary, LAYOUT_LAYOUTLIVESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_regist, LAYOUT_LAYOUTREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_condition, LAYOUT_LAYOUTSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test, LAYOUT_LAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_list, LAYOUT_LAYOUTTOOLBARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wemedia, LAYOUT_LAYOUTWEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_bottom, LAYOUT_NEWSDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_bottom_night, LAYOUT_NEWSDETAILBOTTOMNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speicla_title, LAYOUT_SPEICLATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fzzr, LAYOUT_ACTIVITYFZZR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fzzr, LAYOUT_ITEMFZZR);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts exactly one tag string and
   * throws IllegalArgumentException for any other. A view whose root tag names a different layout
   * therefore fails with the received tag in the message, instead of getting a binding for the
   * wrong view tree.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        // The accepted tag is the layout name with "layout/" before it and "_0" after it. A tag
        // that differs in any character, including letter case, reaches the throw below.
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANOTHERCOLUMN: {
        if ("layout/activity_another_column_0".equals(tag)) {
          return new ActivityAnotherColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_another_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXOLIVEDETAILS: {
        if ("layout/activity_exo_live_details_0".equals(tag)) {
          return new ActivityExoLiveDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exo_live_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new ActivityImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERGRAL: {
        if ("layout/activity_intergral_0".equals(tag)) {
          return new ActivityIntergralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intergral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEDETAILS: {
        if ("layout/activity_live_details_0".equals(tag)) {
          return new ActivityLiveDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEVERIFYCODE: {
        if ("layout/activity_live_verifycode_0".equals(tag)) {
          return new ActivityLiveVerifycodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_verifycode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAILS: {
        if ("layout/activity_news_details_0".equals(tag)) {
          return new ActivityNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTER: {
        if ("layout/activity_poster_0".equals(tag)) {
          return new ActivityPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHELL: {
        if ("layout/activity_shell_0".equals(tag)) {
          return new ActivityShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIAL: {
        if ("layout/activity_special_0".equals(tag)) {
          return new ActivitySpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_userinfo_0".equals(tag)) {
          return new ActivityUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEMEDIADETAIL: {
        if ("layout/activity_wemedia_detail_0".equals(tag)) {
          return new ActivityWemediaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wemedia_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEMEDIADETAILO: {
        if ("layout/activity_wemedia_detail_o_0".equals(tag)) {
          return new ActivityWemediaDetailOBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wemedia_detail_o is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTITLEBAR: {
        if ("layout/custom_titlebar_0".equals(tag)) {
          return new CustomTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLELIST: {
        if ("layout/fragment_articlelist_0".equals(tag)) {
          return new FragmentArticlelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_articlelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTATTENTION: {
        if ("layout/fragment_attention_0".equals(tag)) {
          return new FragmentAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHASTABCHILD: {
        if ("layout/fragment_has_tab_child_0".equals(tag)) {
          return new FragmentHasTabChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_has_tab_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTCARD: {
        if ("layout/fragment_list_card_0".equals(tag)) {
          return new FragmentListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIA: {
        if ("layout/fragment_media_0".equals(tag)) {
          return new FragmentMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCENTER: {
        if ("layout/fragment_usercenter_0".equals(tag)) {
          return new FragmentUsercenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERWEMEDIADETAILS: {
        if ("layout/header_wemedia_details_0".equals(tag)) {
          return new HeaderWemediaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_wemedia_details is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEADERLAYOUT: {
        if ("layout/home_header_layout_0".equals(tag)) {
          return new HomeHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMEDIAFZZR: {
        if ("layout/item_home_media_fzzr_0".equals(tag)) {
          return new ItemHomeMediaFzzrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_media_fzzr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENATUREBANNER: {
        if ("layout/item_home_nature_banner_0".equals(tag)) {
          return new ItemHomeNatureBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_nature_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESPECIALLIST: {
        if ("layout/item_home_special_list_0".equals(tag)) {
          return new ItemHomeSpecialListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_special_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSERTRECYCLERVIEW: {
        if ("layout/item_insert_recyclerview_0".equals(tag)) {
          return new ItemInsertRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insert_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSERTRECYCLERVIEWCARD: {
        if ("layout/item_insert_recyclerview_card_0".equals(tag)) {
          return new ItemInsertRecyclerviewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insert_recyclerview_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEVEL0: {
        // The "_0" suffix is added even though the layout name already ends in "_0", so the
        // accepted tag ends in "_0_0". item_multilevel_1 below follows the same rule and ends in
        // "_1_0".
        if ("layout/item_level_0_0".equals(tag)) {
          return new ItemLevel0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVECOMMENT: {
        if ("layout/item_live_comment_0".equals(tag)) {
          return new ItemLiveCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVENEWSLIVING: {
        if ("layout/item_live_news_living_0".equals(tag)) {
          return new ItemLiveNewsLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_news_living is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVENEWSPLAYBACK: {
        if ("layout/item_live_news_playback_0".equals(tag)) {
          return new ItemLiveNewsPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_news_playback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVENEWSPLAYBACKRECYCLER: {
        if ("layout/item_live_news_playback_recycler_0".equals(tag)) {
          return new ItemLiveNewsPlaybackRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_news_playback_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVENEWSPREVIEW: {
        if ("layout/item_live_news_preview_0".equals(tag)) {
          return new ItemLiveNewsPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_news_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEPICTEXT: {
        if ("layout/item_live_pic_text_0".equals(tag)) {
          return new ItemLivePicTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_pic_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIANEWSARTICLE: {
        if ("layout/item_media_news_article_0".equals(tag)) {
          return new ItemMediaNewsArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_news_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIANEWSVIDEOS: {
        if ("layout/item_media_news_videos_0".equals(tag)) {
          return new ItemMediaNewsVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_news_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTILEVEL: {
        if ("layout/item_multilevel_0".equals(tag)) {
          return new ItemMultilevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multilevel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTILEVEL1: {
        if ("layout/item_multilevel_1_0".equals(tag)) {
          return new ItemMultilevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multilevel_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSARTICLE: {
        if ("layout/item_news_article_0".equals(tag)) {
          return new ItemNewsArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_article is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder routes by range, so calls through it
    // do not arrive here. A constant moved past 50 without moving its case would end here as null.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 80, with the same one-tag-per-case rule as
   * internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMNEWSOTHERRECYCLER: {
        if ("layout/item_news_other_recycler_0".equals(tag)) {
          return new ItemNewsOtherRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_other_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSOTHERRECYCLERMEDIA: {
        if ("layout/item_news_other_recycler_media_0".equals(tag)) {
          return new ItemNewsOtherRecyclerMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_other_recycler_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSSPECIALS: {
        if ("layout/item_news_specials_0".equals(tag)) {
          return new ItemNewsSpecialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_specials is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSVIDEOS: {
        if ("layout/item_news_videos_0".equals(tag)) {
          return new ItemNewsVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICSET: {
        if ("layout/item_pic_set_0".equals(tag)) {
          return new ItemPicSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDMEDIA: {
        if ("layout/item_recommend_media_0".equals(tag)) {
          return new ItemRecommendMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHARTICLE: {
        if ("layout/item_search_article_0".equals(tag)) {
          return new ItemSearchArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALARTICLEONLYIMG: {
        if ("layout/item_special_article_only_img_0".equals(tag)) {
          return new ItemSpecialArticleOnlyImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_article_only_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALBANNERLAYOUT: {
        if ("layout/item_special_banner_layout_0".equals(tag)) {
          return new ItemSpecialBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEMEDIACATEGORY: {
        if ("layout/item_wemedia_category_0".equals(tag)) {
          return new ItemWemediaCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wemedia_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEMEDIANUM: {
        if ("layout/item_wemedia_num_0".equals(tag)) {
          return new ItemWemediaNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wemedia_num is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLCOLUMNLIST: {
        if ("layout/layout_all_column_list_0".equals(tag)) {
          return new LayoutAllColumnListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_column_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANOTHERCOLUMN: {
        if ("layout/layout_another_column_0".equals(tag)) {
          return new LayoutAnotherColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_another_column is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEPWD: {
        if ("layout/layout_change_pwd_0".equals(tag)) {
          return new LayoutChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCMSPUBLICWEBVIEW: {
        if ("layout/layout_cms_public_webview_0".equals(tag)) {
          return new LayoutCmsPublicWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cms_public_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOLUMNMANAGE: {
        if ("layout/layout_column_manage_0".equals(tag)) {
          return new LayoutColumnManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_column_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGADV: {
        if ("layout/layout_dialog_adv_0".equals(tag)) {
          return new LayoutDialogAdvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_adv is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGBOTTOMCOMMENT: {
        if ("layout/layout_dialog_bottom_comment_0".equals(tag)) {
          return new LayoutDialogBottomCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_bottom_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTWEMEDIANUM: {
        if ("layout/layout_list_wemedia_num_0".equals(tag)) {
          return new LayoutListWemediaNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_wemedia_num is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESUMMARY: {
        if ("layout/layout_live_summary_0".equals(tag)) {
          return new LayoutLiveSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREGIST: {
        if ("layout/layout_regist_0".equals(tag)) {
          return new LayoutRegistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_regist is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHCONDITION: {
        if ("layout/layout_search_condition_0".equals(tag)) {
          return new LayoutSearchConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEST: {
        if ("layout/layout_test_0".equals(tag)) {
          return new LayoutTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARLIST: {
        if ("layout/layout_toolbar_list_0".equals(tag)) {
          return new LayoutToolbarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEMEDIA: {
        if ("layout/layout_wemedia_0".equals(tag)) {
          return new LayoutWemediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wemedia is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDETAILBOTTOM: {
        if ("layout/news_detail_bottom_0".equals(tag)) {
          return new NewsDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_detail_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDETAILBOTTOMNIGHT: {
        if ("layout/news_detail_bottom_night_0".equals(tag)) {
          return new NewsDetailBottomNightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_detail_bottom_night is invalid. Received: " + tag);
      }
      case  LAYOUT_SPEICLATITLE: {
        if ("layout/speicla_title_0".equals(tag)) {
          return new SpeiclaTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for speicla_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFZZR: {
        if ("layout/activity_fzzr_0".equals(tag)) {
          return new ActivityFzzrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fzzr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFZZR: {
        if ("layout/item_fzzr_0".equals(tag)) {
          return new ItemFzzrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fzzr is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 80, which getDataBinder does not send here.
    return null;
  }

  /**
   * Returns a binding for a single-root view, or null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it throws RuntimeException on a null tag and
   * IllegalArgumentException on a tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and the internal ids start at 1, so
    // only a positive value means this mapper knows the layout. Any other layout id falls through
    // to the final null without the view's tag ever being read.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is consulted. It is compared verbatim against one string per
      // layout in the lookup methods.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before dispatch, so the lookup methods never receive null
      // and their messages never print "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 land here, since (1 - 1) / 50 and (50 - 1) / 50 both give 0 under integer
        // division. An internal id above 100 would give 2, match no case and end in null.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 80 land here: (51 - 1) / 50 = 1 and (80 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper does not handle the layout; collectDependencies names the other
    // mapper involved.
    return null;
  }

  /**
   * Multi-root form of getDataBinder. For every input it returns null or throws on a null tag on
   * the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws even though no later step reads
      // the tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a layout this mapper knows, the method still ends in null
      // once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, with 0 meaning unknown or null.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching HashMap.get. 0 is also the result for any tag missing
    // from the table, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first initializes InnerLayoutIdLookup. Its 80 entries are therefore
    // built the first time a tag is looked up, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id, or null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns "_all" for 0 and null for every other id, because
    // SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be combined with this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The baseAdapters mapper is the single dependency. Layouts that INTERNAL_LAYOUT_ID_LOOKUP
    // does not hold are left to mappers such as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the switch cases: maps each root tag string to its R.layout id. Held in a nested
   * class so the map is built on first use of getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 80 up to a table of 128 buckets. At the default load factor of 0.75 the
     * resize threshold is 96, so the 80 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      sKeys.put("layout/activity_account_security_0", com.obnorel.app.R.layout.activity_account_security);
      sKeys.put("layout/activity_another_column_0", com.obnorel.app.R.layout.activity_another_column);
      sKeys.put("layout/activity_bind_phone_0", com.obnorel.app.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_exo_live_details_0", com.obnorel.app.R.layout.activity_exo_live_details);
      sKeys.put("layout/activity_home_0", com.obnorel.app.R.layout.activity_home);
      sKeys.put("layout/activity_image_0", com.obnorel.app.R.layout.activity_image);
      sKeys.put("layout/activity_intergral_0", com.obnorel.app.R.layout.activity_intergral);
      sKeys.put("layout/activity_live_details_0", com.obnorel.app.R.layout.activity_live_details);
      sKeys.put("layout/activity_live_verifycode_0", com.obnorel.app.R.layout.activity_live_verifycode);
      sKeys.put("layout/activity_login_0", com.obnorel.app.R.layout.activity_login);
      sKeys.put("layout/activity_news_details_0", com.obnorel.app.R.layout.activity_news_details);
      sKeys.put("layout/activity_poster_0", com.obnorel.app.R.layout.activity_poster);
      sKeys.put("layout/activity_scan_0", com.obnorel.app.R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", com.obnorel.app.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.obnorel.app.R.layout.activity_setting);
      sKeys.put("layout/activity_shell_0", com.obnorel.app.R.layout.activity_shell);
      sKeys.put("layout/activity_special_0", com.obnorel.app.R.layout.activity_special);
      sKeys.put("layout/activity_splash_0", com.obnorel.app.R.layout.activity_splash);
      sKeys.put("layout/activity_userinfo_0", com.obnorel.app.R.layout.activity_userinfo);
      sKeys.put("layout/activity_wemedia_detail_0", com.obnorel.app.R.layout.activity_wemedia_detail);
      sKeys.put("layout/activity_wemedia_detail_o_0", com.obnorel.app.R.layout.activity_wemedia_detail_o);
      sKeys.put("layout/custom_titlebar_0", com.obnorel.app.R.layout.custom_titlebar);
      sKeys.put("layout/fragment_articlelist_0", com.obnorel.app.R.layout.fragment_articlelist);
      sKeys.put("layout/fragment_attention_0", com.obnorel.app.R.layout.fragment_attention);
      sKeys.put("layout/fragment_has_tab_child_0", com.obnorel.app.R.layout.fragment_has_tab_child);
      sKeys.put("layout/fragment_home_0", com.obnorel.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_list_0", com.obnorel.app.R.layout.fragment_list);
      sKeys.put("layout/fragment_list_card_0", com.obnorel.app.R.layout.fragment_list_card);
      sKeys.put("layout/fragment_media_0", com.obnorel.app.R.layout.fragment_media);
      sKeys.put("layout/fragment_usercenter_0", com.obnorel.app.R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_web_0", com.obnorel.app.R.layout.fragment_web);
      sKeys.put("layout/header_wemedia_details_0", com.obnorel.app.R.layout.header_wemedia_details);
      sKeys.put("layout/home_header_layout_0", com.obnorel.app.R.layout.home_header_layout);
      sKeys.put("layout/item_home_media_fzzr_0", com.obnorel.app.R.layout.item_home_media_fzzr);
      sKeys.put("layout/item_home_nature_banner_0", com.obnorel.app.R.layout.item_home_nature_banner);
      sKeys.put("layout/item_home_special_list_0", com.obnorel.app.R.layout.item_home_special_list);
      sKeys.put("layout/item_insert_recyclerview_0", com.obnorel.app.R.layout.item_insert_recyclerview);
      sKeys.put("layout/item_insert_recyclerview_card_0", com.obnorel.app.R.layout.item_insert_recyclerview_card);
      // This key must match the tag string in the LAYOUT_ITEMLEVEL0 case character for character.
      // If the two drift apart, getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/item_level_0_0", com.obnorel.app.R.layout.item_level_0);
      sKeys.put("layout/item_live_comment_0", com.obnorel.app.R.layout.item_live_comment);
      sKeys.put("layout/item_live_news_living_0", com.obnorel.app.R.layout.item_live_news_living);
      sKeys.put("layout/item_live_news_playback_0", com.obnorel.app.R.layout.item_live_news_playback);
      sKeys.put("layout/item_live_news_playback_recycler_0", com.obnorel.app.R.layout.item_live_news_playback_recycler);
      sKeys.put("layout/item_live_news_preview_0", com.obnorel.app.R.layout.item_live_news_preview);
      sKeys.put("layout/item_live_pic_text_0", com.obnorel.app.R.layout.item_live_pic_text);
      sKeys.put("layout/item_media_news_article_0", com.obnorel.app.R.layout.item_media_news_article);
      sKeys.put("layout/item_media_news_videos_0", com.obnorel.app.R.layout.item_media_news_videos);
      sKeys.put("layout/item_multilevel_0", com.obnorel.app.R.layout.item_multilevel);
      sKeys.put("layout/item_multilevel_1_0", com.obnorel.app.R.layout.item_multilevel_1);
      sKeys.put("layout/item_news_article_0", com.obnorel.app.R.layout.item_news_article);
      sKeys.put("layout/item_news_other_recycler_0", com.obnorel.app.R.layout.item_news_other_recycler);
      sKeys.put("layout/item_news_other_recycler_media_0", com.obnorel.app.R.layout.item_news_other_recycler_media);
      sKeys.put("layout/item_news_specials_0", com.obnorel.app.R.layout.item_news_specials);
      sKeys.put("layout/item_news_videos_0", com.obnorel.app.R.layout.item_news_videos);
      sKeys.put("layout/item_pic_set_0", com.obnorel.app.R.layout.item_pic_set);
      sKeys.put("layout/item_recommend_media_0", com.obnorel.app.R.layout.item_recommend_media);
      sKeys.put("layout/item_search_article_0", com.obnorel.app.R.layout.item_search_article);
      sKeys.put("layout/item_special_article_only_img_0", com.obnorel.app.R.layout.item_special_article_only_img);
      sKeys.put("layout/item_special_banner_layout_0", com.obnorel.app.R.layout.item_special_banner_layout);
      sKeys.put("layout/item_wemedia_category_0", com.obnorel.app.R.layout.item_wemedia_category);
      sKeys.put("layout/item_wemedia_num_0", com.obnorel.app.R.layout.item_wemedia_num);
      sKeys.put("layout/layout_all_column_list_0", com.obnorel.app.R.layout.layout_all_column_list);
      sKeys.put("layout/layout_another_column_0", com.obnorel.app.R.layout.layout_another_column);
      sKeys.put("layout/layout_change_pwd_0", com.obnorel.app.R.layout.layout_change_pwd);
      sKeys.put("layout/layout_cms_public_webview_0", com.obnorel.app.R.layout.layout_cms_public_webview);
      sKeys.put("layout/layout_column_manage_0", com.obnorel.app.R.layout.layout_column_manage);
      sKeys.put("layout/layout_dialog_adv_0", com.obnorel.app.R.layout.layout_dialog_adv);
      sKeys.put("layout/layout_dialog_bottom_comment_0", com.obnorel.app.R.layout.layout_dialog_bottom_comment);
      sKeys.put("layout/layout_list_wemedia_num_0", com.obnorel.app.R.layout.layout_list_wemedia_num);
      sKeys.put("layout/layout_live_summary_0", com.obnorel.app.R.layout.layout_live_summary);
      sKeys.put("layout/layout_regist_0", com.obnorel.app.R.layout.layout_regist);
      sKeys.put("layout/layout_search_condition_0", com.obnorel.app.R.layout.layout_search_condition);
      sKeys.put("layout/layout_test_0", com.obnorel.app.R.layout.layout_test);
      sKeys.put("layout/layout_toolbar_list_0", com.obnorel.app.R.layout.layout_toolbar_list);
      sKeys.put("layout/layout_wemedia_0", com.obnorel.app.R.layout.layout_wemedia);
      sKeys.put("layout/news_detail_bottom_0", com.obnorel.app.R.layout.news_detail_bottom);
      sKeys.put("layout/news_detail_bottom_night_0", com.obnorel.app.R.layout.news_detail_bottom_night);
      sKeys.put("layout/speicla_title_0", com.obnorel.app.R.layout.speicla_title);
      sKeys.put("layout/activity_fzzr_0", com.obnorel.app.R.layout.activity_fzzr);
      sKeys.put("layout/item_fzzr_0", com.obnorel.app.R.layout.item_fzzr);
    }
  }

  /**
   * Maps binding variable ids to names for convertBrIdToString. Held in a nested class so it is
   * built on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to the name "_all"; no other id is registered.
      sKeys.put(0, "_all");
    }
  }
}
