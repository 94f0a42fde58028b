package rensalin.carcolorchangercustommodified;

/**
 * Static wrappers that call checkSelfPermission on the given activity instance.
 */
public final class MainActivity$$ExternalSyntheticApiModelOutline0 {
    public static int checkPermission(MainActivity m, String str) {
        return m.checkSelfPermission(str);
    }

    public static int checkPermission(MainActivitydefault m, String str) {
        return m.checkSelfPermission(str);
    }
}
