/*
 * Event bus keyed by tag: each register call gets its own PublishSubject, stored in a list under
 * that tag, and post pushes a value to every subject in the list. Register and post must use the
 * same tag for an event to arrive.
 */
package com.lanvozo.moudle_base.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {
    private ConcurrentHashMap<Object, Vector<Subject>> subjectMapper = new ConcurrentHashMap();

    public static synchronized RxBus get() {
        return RxBus.RxBusGenerator.instance;
    }

    private RxBus() {
    }

    /**
     * Uses the class name as tag, which matches post(Object), since that posts under
     * content.getClass().getName().
     */
    public <T> Observable<T> register(Class<T> clz) {
        return this.register(clz.getName(), clz);
    }

    public <T> Observable<T> register(Object tag, Class<T> clz) {
        Object subjectList = this.subjectMapper.get(tag);
        if(null == subjectList) {
            subjectList = new Vector();
            // putIfAbsent keeps one list per tag when two threads register at once; the thread
            // that loses adopts the list that won.
            Object existing = this.subjectMapper.putIfAbsent(tag, (Vector<Subject>) subjectList);
            if(null != existing) {
                subjectList = existing;
            }
        }

        // Being a PublishSubject, it gives a subscriber only values posted after it subscribes.
        Subject<T> subject = PublishSubject.create();
        ((Vector)subjectList).add(subject);
        return subject;
    }

    /**
     * The observable must be the one register returned; the tag's entry is dropped once its last
     * subject is removed.
     */
    public void unregister(Object tag, Observable observable) {
        Vector subjects = this.subjectMapper.get(tag);
        if(null != subjects) {
            subjects.remove((Subject) observable);
            if(subjects.isEmpty()) {
                this.subjectMapper.remove(tag);
            }
        }

    }

    /**
     * A string is posted under itself as tag, so register("refresh", String.class) receives
     * post("refresh").
     */
    public void post(String content) {
        this.post(content, content);
    }

    public void post(Object content) {
        this.post(content.getClass().getName(), content);
    }

    public void post(Object tag, Object content) {
        Vector subjectList = this.subjectMapper.get(tag);
        if(null != subjectList && !subjectList.isEmpty()) {
            // Iterates a copy, so a subscriber that unregisters while handling the event does not
            // disturb the loop.
            Iterator iterator = new Vector(subjectList).iterator();

            while(iterator.hasNext()) {
                Subject subject = (Subject)iterator.next();
                subject.onNext(content);
            }
        }

    }

    private static class RxBusGenerator {
        private static RxBus instance = new RxBus();

        private RxBusGenerator() {
        }
    }
}
