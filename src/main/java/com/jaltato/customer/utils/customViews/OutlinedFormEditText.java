/*
 * Wraps an inflated label-and-box layout in a FrameLayout and exposes the inner views to callers.
 * Every constructor ends in the three-argument one, which inflates the binding first and then
 * applies hint and inputType from XML. Text accessors pass straight through to the inner EditText
 * and label. The validity and fill methods restyle the EditText's parent, so they rely on that box
 * staying its direct parent.
 */
package com.jaltato.customer.utils.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaltato.customer.R;
import com.jaltato.customer.databinding.ViewOutlinedFormEditTextBinding;
import com.jaltato.customer.utils.Helper;

/**
 * A labelled, outlined text field. The label comes from android:hint and the input type from
 * android:inputType. Written in Java so Kotlin callers may use both text and getText(), editText
 * and getEditText(), and so on.
 */
public class OutlinedFormEditText extends FrameLayout {

    /**
     * getText(0) and hasValue(1) read this array by position, so the order must stay hint, then
     * inputType.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private final ViewOutlinedFormEditTextBinding binding;

    public OutlinedFormEditText(Context context) {
        this(context, null);
    }

    public OutlinedFormEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlinedFormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding's views are inflated straight into this FrameLayout, so every later accessor
        // can use binding at once.
        binding = ViewOutlinedFormEditTextBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence hint = a.getText(0);
        // With no hint in XML, the label keeps the text its layout gives it.
        if (hint != null) {
            binding.textView.setText(hint);
        }
        // Only an inputType written in XML replaces the EditText's own; otherwise it is left
        // untouched.
        if (a.hasValue(1)) {
            binding.editText.setInputType(a.getInt(1, binding.editText.getInputType()));
        }
        // All values are read before the TypedArray is recycled, since it must not be used after
        // recycle.
        a.recycle();
    }

    public String getText() {
        return binding.editText.getText().toString();
    }

    /**
     * Two setter overloads: one takes a String to match getText's return type, the other takes any
     * CharSequence.
     */
    public void setText(String text) {
        binding.editText.setText(text);
    }

    public void setText(CharSequence text) {
        binding.editText.setText(text);
    }

    public EditText getEditText() {
        return binding.editText;
    }

    /**
     * The label above the field.
     */
    public TextView getTextView() {
        return binding.textView;
    }

    /**
     * The icons at the end of the field (icon and dropdown arrow).
     */
    public View getFormButton() {
        return binding.linearLayoutIconsContainer;
    }

    public ImageView getIconImageView() {
        return binding.imageViewIcon;
    }

    public String getHintText() {
        return binding.textView.getText().toString();
    }

    public void setHintText(String hintText) {
        binding.textView.setText(hintText);
    }

    public void setHintText(CharSequence hintText) {
        binding.textView.setText(hintText);
    }

    /**
     * The outlined box is the EditText's parent; makeValid, makeInvalid and setBorderFillerColor
     * all restyle it.
     */
    private View getBox() {
        return (View) binding.editText.getParent();
    }

    /**
     * Swapping in a whole new drawable also drops any fill colour that setBorderFillerColor set
     * earlier.
     */
    public void makeValid() {
        getBox().setBackgroundResource(R.drawable.border_outlined_edittext);
    }

    public void makeInvalid() {
        getBox().setBackgroundResource(R.drawable.border_outlined_edittext_red);
    }

    /**
     * True when the field holds nothing but blanks.
     */
    public boolean isEmpty() {
        // A field holding only "   " counts as empty, because trim removes the spaces first.
        return getText().trim().isEmpty();
    }

    public void clearEditTextFocus() {
        binding.editText.clearFocus();
    }

    public void disableInput() {
        binding.editText.setEnabled(false);
        // In Android, setFocusable(false) also clears focusable-in-touch-mode, which is why
        // enableInput restores both.
        binding.editText.setFocusable(false);
    }

    public void enableInput() {
        binding.editText.setEnabled(true);
        binding.editText.setFocusableInTouchMode(true);
        binding.editText.setFocusable(true);
    }

    /**
     * Shows the app's currency after the value.
     */
    public void setCurrency() {
        // The Kotlin companion object's method is reached from Java through Helper.Companion.
        binding.textCurrency.setText(Helper.Companion.getAppCurrency());
        binding.textCurrency.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the box with the given colour resource, keeping its outline.
     */
    public void setBorderFillerColor(int color) {
        // The color argument is a resource id, resolved with ContextCompat.getColor before it is
        // applied.
        Drawable background = getBox().getBackground();
        // mutate() gives this view its own drawable state, so the fill does not spread to other
        // views loaded from the same resource.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(ContextCompat.getColor(getContext(), color));
        } else {
            // A background that is not a GradientDrawable is replaced by a flat colour, and any
            // outline is lost.
            getBox().setBackgroundColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // Watchers are added, not replaced, so calling this twice leaves both watchers active.
        binding.editText.addTextChangedListener(textWatcher);
    }
}
