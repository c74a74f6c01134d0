/*
 * Wraps the views of the activity_ai layout in one object, so callers reach its 27 child views
 * through typed final fields instead of looking each one up. The inflate overloads build the
 * layout from R.layout.activity_ai, optionally add it to a parent, and then hand the root to bind.
 * bind finds every child id under that root in a fixed order and checks the root's type, so a
 * finished instance always holds all 28 references. If any child is missing, bind throws a
 * NullPointerException that names the first missing id; if a view has the wrong type, a
 * ClassCastException is thrown instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.FileMoreMenuView;

public final class ActivityAiBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind fills it by casting the very
   * view it was given, so this is the caller's view itself and not a child found under it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout conntentView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final LinearLayout defaultQuestion1;

  @NonNull
  public final LinearLayout defaultQuestion2;

  @NonNull
  public final LinearLayout defaultQuestion3;

  @NonNull
  public final LinearLayout defaultQuestion4;

  @NonNull
  public final LinearLayout defaultQuestionView;

  /**
   * This drawer is found as a descendant of rootView, so it is not the root; the root is the
   * FrameLayout above.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout fileListView;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final HorizontalScrollView fileView;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final ImageView openNew;

  @NonNull
  public final ImageView openSide;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  @NonNull
  public final TextView question4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView research;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView send;

  /**
   * Held as a plain View, so a view of any class with this id passes the lookup in bind.
   */
  @NonNull
  public final View statusBarHeight;

  /**
   * Stores each reference as given, with no null or type checks. Only bind guarantees that every
   * argument was actually found under the root.
   */
  public ActivityAiBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout btnView, @NonNull ImageView close, @NonNull LinearLayout conntentView,
      @NonNull ImageView copy, @NonNull LinearLayout defaultQuestion1,
      @NonNull LinearLayout defaultQuestion2, @NonNull LinearLayout defaultQuestion3,
      @NonNull LinearLayout defaultQuestion4, @NonNull LinearLayout defaultQuestionView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText editContent,
      @NonNull LinearLayout fileListView, @NonNull FileMoreMenuView fileMoreMenu,
      @NonNull HorizontalScrollView fileView, @NonNull LinearLayout inputView,
      @NonNull ImageView openNew, @NonNull ImageView openSide, @NonNull TextView question1,
      @NonNull TextView question2, @NonNull TextView question3, @NonNull TextView question4,
      @NonNull RecyclerView recyclerView, @NonNull ImageView research,
      @NonNull NestedScrollView scrollView, @NonNull ImageView send,
      @NonNull View statusBarHeight) {
    this.rootView = rootView;
    this.add = add;
    this.btnView = btnView;
    this.close = close;
    this.conntentView = conntentView;
    this.copy = copy;
    this.defaultQuestion1 = defaultQuestion1;
    this.defaultQuestion2 = defaultQuestion2;
    this.defaultQuestion3 = defaultQuestion3;
    this.defaultQuestion4 = defaultQuestion4;
    this.defaultQuestionView = defaultQuestionView;
    this.drawerLayout = drawerLayout;
    this.editContent = editContent;
    this.fileListView = fileListView;
    this.fileMoreMenu = fileMoreMenu;
    this.fileView = fileView;
    this.inputView = inputView;
    this.openNew = openNew;
    this.openSide = openSide;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.question4 = question4;
    this.recyclerView = recyclerView;
    this.research = research;
    this.scrollView = scrollView;
    this.send = send;
    this.statusBarHeight = statusBarHeight;
  }

  /**
   * Narrows the return type to FrameLayout, so callers can use frame-specific API without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the XML
   * root's layout_* attributes are dropped. The caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; otherwise parent.addView throws a
   * NullPointerException. When parent is given, it only supplies layout params for the root, and
   * it is attached by hand below.
   */
  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is wanted. With attachToRoot set to true,
    // LayoutInflater returns the parent rather than the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Children are looked up in this fixed order, so when several are missing, the one reported is
   * the earliest in the sequence. No child is stored until all 27 are found.
   */
  @NonNull
  public static ActivityAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before every lookup is what lets the throw below name the view that failed.
      // This first assignment also makes id definitely assigned on every path out of the block.
      id = R.id.add;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class throws ClassCastException here, not the missing-view error.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.conntent_view;
      LinearLayout conntentView = ViewBindings.findChildViewById(rootView, id);
      if (conntentView == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.default_question_1;
      LinearLayout defaultQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (defaultQuestion1 == null) {
        break missingId;
      }

      id = R.id.default_question_2;
      LinearLayout defaultQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (defaultQuestion2 == null) {
        break missingId;
      }

      id = R.id.default_question_3;
      LinearLayout defaultQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (defaultQuestion3 == null) {
        break missingId;
      }

      id = R.id.default_question_4;
      LinearLayout defaultQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (defaultQuestion4 == null) {
        break missingId;
      }

      id = R.id.default_question_view;
      LinearLayout defaultQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (defaultQuestionView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.file_list_view;
      LinearLayout fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.file_more_menu;
      // The custom view type follows the same rule: the view found under this id must be a
      // FileMoreMenuView, or the assignment throws a ClassCastException.
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
        break missingId;
      }

      id = R.id.file_view;
      HorizontalScrollView fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.open_new;
      ImageView openNew = ViewBindings.findChildViewById(rootView, id);
      if (openNew == null) {
        break missingId;
      }

      id = R.id.open_side;
      ImageView openSide = ViewBindings.findChildViewById(rootView, id);
      if (openSide == null) {
        break missingId;
      }

      id = R.id.question_1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question_2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question_3;
      TextView question3 = ViewBindings.findChildViewById(rootView, id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.question_4;
      TextView question4 = ViewBindings.findChildViewById(rootView, id);
      if (question4 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.research;
      ImageView research = ViewBindings.findChildViewById(rootView, id);
      if (research == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. A root that is not a FrameLayout still fails at
      // this cast, after every child was found.
      return new ActivityAiBinding((FrameLayout) rootView, add, btnView, close, conntentView, copy,
          defaultQuestion1, defaultQuestion2, defaultQuestion3, defaultQuestion4,
          defaultQuestionView, drawerLayout, editContent, fileListView, fileMoreMenu, fileView,
          inputView, openNew, openSide, question1, question2, question3, question4, recyclerView,
          research, scrollView, send, statusBarHeight);
    }
    // Reached only through a break. Example: if add is found but btn_view is not, id still holds
    // R.id.btn_view, and getResourceName turns it into its full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the report shows the
    // layout's id name rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
