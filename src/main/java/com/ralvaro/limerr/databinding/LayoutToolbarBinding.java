/*
 * Gives typed access to the layout_toolbar layout. Its root is a MaterialCardView with two
 * MyImageView children, a LinearLayout and two MyTextView children. inflate builds the tree and
 * passes it to bind. bind returns the holder once every child lookup succeeds and otherwise throws
 * NullPointerException naming the first missing id. cvLayoutToolbar is the root itself, so it and
 * getRoot() refer to the same card.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyImageView;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView cvLayoutToolbar;

  @NonNull
  public final MyImageView ivLayoutToolbarEnd;

  @NonNull
  public final MyImageView ivLayoutToolbarStart;

  @NonNull
  public final LinearLayout llLayoutToolbarPrintEnd;

  @NonNull
  public final MyTextView tvLayoutToolbar;

  @NonNull
  public final MyTextView tvLayoutToolbarFilter;

  private LayoutToolbarBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvLayoutToolbar, @NonNull MyImageView ivLayoutToolbarEnd,
      @NonNull MyImageView ivLayoutToolbarStart,
      @NonNull LinearLayout llLayoutToolbarPrintEnd, @NonNull MyTextView tvLayoutToolbar,
      @NonNull MyTextView tvLayoutToolbarFilter) {
    this.rootView = rootView;
    this.cvLayoutToolbar = cvLayoutToolbar;
    this.ivLayoutToolbarEnd = ivLayoutToolbarEnd;
    this.ivLayoutToolbarStart = ivLayoutToolbarStart;
    this.llLayoutToolbarPrintEnd = llLayoutToolbarPrintEnd;
    this.tvLayoutToolbar = tvLayoutToolbar;
    this.tvLayoutToolbarFilter = tvLayoutToolbarFilter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved, and the toolbar is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. Attaching happens
    // just below.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      // The view is added before bind validates its children, so a bind exception leaves the
      // toolbar already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This runs before any id is assigned and needs no check, since a cast cannot return null. A
      // root that is not a MaterialCardView throws ClassCastException instead.
      MaterialCardView cvLayoutToolbar = (MaterialCardView) rootView;

      // This is the only lookup here that uses this package's R. A missing end image is reported
      // before any of the later children are searched.
      id = R.id.ivLayoutToolbarEnd;
      MyImageView ivLayoutToolbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutToolbarEnd == null) {
        break missingId;
      }

      // From here on the ids come from com.ralvaro.limerrinsight.R, and each matches only if the
      // inflated layout uses that same id value.
      id = com.ralvaro.limerrinsight.R.id.ivLayoutToolbarStart;
      MyImageView ivLayoutToolbarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutToolbarStart == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.llLayoutToolbarPrintEnd;
      LinearLayout llLayoutToolbarPrintEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutToolbarPrintEnd == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvLayoutToolbar;
      MyTextView tvLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutToolbar == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvLayoutToolbarFilter;
      MyTextView tvLayoutToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutToolbarFilter == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The root is passed twice, once as
      // rootView and once as cvLayoutToolbar.
      return new LayoutToolbarBinding((MaterialCardView) rootView, cvLayoutToolbar,
          ivLayoutToolbarEnd, ivLayoutToolbarStart, llLayoutToolbarPrintEnd, tvLayoutToolbar,
          tvLayoutToolbarFilter);
    }
    // getResourceName turns the failed id into its resource name. For example, if the filter text
    // alone is missing, the message names tvLayoutToolbarFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
