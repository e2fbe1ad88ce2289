/*
 * Holds a single fixed integer resource identifier as a compile-time constant.
 */
package md.medici.files;

public final class ResourceIdsOne {

    public static final int resId = 2131231148;
}
