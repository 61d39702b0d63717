/*
 * Binds the empty_view layout into a holder with typed fields for its views. inflate builds the
 * view tree with the given LayoutInflater and passes the root to bind. bind looks up three
 * children by ID and stores them in the fields along with the root. The root LinearLayout is
 * exposed twice, through getRoot and through emptyRootLayout. If any of the three children is
 * absent, bind throws a NullPointerException that names the missing ID.
 */
package cn.pk.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyIconText;

  @NonNull
  public final LinearLayout emptyRootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView imgEmpty;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyIconText,
      @NonNull LinearLayout emptyRootLayout, @NonNull TextView emptyText,
      @NonNull ImageView imgEmpty) {
    this.rootView = rootView;
    this.emptyIconText = emptyIconText;
    this.emptyRootLayout = emptyRootLayout;
    this.emptyText = emptyText;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params; attaching happens
    // in addView below, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored in id before its lookup, so a break reports the first missing view; they
    // are checked as empty_icon_text, empty_text, then img_empty.
    missingId: {
      id = R.id.empty_icon_text;
      TextView emptyIconText = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconText == null) {
        break missingId;
      }

      // The root itself serves as emptyRootLayout; the cast throws ClassCastException if the
      // passed view is not a LinearLayout.
      LinearLayout emptyRootLayout = (LinearLayout) rootView;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, emptyIconText, emptyRootLayout, emptyText,
          imgEmpty);
    }
    // getResourceName turns the integer ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
