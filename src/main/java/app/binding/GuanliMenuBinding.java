/*
 * Wraps an inflated R.layout.layout_main_guanli tree: a FrameLayout root, an indicator view, a
 * message count, and five groups of views. Each group is a container, an ImageView and a TextView,
 * for message, home, my_task, ri_chang_task and self. Both inflate methods end in bind, and a tree
 * inflated elsewhere can be passed to bind directly. bind resolves every id under the root before
 * it builds the object, so a half-filled binding never exists, and any absent id ends in a
 * NullPointerException that names it. All fields are final and set once, so the binding keeps no
 * state beyond the views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * Holds the FrameLayout root of R.layout.layout_main_guanli and each child view looked up by id.
 * An instance exists only after bind has found every one of them, so no field is ever null.
 */
public final class GuanliMenuBinding implements ViewBinding {
  /**
   * The root is not looked up by id; it is the view handed to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.indicator rather than an id named after the field, and typed only as View, so
   * any view class under that id is accepted.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView messageCount;

  /**
   * Unlike tabBarHome, tabBarMyTask, tabBarRiChangTask and tabBarSelf, which are LinearLayouts,
   * this container is a FrameLayout.
   */
  @NonNull
  public final FrameLayout tabBarMessage;

  @NonNull
  public final ImageView tabBarMessageIcon;

  @NonNull
  public final TextView tabBarMessageText;

  /**
   * Declared, and taken by the constructor, before the my_task fields, though bind looks the home
   * views up after the my_task and ri_chang_task ones.
   */
  @NonNull
  public final LinearLayout tabBarHome;

  @NonNull
  public final ImageView tabBarHomeIcon;

  @NonNull
  public final TextView tabBarHomeText;

  @NonNull
  public final LinearLayout tabBarMyTask;

  @NonNull
  public final ImageView tabBarMyTaskIcon;

  @NonNull
  public final TextView tabBarMyTaskText;

  @NonNull
  public final LinearLayout tabBarRiChangTask;

  @NonNull
  public final ImageView tabBarRiChangTaskIcon;

  @NonNull
  public final TextView tabBarRiChangTaskText;

  @NonNull
  public final LinearLayout tabBarSelf;

  @NonNull
  public final ImageView tabBarSelfIcon;

  @NonNull
  public final TextView tabBarSelfText;

  /**
   * Assigns the arguments as given and checks nothing. bind is the path that makes sure each view
   * was actually found.
   */
  public GuanliMenuBinding(@NonNull FrameLayout rootView, @NonNull View tabIndicator,
      @NonNull TextView messageCount, @NonNull FrameLayout tabBarMessage,
      @NonNull ImageView tabBarMessageIcon, @NonNull TextView tabBarMessageText,
      @NonNull LinearLayout tabBarHome, @NonNull ImageView tabBarHomeIcon,
      @NonNull TextView tabBarHomeText, @NonNull LinearLayout tabBarMyTask, @NonNull ImageView tabBarMyTaskIcon,
      @NonNull TextView tabBarMyTaskText, @NonNull LinearLayout tabBarRiChangTask,
      @NonNull ImageView tabBarRiChangTaskIcon, @NonNull TextView tabBarRiChangTaskText,
      @NonNull LinearLayout tabBarSelf, @NonNull ImageView tabBarSelfIcon,
      @NonNull TextView tabBarSelfText) {
    // Arguments are stored by parameter position. Many parameters share a type, so a direct caller
    // that swaps two TextViews or two ImageViews still compiles and binds the wrong view.
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.messageCount = messageCount;
    this.tabBarMessage = tabBarMessage;
    this.tabBarMessageIcon = tabBarMessageIcon;
    this.tabBarMessageText = tabBarMessageText;
    this.tabBarHome = tabBarHome;
    this.tabBarHomeIcon = tabBarHomeIcon;
    this.tabBarHomeText = tabBarHomeText;
    this.tabBarMyTask = tabBarMyTask;
    this.tabBarMyTaskIcon = tabBarMyTaskIcon;
    this.tabBarMyTaskText = tabBarMyTaskText;
    this.tabBarRiChangTask = tabBarRiChangTask;
    this.tabBarRiChangTaskIcon = tabBarRiChangTaskIcon;
    this.tabBarRiChangTaskText = tabBarRiChangTaskText;
    this.tabBarSelf = tabBarSelf;
    this.tabBarSelfIcon = tabBarSelfIcon;
    this.tabBarSelfText = tabBarSelfText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view that bind received. After inflate with attachToParent false, it sits
    // in no hierarchy until the caller adds it.
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is never attached.
   */
  @NonNull
  public static GuanliMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuanliMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind must search. Passing parent still lets the root take layout params
    // from it.
    View root = inflater.inflate(R.layout.layout_main_guanli, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      // addView with no index puts the root after parent's existing children, keeping the layout
      // params that inflation took from parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. Lookups run in field order, and the first absent id ends
   * the search, so only that one is named even if several are missing.
   */
  @NonNull
  public static GuanliMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block means a lookup failed, and id still holds that failing id.
    missingId: {
      // The first lookup; if the indicator is absent, no later id is checked at all.
      id = R.id.indicator;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException at the assignment, not with the message below.
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      // Each lookup searches from the root, not from inside tabBarMessage, so finding the message
      // icon and text does not show that they sit inside that container.
      id = R.id.tab_bar_message;
      FrameLayout tabBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabBarMessage == null) {
        break missingId;
      }

      id = R.id.tab_bar_message_icon;
      ImageView tabBarMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabBarMessageIcon == null) {
        break missingId;
      }

      id = R.id.tab_bar_message_text;
      TextView tabBarMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tabBarMessageText == null) {
        break missingId;
      }

