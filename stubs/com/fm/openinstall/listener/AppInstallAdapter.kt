// Stand-in for the OpenInstall SDK (package com.fm.openinstall): see OpenInstall.kt.
package com.fm.openinstall.listener

import com.fm.openinstall.model.AppData

/** Receives the install data once the lookup ends. */
abstract class AppInstallAdapter {
    abstract fun onInstall(appData: AppData)
}
