package nativegame;

import com.solrivik.ParseManagerHelper;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The native game's side of ParseManagerHelper's players callback (stand-in, see NativeGame). */
@Implements(ParseManagerHelper.class)
public class ShadowParseManagerHelper {

    @Implementation
    protected void playersCallback(ArrayList players) {
        NativeGame.receive("playersCallback", players);
    }
}
