/*
 * Binds the item_frag_language layout, whose whole tree is a single MyRadioButton. bind only
 * checks for null and casts the root, so rbItemFragLanguage and getRoot return the same view.
 */
package com.ralvaro.limerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvaro.limerr.R;
import com.ralvaro.limerr.customeviews.MyRadioButton;

public final class ItemFragLanguageBinding implements ViewBinding {
  @NonNull
  private final MyRadioButton rootView;

  @NonNull
  public final MyRadioButton rbItemFragLanguage;

  private ItemFragLanguageBinding(@NonNull MyRadioButton rootView,
      @NonNull MyRadioButton rbItemFragLanguage) {
    this.rootView = rootView;
    this.rbItemFragLanguage = rbItemFragLanguage;
  }

  @Override
  @NonNull
  public MyRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the radio button rather than parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_frag_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragLanguageBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check keeps a null root from giving a binding of
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    MyRadioButton rbItemFragLanguage = (MyRadioButton) rootView;

    return new ItemFragLanguageBinding((MyRadioButton) rootView, rbItemFragLanguage);
  }
}
