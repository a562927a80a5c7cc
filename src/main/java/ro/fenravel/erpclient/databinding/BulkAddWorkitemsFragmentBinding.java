/*
 * Gives typed access to eleven views of the bulk_add_workitems_fragment layout under a ScrollView
 * root: two CalendarViews, a Spinner, two EditTexts, a save Button and five TextViews. Callers
 * either call inflate, which creates the view tree and hands its root to bind, or call bind on a
 * tree that already exists. bind looks up every view by id and either returns a complete binding
 * or throws. The fields are final, so a binding only reflects the tree it was bound to, and a
 * newly inflated tree needs a new binding.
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

public final class BulkAddWorkitemsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bulkButtonSave;

  @NonNull
  public final EditText bulkDescription;

  @NonNull
  public final TextView bulkDescriptionText;

  @NonNull
  public final CalendarView bulkFrom;

  @NonNull
  public final TextView bulkFromText;

  @NonNull
  public final Spinner bulkProjectName;

  @NonNull
  public final TextView bulkProjectNameText;

  @NonNull
  public final EditText bulkSpentHours;

  @NonNull
  public final TextView bulkSpentHoursText;

  @NonNull
  public final CalendarView bulkTo;

  @NonNull
  public final TextView bulkToText;

  /**
   * Private, so instances only come from bind, which has already found every argument.
   */
  private BulkAddWorkitemsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button bulkButtonSave, @NonNull EditText bulkDescription,
      @NonNull TextView bulkDescriptionText, @NonNull CalendarView bulkFrom,
      @NonNull TextView bulkFromText, @NonNull Spinner bulkProjectName,
      @NonNull TextView bulkProjectNameText, @NonNull EditText bulkSpentHours,
      @NonNull TextView bulkSpentHoursText, @NonNull CalendarView bulkTo,
      @NonNull TextView bulkToText) {
    this.rootView = rootView;
    this.bulkButtonSave = bulkButtonSave;
    this.bulkDescription = bulkDescription;
    this.bulkDescriptionText = bulkDescriptionText;
    this.bulkFrom = bulkFrom;
    this.bulkFromText = bulkFromText;
    this.bulkProjectName = bulkProjectName;
    this.bulkProjectNameText = bulkProjectNameText;
    this.bulkSpentHours = bulkSpentHours;
    this.bulkSpentHoursText = bulkSpentHoursText;
    this.bulkTo = bulkTo;
    this.bulkToText = bulkToText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkAddWorkitemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkAddWorkitemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is used only for layout parameters here; the root is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bulk_add_workitems_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkAddWorkitemsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, which the message below then names.
    int id;
    // Each lookup either succeeds and falls through to the next or breaks out to the throw. The
    // order decides which view is reported when several are absent: if both bulkFrom and bulkTo
    // are missing, the message names bulkFrom.
    missingId: {
      id = R.id.bulkButtonSave;
      // findChildViewById searches beneath rootView and returns null when no view has this id. A
      // view with the right id but a different class gives a ClassCastException at this
      // assignment, not null.
      Button bulkButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (bulkButtonSave == null) {
        break missingId;
      }

      id = R.id.bulkDescription;
      EditText bulkDescription = ViewBindings.findChildViewById(rootView, id);
      if (bulkDescription == null) {
        break missingId;
      }

      id = R.id.bulkDescriptionText;
      TextView bulkDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bulkDescriptionText == null) {
        break missingId;
      }

      id = R.id.bulkFrom;
      CalendarView bulkFrom = ViewBindings.findChildViewById(rootView, id);
      if (bulkFrom == null) {
        break missingId;
      }

      id = R.id.bulkFromText;
      TextView bulkFromText = ViewBindings.findChildViewById(rootView, id);
      if (bulkFromText == null) {
        break missingId;
      }

      id = R.id.bulkProjectName;
      Spinner bulkProjectName = ViewBindings.findChildViewById(rootView, id);
      if (bulkProjectName == null) {
        break missingId;
      }

      id = R.id.bulkProjectNameText;
      TextView bulkProjectNameText = ViewBindings.findChildViewById(rootView, id);
      if (bulkProjectNameText == null) {
        break missingId;
      }

      id = R.id.bulkSpentHours;
      EditText bulkSpentHours = ViewBindings.findChildViewById(rootView, id);
      if (bulkSpentHours == null) {
        break missingId;
      }

      id = R.id.bulkSpentHoursText;
      TextView bulkSpentHoursText = ViewBindings.findChildViewById(rootView, id);
      if (bulkSpentHoursText == null) {
        break missingId;
      }

      id = R.id.bulkTo;
      CalendarView bulkTo = ViewBindings.findChildViewById(rootView, id);
      if (bulkTo == null) {
        break missingId;
      }

      id = R.id.bulkToText;
      TextView bulkToText = ViewBindings.findChildViewById(rootView, id);
      if (bulkToText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a root of the wrong type.
      return new BulkAddWorkitemsFragmentBinding((ScrollView) rootView, bulkButtonSave,
          bulkDescription, bulkDescriptionText, bulkFrom, bulkFromText, bulkProjectName,
          bulkProjectNameText, bulkSpentHours, bulkSpentHoursText, bulkTo, bulkToText);
    }
    // getResourceName gives the package:type/name form, for example
    // ro.fenravel.erpclient:id/bulkTo, so the message shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
