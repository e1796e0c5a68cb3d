package com.google.android.ump;

import android.app.Activity;
import android.app.Dialog;

/** Stand-in for the User Messaging Platform's consent form: a dialog; dismissing it obtains consent. */
public class ConsentForm {

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Consent");
        // Any dismissal records OBTAINED, while the real form sets the status from the user's
        // choice.
        dialog.setOnDismissListener(d -> {
            ConsentInformation.preferences(activity).edit()
                    .putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
            listener.onConsentFormDismissed(null);
        });
        dialog.show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
