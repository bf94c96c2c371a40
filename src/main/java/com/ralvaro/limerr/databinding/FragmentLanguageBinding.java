/*
 * Binds the fragment_language layout to its RelativeLayout root, a MyButton and a RecyclerView,
 * following the same inflate-then-bind path as the other bindings. inflate builds and optionally
 * attaches the view tree. bind looks up both children by id and throws with the missing id's name
 * if either is absent.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyButton;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnFragLanguageSubmit;

  @NonNull
  public final RecyclerView rvFragLanguage;

  /**
   * Private; bind is the only caller and passes both views already null-checked.
   */
  private FragmentLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnFragLanguageSubmit, @NonNull RecyclerView rvFragLanguage) {
    this.rootView = rootView;
    this.btnFragLanguageSubmit = btnFragLanguageSubmit;
    this.rvFragLanguage = rvFragLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root, which it casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in 'id'.
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the exception names
      // btnFragLanguageSubmit.
      id = com.ralvaro.limerrinsight.R.id.btnFragLanguageSubmit;
      MyButton btnFragLanguageSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFragLanguageSubmit == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvFragLanguage;
      RecyclerView rvFragLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvFragLanguage == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((RelativeLayout) rootView, btnFragLanguageSubmit,
          rvFragLanguage);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
