/*
 * Gives typed access to the views of the layout_jixie_daka_shenhe layout, whose root must be a
 * LinearLayout. Callers inflate it through either inflate method, both of which pass the new view
 * to bind, or hand an existing view to bind directly. bind looks up each child by ID in a fixed
 * order and stops at the first missing one, throwing a NullPointerException that names it.
 * Otherwise it passes every view to the constructor, which stores them in final fields, and
 * getRoot then returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and assigned once, so one binding keeps the same views for its lifetime.
 * Rebinding a reinflated view takes a new call to bind.
 */
public final class LayoutJixieDakaShenheBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, unlike the two FrameLayout bindings beside it, so bind casts its
   * argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library. bind casts the found view
   * to it, so the layout must use that class for the avatar ID.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * Typed as LinearLayout, as is startImageView, so only container methods are available on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout endImageView;

  @NonNull
  public final TextView endTime;

  /**
   * hours1 and hours2 are TextViews separate from jixieShenheHours, each bound to its own ID.
   */
  @NonNull
  public final TextView hours1;

  @NonNull
  public final TextView hours2;

  /**
   * 时数
   */
  @NonNull
  public final TextView jixieShenheHours;

  /**
   * jixieShenheJia and jixieShenheJian are both ImageViews that differ only by ID. Swapping their
   * IDs in bind would still bind without error, just to the wrong fields.
   */
  @NonNull
  public final ImageView jixieShenheJia;

  @NonNull
  public final ImageView jixieShenheJian;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout shenheTimeView;

  @NonNull
  public final LinearLayout startImageView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout timeResultView;

  @NonNull
  public final TextView tixing;

  /**
   * Only assigns its arguments. Their order must match the call at the end of bind, where views of
   * the same type, such as the several TextViews, could be swapped without a compile error.
   */
  public LayoutJixieDakaShenheBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout endImageView,
      @NonNull TextView endTime, @NonNull TextView hours1, @NonNull TextView hours2,
      @NonNull TextView jixieShenheHours, @NonNull ImageView jixieShenheJia,
      @NonNull ImageView jixieShenheJian, @NonNull TextView name,
      @NonNull LinearLayout shenheTimeView, @NonNull LinearLayout startImageView,
      @NonNull TextView startTime, @NonNull LinearLayout timeResultView, @NonNull TextView tixing) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.endImageView = endImageView;
    this.endTime = endTime;
    this.hours1 = hours1;
    this.hours2 = hours2;
    this.jixieShenheHours = jixieShenheHours;
    this.jixieShenheJia = jixieShenheJia;
    this.jixieShenheJian = jixieShenheJian;
    this.name = name;
    this.shenheTimeView = shenheTimeView;
    this.startImageView = startImageView;
    this.startTime = startTime;
    this.timeResultView = timeResultView;
    this.tixing = tixing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJixieDakaShenheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJixieDakaShenheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the LinearLayout itself, then adds it
    // manually. attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_jixie_daka_shenhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJixieDakaShenheBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view, and id holds the last searched ID
    // when a check breaks out.
    missingId: {
      // First lookup. If both avatar and tixing are absent, only avatar is reported, because the
      // search stops at the first gap.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.end_image_view;
      LinearLayout endImageView = ViewBindings.findChildViewById(rootView, id);
      if (endImageView == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.hours_1;
      TextView hours1 = ViewBindings.findChildViewById(rootView, id);
      if (hours1 == null) {
        break missingId;
      }

      id = R.id.hours_2;
      TextView hours2 = ViewBindings.findChildViewById(rootView, id);
      if (hours2 == null) {
        break missingId;
      }

      id = R.id.jixie_shenhe_hours;
      TextView jixieShenheHours = ViewBindings.findChildViewById(rootView, id);
      if (jixieShenheHours == null) {
        break missingId;
      }

      id = R.id.jixie_shenhe_jia;
      ImageView jixieShenheJia = ViewBindings.findChildViewById(rootView, id);
      if (jixieShenheJia == null) {
        break missingId;
      }

      id = R.id.jixie_shenhe_jian;
      ImageView jixieShenheJian = ViewBindings.findChildViewById(rootView, id);
      if (jixieShenheJian == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shenhe_time_view;
      LinearLayout shenheTimeView = ViewBindings.findChildViewById(rootView, id);
      if (shenheTimeView == null) {
        break missingId;
      }

      id = R.id.start_image_view;
      LinearLayout startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_result_view;
      LinearLayout timeResultView = ViewBindings.findChildViewById(rootView, id);
      if (timeResultView == null) {
        break missingId;
      }

      // Last lookup; passing it means all fourteen child views exist.
      id = R.id.tixing;
      TextView tixing = ViewBindings.findChildViewById(rootView, id);
      if (tixing == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a wrong root type throws
      // ClassCastException only when every ID was found.
      return new LayoutJixieDakaShenheBinding((LinearLayout) rootView, avatar, endImageView,
          endTime, hours1, hours2, jixieShenheHours, jixieShenheJia, jixieShenheJian, name,
          shenheTimeView, startImageView, startTime, timeResultView, tixing);
    }
    // getResourceName gives a readable name of the form package:id/tixing for the message, and
    // throws Resources.NotFoundException if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
