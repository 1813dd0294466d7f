/*
 * Holds a lazily created singleton that sets up Realm's default configuration.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;

import com.lanvozo.moudle_base.dao.manager.Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class RealmUtils {

    private RealmConfiguration config;

    public static RealmUtils getInstance(){
        return RealmUtilsInner.INSTANCE;
    }

    public static class RealmUtilsInner {
        private static final RealmUtils INSTANCE = new RealmUtils();
    }

    /**
     * Must run before any Realm.getDefaultInstance call; a file with a schema older than version 7
     * is upgraded through Migration when opened. Returns the database file's size in bytes, or 0
     * if the file does not exist yet.
     */
    public long initRealm(Context context){
        Realm.init(context);
        config = new RealmConfiguration.Builder()
                .name("usb_realm.realm")
                .migration(new Migration())
                .schemaVersion(7L)
                .build();
        Realm.setDefaultConfiguration(config);
        File file = new File(context.getFilesDir(), "usb_realm.realm");
        return file.length();
    }
}
