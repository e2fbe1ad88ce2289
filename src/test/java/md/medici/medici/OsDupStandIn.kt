// Fills in android.system.Os.dup, which answers null under Robolectric; a Robolectric shadow.
package md.medici.medici

import android.system.Os
import java.io.FileDescriptor
import java.io.RandomAccessFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Fills in android.system.Os.dup, which answers null under Robolectric: the copy is a new descriptor
 * of the same open file (through /proc/self/fd), so a reader of the copy, such as ExifInterface reading
 * a photo's orientation, leaves the original as it was. Tests use it with
 * `@Config(shadows = [OsDupStandIn::class])`.
 */
@Implements(Os::class)
class OsDupStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun dup(fd: FileDescriptor): FileDescriptor {
            val number = FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }.getInt(fd)
            return RandomAccessFile("/proc/self/fd/$number", "r").fd
        }
    }
}
