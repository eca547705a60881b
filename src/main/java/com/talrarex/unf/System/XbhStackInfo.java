/*
 * Plain data holder pairing a window's task id with its windowing mode.
 */
package com.talrarex.unf.System;

/**
 * One window stack as the middleware describes it in JSON; Gson reads it by field name.
 */
public class XbhStackInfo {
    public int taskId;
    public int windowingMode;
}
