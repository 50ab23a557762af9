// Stand-in for androidkit's ActivityUtil: the toast the app calls.
package com.ken.androidkit.util.ui;

import android.content.Context;
import android.widget.Toast;

public class ActivityUtil {
    public static void toast(Context context, String message) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show(); }
}
