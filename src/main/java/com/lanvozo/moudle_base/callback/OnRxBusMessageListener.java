package com.lanvozo.moudle_base.callback;

/**
 * The receiver uses the type string to decide how to cast message.
 */
public interface OnRxBusMessageListener {
    /**
     *
     * @param type 消息类型
     * @param message 需要处理成的消息类型
     */
    void OnMessageListener(String type,Object message);
}
