/*
 * Caches specialties one by one under keys built from their uid.
 */
package md.medici.medici.utils.extensions

import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.Specialty

fun List<Specialty>.cache(cache: KeyValueCache) {
    forEach { specialty ->
        cache.put(specialty, specialty.uid.getSpecialtyCacheKey())
    }
}

fun String.getSpecialtyCacheKey(): String {
    // For example, uid "42" gives the key "Specialty-42".
    return "Specialty-$this"
}
