/*
 * Gives typed access to an inflated layout whose root is a LinearLayout holding one required
 * TextView. Both inflate overloads end in bind, which finds that TextView by id and either builds
 * the holder or throws naming the missing id.
 */
package com.torvato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvato.app.R;

public final class YunboyysvtsabkyunBoyysVtsabkUiCcbjgcb28ActivityYxrekc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null: bind reaches the constructor only when findChildViewById returned a view for this
   * id.
   */
  @NonNull
  public final TextView tvTextQbojkt;

  private YunboyysvtsabkyunBoyysVtsabkUiCcbjgcb28ActivityYxrekc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQbojkt) {
    this.rootView = rootView;
    this.tvTextQbojkt = tvTextQbojkt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunboyysvtsabkyunBoyysVtsabkUiCcbjgcb28ActivityYxrekc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunboyysvtsabkyunBoyysVtsabkUiCcbjgcb28ActivityYxrekc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the new root detached, with the parent used only for layout params;
    // attaching happens below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.yunboyysvtsabkyun_boyys_vtsabk_ui_ccbjgcb28_activity_yxrekc2, parent, false
    );
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunboyysvtsabkyunBoyysVtsabkUiCcbjgcb28ActivityYxrekc2Binding bind(@NonNull View rootView) {
    // Leaves the block when a required child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_qbojkt;
      TextView tvTextQbojkt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQbojkt == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails at
      // this point.
      return new YunboyysvtsabkyunBoyysVtsabkUiCcbjgcb28ActivityYxrekc2Binding((LinearLayout) rootView,
          tvTextQbojkt);
    }
    // Reached only through the break, while id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
