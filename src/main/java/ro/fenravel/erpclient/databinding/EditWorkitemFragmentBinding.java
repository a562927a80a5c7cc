/*
 * Gives typed access to the edit_workitem_fragment layout under a ScrollView root: a CalendarView,
 * a Spinner, two EditTexts, a save Button and four TextViews. inflate creates the tree and defers
 * to bind. bind fetches all nine child views by id and stops at the first one it cannot find. The
 * binding keeps the references it found and never looks them up again.
 */
package ro.fenravel.erpclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.fenravel.erpclient.R;

public final class EditWorkitemFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button editButtonSave;

  @NonNull
  public final CalendarView editCalendar;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final Spinner editProjectName;

  @NonNull
  public final EditText editSpentHours;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private; it is reached only from bind, after every lookup has succeeded.
   */
  private EditWorkitemFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button editButtonSave, @NonNull CalendarView editCalendar,
      @NonNull EditText editDescription, @NonNull Spinner editProjectName,
      @NonNull EditText editSpentHours, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.editButtonSave = editButtonSave;
    this.editCalendar = editCalendar;
    this.editDescription = editDescription;
    this.editProjectName = editProjectName;
    this.editSpentHours = editSpentHours;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWorkitemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWorkitemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.edit_workitem_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWorkitemFragmentBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the single error path. The
    // lookups run in the order of the constructor's arguments.
    missingId: {
      id = R.id.editButtonSave;
      // A null result means no view with this id exists beneath rootView. A view of another class
      // fails the assignment with ClassCastException instead.
      Button editButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (editButtonSave == null) {
        break missingId;
      }

      id = R.id.editCalendar;
      CalendarView editCalendar = ViewBindings.findChildViewById(rootView, id);
      if (editCalendar == null) {
        break missingId;
      }

      id = R.id.editDescription;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.editProjectName;
      Spinner editProjectName = ViewBindings.findChildViewById(rootView, id);
      if (editProjectName == null) {
        break missingId;
      }

      id = R.id.editSpentHours;
      EditText editSpentHours = ViewBindings.findChildViewById(rootView, id);
      if (editSpentHours == null) {
        break missingId;
      }

      // The plain TextView ids are required just like the inputs, so removing any of them from the
      // layout makes bind throw.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after all nine children are confirmed.
      return new EditWorkitemFragmentBinding((ScrollView) rootView, editButtonSave, editCalendar,
          editDescription, editProjectName, editSpentHours, textView, textView2, textView3,
          textView4);
    }
    // Turns the failed id into its resource name, for example
    // ro.fenravel.erpclient:id/editCalendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
