/*
 * Binds the activity_zhaopin_detail layout: a FrameLayout root and fifteen named descendants.
 * These include plain TextViews, an EditText, RoundTextView widgets, and the container views
 * baomingPanel, baomingView and operateView. inflate turns the layout into views and hands the
 * root to bind. bind resolves every id, stops at the first one it cannot find, and only then
 * constructs the binding. All fields are public and final, so callers use the views directly but
 * cannot replace them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundTextView;

public final class JobDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView baoming;

  @NonNull
  public final RelativeLayout baomingPanel;

  @NonNull
  public final FrameLayout baomingView;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView count;

  @NonNull
  public final EditText editCount;

  @NonNull
  public final RoundTextView gongqi;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final RoundTextView price;

  @NonNull
  public final TextView save;

  @NonNull
  public final RoundTextView signCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Arguments are taken by position in the same order as bind looks the ids up. Swapping two views
   * of the same type, such as two TextViews, would still compile but wire the fields to the wrong
   * views.
   */
  public JobDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView baoming, @NonNull RelativeLayout baomingPanel,
      @NonNull FrameLayout baomingView, @NonNull TextView callPhone, @NonNull TextView content,
      @NonNull RoundTextView count, @NonNull EditText editCount, @NonNull RoundTextView gongqi,
      @NonNull LinearLayout operateView, @NonNull RoundTextView price, @NonNull TextView save,
      @NonNull RoundTextView signCount, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.baoming = baoming;
    this.baomingPanel = baomingPanel;
    this.baomingView = baomingView;
    this.callPhone = callPhone;
    this.content = content;
    this.count = count;
    this.editCount = editCount;
    this.gongqi = gongqi;
    this.operateView = operateView;
    this.price = price;
    this.save = save;
    this.signCount = signCount;
    this.title = title;
    this.type = type;
  }

  /**
   * Returns the FrameLayout passed in by bind, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Passing attachToRoot false keeps the
    // return value as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_zhaopin_detail, parent, false);
    // When true, parent must not be null, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The fifteen lookups all follow one pattern: id is set before each search, so a break leaves
    // it naming the absent view. For example, if everything up to content is found and count is
    // missing, id is R.id.count and the lookups for edit_count through type are skipped.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.baoming;
      TextView baoming = ViewBindings.findChildViewById(rootView, id);
      if (baoming == null) {
        break missingId;
      }

      id = R.id.baoming_panel;
      RelativeLayout baomingPanel = ViewBindings.findChildViewById(rootView, id);
      if (baomingPanel == null) {
        break missingId;
      }

      id = R.id.baoming_view;
      FrameLayout baomingView = ViewBindings.findChildViewById(rootView, id);
      if (baomingView == null) {
        break missingId;
      }

      id = R.id.call_phone;
      TextView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      // The declared variable type fixes the inferred result type of findChildViewById. A view
      // with this id that is not a RoundTextView therefore fails with ClassCastException rather
      // than taking the missing-view path.
      RoundTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.edit_count;
      EditText editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.gongqi;
      RoundTextView gongqi = ViewBindings.findChildViewById(rootView, id);
      if (gongqi == null) {
        break missingId;
      }

      id = R.id.operate_view;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.price;
      RoundTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sign_count;
      RoundTextView signCount = ViewBindings.findChildViewById(rootView, id);
      if (signCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast needs a FrameLayout.
      return new JobDetailBinding((FrameLayout) rootView, address, baoming, baomingPanel,
          baomingView, callPhone, content, count, editCount, gongqi, operateView, price, save,
          signCount, title, type);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
