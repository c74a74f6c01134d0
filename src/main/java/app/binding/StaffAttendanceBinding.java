/*
 * Gives typed access to the views of the activity_lingxing_yonggong_kaoqin layout: title bar, task
 * fields, start and end time and image areas, worker and kaoqin panels, a RecyclerView and an ok
 * TextView. inflate delegates to inflateAndAttach, which inflates the layout detached, optionally
 * adds it to a parent and then calls bind. bind resolves twenty-seven required children in
 * alphabetical order of their ids and builds the binding only when all are found. The first
 * missing one ends the chain with a NullPointerException that names it. The root must be a
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;
import com.nortetec.redhat.widget.TitleBar;

/**
 * 零星用工考勤
 */
public final class StaffAttendanceBinding implements ViewBinding {
  
  @NonNull
  public final FrameLayout rootLayout;
  
  /**
   * Bound from R.id.add_end_image and typed as TextView, not ImageView, so the layout must declare
   * a TextView or a subclass under that id.
   */
  @NonNull
  public final TextView addEndImage;
  
  /**
   * Bound from R.id.add_start_image; like addEndImage it is cast to TextView.
   */
  @NonNull
  public final TextView addStartImage;
  
  /**
   * RoundedImageView from com.makeramen.roundedimageview; the cast fails if R.id.avatar holds a
   * plain ImageView.
   */
  @NonNull
  public final RoundedImageView avatar;
  
  /**
   * One of several LinearLayout containers bound here, along with endImageView, kaoqinChakanView,
   * kaoqinView, noDataView, startImageView, workerChakanView and workerView; each cast needs a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout banzuInfoView;
  
  /**
   * Bound from R.id.chakan_total_count, a TextView separate from totalCount.
   */
  @NonNull
  public final TextView chakanTotalCount;
  
  @NonNull
  public final TextView detailTitle;
  
  @NonNull
  public final LinearLayout endImageView;
  
  @NonNull
  public final TextView endTime;
  
  @NonNull
  public final TextView imageTitle;
  
  @NonNull
  public final LinearLayout kaoqinChakanView;
  
  @NonNull
  public final LinearLayout kaoqinView;
  
  /**
   * Bound from R.id.name, not from an id that matches the field name.
   */
  @NonNull
  public final TextView nameText;
  
  @NonNull
  public final LinearLayout noDataView;
  
  /**
   * Bound from R.id.ok and typed as TextView.
   */
  @NonNull
  public final TextView okButton;
  
  @NonNull
  public final TextView parentTaskTitle;
  
  @NonNull
  public final TextView planDate;
  
  /**
   * The binding only holds this RecyclerView; no adapter or layout manager is set here, so the
   * caller must attach them.
   */
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final LinearLayout startImageView;
  
  @NonNull
  public final TextView startTime;
  
  /**
   * Bound from R.id.task_arrow and cast to ImageView.
   */
  @NonNull
  public final ImageView taskArrow;
  
  /**
   * TaskProgressBar from com.nortetec.redhat.widget; the view under R.id.task_progress_bar must be
   * that class or a subclass.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;
  
  @NonNull
  public final TextView taskTitle;
  
  /**
   * TitleBar from com.nortetec.redhat.widget, bound from R.id.title_bar.
   */
  @NonNull
  public final TitleBar titleBar;
  
  /**
   * totalCount and totalWorker are separate TextViews bound from R.id.total_count and
   * R.id.total_worker.
   */
  @NonNull
  public final TextView totalCount;
  
  @NonNull
  public final TextView totalWorker;
  
  @NonNull
  public final LinearLayout workerChakanView;
  
  @NonNull
  public final LinearLayout workerView;
  
  /**
   * Takes all twenty-seven resolved children plus the root and stores them as-is. It does no
   * lookups or null checks, so any caller other than bind must supply the views itself.
   */
  public StaffAttendanceBinding(@NonNull FrameLayout rootLayout, @NonNull TextView addEndImage,
      @NonNull TextView addStartImage, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout banzuInfoView, @NonNull TextView chakanTotalCount,
      @NonNull TextView detailTitle, @NonNull LinearLayout endImageView, @NonNull TextView endTime,
      @NonNull TextView imageTitle, @NonNull LinearLayout kaoqinChakanView,
      @NonNull LinearLayout kaoqinView, @NonNull TextView nameText,
      @NonNull LinearLayout noDataView, @NonNull TextView okButton,
      @NonNull TextView parentTaskTitle, @NonNull TextView planDate,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout startImageView,
      @NonNull TextView startTime, @NonNull ImageView taskArrow,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle,
      @NonNull TitleBar titleBar, @NonNull TextView totalCount, @NonNull TextView totalWorker,
      @NonNull LinearLayout workerChakanView, @NonNull LinearLayout workerView) {
    this.rootLayout = rootLayout;
    this.addEndImage = addEndImage;
    this.addStartImage = addStartImage;
    this.avatar = avatar;
    this.banzuInfoView = banzuInfoView;
    this.chakanTotalCount = chakanTotalCount;
    this.detailTitle = detailTitle;
    this.endImageView = endImageView;
    this.endTime = endTime;
    this.imageTitle = imageTitle;
    this.kaoqinChakanView = kaoqinChakanView;
    this.kaoqinView = kaoqinView;
    this.nameText = nameText;
    this.noDataView = noDataView;
    this.okButton = okButton;
    this.parentTaskTitle = parentTaskTitle;
    this.planDate = planDate;
    this.recyclerView = recyclerView;
    this.startImageView = startImageView;
    this.startTime = startTime;
    this.taskArrow = taskArrow;
    this.taskProgressBar = taskProgressBar;
    this.taskTitle = taskTitle;
    this.titleBar = titleBar;
    this.totalCount = totalCount;
    this.totalWorker = totalWorker;
    this.workerChakanView = workerChakanView;
    this.workerView = workerView;
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received as rootView.
    return rootLayout;
  }
  
