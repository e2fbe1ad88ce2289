package md.medici.medici.data.useCases

/**
 * Marker for an input of a UseCaseHandler; R is the type of the result its handler returns.
 */
interface UseCase<R>
