/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixvivia.sstats.data.db.entity;

public class WorkoutEntity {}
