package unnamed

import kotlin.random.Random

/** Seeded random numbers: the same seed gives the same sequence. */
object RandomGenerator {

    fun create(seed: Long): Random = Random(seed)

    fun seeded(seed: Long): Random = create(seed)
}
