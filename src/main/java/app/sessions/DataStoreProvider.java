/*
 * Builds one object per invoke() call from the stored Context, choosing the case by the index
 * fixed at construction. The first two cases return session data files, each passed through
 * SessionStore.prepareFile first.
 */
package app.sessions;

import android.content.Context;

import com.unity3d.services.core.di.UnityAdsModule;

import java.io.File;

import functions.Producer;

public final class DataStoreProvider implements Producer {
    public final Context context;
    /**
     * Selects the case in invoke(): 0 and 1 give files, 2 to 4 call the named helpers, and any
     * other value, including negatives, goes to the default.
     */
    public final int index;

    public DataStoreProvider(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                File f = storage.StoreFiles.resolve(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                SessionStore.prepareFile(f);
                return f;
            case 1:
                File f1 = storage.StoreFiles.resolve(this.context, "firebaseSessions/sessionDataStore.data");
                SessionStore.prepareFile(f1);
                return f1;
            case 2:
                return UnityAdsModule.a(this.context);
            case 3:
                return UnityAdsModule.d(this.context);
            case 4:
                return com.inmobi.media.r_2.a(this.context);
            default:
                return com.inmobi.media.x_2.a(this.context);
        }
    }
}
