/*
 * Declares a view-less binding whose only variable is a camera search choice listener named model.
 * A subclass implements setModel to store it, and nothing is observed.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.presenters.CameraSearchChoiceListener;

public abstract class ModelBinding extends ViewDataBinding {

    protected CameraSearchChoiceListener model;

    protected ModelBinding(DataBindingComponent _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setModel(CameraSearchChoiceListener model);
}
