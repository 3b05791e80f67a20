package com.welmevia.library.injection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.GreenDaoDataController;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.utils.ResourcesManager;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@dagger.Module
public class StorageModule {

    public StorageModule() {
    }

    @Provides
    @Singleton
    public DaoSession provideDaoSession(Context context){
        // The file name picks the database that is opened, so renaming it starts from an empty
        // store. An upgrade keeps the stored tables and only creates the ones that are missing.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "welmevia-db-new") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        // Opens or creates the database file on the calling thread, so the first injection of the
        // session does disk work.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    @Provides
    @Singleton
    public IDataController provideDataController(DaoSession daoSession, ResourcesManager resourcesManager){
        return new GreenDaoDataController(daoSession, resourcesManager);
    }
}
