/*
 * Realm schema migration, run when a stored database has an older schema version. It logs both
 * versions and changes the schema for exactly one upgrade step.
 */
package com.lanvozo.moudle_base.dao.manager;

import com.lanvozo.moudle_base.utils.LogS;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {
    private static final  String TAG = "Migration";
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        LogS.d(TAG, "RealmMigration: oldVersion=" + oldVersion + ", newVersion=" + newVersion);

        //从V6版本升级，CameraFileInfoRealm表增加albumCode字段
        if (oldVersion == 6) {
            // Only an oldVersion of exactly 6 adds the field. Every other old version passes
            // through with the schema unchanged.
            RealmSchema realmSchema = realm.getSchema();
            RealmObjectSchema objectSchema = realmSchema.get("CameraFileInfoRealm");
            objectSchema.addField("albumCode",String.class);
        }
    }
}
