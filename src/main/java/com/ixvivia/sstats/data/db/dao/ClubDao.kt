package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvivia.sstats.data.db.entity.PhotoEntity
import io.reactivex.Single

/**
 * Stores the photos of the photo table. Database.clubDao() serves it with PhotoDao.
 */
@Dao
interface ClubDao {

    @Query("DELETE FROM photo")
    fun deleteAll()

    /**
     * There is no ORDER BY, so the row order is not defined.
     */
    @Query("SELECT * FROM photo")
    fun selectAll(): Single<List<PhotoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhoto(photo: PhotoEntity)
}
