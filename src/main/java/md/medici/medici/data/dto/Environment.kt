/*
 * Serializable environment pairing an API host and a chat host, identified only by name: equality,
 * hashing and the string form all use name, so two entries with the same name compare equal even
 * if their hosts differ, and the web app address is computed once from the API host.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.mapDev

@Serializable
data class Environment(
    val name: String,
    val api: EnvironmentHost,
    val chat: EnvironmentHost,
) {
    companion object {
        const val CUSTOM = "CUSTOM"
    }

    val isCustom: Boolean
        get() = name == CUSTOM

    // Web app host derived from the API host
    val webAppAddress: String by lazy {
        // Every "api" substring is replaced, not only the first subdomain.
        val replaced = api.host.replace("api", "app")
        val mapped = replaced.mapDev()

        mapped.replace("-prod.", ".")
            .replace(".short-a.example", ".webapp.example")
            .replace(".short-b.example", ".webapp.example")
    }

    override fun equals(other: Any?): Boolean {
        return name == (other as? Environment)?.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
