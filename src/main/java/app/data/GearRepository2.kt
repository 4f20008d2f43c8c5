package app.data

import app.activity.Photo
import f.a.m

/**
 * saveGear returns nothing, while getGear returns m.
 */
interface GearRepository2 {
    fun saveGear(photos: List<Photo>)
    fun getGear(): m<List<Photo>>
}
