package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class SysNoteList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public int isRead;
        public String noteTitle;
        public String insertDate;
        public String noteContent;
        public int noteLevel;
        public int noteType;
        public String _id;

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getNoteContent() {
            return noteContent;
        }

        public int getNoteLevel() {
            return noteLevel;
        }

        public int getNoteType() {
            return noteType;
        }

        public String get_id() {
            return _id;
        }
    }
}
