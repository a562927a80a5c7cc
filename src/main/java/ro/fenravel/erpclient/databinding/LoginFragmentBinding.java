/*
 * Gives typed access to the login_fragment layout: username and password EditTexts, a Button and
 * several TextViews inside a ConstraintLayout root, which is also exposed as loginFragment.
 * inflate builds the tree and calls bind. bind fetches each required child by id in a fixed order
 * and throws, naming the first one that is missing.
 */
package ro.fenravel.erpclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.fenravel.erpclient.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The same object as rootView, exposed publicly under the layout's root id.
   */
  @NonNull
  public final ConstraintLayout loginFragment;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final EditText passInput;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView username2;

  @NonNull
  public final EditText usernameInput;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout loginFragment, @NonNull TextView loginTextView,
      @NonNull EditText passInput, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView username, @NonNull TextView username2, @NonNull EditText usernameInput) {
    this.rootView = rootView;
    this.button = button;
    this.loginFragment = loginFragment;
    this.loginTextView = loginTextView;
    this.passInput = passInput;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.username = username;
    this.username2 = username2;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path knows which lookup failed.
    int id;
    // The order of lookups decides which id is reported when several are missing; button is
    // checked first.
    missingId: {
      id = R.id.button;
      // Null means no view with this id exists beneath rootView. A view of another class throws
      // ClassCastException here instead.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast here, between the button and loginTextView lookups, so a root of the
      // wrong type is reported before any later missing view.
      ConstraintLayout loginFragment = (ConstraintLayout) rootView;

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.passInput;
      EditText passInput = ViewBindings.findChildViewById(rootView, id);
      if (passInput == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // username and username2 are TextViews, while usernameInput below is the EditText.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username2;
      TextView username2 = ViewBindings.findChildViewById(rootView, id);
      if (username2 == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loginFragment.
      return new LoginFragmentBinding((ConstraintLayout) rootView, button, loginFragment,
          loginTextView, passInput, textView6, textView7, username, username2, usernameInput);
    }
    // The message names the view by resource name, for example ro.fenravel.erpclient:id/passInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
