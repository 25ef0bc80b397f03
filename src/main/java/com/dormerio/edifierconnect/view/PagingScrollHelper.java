package com.dormerio.edifierconnect.view;

/**
 * Page-by-page scrolling of a list; listeners learn the index of the page now shown.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
