/*
 * Keeps one Google +1 button on a lazily created singleton: createPlusOneButton builds it hidden
 * inside a full-width layout at the bottom of a given view, and show and hide toggle its
 * visibility. Each static method forwards to the instance method of the same name with a leading
 * underscore.
 */
package com.solrivik;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import com.apportable.ui.View;
import com.google.android.gms.plus.PlusOneButton;

public class PlusClientManager implements PlusOneButton.OnPlusOneClickListener {
    private static final String TAG = "PlusClientManager";
    /**
     * Created on the first getInstance call and then kept.
     */
    private static PlusClientManager instance = null;
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;

    private View mView = null;
    private Activity mActivity = null;
    private String mUrl = null;
    private PlusOneButton mPlusOneButton = null;

    protected PlusClientManager() {
        // Use getInstance() to obtain the shared instance.
    }

    /**
     * Singleton Manager
     * @return This returns the static defined instance of the Manager.
     */
    public static PlusClientManager getInstance() {
        if (instance == null) {
            instance = new PlusClientManager();
        }
        return instance;
    }

    /**
     * Creates the +1 button, hidden, and adds it to the bottom left of the given view.
     * Does nothing if the button already exists.
     */
    public void _createPlusOneButton(View fView, Activity fActivity, String fUrl) {
        // Once the button exists, later calls keep the first view, activity and URL and ignore
        // their arguments.
        if (mPlusOneButton == null) {
            mView = fView;
            mActivity = fActivity;
            mUrl = fUrl;
            mPlusOneButton = new PlusOneButton (mActivity);
            mPlusOneButton.initialize(mUrl, this);
            mPlusOneButton.setAnnotation (PlusOneButton.ANNOTATION_BUBBLE);
            mPlusOneButton.setSize (PlusOneButton.SIZE_TALL);
            mPlusOneButton.setVisibility(View.INVISIBLE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Margins are in pixels, so the gap from the corner is 20 px at any screen density.
            params.leftMargin = 20;
            params.bottomMargin = 20;
            RelativeLayout layout = new RelativeLayout (mActivity);
            // The wrapper spans the full width of fView and is as tall as the button, which is
            // anchored to the wrapper's bottom-left.
            mView.addView(layout, new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            layout.addView (mPlusOneButton, params);
        }
    }
    
    /**
     * Only logs; the button is not reloaded.
     */
    public void _refresh () {
        Log.d(TAG, "_refresh");
    }
    
    /**
     * Requires createPlusOneButton to have run first; before that mPlusOneButton is null.
     */
    public void _show () {
        mPlusOneButton.setVisibility(View.VISIBLE);
    }
    
    public void _hide () {
        mPlusOneButton.setVisibility(View.INVISIBLE);
    }

  /**
      * Simple static calls to handle the different things you would want to do
      *
      */
    public static void createPlusOneButton (View fView, Activity fActivity, String fUrl) {
        getInstance()._createPlusOneButton(fView, fActivity, fUrl);
    }
    public static void refresh() {
        getInstance()._refresh();
    }
    public static void show() {
        getInstance()._show();
    }
    public static void hide() {
        getInstance()._hide();
    }

    /**
     * The click is only logged; the Intent passed in is not started.
     */
    @Override
    public void onPlusOneClick(Intent intent) {
        Log.d(TAG, "OnePlusButton onPlusOneClick");
    }
}
