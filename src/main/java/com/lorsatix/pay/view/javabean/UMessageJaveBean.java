package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * Read from the backend's JSON.
 */
public class UMessageJaveBean {
    public static class ExtraBean implements Serializable {
        public String msgId;
        public int noteLevel;
        public int noteTimeOut;
        public String noteTitle;
        public String noteContent;

        public String getMsgId() {
            return msgId;
        }

        public int getNoteLevel() {
            return noteLevel;
        }

        public int getNoteTimeOut() {
            return noteTimeOut;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public String getNoteContent() {
            return noteContent;
        }
    }
}
