/*
 * Holds one more fixed integer resource identifier as a compile-time constant.
 */
package md.medici.files;

public final class ResourceIdsTwo {

    public static final int resId = 2131821150;
}
