/*
 * Groups one page of TradeData records with its paging values currentPage, pageCount and
 * totalPage, all of which are kept as unparsed strings.
 */
package com.vellevan.model;

import java.util.ArrayList;

/**
 * <p>说明：交易列表的实体类</p>
 */
public class TradeList {

    /**
     * Null until setList is called. setList keeps the caller's list object itself, so later
     * changes on either side are shared.
     */
    public ArrayList<TradeData> list;
    public String currentPage;
    public String pageCount;
    public String totalPage;

    public String getCurrentPage() {
        return currentPage;
    }

    public ArrayList<com.vellevan.model.TradeData> getList() {
        return list;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setList(ArrayList<com.vellevan.model.TradeData> list) {
        this.list = list;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
