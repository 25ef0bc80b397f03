/*
 * Presenter base whose only member is a protected Android context, never assigned here.
 */
package com.dormerio.edifierconnect.base;

import android.content.Context;

/**
 * 描述：表示层基类
 */
public class BasePresenter {

    protected Context context;
}
