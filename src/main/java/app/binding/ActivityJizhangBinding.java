/*
 * Holds direct references to the views of the activity_jizhang layout. It follows the same
 * inflate-then-bind path as the other binding in this package, with eleven child views instead of
 * thirty-two. bind checks each id in a fixed order and throws for the first one that is absent.
 * Otherwise it wraps the root FrameLayout and the found views in an object whose fields are all
 * final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Apart from the constructor, no code shown here creates instances; bind is the path that checks
 * each reference first.
 */
public final class ActivityJizhangBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout diangongView;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shang;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tongjiDays;

  @NonNull
  public final TextView tongjiMonth;

  @NonNull
  public final TextView xia;

  /**
   * Copies the twelve references in the order given, with no validation.
   */
  public ActivityJizhangBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout diangongView, @NonNull EditText editPrice, @NonNull TextView money,
      @NonNull TextView month, @NonNull TextView ok, @NonNull RecyclerView recyclerView,
      @NonNull TextView shang, @NonNull TitleBar titleBar, @NonNull TextView tongjiDays,
      @NonNull TextView tongjiMonth, @NonNull TextView xia) {
    this.rootView = rootView;
    this.diangongView = diangongView;
    this.editPrice = editPrice;
    this.money = money;
    this.month = month;
    this.ok = ok;
    this.recyclerView = recyclerView;
    this.shang = shang;
    this.titleBar = titleBar;
    this.tongjiDays = tongjiDays;
    this.tongjiMonth = tongjiMonth;
    this.xia = xia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityJizhangBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJizhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below handles that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jizhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the eleven views by id under rootView and throws for the first absent one.
   */
  @NonNull
  public static ActivityJizhangBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the view that was missing.
    int id;
    // A failed check jumps past the return to the throw, carrying the id of the view that was not
    // found.
    missingId: {
      id = R.id.diangong_view;
      LinearLayout diangongView = ViewBindings.findChildViewById(rootView, id);
      if (diangongView == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shang;
      TextView shang = ViewBindings.findChildViewById(rootView, id);
      if (shang == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tongji_days;
      TextView tongjiDays = ViewBindings.findChildViewById(rootView, id);
      if (tongjiDays == null) {
        break missingId;
      }

      id = R.id.tongji_month;
      TextView tongjiMonth = ViewBindings.findChildViewById(rootView, id);
      if (tongjiMonth == null) {
        break missingId;
      }

      // xia is the last lookup, so its absence is reported only when all ten earlier ids resolved.
      id = R.id.xia;
      TextView xia = ViewBindings.findChildViewById(rootView, id);
      if (xia == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type fails here with
      // ClassCastException.
      return new ActivityJizhangBinding((FrameLayout) rootView, diangongView, editPrice, money,
          month, ok, recyclerView, shang, titleBar, tongjiDays, tongjiMonth, xia);
    }
    // For example, if the ok lookup fails, id equals R.id.ok, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
