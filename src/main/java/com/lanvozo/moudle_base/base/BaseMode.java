/*
 * A base model that opens the default Realm when constructed and caches the ModuleApiImpl
 * singleton on first use. Realm instances are tied to their thread and reference-counted, so
 * closeRealm must run on the thread that constructed the model.
 */
package com.lanvozo.moudle_base.base;

import com.lanvozo.moudle_base.http.ModuleApiImpl;

import io.realm.Realm;

public abstract class BaseMode implements IMode {

    private ModuleApiImpl api;

    public ModuleApiImpl getApi() {
        if (api == null) {
            api = ModuleApiImpl.getInstance();
        }
        return api;
    }

    public Realm mRealm;

    public BaseMode() {
        mRealm = Realm.getDefaultInstance();
    }

    public void closeRealm() {
        // The isClosed check makes repeated calls harmless.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }
}
