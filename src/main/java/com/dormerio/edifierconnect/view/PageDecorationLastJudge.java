/*
 * Yes/no checks on an item position: last column, last row, last on page.
 */
package com.dormerio.edifierconnect.view;

public interface PageDecorationLastJudge {
    /**
     * 判断是否是每行的最后一个
     */
    boolean isLastColumn(int position);

    /**
     * 判断是否是每行的最后一行
     */
    boolean isLastRow(int position);

    boolean isPageLast(int position);
}
