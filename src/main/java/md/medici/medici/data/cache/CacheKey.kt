package md.medici.medici.data.cache

interface CacheKey {
    /**
     * Defaults to the class's simple name, so same-named classes in different packages collide.
     */
    val key: String
        get() = this::class.java.simpleName
}
