// Stand-in for Realm (io.realm): in-memory store for the JVM host; the accessor interface that
// Realm's annotation processor would generate for com.lanvozo.moudle_base.bean.CloudPhoto. It
// declares exactly the realmGet$/realmSet$ pairs CloudPhoto implements over its plain fields.
package io.realm;

public interface com_lanvozo_moudle_base_bean_CloudPhotoRealmProxyInterface {

    String realmGet$photoName();

    void realmSet$photoName(String value);

    String realmGet$smallUrl();

    void realmSet$smallUrl(String value);

    int realmGet$recommend();

    void realmSet$recommend(int value);

    int realmGet$hasPostp();

    void realmSet$hasPostp(int value);

    long realmGet$photoTime();

    void realmSet$photoTime(long value);

    String realmGet$photoId();

    void realmSet$photoId(String value);

    String realmGet$thumbUrl();

    void realmSet$thumbUrl(String value);

    String realmGet$largeUrl();

    void realmSet$largeUrl(String value);

    int realmGet$photoAlbumType();

    void realmSet$photoAlbumType(int value);

    String realmGet$taskId();

    void realmSet$taskId(String value);

    long realmGet$photographerId();

    void realmSet$photographerId(long value);

    int realmGet$isTransferPhoto();

    void realmSet$isTransferPhoto(int value);

    String realmGet$libraryPhotoId();

    void realmSet$libraryPhotoId(String value);

    String realmGet$libraryKey();

    void realmSet$libraryKey(String value);

    boolean realmGet$isSelect();

    void realmSet$isSelect(boolean value);
}
