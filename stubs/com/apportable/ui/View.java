package com.apportable.ui;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the Apportable host platform's view, the layout the game draws in. */
public class View extends RelativeLayout {

    public View(Context context) {
        super(context);
    }
}
