/*
 * Gives a pager a fixed list of fragments that bindData fills; the page count and each page come
 * straight from that list.
 */
package com.dormerio.edifierconnect.h180plus

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SectionPageAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    val fragments = mutableListOf<Fragment>()

    /**
     * Appends rather than replaces, and getItem needs a position below the list size.
     */
    fun bindData(data: List<Fragment>) {
        this.fragments.addAll(data)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
