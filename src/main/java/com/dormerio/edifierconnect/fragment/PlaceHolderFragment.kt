package com.dormerio.edifierconnect.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * An empty page for a main-screen tab that opens another screen instead of showing one (the shop,
 * the community), so the pager keeps one page per tab.
 */
class PlaceHolderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(inflater.context)
    }
}
