/*
 * Room database base class exposing one DAO for server events; AppDatabase_Impl implements it.
 */
package com.midadex.midadex.bl.database.room;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

import dao.ServerEventDao;

public abstract class AppDatabase extends RoomDatabase {

    @NotNull
    public abstract ServerEventDao getServerEventDao();

}
