/*
 * Binds the item_frag_home_all layout, a LinearLayout root holding one image and two text views,
 * to typed fields. inflate builds the tree and passes it to bind, which looks up the children in a
 * fixed order and throws on the first absent one, naming it. The root is also stored as
 * llItemFragHomeAll, so that field and getRoot are the same object.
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

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyImageView;
import com.ralvaro.limerr.customeviews.MyTextView;

public final class ItemFragHomeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivItemFragHomeAllLine;

  @NonNull
  public final LinearLayout llItemFragHomeAll;

  @NonNull
  public final MyTextView tvItemFragHomeAllAmount;

  @NonNull
  public final MyTextView tvItemFragHomeAllName;

  private ItemFragHomeAllBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivItemFragHomeAllLine, @NonNull LinearLayout llItemFragHomeAll,
      @NonNull MyTextView tvItemFragHomeAllAmount, @NonNull MyTextView tvItemFragHomeAllName) {
    this.rootView = rootView;
    this.ivItemFragHomeAllLine = ivItemFragHomeAllLine;
    this.llItemFragHomeAll = llItemFragHomeAll;
    this.tvItemFragHomeAllAmount = tvItemFragHomeAllAmount;
    this.tvItemFragHomeAllName = tvItemFragHomeAllName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragHomeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own LinearLayout; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_frag_home_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragHomeAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivItemFragHomeAllLine;
      // The first lookup, so with a root that is not a ViewGroup (every lookup null)
      // ivItemFragHomeAllLine is the id reported.
      MyImageView ivItemFragHomeAllLine = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFragHomeAllLine == null) {
        break missingId;
      }

      // The root has no lookup because findChildViewById checks only rootView's children. A root
      // that is not a LinearLayout throws ClassCastException here, after the image is found and
      // before the text views are checked.
      LinearLayout llItemFragHomeAll = (LinearLayout) rootView;

      id = R.id.tvItemFragHomeAllAmount;
      MyTextView tvItemFragHomeAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragHomeAllAmount == null) {
        break missingId;
      }

      id = R.id.tvItemFragHomeAllName;
      MyTextView tvItemFragHomeAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragHomeAllName == null) {
        break missingId;
      }

      return new ItemFragHomeAllBinding((LinearLayout) rootView, ivItemFragHomeAllLine,
          llItemFragHomeAll, tvItemFragHomeAllAmount, tvItemFragHomeAllName);
    }
    // For example, if tvItemFragHomeAllAmount is absent, the name lookup never runs and the
    // message names the amount id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
