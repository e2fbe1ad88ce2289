/*
 * Wraps each provider network member in a non-empty Optional, so it can serve as an RxJava mapping
 * function.
 */
package md.medici.medici.data.models

import io.reactivex.functions.Function
import java.util.Optional
import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember

internal object MemberToOptional : Function<ProviderNetworkMember, Optional<ProviderNetworkMember>> {
    override fun apply(t: ProviderNetworkMember): Optional<ProviderNetworkMember> = Optional.of(t)
}
