// Stand-in for Realm (io.realm): in-memory store for the JVM host; builds a filter over the stored
// objects of one model class and runs it on findAll/findFirst. Fields are looked up by name on the
// class and its superclasses; "link.field" follows model links. Unknown fields and value types
// that do not fit the field throw IllegalArgumentException, as Realm does. Conditions are ANDed;
// or() starts a new alternative within the current group, so AND binds tighter than OR.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;

/**
 * Each condition is checked against the reflected type of its field when it is added, then joins
 * the innermost open Group. findAll refuses unbalanced groups, tests every stored row of the class
 * while holding the store's lock, and sorts the matches by the keys of the last sort call, with
 * the second key only breaking ties.
 */
public class RealmQuery<E> {

    private enum Kind { STRING, INTEGER, BOOLEAN, FLOAT, DATE, LINK, LIST, OTHER }

    private interface Predicate {
        boolean test(Object row);
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final ModelInfo info;
    private final Group root = new Group();
    private final Deque<Group> open = new ArrayDeque<>();
    private final List<SortKey> sortKeys = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.info = ModelInfo.of(clazz);
        open.push(root);
    }

    // ---- conditions -----------------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEquals(fieldName, Kind.STRING, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEquals(fieldName, Kind.INTEGER, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEquals(fieldName, Kind.INTEGER, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return addEquals(fieldName, Kind.STRING, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return addEquals(fieldName, Kind.INTEGER, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return addEquals(fieldName, Kind.INTEGER, value, true);
    }

    /** Matches when the field equals any of the values; an empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, final String[] values) {
        if (values == null) {
            throw new IllegalArgumentException("Non-null 'values' required.");
        }
        final String[] copy = values.clone();
        return addCondition(fieldName, new Kind[]{Kind.STRING}, new ValueTest() {
            @Override
            public boolean test(Object value) {
                for (String candidate : copy) {
                    if (candidate == null ? value == null : candidate.equals(value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Case-sensitive prefix match; a null field or a null prefix never matches. */
    public RealmQuery<E> beginsWith(String fieldName, final String value) {
        return addCondition(fieldName, new Kind[]{Kind.STRING}, new ValueTest() {
            @Override
            public boolean test(Object fieldValue) {
                return value != null && fieldValue != null && ((String) fieldValue).startsWith(value);
            }
        });
    }

    /** Case-sensitive substring match; a null field or a null value never matches. */
    public RealmQuery<E> contains(String fieldName, final String value) {
        return addCondition(fieldName, new Kind[]{Kind.STRING}, new ValueTest() {
            @Override
            public boolean test(Object fieldValue) {
                return value != null && fieldValue != null && ((String) fieldValue).contains(value);
            }
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, final long value) {
        return addCondition(fieldName, new Kind[]{Kind.INTEGER}, new ValueTest() {
            @Override
            public boolean test(Object fieldValue) {
                return fieldValue != null && ((Number) fieldValue).longValue() >= value;
            }
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, final long value) {
        return addCondition(fieldName, new Kind[]{Kind.INTEGER}, new ValueTest() {
            @Override
            public boolean test(Object fieldValue) {
                return fieldValue != null && ((Number) fieldValue).longValue() <= value;
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        List<Field> path = info.resolvePath(fieldName);
        Field last = path.get(path.size() - 1);
        if (last.getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        if (kindOf(last) == Kind.LIST) {
            throw new IllegalArgumentException("Illegal Argument: isNotNull() on list field '" + fieldName + "' is not supported.");
        }
        return add(new Condition(path, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return value != null;
            }
        }));
    }

    // ---- grouping -------------------------------------------------------------------------------

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        open.peek().add(group);
        open.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (open.size() <= 1) {
            throw new UnsupportedOperationException("Subquery/parenthesis not matched: missing beginGroup()");
        }
        open.pop().checkComplete();
        return this;
    }

    /** The next condition starts a new alternative of the current group. */
    public RealmQuery<E> or() {
        open.peek().or();
        return this;
    }

    /** Conditions are ANDed anyway; this only reads well in a chain. */
    public RealmQuery<E> and() {
        return this;
    }

    // ---- sorting --------------------------------------------------------------------------------

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortKeys.clear();
        sortKeys.add(sortKey(fieldName, sortOrder));
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        sortKeys.clear();
        sortKeys.add(sortKey(fieldName1, sortOrder1));
        sortKeys.add(sortKey(fieldName2, sortOrder2));
        return this;
    }

    private SortKey sortKey(String fieldName, Sort order) {
        if (order == null) {
            throw new IllegalArgumentException("Non-null 'sortOrder' required.");
        }
        List<Field> path = info.resolvePath(fieldName);
        for (Field f : path) {
            if (kindOf(f) == Kind.LIST) {
                throw new IllegalArgumentException("Sorting using child object fields is not supported through lists: " + fieldName);
            }
        }
        Kind kind = kindOf(path.get(path.size() - 1));
        if (kind == Kind.LINK || kind == Kind.OTHER) {
            throw new IllegalArgumentException("Sort is not supported on field '" + fieldName + "' of type " + kind + ".");
        }
        return new SortKey(path, order);
    }

    // ---- running --------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (open.size() > 1) {
            throw new UnsupportedOperationException("Missing right parenthesis, ')': endGroup() was not called.");
        }
        root.checkComplete();
        List<E> found = new ArrayList<>();
        MemoryStore store = realm.store();
        synchronized (store) {
            for (Object row : store.rows(clazz)) {
                if (root.test(row)) {
                    found.add((E) row);
                }
            }
            if (!sortKeys.isEmpty()) {
                Collections.sort(found, new Comparator<E>() {
                    @Override
                    public int compare(E a, E b) {
                        for (SortKey key : sortKeys) {
                            int c = key.compare(a, b);
                            if (c != 0) {
                                return c;
                            }
                        }
                        return 0;
                    }
                });
            }
        }
        // Realm returns live results from findAll that update as the store changes. This stub
        // instead returns a fixed list of the matches found while the store was locked, so writes
        // made afterwards do not show up in it.
        return new RealmResults<>(realm, found);
    }

    /** The first match in query order, or null. */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    // ---- internals ------------------------------------------------------------------------------

    private RealmQuery<E> addEquals(String fieldName, Kind kind, final Object value, final boolean negate) {
        return addCondition(fieldName, new Kind[]{kind}, new ValueTest() {
            @Override
            public boolean test(Object fieldValue) {
                return sameValue(fieldValue, value) != negate;
            }
        });
    }

    private RealmQuery<E> addCondition(String fieldName, Kind[] accepted, ValueTest test) {
        List<Field> path = info.resolvePath(fieldName);
        Kind actual = kindOf(path.get(path.size() - 1));
        boolean ok = false;
        for (Kind k : accepted) {
            ok |= k == actual;
        }
        if (!ok) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is of type " + actual
                    + ", but the query value is of type " + accepted[0] + ".");
        }
        return add(new Condition(path, test));
    }

    private RealmQuery<E> add(Predicate predicate) {
        open.peek().add(predicate);
        return this;
    }

    private static boolean sameValue(Object fieldValue, Object value) {
        if (fieldValue == null || value == null) {
            return fieldValue == null && value == null;
        }
        if (fieldValue instanceof Number && value instanceof Number) {
            return ((Number) fieldValue).longValue() == ((Number) value).longValue();
        }
        return fieldValue.equals(value);
    }

    private static Kind kindOf(Field f) {
        Class<?> t = f.getType();
        if (t == String.class) {
            return Kind.STRING;
        }
        if (t == byte.class || t == short.class || t == int.class || t == long.class
                || t == Byte.class || t == Short.class || t == Integer.class || t == Long.class) {
            return Kind.INTEGER;
        }
        if (t == boolean.class || t == Boolean.class) {
            return Kind.BOOLEAN;
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return Kind.FLOAT;
        }
        if (Date.class.isAssignableFrom(t)) {
            return Kind.DATE;
        }
        if (RealmList.class.isAssignableFrom(t)) {
            return Kind.LIST;
        }
        if (RealmModel.class.isAssignableFrom(t)) {
            return Kind.LINK;
        }
        return Kind.OTHER;
    }

    /** Values at the end of the path; through list links there may be several, through a null link none. */
    private static List<Object> valuesAt(Object row, List<Field> path) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        for (int i = 0; i < path.size() - 1; i++) {
            List<Object> next = new ArrayList<>();
            for (Object obj : current) {
                Object v = ModelInfo.get(path.get(i), obj);
                if (v instanceof List) {
                    for (Object element : (List<?>) v) {
                        if (element != null) {
                            next.add(element);
                        }
                    }
                } else if (v != null) {
                    next.add(v);
                }
            }
            current = next;
        }
        Field last = path.get(path.size() - 1);
        List<Object> values = new ArrayList<>(current.size());
        for (Object obj : current) {
            values.add(ModelInfo.get(last, obj));
        }
        return values;
    }

    private static final class Condition implements Predicate {
        private final List<Field> path;
        private final ValueTest test;

        Condition(List<Field> path, ValueTest test) {
            this.path = path;
            this.test = test;
        }

        @Override
        public boolean test(Object row) {
            for (Object value : valuesAt(row, path)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Alternatives (OR) of condition lists (AND). An empty group matches every row. */
    private static final class Group implements Predicate {
        private final List<List<Predicate>> branches = new ArrayList<>();

        Group() {
            branches.add(new ArrayList<Predicate>());
        }

        void add(Predicate p) {
            branches.get(branches.size() - 1).add(p);
        }

        void or() {
            if (branches.get(branches.size() - 1).isEmpty()) {
                throw new UnsupportedOperationException("Missing left-hand side of OR");
            }
            branches.add(new ArrayList<Predicate>());
        }

        void checkComplete() {
            if (branches.size() > 1 && branches.get(branches.size() - 1).isEmpty()) {
                throw new UnsupportedOperationException("Missing right-hand side of OR");
            }
        }

        @Override
        public boolean test(Object row) {
            for (List<Predicate> branch : branches) {
                boolean all = true;
                for (Predicate p : branch) {
                    if (!p.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final class SortKey {
        private final List<Field> path;
        private final Sort order;

        SortKey(List<Field> path, Sort order) {
            this.path = path;
            this.order = order;
        }

        int compare(Object a, Object b) {
            int c = compareValues(single(a), single(b));
            return order == Sort.DESCENDING ? -c : c;
        }

        private Object single(Object row) {
            List<Object> values = valuesAt(row, path);
            return values.isEmpty() ? null : values.get(0);
        }

        /** Nulls come first in ascending order. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static int compareValues(Object x, Object y) {
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            if (x instanceof Number && y instanceof Number) {
                if (x instanceof Float || x instanceof Double || y instanceof Float || y instanceof Double) {
                    return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                }
                return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
            }
            if (x instanceof Comparable) {
                return ((Comparable) x).compareTo(y);
            }
            return 0;
        }
    }
}
