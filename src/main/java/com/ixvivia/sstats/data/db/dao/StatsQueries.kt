/*
 * Builds the raw SQL for StatsDao's @RawQuery methods from three templates. Placeholders written
 * as :name are replaced by plain text substitution before SQLite sees the statement, so years,
 * field names and aggregates are inlined as literals. Only selectPrsByDistance passes a bound
 * argument. Each builder returns a SimpleSQLiteQuery for the matching StatsDao method, and the
 * result columns are named to fit that method's entity fields.
 */
package com.ixvivia.sstats.data.db.dao

import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Selects single best efforts together with their gear and activity names, and :where is replaced
 * by a condition. Rows come fastest first, and when two times are equal the later start date comes
 * first.
 */
private val BEST_EFFORT_SQL = "SELECT \n" +
        "    best_effort.id,\n" +
        "    best_effort.activityId,\n" +
        "    best_effort.athleteId,\n" +
        "    best_effort.gearId,\n" +
        "    best_effort.name,\n" +
        "    best_effort.elapsedTime,\n" +
        "    best_effort.movingTime,\n" +
        "    best_effort.startDate,\n" +
        "    best_effort.startDateLocal,\n" +
        "    best_effort.distance,\n" +
        "    best_effort.type,\n" +
        "    best_effort.rank,\n" +
        "    best_effort.year,\n" +
        "    gear.name AS gearName,\n" +
        "    activity.name AS activityName\n" +
        "FROM best_effort\n" +
        "INNER JOIN activity ON best_effort.activityId = activity.id\n" +
        "LEFT JOIN gear ON best_effort.gearId = gear.id\n" +
        "WHERE :where\n" +
        "ORDER BY best_effort.elapsedTime ASC, best_effort.startDate DESC"

/**
 * D gives one row per distance that has an effort in any of the three years. A, B and C each hold
 * one year's fastest effort per distance and are joined to D by name, not by distance. A year with
 * no matching effort gets nulls in its three columns. For example, with efforts at one distance
 * only in year1 and year3, id_2, activityId_2 and elapsedTime_2 come back null.
 */
private val YEAR_COMPARISON_SQL = "  SELECT \n" +
        "      D.name AS name,\n" +
        "      D.distance AS distance, \n" +
        "      A.id AS id_1,\n" +
        "      A.activityId AS activityId_1,\n" +
        "      A.elapsedTime AS elapsedTime_1,\n" +
        "      B.id AS id_2,\n" +
        "      B.activityId AS activityId_2,\n" +
        "      B.elapsedTime AS elapsedTime_2,\n" +
        "      C.id AS id_3,\n" +
        "      C.activityId AS activityId_3,\n" +
        "      C.elapsedTime AS elapsedTime_3\n" +
        "  FROM    \n" +
        "(\n" +
        "          SELECT \n" +
        "              name,\n" +
        "              distance\n" +
        "          FROM best_effort\n" +
        "          WHERE year IN (:year1, :year2, :year3)\n" +
        "          GROUP BY distance\n" +
        "          ORDER BY distance\n" +
        ") AS D\n" +
        "  LEFT JOIN \n" +
        "(\n" +
        "          SELECT \n" +
        "              best_effort.id,\n" +
        "              best_effort.activityId,\n" +
        "              best_effort.athleteId,\n" +
        "              best_effort.gearId,\n" +
        "              best_effort.name,\n" +
        "              MIN(best_effort.elapsedTime) AS elapsedTime,\n" +
        "              best_effort.movingTime,\n" +
        "              best_effort.startDate,\n" +
        "              best_effort.startDateLocal,\n" +
        "              best_effort.distance,\n" +
        "              best_effort.type,\n" +
        "              best_effort.rank,\n" +
        "              best_effort.year,\n" +
        "              gear.name AS gearName,\n" +
        "              activity.name AS activityName\n" +
        "          FROM best_effort\n" +
        "          INNER JOIN activity ON best_effort.activityId = activity.id\n" +
        "          LEFT JOIN gear ON best_effort.gearId = gear.id\n" +
        "          WHERE best_effort.year = :year1\n" +
        "          GROUP BY best_effort.distance\n" +
        "          ORDER BY best_effort.distance\n" +
        ") AS A\n" +
        "  ON D.name = A.name\n" +
        "  LEFT JOIN \n" +
        "(\n" +
        "          SELECT \n" +
        "              best_effort.id,\n" +
        "              best_effort.activityId,\n" +
        "              best_effort.athleteId,\n" +
        "              best_effort.gearId,\n" +
        "              best_effort.name,\n" +
        "              MIN(best_effort.elapsedTime) AS elapsedTime,\n" +
        "              best_effort.movingTime,\n" +
        "              best_effort.startDate,\n" +
        "              best_effort.startDateLocal,\n" +
        "              best_effort.distance,\n" +
        "              best_effort.type,\n" +
        "              best_effort.rank,\n" +
        "              best_effort.year,\n" +
        "              gear.name AS gearName,\n" +
        "              activity.name AS activityName\n" +
        "          FROM best_effort\n" +
        "          INNER JOIN activity ON best_effort.activityId = activity.id\n" +
        "          LEFT JOIN gear ON best_effort.gearId = gear.id\n" +
        "          WHERE best_effort.year = :year2\n" +
        "          GROUP BY best_effort.distance\n" +
        "          ORDER BY best_effort.distance\n" +
        ") AS B\n" +
        "  ON D.name = B.name\n" +
        "  LEFT JOIN \n" +
        "(\n" +
        "          SELECT \n" +
        "              best_effort.id,\n" +
        "              best_effort.activityId,\n" +
        "              best_effort.athleteId,\n" +
        "              best_effort.gearId,\n" +
        "              best_effort.name,\n" +
        "              MIN(best_effort.elapsedTime) AS elapsedTime,\n" +
        "              best_effort.movingTime,\n" +
        "              best_effort.startDate,\n" +
        "              best_effort.startDateLocal,\n" +
        "              best_effort.distance,\n" +
        "              best_effort.type,\n" +
        "              best_effort.rank,\n" +
        "              best_effort.year,\n" +
        "              gear.name AS gearName,\n" +
        "              activity.name AS activityName\n" +
        "          FROM best_effort\n" +
        "          INNER JOIN activity ON best_effort.activityId = activity.id\n" +
        "          LEFT JOIN gear ON best_effort.gearId = gear.id\n" +
        "          WHERE best_effort.year = :year3\n" +
        "          GROUP BY best_effort.distance\n" +
        "          ORDER BY best_effort.distance\n" +
        ") AS C\n" +
        "  ON D.name = C.name"

