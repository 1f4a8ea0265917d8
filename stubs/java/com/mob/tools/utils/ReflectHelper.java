package com.mob.tools.utils;

import java.lang.reflect.Field;

/**
 * Stand-in for outside code (the MobTools reflection helper, not served by any registry): a small
 * replacement with only the member the module calls.
 */
public class ReflectHelper {

    /**
     * Returns the value of the named field of the receiver, private ones included, looking in its
     * class and then in each superclass. Throws NoSuchFieldException when no class declares it.
     */
    public static Object getInstanceField(Object receiver, String fieldName) throws Throwable {
        for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(receiver);
            } catch (NoSuchFieldException e) {
                // not declared here; look in the superclass
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
