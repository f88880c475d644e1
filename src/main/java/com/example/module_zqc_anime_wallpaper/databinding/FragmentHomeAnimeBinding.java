/*
 * Holds the views of fragment_home_anime. inflate builds that layout and passes its root to bind,
 * which finds the banner FrameLayout and the home ComposeView by id and stores them in final
 * fields. Both lookups finish before construction, so a binding never exists with a view missing.
 */
package com.example.module_zqc_anime_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_zqc_anime_wallpaper.R;

public final class FragmentHomeAnimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView animeHomeFragmentComposeView;

  private FragmentHomeAnimeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull ComposeView animeHomeFragmentComposeView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.animeHomeFragmentComposeView = animeHomeFragmentComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAnimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating unattached, so root stays the layout's
    // root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_anime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAnimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.animeHomeFragment_compose_view;
      ComposeView animeHomeFragmentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (animeHomeFragmentComposeView == null) {
        break missingId;
      }

      // Only valid when the layout's root is a LinearLayout.
      return new FragmentHomeAnimeBinding((LinearLayout) rootView, bannerContainer, animeHomeFragmentComposeView);
    }
    // The int id becomes its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
