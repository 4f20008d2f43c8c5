/*
 * Implements PhotoRepository by mapping a Photo to a photo entity when inserting, and entities
 * back to Photo when reading.
 */
package app.datasource

import app.activity.Photo
import com.ixvivia.sstats.data.db.dao.ClubDao
import com.ixvivia.sstats.data.db.mapper.toModel
import com.ixvivia.sstats.data.db.mapper.toPhotoEntity
import io.reactivex.Single

/**
 * Photos are stored and read through ClubDao, the photo table's DAO.
 */
class PhotoRepositoryImpl(
    private val photoDao: ClubDao
) : PhotoRepository {

    override fun clear() {
        photoDao.deleteAll()
    }

    override fun getPhotos(): Single<List<Photo>> {
        return photoDao.selectAll()
            .map {
                // The whole list is converted inside one map step and keeps query order, so an
                // empty table gives an empty list.
                it.map { item -> item.toModel() }
            }
    }

    override fun addPhoto(photo: Photo) {
        photoDao.insertPhoto(photo.toPhotoEntity())
    }
}
