// Stand-in for the OpenInstall SDK (package com.fm.openinstall), an attribution service no registry
// here serves: the lookup always ends with empty install data.
package com.fm.openinstall

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData

object OpenInstall {
    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        initialized = true
    }

    /** Hands the listener this install's data on the main thread: none here. */
    @JvmStatic
    fun getInstall(listener: AppInstallAdapter) {
        Handler(Looper.getMainLooper()).post { listener.onInstall(AppData()) }
    }
}
