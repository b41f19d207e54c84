/*
 * Binding for the layout dialog_add_note (a note added to a package). Its fields are the views of
 * the layout, found by id when the layout is inflated.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class DialogAddNoteBinding extends ViewDataBinding {

    /**
     * Fields are final and set only in the constructor, so each keeps the view found at inflate
     * time.
     */
    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonDone;

    @NonNull
    public final android.widget.EditText etNote;

    /**
     * Only DialogAddNoteBindingImpl calls this, passing the views found by mapBindings in this
     * parameter order; _localFieldCount reaches ViewDataBinding unchanged and is 0 from that
     * subclass.
     */
    protected DialogAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonDone
        , android.widget.EditText etNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.etNote = etNote;
    }

    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the overload that carries the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument types the result as DialogAddNoteBinding, so no cast appears
        // here; root and attachToRoot decide where the inflated view goes.
        return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller gets an unattached root view to
        // place itself.
        return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, null, false, component);
    }

    @NonNull
    public static DialogAddNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_add_note.
        return (DialogAddNoteBinding)bind(component, view, R.layout.dialog_add_note);
    }
}
