/*
 * Reflection helpers: one reads a named field from an object regardless of its access modifier,
 * the other turns a Resources object into an "@" plus hex hash tag.
 */
package com.pelsator.sadvidhyasankul.LocaleManager;

import android.content.res.Resources;

import java.lang.reflect.Field;

public class Utility {

    public static String hexString(Resources resources) {

        Object o = getPrivateField("android.content.res.Resources", "mResourcesImpl", resources);

        // Any reflection failure returns null, so the tag then hashes the Resources object itself.
        if (o == null) {
            o = resources;
        }

        return "@" + Integer.toHexString(o.hashCode());
    }

    public static Object getPrivateField(String className, String name, Object target) {

        try {
            Class<?> cls = Class.forName(className);
            final Field field = cls.getDeclaredField(name);
            field.setAccessible(true);

            return field.get(target);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }
}
