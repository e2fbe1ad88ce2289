package md.medici.medici.data.cache

interface CacheKey {
    /**
     * Defaults to the class's simple name, so same-named classes in different packages collide.
     */
    val key: String
        get() = this::class.java.simpleName

    companion object CacheKeyDefaults {
        /**
         * The default key of a cache key, for overrides that extend it.
         */
        fun defaultKey(cacheKey: CacheKey): String = cacheKey::class.java.simpleName
    }
}