// :year1, :year2, :year3, :where and :function are replaced before the query is run
private val TYPE_STATS_SQL = "SELECT \n" +
        "\ttypes.type,\n" +
        "\tt1.value AS value_1,\n" +
        "\tt2.value AS value_2,\n" +
        "\tt3.value AS value_3\n" +
        "FROM\n" +
        "(\n" +
        "\tSELECT \n" +
        "\t\ttype\n" +
        "\tFROM activity\n" +
        "\tWHERE year IN (:year1, :year2, :year3) :where\n" +
        "\tGROUP BY type\n" +
        ") AS types\n" +
        "LEFT JOIN\n" +
        "(\n" +
        "\tSELECT \n" +
        "\t\ttype,\n" +
        "\t\t:function AS value\n" +
        "\tFROM activity\n" +
        "\tWHERE year = :year1 :where\n" +
        "\tGROUP BY type\n" +
        ") AS t1\n" +
        "ON types.type = t1.type\n" +
        "LEFT JOIN\n" +
        "(\n" +
        "\tSELECT \n" +
        "\t\ttype,\n" +
        "\t\t:function AS value\n" +
        "\tFROM activity\n" +
        "\tWHERE year = :year2 :where\n" +
        "\tGROUP BY type\n" +
        ") AS t2\n" +
        "ON types.type = t2.type\n" +
        "LEFT JOIN\n" +
        "(\n" +
        "\tSELECT \n" +
        "\t\ttype,\n" +
        "\t\t:function AS value\n" +
        "\tFROM activity\n" +
        "\tWHERE year = :year3 :where\n" +
        "\tGROUP BY type\n" +
        ") AS t3\n" +
        "ON types.type = t3.type"

/**
 * Fills in TYPE_STATS_SQL, giving one row per activity type found in any of the three years, with
 * each year's aggregate in value_1 to value_3. A value is null when that type has no matching
 * activity in that year. A non-empty field appends AND field > 0 to every WHERE, for the type list
 * as well as the aggregates. For example, field "distance" with Sum("distance") turns each year
 * subquery into SUM(distance) AS value ... WHERE year = year2 AND distance > 0, while an empty
 * field leaves the WHERE clauses as just the year tests.
 */
fun selectActivitiesStatsByYear(year1: Int, year2: Int, year3: Int, field: String, function: AggregateFunction): SimpleSQLiteQuery {
    return SimpleSQLiteQuery(TYPE_STATS_SQL
            .replace(":year1", year1.toString())
            .replace(":year2", year2.toString())
            .replace(":year3", year3.toString())
            .replace(":where", if (field.isEmpty()) "" else " AND $field > 0")
            .replace(":function", function.toString()))
}

/**
 * Only the :where text is substituted. The distance value itself is bound through the ? argument,
 * so it needs no SQL quoting.
 */
fun selectPrsByDistance(distance: String): SimpleSQLiteQuery {
    return SimpleSQLiteQuery(BEST_EFFORT_SQL
            .replace(":where", "best_effort.distance = ?"),
            arrayOf<Any>(distance)
    )
}

/**
 * Inlines the three years into YEAR_COMPARISON_SQL, so the query carries no bound arguments. If a
 * year is passed twice, its columns simply repeat the same efforts.
 */
fun selectPrsByYear(year1: Int, year2: Int, year3: Int): SimpleSQLiteQuery {
    return SimpleSQLiteQuery(YEAR_COMPARISON_SQL
            .replace(":year1", year1.toString())
            .replace(":year2", year2.toString())
            .replace(":year3", year3.toString())
    )
}
