/*
 * Feeds a collection widget one row per WidgetBean in the list it is given. Every row uses the
 * same item layout. A selected bean gets white text and its srcSId icon; any other bean gets the
 * white_60 colour and srcNId. Each row also carries a fill-in intent holding the bean under
 * "content", which the click template merges. The list is kept by reference, so onDataSetChanged,
 * which only logs, relies on that list object being changed directly.
 */
package com.dormerio.edifierconnect.notification

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.dormerio.edifierconnect.R

class TwWidgetRemoteViewsFactory(mContext:Context,widgetBeanList:MutableList<WidgetBean>):RemoteViewsService.RemoteViewsFactory {
    private val TAG="TwWidgetRemoteViewsFact"
    private var mContext:Context
    var widgetBeanList:MutableList<WidgetBean> = mutableListOf()
    init {
        Log.d(TAG,"widgetBeanList_size:"+widgetBeanList.size)
        this.mContext=mContext
        this.widgetBeanList=widgetBeanList
    }

    override fun onCreate() {

    }

    override fun onDataSetChanged() {
        Log.i(TAG,"onDataSetChanged")
    }

    override fun onDestroy() {
        // This clears the same list object passed to the constructor, so the caller's list is
        // emptied too.
        widgetBeanList.clear()
    }

    override fun getCount(): Int {
        return widgetBeanList.size
    }

    override fun getViewAt(position: Int): RemoteViews? {
        // Out-of-range positions return null instead of failing on get.
        if(position < 0 || position >= widgetBeanList.size){
            return null
        }
        val content = widgetBeanList.get(position)
        val app_package_name = mContext.packageName
        var remoteView = RemoteViews(app_package_name, R.layout.item_desktop_widget)
        Log.i(TAG, "getViewAt itemStatus:" + content.isSelected+",position:"+position)
        remoteView.setTextViewText(R.id.app_widget_tv, content.text)
        remoteView.setTextColor(
            R.id.app_widget_tv,
            if (content.isSelected) mContext.resources.getColor(R.color.white) else mContext.resources.getColor(
                R.color.white_60
            )
        )
        remoteView.setImageViewResource(
            R.id.app_widget_iv,
            if (content.isSelected) content.srcSId else content.srcNId
        )
        // 添加点击事件
        val fillIntent = Intent()
        // Putting the bean in the intent works because WidgetBean is Parcelable.
        fillIntent.putExtra("content", content)
        remoteView.setOnClickFillInIntent(R.id.app_widget_llyt, fillIntent)
        return remoteView
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are positions, so an item's id follows its index in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
