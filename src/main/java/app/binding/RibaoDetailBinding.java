/*
 * Binds R.layout.activity_ribao_detail: a FrameLayout root with nineteen views found by id. They
 * are twelve TextViews, five LinearLayouts, a GridLayout and a FileMoreMenuView. Both inflate
 * overloads inflate without attaching, optionally add the root to parent, and hand it to bind,
 * which is also the entry point for a tree built elsewhere. bind tries the ids in alphabetical
 * order and returns a complete binding only when every one resolves; the first absent id becomes
 * the message of a NullPointerException. No field can be null, and none is reassigned after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.FileMoreMenuView;

/**
 * Binding for R.layout.activity_ribao_detail: the fields of one daily report, its images and
 * files.
 */
public final class RibaoDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout fileContainer;

  /**
   * FileMoreMenuView is a view class from outside the platform. bind needs a view of that class
   * under file_more_menu; a view of any other class fails at the assignment.
   */
  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final LinearLayout fileView;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Typed as android.widget.GridLayout, so the view under image_view must be of that class.
   */
  @NonNull
  public final GridLayout imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noProblem;

  @NonNull
  public final TextView other;

  @NonNull
  public final LinearLayout problemList;

  @NonNull
  public final TextView security;

  @NonNull
  public final TextView securityWay;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tomorrow;

  @NonNull
  public final TextView weather;

  /**
   * Takes the root and nineteen views, stored unchecked. Twelve are TextViews, so a swapped
   * TextView argument compiles and quietly binds the wrong view.
   */
  public RibaoDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnView,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull LinearLayout fileContainer,
      @NonNull FileMoreMenuView fileMoreMenu, @NonNull LinearLayout fileView,
      @NonNull LinearLayout imageContainer, @NonNull GridLayout imageView, @NonNull TextView name,
      @NonNull TextView noProblem, @NonNull TextView other, @NonNull LinearLayout problemList,
      @NonNull TextView security, @NonNull TextView securityWay, @NonNull TextView temperature,
      @NonNull TextView tomorrow, @NonNull TextView weather) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.fileContainer = fileContainer;
    this.fileMoreMenu = fileMoreMenu;
    this.fileView = fileView;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.name = name;
    this.noProblem = noProblem;
    this.other = other;
    this.problemList = problemList;
    this.security = security;
    this.securityWay = securityWay;
    this.temperature = temperature;
    this.tomorrow = tomorrow;
    this.weather = weather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the FrameLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.activity_ribao_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static RibaoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The first of nineteen lookups. Since the ids go in alphabetical order, the reported id is
      // always the alphabetically first missing one.
      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.file_container;
      LinearLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer == null) {
        break missingId;
      }

      // A view under file_more_menu that is not a FileMoreMenuView fails here with
      // ClassCastException, not with the missing-view message.
      id = R.id.file_more_menu;
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
        break missingId;
      }

      id = R.id.file_view;
      LinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      GridLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_problem;
      TextView noProblem = ViewBindings.findChildViewById(rootView, id);
      if (noProblem == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.problem_list;
      LinearLayout problemList = ViewBindings.findChildViewById(rootView, id);
      if (problemList == null) {
        break missingId;
      }

      id = R.id.security;
      TextView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.security_way;
      TextView securityWay = ViewBindings.findChildViewById(rootView, id);
      if (securityWay == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tomorrow;
      TextView tomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrow == null) {
        break missingId;
      }

      // The last lookup; when weather is found, all eighteen earlier views were found too.
      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The root's cast to FrameLayout is checked only here, after every lookup has passed.
      return new RibaoDetailBinding((FrameLayout) rootView, btnView, content, date, delete, edit,
          fileContainer, fileMoreMenu, fileView, imageContainer, imageView, name, noProblem, other,
          problemList, security, securityWay, temperature, tomorrow, weather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree holding everything up to image_view but lacking name ends with
    // R.id.name's full name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
