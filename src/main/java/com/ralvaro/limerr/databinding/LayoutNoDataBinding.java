/*
 * Gives typed access to the layout_no_data layout. Its root is a RelativeLayout containing a
 * ConstraintLayout, a MyImageView and a MyTextView. inflate builds the tree and hands it to bind.
 * bind looks up the three children, aliases rlLayoutNoData to the root, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyImageView;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLayoutNoData;

  @NonNull
  public final MyImageView ivLayoutNoData;

  /**
   * This is the same object as rootView. bind fills it with a cast of the root, not a lookup.
   */
  @NonNull
  public final RelativeLayout rlLayoutNoData;

  @NonNull
  public final MyTextView tvLayoutNoData;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLayoutNoData, @NonNull MyImageView ivLayoutNoData,
      @NonNull RelativeLayout rlLayoutNoData, @NonNull MyTextView tvLayoutNoData) {
    this.rootView = rootView;
    this.clLayoutNoData = clLayoutNoData;
    this.ivLayoutNoData = ivLayoutNoData;
    this.rlLayoutNoData = rlLayoutNoData;
    this.tvLayoutNoData = tvLayoutNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when requested.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      // The view is added before bind runs its checks, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This id is checked first and comes from this package's R. The image and text ids that
      // follow come from com.ralvaro.limerrinsight.R, and each must equal the value in the
      // inflated layout.
      id = R.id.clLayoutNoData;
      ConstraintLayout clLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutNoData == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.ivLayoutNoData;
      MyImageView ivLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutNoData == null) {
        break missingId;
      }

      // A cast, not a lookup, so no missing-id path exists for this field. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlLayoutNoData = (RelativeLayout) rootView;

      id = com.ralvaro.limerrinsight.R.id.tvLayoutNoData;
      MyTextView tvLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutNoData == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlLayoutNoData.
      return new LayoutNoDataBinding((RelativeLayout) rootView, clLayoutNoData, ivLayoutNoData,
          rlLayoutNoData, tvLayoutNoData);
    }
    // id still holds the failed lookup's value. For example, if only the text view is absent, the
    // message names tvLayoutNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
