package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

/** Stand-in for Google+'s +1 button: a plain button; a click hands the listener an Intent for the URL. */
public class PlusOneButton extends Button {

    public static final int ANNOTATION_BUBBLE = 1;
    public static final int SIZE_TALL = 2;

    public interface OnPlusOneClickListener {
        void onPlusOneClick(Intent intent);
    }

    public PlusOneButton(Context context) {
        super(context);
        setText("+1");
    }

    public void initialize(String url, OnPlusOneClickListener listener) {
        setOnClickListener(v -> listener.onPlusOneClick(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    /** 0 none, 1 bubble, 2 inline: the +1 count; there is none here to show. */
    public void setAnnotation(int annotation) {
    }

    /** 0 small, 1 medium, 2 tall, 3 standard. */
    public void setSize(int size) {
        setTextSize(12 + 2 * size);
    }
}
