/*
 * Maps Android layout resource ids and root-view tags to concrete data-binding classes for 28
 * layouts. getDataBinder translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * internal number. The switch uses that number to pick a binding class, after checking the root
 * view's tag against the one expected "layout/<name>_0" string. getLayoutId runs the other way,
 * from such a tag back to the resource id, through InnerLayoutIdLookup. Three tables share the
 * same set of layouts: the internal constants with their lookup, the switch cases, and the tag
 * map. A layout added to one of them has to be added to all three, in matching form.
 */
package com.pririnia.tamilvideostatus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnia.tamilvideostatus.databinding.ActivityFavoriteActvityBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityFollowingBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityFullViewBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityGalleryBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityGalleryFullViewBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityInstagramBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityLoginBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityMain2BindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityMultiAccountBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivitySearchUserBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivitySettingsBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityStoryFeedDetailBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityWebviewLoginBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ActivityfullView2BindingImpl;
import com.pririnia.tamilvideostatus.databinding.FragmentFollowingBindingImpl;
import com.pririnia.tamilvideostatus.databinding.FragmentHistoryBindingImpl;
import com.pririnia.tamilvideostatus.databinding.FragmentStoryBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ItemFollowingUserListBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ItemMultiAccountBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ItemRecentBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ItemTimelineBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ItemUserListBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ItemsFileViewBindingImpl;
import com.pririnia.tamilvideostatus.databinding.ItemsWhatsappViewBindingImpl;
import com.pririnia.tamilvideostatus.databinding.LayoutDrawerBindingImpl;
import com.pririnia.tamilvideostatus.databinding.LayoutHeaderBindingImpl;
import com.pririnia.tamilvideostatus.databinding.LayoutHowToBindingImpl;
import com.pririnia.tamilvideostatus.databinding.LayoutNewUiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper; each override answers one kind of
 * per-layout or per-id query, and one more lists the single dependency mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 28 with no gaps and none of them is 0, because 0 is what
   * SparseIntArray.get returns for a missing key and getDataBinder reads it as "layout not handled
   * here".
   */
  private static final int LAYOUT_ACTIVITYFAVORITEACTVITY = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWING = 2;

  private static final int LAYOUT_ACTIVITYFULLVIEW = 3;

  private static final int LAYOUT_ACTIVITYGALLERY = 4;

  private static final int LAYOUT_ACTIVITYGALLERYFULLVIEW = 5;

  private static final int LAYOUT_ACTIVITYINSTAGRAM = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN2 = 8;

  private static final int LAYOUT_ACTIVITYMULTIACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYSEARCHUSER = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYSTORYFEEDDETAIL = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEWLOGIN = 13;

  private static final int LAYOUT_ACTIVITYFULLVIEW2 = 14;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 15;

  private static final int LAYOUT_FRAGMENTHISTORY = 16;

  private static final int LAYOUT_FRAGMENTSTORY = 17;

  private static final int LAYOUT_ITEMFOLLOWINGUSERLIST = 18;

  private static final int LAYOUT_ITEMMULTIACCOUNT = 19;

  private static final int LAYOUT_ITEMRECENT = 20;

  private static final int LAYOUT_ITEMTIMELINE = 21;

  private static final int LAYOUT_ITEMUSERLIST = 22;

  private static final int LAYOUT_ITEMSFILEVIEW = 23;

  private static final int LAYOUT_ITEMSWHATSAPPVIEW = 24;

  private static final int LAYOUT_LAYOUTDRAWER = 25;

  private static final int LAYOUT_LAYOUTHEADER = 26;

  private static final int LAYOUT_LAYOUTHOWTO = 27;

  /**
   * Highest internal number; it equals the initial capacity given to both lookup tables, 28.
   */
  private static final int LAYOUT_LAYOUTNEWUI = 28;

  /**
   * Maps a resource id to its internal number. Resource ids are large, scattered ints, so a sparse
   * map is used instead of indexing an array by id; the static block below fills it once, when the
   * class is initialized, before any method can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each layout gets exactly one entry. A layout whose id is not put here is never reached by
    // the switch, even if it has a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_actvity, LAYOUT_ACTIVITYFAVORITEACTVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_following, LAYOUT_ACTIVITYFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_full_view, LAYOUT_ACTIVITYGALLERYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instagram, LAYOUT_ACTIVITYINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_account, LAYOUT_ACTIVITYMULTIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_feed_detail, LAYOUT_ACTIVITYSTORYFEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_login, LAYOUT_ACTIVITYWEBVIEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityfull_view2, LAYOUT_ACTIVITYFULLVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_following_user_list, LAYOUT_ITEMFOLLOWINGUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_account, LAYOUT_ITEMMULTIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent, LAYOUT_ITEMRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline, LAYOUT_ITEMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_whatsapp_view, LAYOUT_ITEMSWHATSAPPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_how_to, LAYOUT_LAYOUTHOWTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_ui, LAYOUT_LAYOUTNEWUI);
  }

  /**
   * Builds the binding for a single root view. Example: with R.layout.item_recent the lookup
   * yields 20 and the switch reaches LAYOUT_ITEMRECENT. If the view's tag is
   * "layout/item_recent_0", an ItemRecentBindingImpl is built on that view; with any other tag the
   * method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any id not put in the static block above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids that are not mapped skip the tag check and the switch and fall through to the final null
    // return.
    if(localizedLayoutId > 0) {
      // The root view's tag is checked against one expected string per layout before any binding
      // class is built.
      final Object tag = view.getTag();
      // For every mapped layout, a root view without a tag fails here with a RuntimeException,
      // before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string ending in "_0" for its own layout. A match returns a
      // new binding built from the component and view; anything else throws
      // IllegalArgumentException naming the layout and the tag received. No case falls through,
      // since each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAVORITEACTVITY: {
          if ("layout/activity_favorite_actvity_0".equals(tag)) {
            return new ActivityFavoriteActvityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_actvity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWING: {
          if ("layout/activity_following_0".equals(tag)) {
            return new ActivityFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLVIEW: {
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYFULLVIEW: {
          if ("layout/activity_gallery_full_view_0".equals(tag)) {
            return new ActivityGalleryFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTAGRAM: {
          if ("layout/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIACCOUNT: {
          if ("layout/activity_multi_account_0".equals(tag)) {
            return new ActivityMultiAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHUSER: {
          if ("layout/activity_search_user_0".equals(tag)) {
            return new ActivitySearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYFEEDDETAIL: {
          if ("layout/activity_story_feed_detail_0".equals(tag)) {
            return new ActivityStoryFeedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_feed_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWLOGIN: {
          if ("layout/activity_webview_login_0".equals(tag)) {
            return new ActivityWebviewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_login is invalid. Received: " + tag);
        }
        // This layout's tag is "layout/activityfull_view2_0", with no underscore after "activity",
        // so it is a different string from the activity_full_view tag in case 3.
        case  LAYOUT_ACTIVITYFULLVIEW2: {
          if ("layout/activityfull_view2_0".equals(tag)) {
            return new ActivityfullView2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activityfull_view2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWING: {
          if ("layout/fragment_following_0".equals(tag)) {
            return new FragmentFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORY: {
          if ("layout/fragment_story_0".equals(tag)) {
            return new FragmentStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWINGUSERLIST: {
          if ("layout/item_following_user_list_0".equals(tag)) {
            return new ItemFollowingUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_following_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIACCOUNT: {
          if ("layout/item_multi_account_0".equals(tag)) {
            return new ItemMultiAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENT: {
          if ("layout/item_recent_0".equals(tag)) {
            return new ItemRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINE: {
          if ("layout/item_timeline_0".equals(tag)) {
            return new ItemTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFILEVIEW: {
          if ("layout/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWHATSAPPVIEW: {
          if ("layout/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAWER: {
          if ("layout/layout_drawer_0".equals(tag)) {
            return new LayoutDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOWTO: {
          if ("layout/layout_how_to_0".equals(tag)) {
            return new LayoutHowToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_how_to is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWUI: {
          if ("layout/layout_new_ui_0".equals(tag)) {
            return new LayoutNewUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_ui is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; for any mapped id,
    // numbers 1 to 28, the switch has already returned or thrown.
    return null;
  }

  /**
   * Variant that takes several root views, with views[0] supplying the tag. For the layouts here
   * it returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      // For a mapped layout, a missing tag on the first view throws just as in the single-view
      // method; a tag that is present still ends at the null return, since no switch follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id through InnerLayoutIdLookup. Example:
   * "layout/fragment_story_0" gives R.layout.fragment_story, while null or an unknown tag such as
   * "layout/fragment_story_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap lookup on the exact tag text, so case and the "_0" suffix must match the stored key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns 0 here instead of failing when a null Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id into its name. Only id 0, mapped to "_all", is known, and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list with one element, a new instance of the androidx base-adapters
   * DataBinderMapperImpl. That class has the same simple name as this one but lives in the library
   * package, which is why its full name is written out.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in a nested class, so Java initializes it only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry: id 0 with the name "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table, the reverse of the tag checks in getDataBinder. As a nested class it
   * is initialized on the first getLayoutId call with a non-null tag, since a null tag returns
   * before sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 28 matches the number of entries. Each tag string must be identical to the
     * one its switch case compares against, or getLayoutId and getDataBinder will disagree about
     * that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_favorite_actvity_0", R.layout.activity_favorite_actvity);
      sKeys.put("layout/activity_following_0", R.layout.activity_following);
      sKeys.put("layout/activity_full_view_0", R.layout.activity_full_view);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_full_view_0", R.layout.activity_gallery_full_view);
      sKeys.put("layout/activity_instagram_0", R.layout.activity_instagram);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_multi_account_0", R.layout.activity_multi_account);
      sKeys.put("layout/activity_search_user_0", R.layout.activity_search_user);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_story_feed_detail_0", R.layout.activity_story_feed_detail);
      sKeys.put("layout/activity_webview_login_0", R.layout.activity_webview_login);
      sKeys.put("layout/activityfull_view2_0", R.layout.activityfull_view2);
      sKeys.put("layout/fragment_following_0", R.layout.fragment_following);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_story_0", R.layout.fragment_story);
      sKeys.put("layout/item_following_user_list_0", R.layout.item_following_user_list);
      sKeys.put("layout/item_multi_account_0", R.layout.item_multi_account);
      sKeys.put("layout/item_recent_0", R.layout.item_recent);
      sKeys.put("layout/item_timeline_0", R.layout.item_timeline);
      sKeys.put("layout/item_user_list_0", R.layout.item_user_list);
      sKeys.put("layout/items_file_view_0", R.layout.items_file_view);
      sKeys.put("layout/items_whatsapp_view_0", R.layout.items_whatsapp_view);
      sKeys.put("layout/layout_drawer_0", R.layout.layout_drawer);
      sKeys.put("layout/layout_header_0", R.layout.layout_header);
      sKeys.put("layout/layout_how_to_0", R.layout.layout_how_to);
      sKeys.put("layout/layout_new_ui_0", R.layout.layout_new_ui);
    }
  }
}
