/*
 * Holds typed references to the views of layout_hetong_type_1: a LinearLayout root with two
 * TextViews, an ApplyAttachmentEdit, an ApplyAttachmentShow and the taskList LinearLayout. Callers
 * get an instance from either inflate overload, which inflates the layout and passes the new root
 * to bind, or call bind directly on a tree that is already inflated. bind fails with a
 * NullPointerException if any of the five children is absent.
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
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;

public final class ContractTypeBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull
  public final TextView addTask;

  @NonNull
  public final TextView download;

  @NonNull
  public final ApplyAttachmentEdit jiliangAttachment;

  @NonNull
  public final ApplyAttachmentShow jiliangAttachmentShow;

  @NonNull
  public final LinearLayout taskList;

  /**
   * All six fields are final and set only here. The constructor checks nothing, so the non-null
   * guarantee comes from bind.
   */
  public ContractTypeBinding(@NonNull LinearLayout root, @NonNull TextView addTask,
      @NonNull TextView download, @NonNull ApplyAttachmentEdit jiliangAttachment,
      @NonNull ApplyAttachmentShow jiliangAttachmentShow, @NonNull LinearLayout taskList) {
    this.root = root;
    this.addTask = addTask;
    this.download = download;
    this.jiliangAttachment = jiliangAttachment;
    this.jiliangAttachmentShow = jiliangAttachmentShow;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContractTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached;
    // the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hetong_type_1, parent, false);
    // attachToParent true requires a non-null parent; with null, this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_task;
      TextView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.jiliang_attachment;
      ApplyAttachmentEdit jiliangAttachment = ViewBindings.findChildViewById(rootView, id);
      if (jiliangAttachment == null) {
        break missingId;
      }

      id = R.id.jiliang_attachment_show;
      ApplyAttachmentShow jiliangAttachmentShow = ViewBindings.findChildViewById(rootView, id);
      if (jiliangAttachmentShow == null) {
        break missingId;
      }

      id = R.id.task_list;
      LinearLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. Binding any other root type
      // throws ClassCastException here, even after every child was found.
      return new ContractTypeBinding((LinearLayout) rootView, addTask, download, jiliangAttachment,
          jiliangAttachmentShow, taskList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