      // The my_task group is checked before the home group. With both a my_task view and a home
      // view missing, the id in the message is the my_task one.
      id = R.id.tab_bar_my_task;
      LinearLayout tabBarMyTask = ViewBindings.findChildViewById(rootView, id);
      if (tabBarMyTask == null) {
        break missingId;
      }

      id = R.id.tab_bar_my_task_icon;
      ImageView tabBarMyTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabBarMyTaskIcon == null) {
        break missingId;
      }

      id = R.id.tab_bar_my_task_text;
      TextView tabBarMyTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tabBarMyTaskText == null) {
        break missingId;
      }

      id = R.id.tab_bar_ri_chang_task;
      LinearLayout tabBarRiChangTask = ViewBindings.findChildViewById(rootView, id);
      if (tabBarRiChangTask == null) {
        break missingId;
      }

      id = R.id.tab_bar_ri_chang_task_icon;
      ImageView tabBarRiChangTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabBarRiChangTaskIcon == null) {
        break missingId;
      }

      id = R.id.tab_bar_ri_chang_task_text;
      TextView tabBarRiChangTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tabBarRiChangTaskText == null) {
        break missingId;
      }

      // Reached only once all three ri_chang_task views have been found.
      id = R.id.tab_bar_home;
      LinearLayout tabBarHome = ViewBindings.findChildViewById(rootView, id);
      if (tabBarHome == null) {
        break missingId;
      }

      id = R.id.tab_bar_home_icon;
      ImageView tabBarHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabBarHomeIcon == null) {
        break missingId;
      }

      id = R.id.tab_bar_home_text;
      TextView tabBarHomeText = ViewBindings.findChildViewById(rootView, id);
      if (tabBarHomeText == null) {
        break missingId;
      }

      // The self group comes last; reaching it means the fourteen earlier lookups all succeeded.
      id = R.id.tab_bar_self;
      LinearLayout tabBarSelf = ViewBindings.findChildViewById(rootView, id);
      if (tabBarSelf == null) {
        break missingId;
      }

      id = R.id.tab_bar_self_icon;
      ImageView tabBarSelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabBarSelfIcon == null) {
        break missingId;
      }

      // The final lookup; only when it succeeds does control reach the constructor call below.
      id = R.id.tab_bar_self_text;
      TextView tabBarSelfText = ViewBindings.findChildViewById(rootView, id);
      if (tabBarSelfText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even though every
      // child was found.
      return new GuanliMenuBinding((FrameLayout) rootView, tabIndicator, messageCount, tabBarMessage,
          tabBarMessageIcon, tabBarMessageText, tabBarHome, tabBarHomeIcon, tabBarHomeText, tabBarMyTask, tabBarMyTaskIcon, tabBarMyTaskText,
          tabBarRiChangTask, tabBarRiChangTaskIcon, tabBarRiChangTaskText, tabBarSelf,
          tabBarSelfIcon, tabBarSelfText);
    }
    // Converts the numeric id into its full "package:id/name" form, so for R.id.indicator the
    // message ends in "id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, a runtime exception. If only tab_bar_self_text is
    // absent, the message is the prefix followed by a name ending in id/tab_bar_self_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
