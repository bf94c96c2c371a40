/*
 * Turns the item_frag_categories layout into typed fields: a MaterialCardView root holding one
 * image, one LinearLayout and three text views. inflate creates the tree and hands it to bind.
 * bind finds each child by id in a fixed order and throws on the first missing one, naming it by
 * resource name. Otherwise it returns a holder whose fields are all non-null. Here
 * llItemFragCategories is a descendant found by lookup rather than the root itself.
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

public final class ItemFragCategoriesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MyImageView ivItemFragCategoriesImage;

  @NonNull
  public final LinearLayout llItemFragCategories;

  @NonNull
  public final MyTextView tvItemFragCategoriesMobileApp;

  @NonNull
  public final MyTextView tvItemFragCategoriesName;

  @NonNull
  public final MyTextView tvItemFragCategoriesPOS;

  /**
   * Private; bind is its only caller and reaches it only after all five lookups succeed.
   */
  private ItemFragCategoriesBinding(@NonNull MaterialCardView rootView,
      @NonNull MyImageView ivItemFragCategoriesImage,
      @NonNull LinearLayout llItemFragCategories, @NonNull MyTextView tvItemFragCategoriesMobileApp,
      @NonNull MyTextView tvItemFragCategoriesName, @NonNull MyTextView tvItemFragCategoriesPOS) {
    this.rootView = rootView;
    this.ivItemFragCategoriesImage = ivItemFragCategoriesImage;
    this.llItemFragCategories = llItemFragCategories;
    this.tvItemFragCategoriesMobileApp = tvItemFragCategoriesMobileApp;
    this.tvItemFragCategoriesName = tvItemFragCategoriesName;
    this.tvItemFragCategoriesPOS = tvItemFragCategoriesPOS;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the card view itself and parent only supplies layout
    // params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_frag_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivItemFragCategoriesImage;
      // findChildViewById searches below rootView, not rootView itself. If rootView is not a
      // ViewGroup, every lookup returns null and this first id, ivItemFragCategoriesImage, is the
      // one reported.
      MyImageView ivItemFragCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFragCategoriesImage == null) {
        break missingId;
      }

      id = R.id.llItemFragCategories;
      LinearLayout llItemFragCategories = ViewBindings.findChildViewById(rootView, id);
      if (llItemFragCategories == null) {
        break missingId;
      }

      id = R.id.tvItemFragCategoriesMobileApp;
      MyTextView tvItemFragCategoriesMobileApp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragCategoriesMobileApp == null) {
        break missingId;
      }

      id = R.id.tvItemFragCategoriesName;
      MyTextView tvItemFragCategoriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragCategoriesName == null) {
        break missingId;
      }

      id = R.id.tvItemFragCategoriesPOS;
      MyTextView tvItemFragCategoriesPOS = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFragCategoriesPOS == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after every child is found, so a root of another type
      // with all children present throws ClassCastException rather than the missing-view error.
      return new ItemFragCategoriesBinding((MaterialCardView) rootView, ivItemFragCategoriesImage,
          llItemFragCategories, tvItemFragCategoriesMobileApp, tvItemFragCategoriesName,
          tvItemFragCategoriesPOS);
    }
    // For example, if the image and layout are found but tvItemFragCategoriesMobileApp is absent,
    // id still holds R.id.tvItemFragCategoriesMobileApp, so the message names it and the last two
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
