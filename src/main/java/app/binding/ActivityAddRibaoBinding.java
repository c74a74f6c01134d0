/*
 * Holds typed references to the views of the activity_add_ribao layout, so callers reach them
 * without doing their own lookups. Callers can inflate the layout through either inflate overload,
 * and both end in bind. They can also pass an already inflated root straight to bind. bind
 * resolves eighteen child ids in a fixed order and builds the instance only when every one is
 * found; otherwise it throws, naming the first id that was missing. All fields are final and set
 * once in the constructor, so one instance always refers to the views of the single tree it was
 * bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

public final class ActivityAddRibaoBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts the root it receives to LinearLayout and stores that
   * same object here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final ImageView addProblem;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editOther;

  @NonNull
  public final EditText editSecurity;

  @NonNull
  public final EditText editSecurityWay;

  @NonNull
  public final EditText editTemperature;

  @NonNull
  public final EditText editTomorrow;

  @NonNull
  public final EditText editWeather;

  @NonNull
  public final EditText editWork;

  @NonNull
  public final LinearLayout problemList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rili;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores each reference exactly as passed and checks none of them; the null checks happen in
   * bind, so a caller using this constructor directly carries that duty itself.
   */
  public ActivityAddRibaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFile,
      @NonNull ImageView addProblem, @NonNull LinearLayout attachmentView,
      @NonNull TextView clear, @NonNull TextView date, @NonNull EditText editName,
      @NonNull EditText editOther, @NonNull EditText editSecurity,
      @NonNull EditText editSecurityWay, @NonNull EditText editTemperature,
      @NonNull EditText editTomorrow, @NonNull EditText editWeather, @NonNull EditText editWork,
      @NonNull LinearLayout problemList, @NonNull RecyclerView recyclerView,
      @NonNull ImageView rili, @NonNull TextView submit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.addProblem = addProblem;
    this.attachmentView = attachmentView;
    this.clear = clear;
    this.date = date;
    this.editName = editName;
    this.editOther = editOther;
    this.editSecurity = editSecurity;
    this.editSecurityWay = editSecurityWay;
    this.editTemperature = editTemperature;
    this.editTomorrow = editTomorrow;
    this.editWeather = editWeather;
    this.editWork = editWork;
    this.problemList = problemList;
    this.recyclerView = recyclerView;
    this.rili = rili;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same stored root on every call, with the interface's View return type narrowed to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityAddRibaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater; parent, when given, only supplies layout
   * params during inflation, and attaching is done afterwards with addView. A true flag therefore
   * needs a non-null parent. The root is added before bind runs, so if a child id is missing, bind
   * throws after the root is already in the parent.
   */
  @NonNull
  public static ActivityAddRibaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_ribao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRibaoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when the block below is left by break, id holds
    // exactly the id whose lookup came back null.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the throw
    // below; if every lookup succeeds, the method returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both edit_name
      // and submit are absent, the break happens at edit_name, and submit is never looked up or
      // reported.
      id = R.id.add_file;
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_problem;
      ImageView addProblem = ViewBindings.findChildViewById(rootView, id);
      if (addProblem == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_other;
      EditText editOther = ViewBindings.findChildViewById(rootView, id);
      if (editOther == null) {
        break missingId;
      }

      id = R.id.edit_security;
      EditText editSecurity = ViewBindings.findChildViewById(rootView, id);
      if (editSecurity == null) {
        break missingId;
      }

      id = R.id.edit_security_way;
      EditText editSecurityWay = ViewBindings.findChildViewById(rootView, id);
      if (editSecurityWay == null) {
        break missingId;
      }

      id = R.id.edit_temperature;
      EditText editTemperature = ViewBindings.findChildViewById(rootView, id);
      if (editTemperature == null) {
        break missingId;
      }

      id = R.id.edit_tomorrow;
      EditText editTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (editTomorrow == null) {
        break missingId;
      }

      id = R.id.edit_weather;
      EditText editWeather = ViewBindings.findChildViewById(rootView, id);
      if (editWeather == null) {
        break missingId;
      }

      id = R.id.edit_work;
      EditText editWork = ViewBindings.findChildViewById(rootView, id);
      if (editWork == null) {
        break missingId;
      }

      id = R.id.problem_list;
      LinearLayout problemList = ViewBindings.findChildViewById(rootView, id);
      if (problemList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rili;
      ImageView rili = ViewBindings.findChildViewById(rootView, id);
      if (rili == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root is a LinearLayout; any other root type
      // raises ClassCastException here, even after all eighteen ids were found.
      return new ActivityAddRibaoBinding((LinearLayout) rootView, addFile, addProblem,
          attachmentView, clear, date, editName, editOther, editSecurity, editSecurityWay,
          editTemperature, editTomorrow, editWeather, editWork, problemList, recyclerView, rili,
          submit, titleBar);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause, but
    // a layout lacking any required id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
