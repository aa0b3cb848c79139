/*
 * Abstract binding for a single text field: the edit text, its TextInputLayout and a container,
 * plus a title and a CommentSheetCallback model that subclasses store through the setters. No
 * getters are provided.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.presenters.CommentSheetCallback;

public abstract class TextInputBinding extends ViewDataBinding {
  public final TextInputEditText editText;

  public final TextInputLayout inputLayout;

  public final LinearLayoutCompat container;

  protected String title;

  protected CommentSheetCallback model;

  protected TextInputBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputEditText editText, TextInputLayout inputLayout, LinearLayoutCompat container) {
    // Zero observable slots, so the title and model reach the binding only through the setters.
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.container = container;
  }

  public abstract void setTitle(String title);

  public abstract void setModel(CommentSheetCallback model);
}
