/*
 * A Realm-stored entry for one case item, keyed by id, holding its type, tag, topic, name, content
 * URL, thumbnail URL, sequence number and shoot time as text. It has only plain getters and
 * setters plus toString, and nothing in it checks or derives values.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class HomeCase implements RealmModel {

    /**
     * id : 1
     * type:1
     * tag : 1
     * topic : topic1
     * name : name1
     * url : url1
     * seqNum : 1
     * shootTime : 2018.3.1日
     * thumbnailUrl : URL1
     */
    @PrimaryKey
    private long id;
    /**
     * Stored and returned as given; toString leaves this field out.
     */
    private int type;
    private String tag;
    private String topic;
    private String name;
    private String url;
    /**
     * Kept as a plain number; this class applies no ordering by it.
     */
    private int seqNum;
    /**
     * Held as display text, not as a timestamp, so it cannot be compared as a time without
     * parsing.
     */
    private String shootTime;
    private String thumbnailUrl;




    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public String getShootTime() {
        return shootTime;
    }

    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * type is not printed, so two entries differing only in type log the same text.
     */
    @Override
    public String toString() {
        return "HomeCase{" +
                "id=" + id +
                ", seqNum=" + seqNum +
                ", tag='" + tag + '\'' +
                ", topic='" + topic + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", shootTime='" + shootTime + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                '}';
    }


}
