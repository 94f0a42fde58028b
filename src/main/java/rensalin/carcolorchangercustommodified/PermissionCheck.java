/*
 * These overloads pass checkSelfPermission through for the two editor activities and return the
 * platform's granted or denied code unchanged.
 */
package rensalin.carcolorchangercustommodified;

public final class PermissionCheck {
    public static int checkPermission(MainActivity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static int checkPermission(MainActivitydefault activity, String permission) {
        return activity.checkSelfPermission(permission);
    }
}
