/*
 * Clears a field of the system InputMethodManager via reflection by setting the field named
 * mLastSrvView to null. The Field is cached in static state after the first lookup and reused by
 * later calls. Any failure sets hasField to false, and from then on fixLeak returns at once.
 */
package cn.pk.mylibrary.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * <p><b>功能:解决InputMethodManager引起的内存泄露</b></p>
 */
public class FixMemLeak {

    /**
     * Once false, fixLeak does nothing for the rest of the process, because the flag is static and
     * never reset.
     */
    private static boolean hasField = true;
    private static Field field;

    public static void fixLeak(Context context) {

        if (!hasField) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fieldNames = {"mLastSrvView"};
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            try {
                if (field == null) {
                    // A missing field throws NoSuchFieldException; the catch below handles it and
                    // turns the fix off.
                    field = imm.getClass().getDeclaredField(fieldName);
                }
                if (field == null) {
                    hasField = false;
                }
                if (field != null) {
                    field.setAccessible(true);
                    // Writes null into that field of this imm instance, dropping the reference it
                    // held.
                    field.set(imm, null);
                }
            } catch (Throwable throwable) {
                hasField = false;
                throwable.printStackTrace();
            }
        }

    }

}
