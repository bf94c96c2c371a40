/*
 * Gives typed access to the layout_navigation_drawer layout. Its root is a RelativeLayout holding
 * a CircleImageView, a LinearLayout, a nested RelativeLayout, a RecyclerView and four MyTextView
 * children. inflate builds the tree and calls bind. bind checks the eight children in field order
 * and returns the holder only when each is found. Unlike the other bindings here, bind takes seven
 * of its ids from com.ralvaro.limerrinsight.R and one from this package's R. The inflated layout
 * must carry those exact id values for every lookup to succeed.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view comes from the de.hdodenhof circleimageview library rather than the app's own
   * customeviews package.
   */
  @NonNull
  public final CircleImageView civNavDrawerUserImage;

  @NonNull
  public final LinearLayout llNavDrawerUser;

  @NonNull
  public final RelativeLayout rlNavDrawerTop;

  @NonNull
  public final RecyclerView rvNavigationDrawer;

  @NonNull
  public final MyTextView tvNavDrawerAppVersion;

  @NonNull
  public final MyTextView tvNavDrawerPP;

  @NonNull
  public final MyTextView tvNavDrawerTOS;

  @NonNull
  public final MyTextView tvNavDrawerUsername;

  /**
   * bind passes the views in declaration order, with the root cast to RelativeLayout as the first
   * argument.
   */
  private LayoutNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civNavDrawerUserImage, @NonNull LinearLayout llNavDrawerUser,
      @NonNull RelativeLayout rlNavDrawerTop, @NonNull RecyclerView rvNavigationDrawer,
      @NonNull MyTextView tvNavDrawerAppVersion, @NonNull MyTextView tvNavDrawerPP,
      @NonNull MyTextView tvNavDrawerTOS, @NonNull MyTextView tvNavDrawerUsername) {
    this.rootView = rootView;
    this.civNavDrawerUserImage = civNavDrawerUserImage;
    this.llNavDrawerUser = llNavDrawerUser;
    this.rlNavDrawerTop = rlNavDrawerTop;
    this.rvNavigationDrawer = rvNavigationDrawer;
    this.tvNavDrawerAppVersion = tvNavDrawerAppVersion;
    this.tvNavDrawerPP = tvNavDrawerPP;
    this.tvNavDrawerTOS = tvNavDrawerTOS;
    this.tvNavDrawerUsername = tvNavDrawerUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved, and the returned tree is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.layout_navigation_drawer, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind validates it, so a failing bind leaves the view
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Most ids here come from com.ralvaro.limerrinsight.R, while llNavDrawerUser uses R. A
      // lookup matches only when the inflated layout carries that same id value.
      id = com.ralvaro.limerrinsight.R.id.civNavDrawerUserImage;
      CircleImageView civNavDrawerUserImage = ViewBindings.findChildViewById(rootView, id);
      if (civNavDrawerUserImage == null) {
        break missingId;
      }

      id = R.id.llNavDrawerUser;
      // This is the one lookup that uses this package's R. If its value differs from the id in the
      // inflated layout, bind fails here even when the view exists.
      LinearLayout llNavDrawerUser = ViewBindings.findChildViewById(rootView, id);
      if (llNavDrawerUser == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rlNavDrawerTop;
      RelativeLayout rlNavDrawerTop = ViewBindings.findChildViewById(rootView, id);
      if (rlNavDrawerTop == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.rvNavigationDrawer;
      RecyclerView rvNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigationDrawer == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvNavDrawerAppVersion;
      MyTextView tvNavDrawerAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDrawerAppVersion == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvNavDrawerPP;
      MyTextView tvNavDrawerPP = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDrawerPP == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvNavDrawerTOS;
      MyTextView tvNavDrawerTOS = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDrawerTOS == null) {
        break missingId;
      }

      id = com.ralvaro.limerrinsight.R.id.tvNavDrawerUsername;
      // This is the last check. For example, if only the username text is missing, the first seven
      // lookups pass and the message names tvNavDrawerUsername.
      MyTextView tvNavDrawerUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDrawerUsername == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new LayoutNavigationDrawerBinding((RelativeLayout) rootView, civNavDrawerUserImage,
          llNavDrawerUser, rlNavDrawerTop, rvNavigationDrawer, tvNavDrawerAppVersion, tvNavDrawerPP,
          tvNavDrawerTOS, tvNavDrawerUsername);
    }
    // The name is resolved through the root's Resources, so an id with no entry there throws
    // Resources.NotFoundException before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