  @NonNull
  public static StaffAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the inflated view gets no parent layout params
    // and stays detached.
    return inflateAndAttach(inflater, null, false);
  }
  
  @NonNull
  public static StaffAttendanceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attach) {
    // attachToRoot is false so that inflate returns the inflated view itself. With true it would
    // return group, and bind would search the parent rather than this layout.
    View view = inflater.inflate(R.layout.activity_lingxing_yonggong_kaoqin, group, false);
    if (attach) {
      // When attach is true, group must be non-null, because addView is called on it directly.
      group.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static StaffAttendanceBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup about to run, so at the throw it names the first view
    // that returned null. Lookups follow alphabetical id order, from add_end_image to worker_view.
    // If title_bar is missing, the twenty-two earlier lookups succeed and id is R.id.title_bar
    // when control falls through.
    int id = R.id.add_end_image;
    TextView addEndImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_end_image);
    if (addEndImage != null) {
      id = R.id.add_start_image;
      TextView addStartImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_start_image);
      if (addStartImage != null) {
        id = R.id.avatar;
        RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
          id = R.id.banzu_info_view;
          LinearLayout banzuInfoView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.banzu_info_view);
          if (banzuInfoView != null) {
            id = R.id.chakan_total_count;
            TextView chakanTotalCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.chakan_total_count);
            if (chakanTotalCount != null) {
              id = R.id.detail_title;
              TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_title);
              if (detailTitle != null) {
                id = R.id.end_image_view;
                LinearLayout endImageView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.end_image_view);
                if (endImageView != null) {
                  id = R.id.end_time;
                  TextView endTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_time);
                  if (endTime != null) {
                    id = R.id.image_title;
                    TextView imageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.image_title);
                    if (imageTitle != null) {
                      id = R.id.kaoqin_chakan_view;
                      LinearLayout kaoqinChakanView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.kaoqin_chakan_view);
                      if (kaoqinChakanView != null) {
                        id = R.id.kaoqin_view;
                        LinearLayout kaoqinView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.kaoqin_view);
                        if (kaoqinView != null) {
                          // The id here is R.id.name, so the field nameText and the resource name
                          // differ.
                          id = R.id.name;
                          TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                          if (nameText != null) {
                            id = R.id.no_data_view;
                            LinearLayout noDataView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.no_data_view);
                            if (noDataView != null) {
                              id = R.id.ok;
                              TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.ok);
                              if (okButton != null) {
                                id = R.id.parent_task_title;
                                TextView parentTaskTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.parent_task_title);
                                if (parentTaskTitle != null) {
                                  id = R.id.plan_date;
                                  TextView planDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.plan_date);
                                  if (planDate != null) {
                                    // The RecyclerView is looked up seventeenth; a missing one
                                    // leaves id as R.id.recycler_view.
                                    id = R.id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                    if (recyclerView != null) {
                                      id = R.id.start_image_view;
                                      LinearLayout startImageView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.start_image_view);
                                      if (startImageView != null) {
                                        id = R.id.start_time;
                                        TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_time);
                                        if (startTime != null) {
                                          id = R.id.task_arrow;
                                          ImageView taskArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.task_arrow);
                                          if (taskArrow != null) {
                                            id = R.id.task_progress_bar;
                                            TaskProgressBar taskProgressBar = (TaskProgressBar) ViewBindings.findChildViewById(rootView, R.id.task_progress_bar);
                                            if (taskProgressBar != null) {
                                              id = R.id.task_title;
                                              TextView taskTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.task_title);
                                              if (taskTitle != null) {
                                                id = R.id.title_bar;
                                                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                                if (titleBar != null) {
                                                  id = R.id.total_count;
                                                  TextView totalCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_count);
                                                  if (totalCount != null) {
                                                    id = R.id.total_worker;
                                                    TextView totalWorker = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_worker);
                                                    if (totalWorker != null) {
                                                      id = R.id.worker_chakan_view;
                                                      LinearLayout workerChakanView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.worker_chakan_view);
                                                      if (workerChakanView != null) {
                                                        id = R.id.worker_view;
                                                        LinearLayout workerView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.worker_view);
                                                        if (workerView != null) {
                                                          // Reached only when all twenty-seven lookups
                                                          // succeed. The root cast throws ClassCastException
                                                          // if the layout root is not a FrameLayout, and each
                                                          // earlier cast throws the same if a view has a
                                                          // different type.
                                                          return new StaffAttendanceBinding((FrameLayout) rootView, addEndImage, addStartImage, avatar, banzuInfoView, chakanTotalCount, detailTitle, endImageView, endTime, imageTitle, kaoqinChakanView, kaoqinView, nameText, noDataView, okButton, parentTaskTitle, planDate, recyclerView, startImageView, startTime, taskArrow, taskProgressBar, taskTitle, titleBar, totalCount, totalWorker, workerChakanView, workerView);
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // reports which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
