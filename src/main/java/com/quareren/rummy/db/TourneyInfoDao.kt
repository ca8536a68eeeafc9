/*
 * Reads and writes TourneyTable rows through an OrmLite DAO taken from the shared DatabaseHelper,
 * matching rows by the tournament_id column. An add skips ids that are already stored, a delete
 * goes through a delete builder filtered on that id, and update either overwrites the matching row
 * or inserts a new one.
 */
package com.quareren.rummy.db

import android.content.Context
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.DeleteBuilder
import java.sql.SQLException

class TourneyInfoDao {
    val dao: Dao<TourneyTable, *> =
        DatabaseHelper.getDao(TourneyTable::class.java) as Dao<TourneyTable, *>


     fun addTourneyRemainder(context: Context,activeTournamentsInfo: ActiveTournamentsInfo, active:Boolean){
         // Counting first keeps a repeated add for the same _id from inserting a duplicate primary
         // key. An existing row is left unchanged, including its active flag.
         if (dao.queryBuilder().where()
                 .eq("tournament_id", activeTournamentsInfo._id).countOf() == 0L) {

             val tourneyTable = TourneyTable(activeTournamentsInfo._id, activeTournamentsInfo.planId, activeTournamentsInfo.startTime, active)
             dao.create(tourneyTable)
        }
    }


    fun deleteTourneyRemainder(context: Context, tournament_id:String){
        val where : DeleteBuilder<TourneyTable, *> = dao.deleteBuilder()
        where.where().eq("tournament_id", tournament_id)
        where.delete()
    }

    fun getAllTourney():List<TourneyTable>{
        return dao.queryForAll()
    }

    fun tourneyExists(tournament_id: String): Boolean {
        return dao.queryBuilder().where().eq("tournament_id", tournament_id)
            .countOf() > 0
    }

    @Throws(SQLException::class)
    fun update(tourneyTable: TourneyTable, context: Context){
        val tourneyTable1 =  dao.queryBuilder().where().eq("tournament_id", tourneyTable.tournament_id).queryForFirst()
        // queryForFirst returns null when no row has this id, so that case falls through to
        // create.
        if (tourneyTable1 != null){
            tourneyTable.tournament_id = tourneyTable1.tournament_id
            dao.update(tourneyTable)
        }else{
            dao.create(tourneyTable)
        }
    }


}
