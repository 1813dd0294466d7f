/*
 * Message object carrying an int type, an arbitrary payload and spare int and string fields.
 * MessageType is an enum that maps named message kinds to fixed int codes. Messages come either
 * from the constructors or from getInstance, which hands out one shared instance and clears its
 * fields on each call after the first. Nothing here ties the int Type to a MessageType value; the
 * caller picks the code, for example with getValue.
 */
package com.lanvozo.moudle_base.commondentity;

public class EventBusMessage {

    public enum MessageType {
        /**
         * Codes are given explicitly and skip 2, so ordinal and code differ: type_3 has ordinal 2,
         * but getValue returns 3.
         */
        FETCH_VIDEO_ERROR(0), type_1(1), type_3(3), type_4(4), type_5(5), type_6(6),
        ADD_USB_TO_LIST(7), DEVICE_IFNO_CHANGE(8), DEVICE_CAMERA_STARTED(9),
        DEVICE_CAMERA_STOP(10), type_11(11), type_12(12), type_13(13), UPLOAD_SUCCESS(14),
        UPLOAD_FAIL(15), START_SEARCH_CAMERA(16), CAMERA_SEARCH_COMPLETE(17), BACKUP_SOURCE(18),
        CHECK_LIFT_VIDEO_MQTT(19), UPLOADING_TASKS_COUNT_CHANGE(20), REQUEST_FAILED_TASKS(21), FAILED_TASKS_EXIST(22),
        FAILED_TASKS_ABSENCE(23), TASK_DELETED(24), UPLOAD_LOCAL_IMAGES(25), SELECTED_LOCAL_IMAGES_CHANGED(26),
        PHONE_ALBUM_FRAGMENT_PARAMS(27), SHOW_QR_CODE(28), BACKUP_ORIGIN(29), REFRESH_CLOUD_COUNT(30),
        ALBUM_MESSAGE_REFRESH_LIST(31), ALBUM_IMAGE_COUNT_CHANGE(32), ALBUM_HAVE_NONE_ALBUM(33), USER_INFO_UPDATED(34),
        ALBUM_SELECTED(35), CITY_SELECTED(36), SAVE_DATE(37), UPLOAD(38), UPLOAD_BATCH(39), LOCAL_UPLOAD_RESULT(40);

        private MessageType(int value) {
            this.value = value;
        }

        private int value = 0;

        public int getValue() {
            return value;
        }
    }

    /**
     * Holds whatever int the sender sets; initData puts 10000 here, which no MessageType uses.
     */
    int Type;
    Object message;
    int spareIn1;
    int spareIn2;
    String spareSt1;
    MessageType errorMsg;


    public EventBusMessage() {
    }

    static volatile EventBusMessage eventBusMessage;

    /**
     * The first call creates the instance under a lock and returns it with default fields (Type
     * 0). Every later call resets that same instance before returning it, so a reference kept from
     * an earlier call sees its fields wiped.
     */
    public static EventBusMessage getInstance() {
        if (eventBusMessage == null) {
            synchronized (EventBusMessage.class) {
                if (eventBusMessage == null) {
                    eventBusMessage = new EventBusMessage();
                }
            }
        } else {
            eventBusMessage.initData();
        }
        return eventBusMessage;
    }

    /**
     * Resets the payload, spare fields and errorMsg to null or 0 and sets the type to 10000.
     */
    private void initData() {
        setSpareSt1(null);
        setErrorMsg(null);
        setMessage(null);
        setType(10000);
        setSpareIn1(0);
        setSpareIn2(0);
    }

    public EventBusMessage(int Type, Object message) {
        this.Type = Type;
        this.message = message;
    }

    public EventBusMessage(int Type) {
        this.Type = Type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getSpareIn1() {
        return spareIn1;
    }

    public void setSpareIn1(int spareIn1) {
        this.spareIn1 = spareIn1;
    }

    public int getSpareIn2() {
        return spareIn2;
    }

    public void setSpareIn2(int spareIn2) {
        this.spareIn2 = spareIn2;
    }

    public String getSpareSt1() {
        return spareSt1;
    }

    public void setSpareSt1(String spareSt1) {
        this.spareSt1 = spareSt1;
    }

    public MessageType getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(MessageType errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "EventBusMessage{" +
                "Type=" + Type +
                ", message=" + message +
                ", spareIn1=" + spareIn1 +
                ", spareIn2=" + spareIn2 +
                ", spareSt1='" + spareSt1 + '\'' +
                ", errorMsg=" + errorMsg +
                '}';
    }
}
