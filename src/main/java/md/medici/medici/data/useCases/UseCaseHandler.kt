package md.medici.medici.data.useCases

/**
 * Represents a contract between model layer and presentation layer
 */
interface UseCaseHandler<R, U : UseCase<R>> {
    /**
     * Each handler runs one use case type U and returns its result R.
     */
    fun execute(useCase: U): R
}
