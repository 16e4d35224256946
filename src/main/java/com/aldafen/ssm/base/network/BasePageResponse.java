/*
 * Holds one page of a paged list result with its position counters, and works out from pageNumber
 * and totalPage whether the current page is the first or the last.
 */
package com.aldafen.ssm.base.network;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class BasePageResponse<B> {
    private List<B> list;

    /**
     * 当前页
     */
    private int pageNumber;

    /**
     * 每页的数量
     */
    private int pageSize;

    /**
     * 总页数
     */
    private int totalPage;

    /**
     * 总数
     */
    private long totalRow;

    public List<B> getList() {
        return list;
    }

    /**
     * 当前页是否是第一页
     */
    public boolean isFirstPage() {
        // An empty result, with pageNumber 0 and totalPage 0, also counts as the first page.
        return pageNumber == 1 || (pageNumber == 0 && totalPage == 0);
    }

    /**
     * 当前页是否是最后一页
     */
    public boolean isLastPage() {
        // With totalPage 0 every page is last; e.g. pageNumber 3 of totalPage 3 is last.
        return totalPage == 0 || pageNumber == totalPage;
    }

    public long getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(long totalRow) {
        this.totalRow = totalRow;
    }
}
