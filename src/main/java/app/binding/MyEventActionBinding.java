/*
 * Gives typed access to the eight TextViews inside the layout_my_event_action LinearLayout, each
 * named create followed by a suffix. The two inflate overloads build the tree and delegate to
 * bind. bind looks up the eight ids in a fixed sequence inside a labeled block and either
 * constructs the holder from all of them or leaves the block and throws a NullPointerException
 * naming the id that failed. The holder itself only stores the references passed to its
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class MyEventActionBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull
  public final TextView createCloud;

  @NonNull
  public final TextView createGongxu;

  @NonNull
  public final TextView createHetong;

  @NonNull
  public final TextView createJixie;

  @NonNull
  public final TextView createQianzheng;

  @NonNull
  public final TextView createTask;

  @NonNull
  public final TextView createWuzi;

  @NonNull
  public final TextView createYonggong;

  /**
   * Argument order matches field declaration order. Eight of the nine parameters are TextViews, so
   * swapping two of them still compiles, and bind's call must keep this order.
   */
  public MyEventActionBinding(@NonNull LinearLayout root, @NonNull TextView createCloud,
      @NonNull TextView createGongxu, @NonNull TextView createHetong,
      @NonNull TextView createJixie, @NonNull TextView createQianzheng,
      @NonNull TextView createTask, @NonNull TextView createWuzi,
      @NonNull TextView createYonggong) {
    this.root = root;
    this.createCloud = createCloud;
    this.createGongxu = createGongxu;
    this.createHetong = createHetong;
    this.createJixie = createJixie;
    this.createQianzheng = createQianzheng;
    this.createTask = createTask;
    this.createWuzi = createWuzi;
    this.createYonggong = createYonggong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyEventActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEventActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the inflater returns the new
    // root. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_event_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEventActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If, say, create_cloud and create_gongxu exist but create_hetong does not, the third check
    // breaks out with id equal to R.id.create_hetong and the message names that id; the later five
    // lookups never run.
    missingId: {
      id = R.id.create_cloud;
      TextView createCloud = ViewBindings.findChildViewById(rootView, id);
      if (createCloud == null) {
        break missingId;
      }

      id = R.id.create_gongxu;
      TextView createGongxu = ViewBindings.findChildViewById(rootView, id);
      if (createGongxu == null) {
        break missingId;
      }

      id = R.id.create_hetong;
      TextView createHetong = ViewBindings.findChildViewById(rootView, id);
      if (createHetong == null) {
        break missingId;
      }

      id = R.id.create_jixie;
      TextView createJixie = ViewBindings.findChildViewById(rootView, id);
      if (createJixie == null) {
        break missingId;
      }

      id = R.id.create_qianzheng;
      TextView createQianzheng = ViewBindings.findChildViewById(rootView, id);
      if (createQianzheng == null) {
        break missingId;
      }

      id = R.id.create_task;
      TextView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.create_wuzi;
      TextView createWuzi = ViewBindings.findChildViewById(rootView, id);
      if (createWuzi == null) {
        break missingId;
      }

      id = R.id.create_yonggong;
      TextView createYonggong = ViewBindings.findChildViewById(rootView, id);
      if (createYonggong == null) {
        break missingId;
      }

      return new MyEventActionBinding((LinearLayout) rootView, createCloud, createGongxu,
          createHetong, createJixie, createQianzheng, createTask, createWuzi, createYonggong);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
