/*
 * Starts another activity from the given one, copying an optional bundle into the intent's extras.
 */
package com.renvemex.yuedao.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

    /**
     * Starts the activity with the bundle, when there is one, as its extras.
     */
    public static void startActivity(Activity activity, Class<? extends Activity> target, Bundle extras) {
        // The intent is started from an Activity context, so no new-task flag is needed.
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
