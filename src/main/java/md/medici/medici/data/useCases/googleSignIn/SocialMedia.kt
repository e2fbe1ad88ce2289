package md.medici.medici.data.useCases.googleSignIn

/**
 * The provider a SocialUser signed in with; RegistrationWrapper copies its token and id into the
 * matching provider's fields.
 */
enum class SocialMedia {
    Facebook,
    Google
}
