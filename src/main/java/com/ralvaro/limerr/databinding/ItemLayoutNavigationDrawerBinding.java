/*
 * Gives typed access to the item_layout_navigation_drawer layout. Its root is a LinearLayout
 * holding two MyImageView children, a RecyclerView and a MyTextView title. inflate creates the
 * tree and defers to bind. bind resolves the four children by id and returns the holder, or throws
 * NullPointerException naming the first id it could not find. The llItemNavigationDrawer field is
 * the root itself, so it and getRoot() return the same object.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyImageView;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class ItemLayoutNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivItemNavigationDrawerDropDown;

  @NonNull
  public final MyImageView ivItemNavigationDrawerIcon;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llItemNavigationDrawer;

  @NonNull
  public final RecyclerView rvItemNavigationDrawer;

  @NonNull
  public final MyTextView tvItemNavigationDrawerTitle;

  /**
   * bind passes the root twice, once as rootView and once as llItemNavigationDrawer.
   */
  private ItemLayoutNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivItemNavigationDrawerDropDown,
      @NonNull MyImageView ivItemNavigationDrawerIcon,
      @NonNull LinearLayout llItemNavigationDrawer, @NonNull RecyclerView rvItemNavigationDrawer,
      @NonNull MyTextView tvItemNavigationDrawerTitle) {
    this.rootView = rootView;
    this.ivItemNavigationDrawerDropDown = ivItemNavigationDrawerDropDown;
    this.ivItemNavigationDrawerIcon = ivItemNavigationDrawerIcon;
    this.llItemNavigationDrawer = llItemNavigationDrawer;
    this.rvItemNavigationDrawer = rvItemNavigationDrawer;
    this.tvItemNavigationDrawerTitle = tvItemNavigationDrawerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout params, and the new view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_navigation_drawer, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing child leaves an attached view behind the
      // thrown exception.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutNavigationDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go in field order, so the first absent child is the one reported. For example, if
      // the drop-down image and the title are both absent, the message names
      // ivItemNavigationDrawerDropDown.
      id = R.id.ivItemNavigationDrawerDropDown;
      MyImageView ivItemNavigationDrawerDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNavigationDrawerDropDown == null) {
        break missingId;
      }

      id = R.id.ivItemNavigationDrawerIcon;
      MyImageView ivItemNavigationDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNavigationDrawerIcon == null) {
        break missingId;
      }

      // No lookup happens here and id is not reassigned. A root that is not a LinearLayout throws
      // ClassCastException at this cast instead of reaching the missing-id message.
      LinearLayout llItemNavigationDrawer = (LinearLayout) rootView;

      id = R.id.rvItemNavigationDrawer;
      RecyclerView rvItemNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvItemNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.tvItemNavigationDrawerTitle;
      MyTextView tvItemNavigationDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavigationDrawerTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ItemLayoutNavigationDrawerBinding((LinearLayout) rootView,
          ivItemNavigationDrawerDropDown, ivItemNavigationDrawerIcon, llItemNavigationDrawer,
          rvItemNavigationDrawer, tvItemNavigationDrawerTitle);
    }
    // getResourceName converts the failed id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
