/*
 * Inflates or wraps the activity_search_cloud_file layout and keeps typed references to its
 * FrameLayout root and sixteen required children. Two of these children are included layouts,
 * which are stored as nested binding objects rather than as views. Both inflate overloads hand the
 * root to bind. bind resolves every ID in a fixed order, wraps each include with its own binding
 * class as soon as that include is found, and builds the holder only when every lookup succeeded.
 * Otherwise it throws a NullPointerException naming the first ID that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.OptionView;

public final class SearchCloudFileBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds a nested binding, not a view, so the included layout's views are reached through this
   * object's fields.
   */
  @NonNull
  public final StartEndDatePickerBinding datePickerView;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  /**
   * Also a nested binding for an included layout, built from the view found under filter_view.
   */
  @NonNull
  public final FileFilterBinding filterView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final OptionView optionView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView searchButton;

  /**
   * Typed as a plain View, so only the generic View API is available through this field.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final TextView titleView;

  /**
   * Expects the two nested bindings already built and does no checks, so only bind guarantees
   * every reference is present.
   */
  public SearchCloudFileBinding2(@NonNull FrameLayout rootView, @NonNull TextView actionView,
      @NonNull AIFileDialog aiFileDialog, @NonNull ImageView backButton,
      @NonNull StartEndDatePickerBinding datePickerView, @NonNull EditText editKeyword,
      @NonNull FileMoreMenuView fileMoreMenu, @NonNull FileFilterBinding filterView,
      @NonNull LinearLayout listView, @NonNull OptionView optionView,
      @NonNull SwipeToLoadLayout refresh, @NonNull ImageView searchButton,
      @NonNull View statusBarHeight, @NonNull RefreshFooter swipeLoadMoreFooter,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull NestedScrollView swipeTarget,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.aiFileDialog = aiFileDialog;
    this.backButton = backButton;
    this.datePickerView = datePickerView;
    this.editKeyword = editKeyword;
    this.fileMoreMenu = fileMoreMenu;
    this.filterView = filterView;
    this.listView = listView;
    this.optionView = optionView;
    this.refresh = refresh;
    this.searchButton = searchButton;
    this.statusBarHeight = statusBarHeight;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCloudFileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, and the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCloudFileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is activity_search_cloud_file, a name that does not match this class's
    // name, so search for the layout by that resource name.
    View root = inflater.inflate(R.layout.activity_search_cloud_file, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCloudFileBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every step stores its ID in id before looking it up, so a break leaves id holding the first
    // missing ID. For example, if action_view and ai_file_dialog exist but back does not, id ends
    // as R.id.back and nothing after it is looked up.
    missingId: {
      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.ai_file_dialog;
      AIFileDialog aiFileDialog = ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      // The XML ID is back while the field is backButton. Likewise, search below fills
      // searchButton.
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.date_picker_view;
      // Found as a plain View because the ID marks an include. The null check runs before the
      // nested bind, so a missing include is reported under date_picker_view.
      View datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }
      // Runs before the later lookups. If this nested bind throws, its exception leaves this
      // method directly, and id is not used to build a message.
      StartEndDatePickerBinding binding_datePickerView = StartEndDatePickerBinding.bind(datePickerView);

      id = R.id.edit_keyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.file_more_menu;
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
        break missingId;
      }

      id = R.id.filter_view;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      // Handled the same way as the date picker: the found view is wrapped by its own binding
      // before edit_keyword's successors are checked.
      FileFilterBinding binding_filterView = FileFilterBinding.bind(filterView);

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.option_view;
      OptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast, so one that is not a FrameLayout throws ClassCastException. The holder
      // receives the nested bindings, not the raw include views.
      return new SearchCloudFileBinding2((FrameLayout) rootView, actionView, aiFileDialog,
          backButton, binding_datePickerView, editKeyword, fileMoreMenu, binding_filterView,
          listView, optionView, refresh, searchButton, statusBarHeight, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, titleView);
    }
    // Turns the integer ID into its resource name so the message identifies the missing view as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
