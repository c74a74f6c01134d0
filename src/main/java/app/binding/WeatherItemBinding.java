package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binding Android view to the layout: res/layout/layout_todo_type_301.xml.
public final class WeatherItemBinding implements ViewBinding {
    // Holds the root view for this layout.
    @NonNull
    public final LinearLayout rootLayout;

    // References a child view with ID "content" from the layout.
    @NonNull
    public final TextView content;

    // References a child view with ID "date" from the layout.
    @NonNull
    public final TextView date;

    // References a child view with ID "name" from the layout.
    @NonNull
    public final TextView name;

    // References a child view with ID "temperature" from the layout.
    @NonNull
    public final TextView temperature;

    // References a child view with ID "weather" from the layout.
    @NonNull
    public final TextView weather;

    /**
     * Performs no null checks. bind() calls this only after all five lookups have returned a view.
     */
    public WeatherItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
                              @NonNull TextView date, @NonNull TextView name, @NonNull TextView temperature,
                              @NonNull TextView weather) {
        // Initialize final fields with the bound views.
        this.rootLayout = rootView;
        this.content = content;
        this.date = date;
        this.name = name;
        this.temperature = temperature;
        this.weather = weather;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Return this binding's root view.
        return rootLayout;
    }

    // Inflate the layout without attaching it to a parent.
    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater generates no layout params for root.
        return inflate(inflater, null, false);
    }

    // Inflate the layout and optionally attach it to a parent.
    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflate the layout resource into a View hierarchy.
        View root = inflater.inflate(R.layout.layout_todo_type_301, parent, false);
        // parent is dereferenced only on this branch, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // root is the LinearLayout of the layout itself. Had the inflater attached it, the call
        // would have returned parent, and the cast in bind() would apply to the wrong view.
        return bind(root);
    }

    // Bind an inflated view to this binding.
    @NonNull
    public static WeatherItemBinding bind(@NonNull View rootView) {
        // Read after the block to name whichever lookup failed.
        int id;
        missing_id:
        {
            // Resolve child view "content" by ID from the inflated layout.
            id = R.id.content;
            // Lookups run in field order. If several views are missing, only the first one,
            // content, is reported.
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missing_id;
            }

            // Resolve child view "date" by ID from the inflated layout.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missing_id;
            }

            // Resolve child view "name" by ID from the inflated layout.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missing_id;
            }

            // Resolve child view "temperature" by ID from the inflated layout.
            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missing_id;
            }

            // Resolve child view "weather" by ID from the inflated layout.
            id = R.id.weather;
            TextView weather = ViewBindings.findChildViewById(rootView, id);
            if (weather == null) {
                break missing_id;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new WeatherItemBinding((LinearLayout) rootView, content, date, name, temperature, weather);
        }
        // Reached when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. A successful bind always returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
