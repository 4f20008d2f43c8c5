/*
 * Compares dotted numeric version strings chunk by chunk with missing chunks as zero, so 1.2
 * equals 1.2.0 and 1.10 ranks above 1.9.
 */
package app.update.version

import kotlin.math.max

internal object VersionComparator {

    @JvmStatic
    fun compare(version1: String, version2: String): Int {
        require(version1.isNotEmpty() && version2.isNotEmpty())

        val v1 = version1.split(".")
        val v2 = version2.split(".")

        val length = max(v1.size, v2.size)

        for (i in 0 until length) {
            // A non-numeric chunk, such as a text suffix, makes toInt throw NumberFormatException.
            val v1Chunk = if (i < v1.size) v1[i].toInt() else 0
            val v2Chunk = if (i < v2.size) v2[i].toInt() else 0

            val compare = v1Chunk.compareTo(v2Chunk)

            if (compare != 0) {
                return compare
            }
        }

        return 0
    }
}
