/*
 * Gives typed access to the views of layout_jixie_daka. Its LinearLayout root holds an avatar, a
 * name, start and end time texts, start and end image containers with their add_start_image and
 * add_end_image texts, the ImageViews jixie_jia and jixie_jian, a work-hours text and a
 * save_jixie_work_hours text. inflate builds the tree and passes it to bind. bind checks twelve
 * ids in alphabetical order and either builds the holder or throws NullPointerException naming the
 * first missing id.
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

public final class JixieDakaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView, while endImageView and startImageView are LinearLayouts; code that changes these
   * views must keep to those types.
   */
  @NonNull
  public final TextView addEndImage;

  @NonNull
  public final TextView addStartImage;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout endImageView;

  @NonNull
  public final TextView endTime;

  /**
   * jixieJia and jixieJian are both ImageViews, so nothing in their types tells them apart and
   * only their ids differ.
   */
  @NonNull
  public final ImageView jixieJia;

  @NonNull
  public final ImageView jixieJian;

  @NonNull
  public final TextView jixieWorkHours;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView saveJixieWorkHours;

  @NonNull
  public final LinearLayout startImageView;

  @NonNull
  public final TextView startTime;

  /**
   * Several parameters in a row share the TextView type, so callers must keep this exact order;
   * swapped arguments compile but bind the wrong views.
   */
  public JixieDakaBinding(@NonNull LinearLayout rootView, @NonNull TextView addEndImage,
      @NonNull TextView addStartImage, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout endImageView, @NonNull TextView endTime, @NonNull ImageView jixieJia,
      @NonNull ImageView jixieJian, @NonNull TextView jixieWorkHours, @NonNull TextView name,
      @NonNull TextView saveJixieWorkHours, @NonNull LinearLayout startImageView,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.addEndImage = addEndImage;
    this.addStartImage = addStartImage;
    this.avatar = avatar;
    this.endImageView = endImageView;
    this.endTime = endTime;
    this.jixieJia = jixieJia;
    this.jixieJian = jixieJian;
    this.jixieWorkHours = jixieWorkHours;
    this.name = name;
    this.saveJixieWorkHours = saveJixieWorkHours;
    this.startImageView = startImageView;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JixieDakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JixieDakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so a given parent only supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.layout_jixie_daka, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JixieDakaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Ids are checked alphabetically (add_end_image first, start_time last), and this order
      // decides which id a failure names.
      id = R.id.add_end_image;
      TextView addEndImage = ViewBindings.findChildViewById(rootView, id);
      if (addEndImage == null) {
        break missingId;
      }

      id = R.id.add_start_image;
      TextView addStartImage = ViewBindings.findChildViewById(rootView, id);
      if (addStartImage == null) {
        break missingId;
      }

      // R.id.avatar and R.id.name are also used by ApplyUserEditBinding; each bind searches only
      // beneath its own root, so the shared ids do not clash.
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

      id = R.id.jixie_jia;
      ImageView jixieJia = ViewBindings.findChildViewById(rootView, id);
      if (jixieJia == null) {
        break missingId;
      }

      id = R.id.jixie_jian;
      ImageView jixieJian = ViewBindings.findChildViewById(rootView, id);
      if (jixieJian == null) {
        break missingId;
      }

      id = R.id.jixie_work_hours;
      TextView jixieWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (jixieWorkHours == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save_jixie_work_hours;
      TextView saveJixieWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (saveJixieWorkHours == null) {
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

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new JixieDakaBinding((LinearLayout) rootView, addEndImage, addStartImage, avatar,
          endImageView, endTime, jixieJia, jixieJian, jixieWorkHours, name, saveJixieWorkHours,
          startImageView, startTime);
    }
    // Example: if every view up to jixie_work_hours is found but name is missing, id holds
    // R.id.name, and save_jixie_work_hours, start_image_view and start_time are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
