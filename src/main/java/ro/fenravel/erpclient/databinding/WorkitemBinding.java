/*
 * Gives typed access to one workitem view: date, description, project name and hours TextViews
 * inside a ConstraintLayout root, which is also exposed as workitem. Each instance comes from
 * inflate or from bind on an existing view. bind checks all four TextViews by id before building
 * the binding.
 */
package ro.fenravel.erpclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.fenravel.erpclient.R;

public final class WorkitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView spentHours;

  @NonNull
  public final ConstraintLayout workitem;

  private WorkitemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull TextView projectName, @NonNull TextView spentHours,
      @NonNull ConstraintLayout workitem) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.projectName = projectName;
    this.spentHours = spentHours;
    this.workitem = workitem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.workitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkitemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still naming the view that was not found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The layout ids are project_name and spent_hours, while the fields are projectName and
      // spentHours, so use the underscore names when searching the layout.
      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.spent_hours;
      TextView spentHours = ViewBindings.findChildViewById(rootView, id);
      if (spentHours == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so workitem can never be missing. It is cast
      // only after all four children are found.
      ConstraintLayout workitem = (ConstraintLayout) rootView;

      return new WorkitemBinding((ConstraintLayout) rootView, date, description, projectName,
          spentHours, workitem);
    }
    // Names the missing view, for example ro.fenravel.erpclient:id/spent_hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
