/*
 * Binds the views of the activity_company_kanban layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required id in a fixed order and returns a fully populated instance, or
 * throws on the first id it cannot find. Six of the fields are bindings for nested layouts, each
 * built by that layout's own bind from the view found under its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Every field is final and set once by the constructor, and bind only builds an instance after
 * every lookup has returned a view.
 */
public final class CompanyKanbanBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KanbanCloudBinding cloudStat;

    @NonNull
    public final KanbanCompanyInfoBinding currentTask;

    @NonNull
    public final FrameLayout historyDate;

    @NonNull
    public final KanbanJinduBinding jinduGuanli;

    @NonNull
    public final KanbanProjectBinding project;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TodoScoreBinding score;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LayoutKanbanTodoBinding todo;

    /**
     * Stores the arguments as given, without checks; bind is the path that confirms each one was
     * found, so a direct caller must supply non-null views itself.
     */
    public CompanyKanbanBinding(@NonNull FrameLayout rootView,
            @NonNull KanbanCloudBinding cloudStat, @NonNull KanbanCompanyInfoBinding currentTask,
            @NonNull FrameLayout historyDate, @NonNull KanbanJinduBinding jinduGuanli,
            @NonNull KanbanProjectBinding project, @NonNull RecyclerView recyclerView,
            @NonNull TodoScoreBinding score, @NonNull NestedScrollView scrollView,
            @NonNull TitleBar titleBar, @NonNull LayoutKanbanTodoBinding todo) {
        this.rootView = rootView;
        this.cloudStat = cloudStat;
        this.currentTask = currentTask;
        this.historyDate = historyDate;
        this.jinduGuanli = jinduGuanli;
        this.project = project;
        this.recyclerView = recyclerView;
        this.score = score;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.todo = todo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no layout params
     * from a container until the caller adds it somewhere.
     */
    @NonNull
    public static CompanyKanbanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyKanbanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root without
        // adding it, and addView below attaches only on request. A true attachToParent needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_company_kanban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyKanbanBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the missing view; the labeled
        // block is left either by the return on success or by a break on the first failure.
        int id;
        missingId: {
            id = R.id.cloud_stat_layout;
            View cloudStat = ViewBindings.findChildViewById(rootView, id);
            if (cloudStat == null) {
                break missingId;
            }
            // The nested bind runs before the remaining ids are checked, so any failure inside the
            // cloud stat layout surfaces ahead of a later missing id here.
            KanbanCloudBinding binding_cloudStat = KanbanCloudBinding.bind(cloudStat);

            id = R.id.current_task_view;
            View currentTask = ViewBindings.findChildViewById(rootView, id);
            if (currentTask == null) {
                break missingId;
            }
            KanbanCompanyInfoBinding binding_currentTask = KanbanCompanyInfoBinding.bind(currentTask);

            id = R.id.history_date_view;
            FrameLayout historyDate = ViewBindings.findChildViewById(rootView, id);
            if (historyDate == null) {
                break missingId;
            }

            id = R.id.jindu_guanli_view;
            View jinduGuanli = ViewBindings.findChildViewById(rootView, id);
            if (jinduGuanli == null) {
                break missingId;
            }
            KanbanJinduBinding binding_jinduGuanli = KanbanJinduBinding.bind(jinduGuanli);

            id = R.id.project_view;
            View project = ViewBindings.findChildViewById(rootView, id);
            if (project == null) {
                break missingId;
            }
            KanbanProjectBinding binding_project = KanbanProjectBinding.bind(project);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.score_view;
            View score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }
            TodoScoreBinding binding_score = TodoScoreBinding.bind(score);

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.todo_view;
            View todo = ViewBindings.findChildViewById(rootView, id);
            if (todo == null) {
                break missingId;
            }
            LayoutKanbanTodoBinding binding_todo = LayoutKanbanTodoBinding.bind(todo);

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here even though every id was found.
            return new CompanyKanbanBinding((FrameLayout) rootView, binding_cloudStat,
                    binding_currentTask, historyDate, binding_jinduGuanli, binding_project,
                    recyclerView, binding_score, scrollView, titleBar, binding_todo);
        }
        // Example: cloud_stat_layout and current_task_view are found but history_date_view is not;
        // id still holds R.id.history_date_view, and getResourceName turns it into a
        // package:type/entry name ending in id/history_date_view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
