// Stand-in for the IntentAnimation library (maes.tech.intentanim.CustomIntent): the library's
// transition animations are not available, so the activity change is shown without animation.
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public final class CustomIntent {
    private CustomIntent() {
    }

    public static void customType(Context context, String animType) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
