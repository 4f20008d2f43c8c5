package app.data

import app.activity.Gear
import f.a.m

/**
 * Both lookups take a free-text string and return m<Gear>.
 */
interface SegmentRepository {
    fun searchSegments(query: String): m<Gear>
    fun getSegmentsByCategory(category: String): m<Gear>
}
