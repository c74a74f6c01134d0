/*
 * Binds the item_hetong_jiesuan layout, a LinearLayout whose eleven bound children are an avatar,
 * a nested RecyclerView, a header RelativeLayout and eight text views. inflate inflates the
 * layout, optionally attaches it, and passes it to bind, which finds all eleven children or throws
 * with the name of the first one absent. The nested childListView gets no adapter or layout
 * manager here, so whoever fills the row must set both before it can display items.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHetongJiesuanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * This is a list nested inside the row. The binding only holds the reference; it does not
   * configure the list.
   */
  @NonNull
  public final RecyclerView childListView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shenqingDuixiang;

  @NonNull
  public final TextView shenqingZhouqi;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wuziId;

  public ItemHetongJiesuanBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RecyclerView childListView,
      @NonNull TextView createDate, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull TextView name, @NonNull TextView shenqingDuixiang,
      @NonNull TextView shenqingZhouqi, @NonNull TextView state, @NonNull TextView title,
      @NonNull TextView wuziId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.childListView = childListView;
    this.createDate = createDate;
    this.date = date;
    this.header = header;
    this.name = name;
    this.shenqingDuixiang = shenqingDuixiang;
    this.shenqingZhouqi = shenqingZhouqi;
    this.state = state;
    this.title = title;
    this.wuziId = wuziId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHetongJiesuanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHetongJiesuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attachment is separate below, and a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_hetong_jiesuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHetongJiesuanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, child_list_view, create_date, date, header, name, shenqing_duixiang,
    // shenqing_zhouqi, state, title, wuzi_id. If state and title are both missing, the block is
    // left at state with id still holding it, so the message names state and never reaches title.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.child_list_view;
      RecyclerView childListView = ViewBindings.findChildViewById(rootView, id);
      if (childListView == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shenqing_duixiang;
      TextView shenqingDuixiang = ViewBindings.findChildViewById(rootView, id);
      if (shenqingDuixiang == null) {
        break missingId;
      }

      id = R.id.shenqing_zhouqi;
      TextView shenqingZhouqi = ViewBindings.findChildViewById(rootView, id);
      if (shenqingZhouqi == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wuzi_id;
      TextView wuziId = ViewBindings.findChildViewById(rootView, id);
      if (wuziId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot. Another root type would throw
      // ClassCastException here, after all eleven lookups succeed.
      return new ItemHetongJiesuanBinding((LinearLayout) rootView, avatar, childListView, createDate,
          date, header, name, shenqingDuixiang, shenqingZhouqi, state, title, wuziId);
    }
    // Reached only through a break. getResourceName converts the integer id held at that moment
    // into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
