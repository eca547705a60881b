package com.talrarex.sdk3.System;

import java.util.List;

/**
 * App listener for the system events SystemHelper.registerNotifyListener subscribes to. Each
 * method receives the values of one middleware event as SystemHelper passes them on.
 */
public interface SystemNotifyListener {
    /**
     * 本地OTA检查进度 (event 36864).
     */
    void onLocalOtaCheckProgress(int key, int state, List<String> detail);

    /**
     * 按键事件 (event 24577).
     */
    void onKeyEventCallBack(int key, int state);

    /**
     * 多窗口事件 (event 24579).
     */
    void onMultiWindowCallBack(int key, int state);

    /**
     * 任务拖拽事件 (event 24580).
     */
    void onTaskDragAction(int key, int state, int level, List<String> detail);
}
