// Stand-in for Realm (io.realm): in-memory store for the JVM host; the rows a RealmQuery found, in
// query order. It is a read-only List of the stored (managed) objects taken when the query ran; it
// does not follow later changes, except that deleteAllFromRealm empties it.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every object in these results from the store; needs a write transaction. Returns
     * false when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        realm.store().deleteRows(rows);
        rows.clear();
        return true;
    }
}
