/*
 * Aggregate SQL expressions whose toString text selectActivitiesStatsByYear splices into
 * TYPE_STATS_SQL; for example, Sum("distance") renders as SUM(distance). Equality and hashing go
 * by subclass and field, so Count("id") and Sum("id") are not equal.
 */
package com.ixvivia.sstats.data.db.dao

sealed class AggregateFunction {

    class Count(private val field: String) : AggregateFunction() {

        /**
         * The field text goes into the SQL verbatim, so it must be a valid column expression.
         */
        override fun toString(): String {
            return "COUNT($field)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Count) return false

            if (field != other.field) return false

            return true
        }

        override fun hashCode(): Int {
            return field.hashCode()
        }
    }

    class Sum(private val field: String) : AggregateFunction() {

        override fun toString(): String {
            return "SUM($field)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sum) return false

            if (field != other.field) return false

            return true
        }

        override fun hashCode(): Int {
            return field.hashCode()
        }
    }
}
