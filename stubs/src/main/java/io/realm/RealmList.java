// Stand-in for Realm (io.realm): in-memory store for the JVM host; list field type of models. It is
// a plain ArrayList: the store copies its elements (models are copied into their own tables, other
// values as they are) when an owning object is written or read back.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    public RealmList() {
        super();
    }
}
