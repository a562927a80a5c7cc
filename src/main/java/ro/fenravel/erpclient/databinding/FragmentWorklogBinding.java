/*
 * Gives typed access to the fragment_worklog layout: two FloatingActionButtons, a RecyclerView and
 * a summary TextView inside a ConstraintLayout root. bind finds the four children by id and reuses
 * the root itself as worklogLayout. If a child is missing, it throws and names the first missing
 * id.
 */
package ro.fenravel.erpclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.fenravel.erpclient.R;

public final class FragmentWorklogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabAddBulk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout worklogLayout;

  @NonNull
  public final TextView worklogSummary;

  private FragmentWorklogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabAddBulk,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout worklogLayout,
      @NonNull TextView worklogSummary) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabAddBulk = fabAddBulk;
    this.recyclerView = recyclerView;
    this.worklogLayout = worklogLayout;
    this.worklogSummary = worklogSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent below only on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_worklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorklogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to the id that failed.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabAddBulk;
      FloatingActionButton fabAddBulk = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBulk == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // worklogLayout is the root itself, not a lookup, so it can never be missing and is the same
      // object getRoot returns. This cast runs before the worklogSummary lookup, so a root of the
      // wrong type is reported before a missing summary.
      ConstraintLayout worklogLayout = (ConstraintLayout) rootView;

      id = R.id.worklogSummary;
      TextView worklogSummary = ViewBindings.findChildViewById(rootView, id);
      if (worklogSummary == null) {
        break missingId;
      }

      // The same root object fills both the rootView and worklogLayout arguments.
      return new FragmentWorklogBinding((ConstraintLayout) rootView, fabAdd, fabAddBulk,
          recyclerView, worklogLayout, worklogSummary);
    }
    // Names the missing view by resource name, for example
    // ro.fenravel.erpclient:id/worklogSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
