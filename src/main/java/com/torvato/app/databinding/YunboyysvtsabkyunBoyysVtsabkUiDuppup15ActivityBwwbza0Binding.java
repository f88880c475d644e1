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

public final class YunboyysvtsabkyunBoyysVtsabkUiDuppup15ActivityBwwbza0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null: bind calls the constructor only after the id lookup has succeeded.
   */
  @NonNull
  public final TextView tvTextJuaavy;

  private YunboyysvtsabkyunBoyysVtsabkUiDuppup15ActivityBwwbza0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJuaavy) {
    this.rootView = rootView;
    this.tvTextJuaavy = tvTextJuaavy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunboyysvtsabkyunBoyysVtsabkUiDuppup15ActivityBwwbza0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunboyysvtsabkyunBoyysVtsabkUiDuppup15ActivityBwwbza0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params and attaching is done by hand
    // below; bind therefore always gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.yunboyysvtsabkyun_boyys_vtsabk_ui_duppup15_activity_bwwbza0, parent, false
    );
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunboyysvtsabkyunBoyysVtsabkUiDuppup15ActivityBwwbza0Binding bind(@NonNull View rootView) {
    // Leaves the block when a required child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_juaavy;
      TextView tvTextJuaavy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJuaavy == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new YunboyysvtsabkyunBoyysVtsabkUiDuppup15ActivityBwwbza0Binding((LinearLayout) rootView,
          tvTextJuaavy);
    }
    // id still holds the lookup that failed, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
