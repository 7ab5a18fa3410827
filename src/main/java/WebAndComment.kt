/**
 * Contract with one read-only Int property, type, that implementers must provide.
 */
interface WebAndComment {
    val type: Int

}
