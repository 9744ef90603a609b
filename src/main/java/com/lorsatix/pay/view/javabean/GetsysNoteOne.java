package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetsysNoteOne extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int noteTimeOut;
        public int noteLevel;
        public String _id;
        public String noteTitle;
        public String noteContent;

        public int getNoteTimeOut() {
            return noteTimeOut;
        }

        public int getNoteLevel() {
            return noteLevel;
        }

        public String get_id() {
            return _id;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public String getNoteContent() {
            return noteContent;
        }
    }
}
