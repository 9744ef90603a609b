/*
 * Four priority levels whose ordinals run from LOW (0) up to Immediately (3).
 */
package com.android.topwise.mposusdk.priority;

public enum Priority {
    LOW,
    DEFAULT,
    HIGH,
    Immediately;
}
